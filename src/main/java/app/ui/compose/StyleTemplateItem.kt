/*
 * Renders one entry of a lazy list of style templates by driving the Composer directly: the card
 * for items[index], marked selected when its id equals template's id, then an 8 dp spacer. If
 * nothing relevant changed, it skips the whole group. Otherwise it remembers the click lambda and
 * rebuilds it only when selected, onSelect or the item changes.
 */
package app.ui.compose

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composables.SpacerLayout
import com.telvorix.alledor.domain.model.StyleTemplate

internal class StyleTemplateItem(
    val items: List<StyleTemplateHolder>,
    val template: StyleTemplate,
    val onSelect: (StyleTemplate) -> Unit,
    val onDismiss: () -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var i = changed
        // Unless the caller already set them, scope's bits (mask 6) become 4 or 2 and index's bits
        // (mask 0x30) become 32 or 16, depending on whether each one changed.
        if (changed and 6 == 0) i = (if (composer.changed(scope)) 4 else 2) or changed
        if (changed and 0x30 == 0) i = i or if (composer.changed(index)) 32 else 16
        if (composer.shouldExecute(i and 0x93 != 146, i and 1)) {
            val currentStyleTemplate = items[index]
            composer.startReplaceableGroup(2091528358)
            val selected = template.id == currentStyleTemplate.styleTemplate.id
            val changedKeys = composer.changed(selected) or composer.changed(onSelect) or composer.changed(currentStyleTemplate)
            var onClick = composer.rememberedValue()
            if (changedKeys || onClick === Composer.Empty) {
                onClick = {
                    onSelect(currentStyleTemplate.styleTemplate)
                }
                composer.updateRememberedValue(onClick)
            }
            StyleTemplateCard(
                currentStyleTemplate,
                selected,
                onClick as () -> Unit,
                onDismiss,
                composer,
                0
            )
            SpacerLayout(composer, Modifier.width(8.dp))
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
