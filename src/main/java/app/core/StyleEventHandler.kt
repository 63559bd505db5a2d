/*
 * Applies style selection actions from a flow to the UI state view model and logs the selections.
 * Selecting the current style again clears it. Selecting by id looks the template up among the
 * prompt holders. Reset restores the default style, and a tag is toggled into or out of the style
 * set.
 */
package app.core

import app.viewmodel.ResetStyleAction
import app.viewmodel.SelectById
import app.viewmodel.SelectStyle
import app.viewmodel.SelectTag
import app.viewmodel.Select
import app.viewmodel.SelectionAction
import com.telvorix.alledor.domain.model.StyleTemplate
import kotlinx.coroutines.flow.FlowCollector

class StyleEventHandler(private val viewModel: MainScreenObserver) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a SelectionAction throws ClassCastException.
        val it = value as SelectionAction
        val eventLogger = viewModel.eventLogger
        val uiStateViewModel = viewModel.uiStateViewModel
        when (it) {
            is Select -> {
                // Toggles the style: if it equals the current template, an empty StyleTemplate
                // replaces it, yet the event below still logs the tapped style's id.
                uiStateViewModel.setStyleTemplate(
                    if (uiStateViewModel.templateFlow.value == it.selectedStyle) StyleTemplate() else it.selectedStyle
                )
                eventLogger.logEvent(SelectStyle(it.selectedStyle.id))
            }
            is SelectById -> uiStateViewModel.promptFlow.value.firstOrNull { holder ->
                holder.styleTemplate.id == it.id
            }?.styleTemplate?.also { template ->
                uiStateViewModel.setStyleTemplate(template)
                eventLogger.logEvent(SelectStyle(template.id))
            }
            // Reset logs no event.
            ResetStyleAction -> {
                uiStateViewModel.setStyleTemplate(StyleTemplate.Default)
            }
            is SelectTag -> {
                val styleState = uiStateViewModel.styleState
                // A compare-and-set retry loop that reads the list, computes the toggled list and
                // retries if another writer changed the value in between, so concurrent toggles
                // are not lost. For example, [a] with tag b becomes [a, b], and with tag a it
                // becomes [].
                do {
                    val list = styleState.value
                } while (
                    !styleState.compareAndSet(
                        list, if (list.contains(it.tag)) {
                            list - it.tag
                        } else {
                            list + it.tag
                        }
                    )
                )
            }
        }
    }
}
