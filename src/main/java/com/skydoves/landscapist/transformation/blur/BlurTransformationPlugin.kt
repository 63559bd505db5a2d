package com.skydoves.landscapist.transformation.blur

import androidx.compose.ui.graphics.painter.Painter

import androidx.compose.runtime.Composable

import androidx.compose.ui.graphics.ImageBitmap

data class BlurTransformationPlugin(
    val radius: Int = 10,
) {
    @Composable
    fun compose(
        imageBitmap: ImageBitmap,
        painter: Painter,
    ): Painter {
        // The arguments go in as painter then imageBitmap, the reverse of compose's parameter
        // order.
        return rememberBlurPainter(
            painter,
            imageBitmap,
            radius,
        )
    }
}
