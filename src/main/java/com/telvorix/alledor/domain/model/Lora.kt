/*
 * Describes a Lora with weight bounds (-1 to 2 by default, default 1), pipelines, trigger words,
 * visibility flags and an update time.
 */
package com.telvorix.alledor.domain.model

data class Lora(
    val name: String = "",
    val min_weight: Float = -1f,
    val max_weight: Float = 2f,
    val default_weight: Float = 1f,
    val pipelines: List<String> = emptyList(),
    val hidden: Boolean = false,
    val testing: Boolean = false,
    val trigger_words: List<String> = emptyList(),
    val pinned: Boolean = false,
    val weight: Int = 0,
    val updated_at: Long = 0,
)
