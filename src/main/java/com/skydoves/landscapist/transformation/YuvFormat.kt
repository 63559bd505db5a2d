/*
 * Maps two YUV layouts to their ImageFormat integer constants.
 */
package com.skydoves.landscapist.transformation

import android.graphics.ImageFormat

enum class YuvFormat(val value: Int) {
    NV21(ImageFormat.NV21),
    YV12(ImageFormat.YV12),
}
