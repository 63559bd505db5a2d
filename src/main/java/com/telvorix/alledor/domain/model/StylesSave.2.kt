package com.telvorix.alledor.domain.model

/**
 * Maps each template in order; an empty list gives an empty list.
 */
fun List<StyleTemplate>.toStyleTemplateDtos() = map { it.toStyleTemplateDto() }
