/*
 * A two-argument function object that dispatches on a fixed actionId. Most ids cast p1 to Composer
 * and call a screen function with the target and a changed value of 1. Id 8 instead reads p1 as an
 * upload entity and p2 as a selection flag. Id 10 reads p2 as the changed bits. Any id outside 0
 * to 12 falls to navigationButtons.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.compose.BaseViewModels
import com.telvorix.alledor.feature.uploads.data.local.ImageUploadEntity

internal class ScreenActionHandler(
    private val target: PredictionHandler,
    private val actionId: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (actionId) {
            0 -> renderBadgeScreen(target, p1 as Composer, 1)
            1 -> SettingsContent(target, p1 as Composer, 1)
            2 -> ShowBadgesFromProfile(target, p1 as Composer, 1)
            3 -> ActionDialogForState(target, p1 as Composer, 1)
            4 -> showStepsSlider(target, p1 as Composer, 1)
            5 -> stylesScreen(target, p1 as Composer, 1)
            6 -> SupportScreen(target, p1 as Composer, 1)
            7 -> SupportScreenHost(target, p1 as Composer, 1)
            8 -> {
                val entity = p1 as ImageUploadEntity
                val isSelected = p2 as Boolean
                // The target must be a BaseViewModels here, or the cast throws. True selects the
                // entity and false unselects it.
                if (isSelected) (target as BaseViewModels).uploadsViewModel.selectUpload(entity)
                else (target as BaseViewModels).uploadsViewModel.unselectUpload(entity)
            }
            9 -> UploadsScreen(target, p1 as Composer, 1)
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Editor screen inside a box filled with the theme's background colour
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    EditorScreenSafely(target, composer, 0)
                } else {
                    // When the editor is skipped, the group is closed so the composer's slot table
                    // stays aligned.
                    composer.skipToGroupEnd()
                }
            }
            11 -> onboardingScreen(target, p1 as Composer, 1)
            12 -> EditorScreen(target, p1 as Composer, 1)
            else -> navigationButtons(target, p1 as Composer, 1)
        }
    }
}
