/*
 * Draws one model card in a lazy list. The item at the given index is looked up in the held list
 * and marked selected when its model id matches `selectedId`. The index must lie within the list,
 * or the lookup throws.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.ModelHolder

class LoraHolderItem(
    private val holders: List<ModelHolder>,
    private val selectedId: String,
    private val onClick: (ModelHolder) -> Unit,
    private val onLongClick: (ModelHolder) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val holder = holders[index]
        val selected = holder.modelData.model.model_id == selectedId
        ModelCard(
            modifier = Modifier.padding(end = 16.dp),
            holder = holder,
            selected = selected,
            onClick = onClick,
            onLongClick = onLongClick
        )
    }
}
