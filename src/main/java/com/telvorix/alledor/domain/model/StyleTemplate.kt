/*
 * Domain model of a style: its prediction settings, preview image, tags and ranking order.
 */
package com.telvorix.alledor.domain.model

data class StyleTemplate(
    val name: String = "",
    val prediction: Prediction = Prediction(),
    val imageUrl: String = "",
    val order: Int = 10000,
    val id: String = "",
    val testing: Boolean = false,
    val tags: List<String> = emptyList(),
    val modelData: ModelData = ModelData()
){
    companion object{
        /**
         * All fields are at their defaults: empty strings and lists, order 10000, testing false.
         */
        val Default = StyleTemplate()
    }
}
