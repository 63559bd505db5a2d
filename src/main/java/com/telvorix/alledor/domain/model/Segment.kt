package com.telvorix.alledor.domain.model

/**
 * One body part found by the nude detector: its label (for example "FEMALE_BREAST_EXPOSED"), the
 * detector's score from 0 to 1 and its box as [x, y, w, h].
 */
data class Segment(
    val name: String = "",
    val score: Double = 0.0,
    val box: List<Double> = emptyList(),
) {
    /**
     * True for an exposed private part; exposed feet, belly or armpits do not count.
     */
    val isExposed: Boolean
        get() = name in EXPOSED_LABELS

    /**
     * Exposed private parts and the covered ones are hidden under the censor box, so the box also
     * spans the covered parts next to an exposed one.
     */
    fun shouldCover(): Boolean = isExposed || name in COVERED_LABELS

    /**
     * Only the parts that can be hidden are listed with the scores.
     */
    fun shouldDisplay(): Boolean = shouldCover()

    companion object {
        // Labels must match the detector's strings exactly, case included. Any other label is
        // neither exposed nor covered.
        private val EXPOSED_LABELS = setOf(
            "FEMALE_GENITALIA_EXPOSED",
            "MALE_GENITALIA_EXPOSED",
            "FEMALE_BREAST_EXPOSED",
            "BUTTOCKS_EXPOSED",
            "ANUS_EXPOSED",
        )
        // No covered male genitalia label is listed, so such a segment is never boxed or shown.
        private val COVERED_LABELS = setOf(
            "FEMALE_GENITALIA_COVERED",
            "FEMALE_BREAST_COVERED",
            "BUTTOCKS_COVERED",
            "ANUS_COVERED",
        )
    }
}
