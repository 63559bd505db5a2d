/*
 * Wraps a list of style DTOs and converts whole lists each way, element by element, keeping their
 * order.
 */
package com.telvorix.alledor.domain.model

data class StylesSave(
    val styles: List<StyleTemplateDto> = emptyList()
){
    fun toStyleTemplates(): List<StyleTemplate> = styles.map {
        it.toStyleTemplate()
    }
}

fun List<StyleTemplate>.toStyleTemplateDtos() = map { it.toStyleTemplateDto() }
