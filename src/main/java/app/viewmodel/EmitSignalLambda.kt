package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Emits a signal to the onboarding view model's events */
class EmitSignalLambda(private val source: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unit carries no data; collectors only react to the fact that an emission happened.
        source.events.emit(Unit)
    }
}
