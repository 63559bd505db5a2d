/*
 * Describes where a model comes from; type defaults to huggingface, url and file_name to empty.
 */
package com.telvorix.alledor.domain.model

data class ModelLocation(
    val type: String = "huggingface",
    val url: String = "",
    val file_name: String = ""
)
