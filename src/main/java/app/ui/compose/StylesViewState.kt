/*
 * Holds style groups, tags, selected tags, styles and the chosen style template as one
 * value-compared state.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.StyleTemplate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class StylesViewState(
    val styleGroups: ImmutableList<*>,
    val tags: ImmutableList<*>,
    val selectedTags: ImmutableList<*>,
    val selectedStyle: StyleTemplate,
    val styles: ImmutableList<*>,
) {
    /**
     * The no-argument form gives empty lists and a StyleTemplate built with its own defaults.
     */
    constructor() : this(
        styleGroups = emptyList<Any>().toImmutableList(),
        tags = emptyList<Any>().toImmutableList(),
        selectedTags = emptyList<Any>().toImmutableList(),
        selectedStyle = StyleTemplate(),
        styles = emptyList<Any>().toImmutableList(),
    )

    companion object {
        // Empty is built once and shared by all users.
        val Empty = StylesViewState()
    }
}
