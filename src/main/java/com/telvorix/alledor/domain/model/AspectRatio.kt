/*
 * Holds image dimensions as a width and height in pixels, with named presets and a helper that
 * snaps arbitrary sizes to multiples of 8. The init block checks every instance, so presets and
 * closestMatch results alike throw on construction if they break the size limits.
 */
package com.telvorix.alledor.domain.model

open class AspectRatio(val width: Int, val height: Int) {

    object Square : AspectRatio(512, 512)
    object SquareLarge : AspectRatio(768, 768)
    object Landscape : AspectRatio(768, 512)
    object Portrait : AspectRatio(512, 768)
    object LandscapeWide : AspectRatio(1024, 512)
    object WideScreen : AspectRatio(1024, 576)
    object Instagram : AspectRatio(768, 960)
    object Tall : AspectRatio(512, 1024)
    object LargeSquare : AspectRatio(1024, 1024)

    /**
     * Both sides must be multiples of 8 and at most 1024, and together at most 2048; require
     * throws IllegalArgumentException otherwise.
     */
    init {
        require(height % 8 == 0)
        require(width % 8 == 0)
        require(width <= 1024)
        require(height <= 1024)
        require(width + height <= 2048)
    }

    companion object {

        private fun Float.roundToNearestDivisible(divisor: Int): Float {
            val rounded = Math.rint((this / divisor).toDouble()).toFloat()
            return rounded * divisor
        }

        /**
         * Rounds each side to the nearest multiple of 8: 770.5 x 509 becomes 768 x 512, while 1030
         * rounds to 1032 and fails the init checks.
         */
        fun closestMatch(width: Float, height: Float): AspectRatio {
            val rWidth = width.roundToNearestDivisible(8).toInt()
            val rHeight = height.roundToNearestDivisible(8).toInt()
            return AspectRatio(rWidth, rHeight)
        }
        fun commonRatios() = listOf(
            Square,
            SquareLarge,
            Portrait,
            Landscape,
            LandscapeWide,
            Tall,
            WideScreen,
            Instagram,
            LargeSquare
        )

        /**
         * Compares as strings, so the prompt must hold plain decimal text like "512"; "0512" or
         * "512.0" do not match.
         */
        fun isEqual(prompt: Prompt, aspectRatio: AspectRatio): Boolean {
            return prompt.height == aspectRatio.height.toString() &&
                    prompt.width == aspectRatio.width.toString()
        }
    }
}
