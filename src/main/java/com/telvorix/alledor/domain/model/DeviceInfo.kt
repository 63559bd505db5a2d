/*
 * Holds screen size, size class and orientation for layout choices, defaulting to a 400 by 800
 * portrait screen.
 */
package com.telvorix.alledor.domain.model

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.core.NormalSize
import app.core.SealedStateBase
import app.core.SizeClass

data class DeviceInfo(
    val height: Int = 800,
    val width: Int = 400,
    val screenSize: SizeClass = NormalSize.instance,
    val windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    val orientation: SealedStateBase = Portrait
) {

    /**
     * Width over height, e.g. 400/800 gives 0.5; a zero height gives Infinity or NaN, not an
     * error.
     */
    val aspectRatio: Float
        get() = width.toFloat() / height

    fun isPortrait() = orientation == Portrait
}
