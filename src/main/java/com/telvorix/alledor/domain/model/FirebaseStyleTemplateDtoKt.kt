/*
 * Maps style template DTOs to StyleTemplate and replaces each null field with the DTO's own
 * default, so a null order becomes 10000.
 */
@file:JvmName("FirebaseStyleTemplateDtoKt")

package com.telvorix.alledor.domain.model

private fun FirebaseStyleTemplateDto.toStyleTemplate(): StyleTemplate =
    StyleTemplate(
        name = this.name ?: "",
        prediction = this.prediction ?: Prediction(),
        imageUrl = this.imageUrl ?: "",
        order = this.order ?: 10000,
        id = this.id ?: "",
        testing = this.testing ?: false,
        tags = this.tags ?: emptyList()
    )

/**
 * Keeps the input order and the list size.
 */
fun List<FirebaseStyleTemplateDto>.toStyleTemplates(): List<StyleTemplate> =
    map(FirebaseStyleTemplateDto::toStyleTemplate)
