package app.ui.compose

import lb.b_2

/**
 * A named group of style templates, held together for display under one heading.
 */
data class StyleTemplateGroup(
    val name: String,
    val styles: b_2<StyleTemplateHolder>
)
