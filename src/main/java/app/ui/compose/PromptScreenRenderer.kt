/*
 * Selects one of six components by an integer index and connects each to a view model callback.
 * The untyped params value is cast to whatever type that branch needs.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.viewmodel.CreateButtonState

@Composable
private fun PromptScreenRenderer(index: Int, viewModel: PredictionHandler, params: Any) {
    // params must be a Modifier for indices 0, 2 and 4 and for any other value, and a MenuToggle
    // for 3. It is unused for 1. A mismatched type throws ClassCastException.
    when (index) {
        0 -> {
            val modifier = params as Modifier
            // The button state is fixed as connected and enabled here instead of being read from
            // the view model.
            CreateButton(
                modifier = modifier,
                createButtonState = CreateButtonState(
                    connected = true,
                    enabled = true
                ),
                viewModel::onCreateClicked
            )
        }
        1 -> HomeScreen(viewModel) { menuToggle ->
            menuToggle.SettingsItemMenu(viewModel)
        }
        2 -> {
            val modifier = params as Modifier
            // The expanded flag survives recomposition. Tapping the title sets it to true, and
            // TitleMenu receives the same state object.
            val menuExpanded = remember { mutableStateOf(false) }
            TitleText(modifier, { menuExpanded.value = true }) {
                TitleMenu(viewModel, menuExpanded)
            }
        }

        3 -> {
            val menuToggle = params as MenuToggle
            menuToggle.SettingsItemMenu(viewModel)
        }

        4 -> {
            val modifier = params as Modifier
            BackButton(modifier, viewModel::onTopBarBackClicked)
        }

        else -> {
            val modifier = params as Modifier
            ChatButton(modifier, viewModel::onPromptGalleryClicked)
        }
    }
}
