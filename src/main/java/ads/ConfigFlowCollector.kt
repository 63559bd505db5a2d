/*
 * Writes remote configuration values into the app data view model, choosing what to do from the
 * kind fixed at construction. Kind 0 treats any emission as a signal to refresh styles and then
 * models. Kinds 1 to 3 store blocked words, de-duplicated models and de-duplicated templates, and
 * any other kind stores the suggestions list unchanged.
 */
package ads

import app.core.SortComparator
import com.telvorix.alledor.domain.model.BlockedWords
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.StyleTemplate
import kotlinx.coroutines.flow.FlowCollector

// ==== CLASS ====
class ConfigFlowCollector(
    private val viewModel: AppRemoteDataManager,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each refresh is called with false, and the models refresh starts only after the styles
     * refresh returns.
     */
    private suspend fun reloadState() {
        viewModel.refreshStyles(false)
        viewModel.refreshModels(false)
    }

    // ==== OVERRIDE ====
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> reloadState()
            1 -> {
                // For this kind the cast throws ClassCastException if the value is null or not
                // BlockedWords.
                val words = value as BlockedWords
                viewModel.appDataViewModel.blockedWords.value = words
            }
            2 -> {
                // Sorted, then the first entry per model id is kept
                val list = value as List<*>
                val iterable = list.sortedWith(SortComparator(2))
                // Example: ids a, b, a after sorting keep the first a and b; the second a is
                // dropped because add returns false.
                val set = HashSet<Any?>()
                val unique = ArrayList<ModelData>()
                iterable.forEach { item ->
                    val modelData = item as ModelData
                    if (set.add(modelData.model.model_id)) {
                        unique.add(modelData)
                    }
                }
                // The assignment replaces the previous value, so an empty input empties the
                // models.
                viewModel.appDataViewModel.models.value = unique
            }
            3 -> {
                // Sorted, then the first entry per template id is kept
                val list = value as List<*>
                val iterable = list.sortedWith(SortComparator(3))
                val set = HashSet<Any?>()
                val unique = ArrayList<StyleTemplate>()
                iterable.forEach { item ->
                    val template = item as StyleTemplate
                    if (set.add(template.id)) {
                        unique.add(template)
                    }
                }
                viewModel.appDataViewModel.styleTemplates.value = unique
            }
            else -> {
                // Suggestions are stored without sorting or de-duplication; a null value makes the
                // cast throw.
                val list = value as List<*>
                viewModel.appDataViewModel.suggestions.value = list
            }
        }
    }
}
