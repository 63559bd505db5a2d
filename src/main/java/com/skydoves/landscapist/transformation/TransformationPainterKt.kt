@file:JvmName("TransformationPainterKt")

package com.skydoves.landscapist.transformation

import L1.b_2
import v0.d0_2

// paints reused between draws of the transformed bitmap
internal val paintPool = b_2<d0_2>(2)
