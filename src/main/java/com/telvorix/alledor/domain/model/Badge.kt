/*
 * Describes a badge by its required artwork count, title, icon and style, all defaulted.
 */
package com.telvorix.alledor.domain.model

data class Badge(
    val requiredArtworks: Int = 0,
    val title:String = "",
    val icon:String = "",
    val style:String = ""
)
