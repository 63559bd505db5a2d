/*
 * Carries an analysis result with labels, scores and a child flag.
 */
package com.telvorix.alledor.domain.model

data class Analysis(
    val child: Boolean = false,
    val labels: List<String> = listOf(),
    val scores: List<Double> = listOf(),
) {
    /**
     * When any labels exist, only the first counts and child is ignored; CHILD has no labels, so
     * it returns true.
     */
    fun couldBeChild(): Boolean =
        if (labels.isNotEmpty()) labels[0] == "child"
        else child

    companion object {
        val CHILD = Analysis(child = true)
    }
}
