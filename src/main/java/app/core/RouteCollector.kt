/*
 * Flow collector whose kind selects a navigation action. Kind 0 navigates back from the current
 * route and kind 1 opens profile editing, both without using the emitted value. Other kinds
 * navigate toward the emitted route.
 */
package app.core

import app.ui.compose.EditProfile
import app.ui.compose.ScreenRoute
import kotlinx.coroutines.flow.FlowCollector

class RouteCollector(
    private val owner: CollectOwner,
    private val kind: Int
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val route = owner.navigationViewModel.stateFlow.value
                val backRoute = owner.navigationUseCase.back(route, owner.sessionManager)
                owner.navigationViewModel.navigate(backRoute)
            }

            1 -> {
                owner.navigationViewModel.navigate(route = EditProfile)
            }

            else -> {
                value as ScreenRoute
                val route = owner.navigationViewModel.stateFlow.value
                // Other kinds write the use case's result straight into the state, rather than
                // going through navigate().
                owner.navigationViewModel.state.value =
                    owner.navigationUseCase.navigate(value, route)
            }
        }
    }
}
