/*
 * Holds the birthday dialog's current value and layout, with a default instance.
 */
package app.ui.compose

data class EditBirthdayDialogState(
    val currentBirthday: Long = 0L,
    val layout: PredictionSlot = DefaultOnboardingLayout,
) {
    companion object {
        /**
         * Built with the constructor defaults: birthday 0L and the default layout.
         */
        val DEFAULT = EditBirthdayDialogState()
    }
}
