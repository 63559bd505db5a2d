@file:JvmName("TransformationPainterKt")

package com.skydoves.landscapist.transformation

import androidx.core.util.Pools
import androidx.compose.ui.graphics.Paint

// paints reused between draws of the transformed bitmap
internal val paintPool = Pools.SimplePool<Paint>(2)
