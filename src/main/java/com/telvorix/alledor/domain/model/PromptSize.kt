/*
 * Models an image width and height and snaps entered dimensions to a 16-pixel grid, with a cap on
 * width plus height. updateWidth and updateHeight round both sides and take any excess over
 * maxTotalSize from the side being edited. closestMatch either clamps out-of-range input or trims
 * the side opposite an oversized one. The preset constants feed commonRatios, which sizes exposes.
 */
package com.telvorix.alledor.domain.model

data class PromptSize(val width: Int, val height: Int) {
    /**
     * Float division, so 512x768 gives about 0.667, and a zero height yields infinity or NaN
     * rather than throwing.
     */
    fun aspectRatio(): Float = width.toFloat() / height

    fun toReadableString() = "${width}x${height}"

    companion object {
        /**
         * Every rounding below snaps to a multiple of this.
         */
        private const val ALIGNMENT = 16
        val minSize = 512
        val maxSize = 1536
        /**
         * Caps width plus height, not the area.
         */
        val maxTotalSize = 2048

        val Square = PromptSize(512, 512)
        val SquareLarge = PromptSize(768, 768)
        val Portrait = PromptSize(512, 768)
        val Landscape = PromptSize(768, 512)
        val LandscapeWide = PromptSize(1024, 512)
        val Tall = PromptSize(512, 1024)
        val WideScreen = PromptSize(1024, 576)
        val Instagram = PromptSize(768, 960)
        val LargeSquare = PromptSize(1024, 1024)
        // The presets the size selector offers, in the order commonRatios lists them.
        val sizes: List<PromptSize> get() = commonRatios()

        /**
         * Only the width absorbs the excess, so the height keeps its rounded value. For example,
         * 1300x1010 rounds to 1296x1008, which is 256 over the cap, so the result is 1040x1008.
         */
        fun updateWidth(width: Float, height: Float): PromptSize {
            val roundedWidth = width.roundToNearestDivisible(ALIGNMENT)
            val roundedHeight = height.roundToNearestDivisible(ALIGNMENT)
            var newWidth = roundedWidth
            val totalSize = newWidth + roundedHeight
            val diffToMax = totalSize - maxTotalSize
            if (diffToMax > 0) {
                newWidth -= diffToMax
            }

            return PromptSize(newWidth.toInt(), roundedHeight.toInt())
        }

        /**
         * Mirror of updateWidth: here the height absorbs the excess and the rounded width is kept.
         */
        fun updateHeight(width: Float, height: Float): PromptSize {
            val roundedWidth = width.roundToNearestDivisible(ALIGNMENT)
            val roundedHeight = height.roundToNearestDivisible(ALIGNMENT)
            var newHeight = roundedHeight
            val totalSize = roundedWidth + roundedHeight
            val diffToMax = totalSize - maxTotalSize
            if (diffToMax > 0) {
                newHeight -= diffToMax
            }
            return PromptSize(roundedWidth.toInt(), newHeight.toInt())
        }

        fun closestMatch(width: Float, height: Float): PromptSize {
            // Any side outside 512..1536 takes this path, which clamps to 1024 rather than
            // maxSize, so 1600x700 becomes 1024x704.
            if (width > maxSize || height > maxSize || width < minSize || height < minSize) {
                return PromptSize(
                    width.coerceIn(minSize.toFloat(), 1024F).roundToNearestDivisible(ALIGNMENT).toInt(),
                    height.coerceIn(minSize.toFloat(), 1024F).roundToNearestDivisible(ALIGNMENT).toInt()
                )
            }
            // Round width and height to nearest multiples of 16
            var newWidth = width.roundToNearestDivisible(ALIGNMENT)
            var newHeight = height.roundToNearestDivisible(ALIGNMENT)
            // Calculate the sum of width and height
            val totalSize = newWidth + newHeight
            // Check if the total size exceeds the maximum
            if (totalSize > maxTotalSize) {
                // Shrink the side opposite to each dimension larger than 1024 by the excess
                val diffToMax = totalSize - maxTotalSize
                // Two 1024 sides sum to exactly the cap, so an in-range pair over it always has a
                // side above 1024. For example, 1200x900 rounds to 1200x896, is 48 over, and gives
                // 1200x848.
                val widthIsLarge = newWidth > 1024
                val heightIsLarge = newHeight > 1024
                if (heightIsLarge) {
                    newWidth -= diffToMax
                }
                if (widthIsLarge) {
                    newHeight -= diffToMax
                }
            }
            return PromptSize(newWidth.toInt(), newHeight.toInt())
        }


        fun closestMatch(promptSize: PromptSize): PromptSize =
            closestMatch(promptSize.width.toFloat(), promptSize.height.toFloat())

        /**
         * True only when the Prompt's fields equal each dimension's decimal string.
         */
        fun isEqual(prompt: Prompt, promptSize: PromptSize) =
            prompt.height == promptSize.height.toString() &&
                prompt.width == promptSize.width.toString()

        /**
         * Builds a fresh list on each call, and sizes reruns it on every access. The last five
         * entries each sum to exactly maxTotalSize.
         */
        fun commonRatios() = listOf(
            Square,
            SquareLarge,
            Portrait,
            Landscape,
            LandscapeWide,
            Tall,
            WideScreen,
            Instagram,
            LargeSquare,
            PromptSize(912, 1136),
            PromptSize(896, 1152),
            PromptSize(832, 1216),
            PromptSize(800, 1248),
            PromptSize(736, 1312)
        )
    }
}
