/*
 * Describes a font by its family name and turns it into a Compose FontFamily that is downloaded
 * through the Google Fonts provider. The returned family holds a single font, at either normal or
 * bold weight.
 */
package com.telvorix.alledor.domain.model

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont

data class FontData(
    val family: String,
    val allowBold: Boolean = true
) {
    fun toFontFamily(weight: FontWeight = FontWeight.Normal): FontFamily {
        // An empty family name throws IllegalArgumentException here, before any font is built, but
        // a blank name such as a single space still passes.
        require(family.isNotEmpty()) { "name cannot be empty" }
        val provider = FontProviders.googleFontProvider

        // Only bold is honoured; any other weight falls back to normal
        val fonts = if (weight == FontWeight.Bold) {
            listOf(
                Font(GoogleFont(family), provider, weight = FontWeight.Bold),
            )
        } else {
            listOf(
                Font(GoogleFont(family), provider, weight = FontWeight.Normal),
            )
        }
        return FontFamily(fonts)
    }
}
