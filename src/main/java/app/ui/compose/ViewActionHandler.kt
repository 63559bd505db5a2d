/*
 * Routes one untyped UI event to the view-model method picked by kind, casting the argument to the
 * type that branch expects. An argument of the wrong type throws ClassCastException. Most branches
 * also cast target to BaseViewModels, while the prompt updates in kinds 6, 7, 11 and 12 go
 * straight through the handler.
 */
package app.ui.compose

import app.core.ModerateNsfw
import app.core.ShowUserMessage
import app.viewmodel.SelectionAction
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.SelectedFeed
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.UserProfile

class ViewActionHandler(val target: PredictionHandler, val kind: Int): (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 forwards the action unchanged. The else branch does the same, except for
            // Delete.
            0 -> (target as BaseViewModels).onPredictionAction(arg as PredictionAction)
            1 -> {
                val error = (arg as LoraHolder).disabledMessage
                // Only a non-empty disabledMessage becomes a user message, so an enabled entry
                // with empty text does nothing.
                if (error.isNotEmpty()) (target as BaseViewModels).onAppAction(
                    ShowUserMessage(UserMessage(error))
                )
            }

            // Kinds 2 and 3 behave the same way.
            2 -> (target as BaseViewModels).selectImage(arg as ImageSelection)
            3 -> (target as BaseViewModels).selectImage(arg as ImageSelection)
            4 -> (target as BaseViewModels).onShowFollowers(arg as UserProfile)
            5 -> (target as BaseViewModels).updatePersonalFeedState(
                PersonalFeedStateUpdate.SelectedFeedUpdate(arg as SelectedFeed)
            )
            6 -> target.updatePrompt(
                PromptUpdate.Seed(arg as String)
            )
            7 -> target.updatePrompt(
                PromptUpdate.Model((arg as ModelHolder).modelData)
            )
            8 -> (target as BaseViewModels).onAppAction(
                ModerateNsfw(arg as Boolean)
            )
            9 -> (target as BaseViewModels).onDarkMode(arg as Boolean)
            10 -> (target as BaseViewModels).onProfileView(arg as UserProfile)
            11 -> target.updatePrompt(
                PromptUpdate.Steps(arg as String)
            )
            12 -> {
                val action = arg as SelectionAction
                // The handler is used as BusinessLogic, and the prompt's style is set before
                // onStyleAction sees the same action.
                val b: BusinessLogic = target
                b.updatePrompt(
                    PromptUpdate.Style(action)
                )
                (target as BaseViewModels).onStyleAction(action)
            }
            13 -> (target as BaseViewModels).onUploadTagSelected(arg as String)
            else -> {
                // Any kind outside 0 to 13 lands here. A Delete first closes the open prediction
                // view and is then forwarded like any other action.
                val action = arg as PredictionAction
                if (action is PredictionAction.Delete) {
                    (target as BaseViewModels).closeViewPrediction()
                }
                (target as BaseViewModels).onPredictionAction(action)
            }
        }
    }
}
