/*
 * Names a style group by a list of tags, with an order value for ranking the groups.
 */
package com.telvorix.alledor.domain.model

data class StyleGroup(
    val name : String = "",
    val tags : List<String> = emptyList(),
    val order : Int = 0
){
    companion object{
        /**
         * The list order does not follow the order field: "Default" comes first with order 1, so
         * sorting by order would put SDXL first.
         */
        val DEFAULT_STYLE_GROUPS = listOf(
            StyleGroup(
                name = "Default",
                tags = listOf("photo", "sdxl"),
                order = 1
            ),
            StyleGroup(
                name = "SDXL",
                tags = listOf("sdxl"),
                order = 0
            )
        )
    }
}
