/*
 * Remembers a zoom state whose maximum zoom is avgSize / 512, clamped to 1–2.25 (864 gives
 * 1.6875).
 */
@file:JvmName("PromptKt")

package com.telvorix.alledor.domain.model

import androidx.compose.runtime.Composable
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.rememberZoomState

@Composable
fun Prompt.zoomState(): ZoomState = rememberZoomState(
    (avgSize / 512f).coerceIn(1f, 2.25f)
)
