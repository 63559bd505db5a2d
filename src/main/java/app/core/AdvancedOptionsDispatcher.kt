/*
 * Turns update containers into view-model calls. Each invoke overload lets a PredictionHandler be
 * called with one container and passes that container a lambda. The lambda converts whatever value
 * the container supplies into an action on the handler, viewed as BaseViewModels. The nine
 * advanced-options overloads wrap a Boolean in the matching AdvancedOptionsUpdate case and send it
 * to updateAdvancedOptionsViewState, while the last three forward a chat message, a route or the
 * dark-mode flag. Every lambda casts the handler, so the handler must be a BaseViewModels at run
 * time or the lambda throws ClassCastException.
 */
package app.core

import app.ui.compose.BaseViewModels
import app.ui.compose.PredictionHandler
import app.ui.compose.ScreenRoute
import com.telvorix.alledor.domain.logic.AdvancedOptionsUpdate

object AdvancedOptionsDispatcherHelper {
    /**
     * Writing handler(container) invokes the container with this lambda, so the handler is touched
     * only when the container calls the lambda. For example, a call with true becomes
     * ControlNetView(true).
     */
    operator fun PredictionHandler.invoke(updateViewState: AdvancedUpdateContainer) {
        updateViewState { action: Boolean ->
            val action = AdvancedOptionsUpdate.ControlNetView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(action)
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: IPAdapterUpdateContainer) {
        updateViewState{ action: Boolean ->
            val action =
                AdvancedOptionsUpdate.IPAdapterView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(
                action
            )
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: LoraUpdateContainer)  {
        updateViewState { action: Boolean ->
            val action = AdvancedOptionsUpdate.LoraView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(action)
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: GeneralUpdateContainer)  {
        updateViewState{ action: Boolean ->
            val action = AdvancedOptionsUpdate.GeneralView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(action)
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: ModelUpdateContainer)  {
        updateViewState {action: Boolean ->
            val action = AdvancedOptionsUpdate.ModelView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(action)
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: NegativeUpdateContainer)  {
        updateViewState{ action: Boolean ->
            val action =
                AdvancedOptionsUpdate.NegativePromptView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(
                action
            )
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: InitImageUpdateContainer)  {
        updateViewState {action: Boolean ->
            val action = AdvancedOptionsUpdate.InitImageView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(action)
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: PaintByExampleContainer)  {
        updateViewState{ action: Boolean ->
            // Action: Update view state through the action function
            val action =
                AdvancedOptionsUpdate.PaintByExampleView(action)
            (this as BaseViewModels).updateAdvancedOptionsViewState(
                action
            )
        }
    }

    operator fun PredictionHandler.invoke(updateViewState: SizeUpdateContainer) {
        updateViewState{ action: Boolean ->
                val action = AdvancedOptionsUpdate.SizeView(action)
                (this as BaseViewModels).updateAdvancedOptionsViewState(action)
            }
    }

    /**
     * Unlike the options overloads, the string is wrapped in SendChatMessage and goes to
     * onAppAction. The expression body also returns whatever the container's call returns.
     */
    operator fun PredictionHandler.invoke(updateViewState: ChatMessage) = updateViewState{ message: String ->
            val newAction = SendChatMessage(message)
            (this as BaseViewModels).onAppAction(newAction)
        }

    /**
     * The route reaches navigate unchanged, with no wrapping action.
     */
    operator fun PredictionHandler.invoke(updateViewState: Navigate) = updateViewState{ navRoute: ScreenRoute ->
            (this as BaseViewModels).navigate(navRoute)
        }

    operator fun PredictionHandler.invoke(updateViewState: DarkMode) = updateViewState{ enabled: Boolean ->
            (this as BaseViewModels).onDarkMode(enabled)
        }
}
