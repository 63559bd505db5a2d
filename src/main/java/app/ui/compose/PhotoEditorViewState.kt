package app.ui.compose

import lb.b_2

/**
 * Defaults come from DefaultOnboardingLayout and UiState.fonts, read once when DEFAULT is built.
 */
data class PhotoEditorViewState(
    val layout: EditorViewState = DefaultOnboardingLayout,
    val fonts: b_2 = UiState.fonts
) {
    companion object {
        val DEFAULT = PhotoEditorViewState()
    }
}
