/*
 * Immutable photo editor state that defaults to the onboarding layout and UiState fonts, shared as
 * DEFAULT.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.FontData
import kotlinx.collections.immutable.ImmutableList

data class PhotoEditorViewState(
    val layout: PredictionSlot = DefaultOnboardingLayout,
    val fonts: ImmutableList<FontData> = UiState.fonts
) {
    companion object {
        val DEFAULT = PhotoEditorViewState()
    }
}
