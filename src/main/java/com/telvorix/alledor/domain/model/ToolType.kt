/*
 * Sealed tool kinds; only Image carries data, a url string.
 */
package com.telvorix.alledor.domain.model

sealed class ToolType {
    data object Prompt : ToolType()
    data object Style : ToolType()
    data object None : ToolType()
    data class Image(val url: String) : ToolType()
}
