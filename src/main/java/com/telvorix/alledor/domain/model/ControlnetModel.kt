/*
 * Pairs a model name with a preprocessor name, both empty by default.
 */
package com.telvorix.alledor.domain.model

data class ControlnetModel(
    val model: String = "",
    val preprocessor: String = "",
)
