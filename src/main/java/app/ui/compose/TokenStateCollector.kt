/*
 * Merges many status and form-state flows of MainViewModel into one MainScreenState and writes
 * every merged value into the view model's _state. A chain of combine calls starts from a single
 * Default seed. Each stage copies the previous state with one flow's contribution. A status flow
 * supplies a (message, isLoading) pair that becomes isLoading and error, a form-state flow fills
 * its matching field, and the message flow fills message. The chain first emits only after every
 * flow has emitted at least once, and after that it emits on each new value from any of them.
 */
package app.ui.compose

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.core.PredictionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Keeps the view model, whose flows are read and whose _state is written, and the lifecycle owner,
 * whose lifecycle gates the seed flow. It holds no other state between calls to collect.
 */
@Suppress("LongMethod")
class TokenStateCollector(
    private val viewModel: MainViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {

    /**
     * Suspends for as long as the combined chain is being collected, so the calling coroutine does
     * no other work until that collection ends or is cancelled. Each merged state goes to a
     * PredictionFlowCollector built with the view model as predictor and a lambda that assigns the
     * state to viewModel._state.value.
     */
    suspend fun collect(scope: CoroutineScope) {
        // Order matters: every status stage overwrites both isLoading and error, so the values
        // that reach _state come from the last status stage, connectionStatus. For example,
        // predictionStatus at ("timeout", true) with connectionStatus at ("", false) yields
        // isLoading false and error null. An empty message becomes null through ifEmpty.
        // Form-state stages and the message stage change only their own field. Destructuring takes
        // component1 as the message and component2 as isLoading. flowWithLifecycle wraps only the
        // seed flow, not the merged chain.
        flowOf(MainScreenState.Default).flowWithLifecycle(lifecycleOwner.lifecycle)
            .combine(viewModel.predictionStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.feedStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.promptStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.profileStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.historyStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.favoritesStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.likesStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.commentsStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.followStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.modelsStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.reportFormState) { previous, newValue ->
                previous.copy(
                    reportFormState = newValue
                )
            }
            .combine(viewModel.uploadStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.downloadStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.shareStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.deleteStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.notificationsStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.searchFormState) { previous, newValue ->
                previous.copy(
                    searchFormState = newValue
                )
            }
            .combine(viewModel.settingsStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.purchaseStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.logoutFormState) { previous, newValue ->
                previous.copy(
                    logoutFormState = newValue
                )
            }
            .combine(viewModel.subscriptionStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.creditsFormState) { previous, newValue ->
                previous.copy(
                    creditsFormState = newValue
                )
            }
            .combine(viewModel.adStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.blockStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.leaderboardStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.signupFormState) { previous, newValue ->
                previous.copy(
                    signupFormState = newValue
                )
            }
            .combine(viewModel.galleryStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.tagsStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.stylesStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.upscaleStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.tokenFormState) { previous, newValue ->
                previous.copy(
                    tokenFormState = newValue
                )
            }
            .combine(viewModel.variationStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.editStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.userFormState) { previous, newValue ->
                previous.copy(
                    userFormState = newValue
                )
            }
            .combine(viewModel.message) { previous, message ->
                previous.copy(message = message.ifEmpty { null })
            }
            .combine(viewModel.validateTokenFormState) { previous, newValue ->
                previous.copy(
                    validateTokenFormState = newValue
                )
            }
            .combine(viewModel.loginStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .combine(viewModel.imageViewerFormState) { previous, newValue ->
                previous.copy(
                    imageViewerFormState = newValue
                )
            }
            .combine(viewModel.generatorFormState) { previous, newValue ->
                previous.copy(
                    generatorFormState = newValue
                )
            }
            .combine(viewModel.connectionStatus) { previous, (message, isLoading) ->
                previous.copy(isLoading = isLoading, error = message.ifEmpty { null })
            }
            .collect(
                PredictionFlowCollector(
                    flowCollector = { state ->
                        viewModel._state.value = state
                    },
                    predictor = viewModel
                )
            )
    }

}
