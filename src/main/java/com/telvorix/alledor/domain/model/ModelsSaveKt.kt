/*
 * Maps each Firebase model DTO to a ModelDto, keeping order.
 */
@file:JvmName("ModelsSaveKt")

package com.telvorix.alledor.domain.model

fun List<FirebaseModelDto>.toModelDtos(): List<ModelDto> = map { it.toModelDto() }
