/*
 * Holds a blur radius, default 10, and in composition forwards painter, imageBitmap and radius to
 * rememberBlurPainter, returning its painter.
 */
package com.skydoves.landscapist.transformation.blur

import A0.e_2

import androidx.compose.runtime.Composable

import v0.U_2

data class BlurTransformationPlugin(
    val radius: Int = 10,
) {
    @Composable
    fun compose(
        imageBitmap: U_2,
        painter: e_2,
    ): e_2 {
        return rememberBlurPainter(
            painter,
            imageBitmap,
            radius,
        )
    }
}
