package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that signals a preference update on the view model. */
internal class EmitFlowLambda(
    val viewModel: UserPreferencesViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Emits Unit as a signal only; a suspending emit can delay the coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferenceUpdateEvents.emit(Unit)
    }
}
