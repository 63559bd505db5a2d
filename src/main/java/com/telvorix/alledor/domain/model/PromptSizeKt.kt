/*
 * Holds the grid-rounding helper used by PromptSize and the Prompt-to-PromptSize conversion.
 */
@file:JvmName("PromptSizeKt")

package com.telvorix.alledor.domain.model

import kotlin.math.round

/**
 * Divides, rounds with ties to even, then multiplies, so 1000 with divisor 16 gives 992.
 */
internal fun Float.roundToNearestDivisible(divisor: Int): Float =
    round(this / divisor.toFloat()) * divisor

fun Prompt.toPromptSize() = PromptSize(width.toInt(), height.toInt())
