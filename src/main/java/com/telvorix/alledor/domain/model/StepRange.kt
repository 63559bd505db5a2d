package com.telvorix.alledor.domain.model

/**
 * Describes the allowed range of inference steps and its starting value. The defaults are 10 to
 * 60, starting at Prompt.DEFAULT_STEPS.
 */
data class StepRange(
    val min: Int = DEFAULT_MIN,
    val max: Int = DEFAULT_MAX,
    val default: Int = DEFAULT_DEFAULT,
) {

    /**
     * Returns true only when all three fields equal the defaults.
     */
    fun isNormal(): Boolean = min == DEFAULT_MIN && max == DEFAULT_MAX && default == DEFAULT_DEFAULT

    companion object {

        /**
         * A 10 to 60 range whose default differs is not normal.
         */
        private const val DEFAULT_MIN = 10
        private const val DEFAULT_MAX = 60
        /**
         * Follows Prompt.DEFAULT_STEPS, so changing that also changes what isNormal accepts.
         */
        private const val DEFAULT_DEFAULT = Prompt.DEFAULT_STEPS
    }
}
