/*
 * Holds a text string and the typeface and style flags chosen for it.
 */
package app.ui.compose

import android.graphics.Typeface

data class AddTextData(
    val text: String,
    val typeface: Typeface,
    val bold:Boolean,
    val italics: Boolean,
    val shadow: Boolean
)
