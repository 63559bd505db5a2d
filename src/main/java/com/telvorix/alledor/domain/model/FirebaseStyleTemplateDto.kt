/*
 * Style template record whose fields are all nullable; toStyleTemplates turns any null field back
 * into its default.
 */
package com.telvorix.alledor.domain.model

data class FirebaseStyleTemplateDto(
    val name: String? = "",
    val prediction: Prediction? = Prediction(),
    val imageUrl: String? = "",
    val order: Int? = 10000,
    val id: String? = "",
    val testing: Boolean? = false,
    val tags: List<String>? = emptyList()
)
