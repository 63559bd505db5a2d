/*
 * Pairs a group name with an immutable list of style template holders.
 */
package app.ui.compose

import kotlinx.collections.immutable.ImmutableList

data class StyleTemplateGroup(
    val name: String,
    val styles: ImmutableList<StyleTemplateHolder>
)
