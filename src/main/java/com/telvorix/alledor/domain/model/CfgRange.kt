/*
 * Holds a float range with a default value, falling back to 1.0, 20.0 and 5.0.
 */
package com.telvorix.alledor.domain.model

data class CfgRange(
    val min: Float = DEFAULT_MIN,
    val max: Float = DEFAULT_MAX,
    val default: Float = DEFAULT_DEFAULT,
) {

    /**
     * True only when all three fields exactly equal those fallbacks.
     */
    fun isNormal(): Boolean = min == DEFAULT_MIN && max == DEFAULT_MAX && default == DEFAULT_DEFAULT

    companion object {

        private val DEFAULT_MIN = 1.0f
        private val DEFAULT_MAX = 20.0f
        private val DEFAULT_DEFAULT = 5f
    }
}
