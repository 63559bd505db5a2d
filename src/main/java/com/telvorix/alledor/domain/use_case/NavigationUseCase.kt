package com.telvorix.alledor.domain.use_case

import app.ui.compose.AddPredictionEvent
import app.ui.compose.BadgeCelebrateRoute
import app.ui.compose.LoadingPredictionRoute
import app.ui.compose.LoginRoute
import app.ui.compose.NsfwViewRoute
import app.ui.compose.ReportImage
import app.ui.compose.ScreenRoute
import app.ui.compose.SignUpRoute

class NavigationUseCase {

    /**
     * The start route is preloaded so a single-entry stack means exit on back.
     */
    private val backStack = ArrayDeque<ScreenRoute>(listOf(AddPredictionEvent.INSTANCE))

    companion object {
        private val SKIP_BACK = listOf(
            LoginRoute.INSTANCE,
            SignUpRoute.INSTANCE,
            LoadingPredictionRoute.INSTANCE,
            NsfwViewRoute.Instance,
            BadgeCelebrateRoute.INSTANCE
        )
    }

    // Going back skips routes listed in SKIP_BACK and repeats of the current route,
    // except when leaving the report screen back to the NSFW view.
    private fun shouldSkipBack(currentRoute: ScreenRoute): Boolean {
        val lastRoute = backStack.last()
        // Lets the report screen return to the NSFW view even though that view is normally
        // skipped.
        if (currentRoute == ReportImage.INSTANCE && lastRoute == NsfwViewRoute.Instance) return false
        return lastRoute in SKIP_BACK || lastRoute == currentRoute
    }

    fun back(currentRoute: ScreenRoute, onExit: () -> Unit): ScreenRoute {

        var newRoute: ScreenRoute = currentRoute

        // With one entry left, back exits the app instead of popping the start route.
        if (backStack.size > 1) {
            // Pops skippable routes and repeats of the current route; may empty the stack, leaving
            // the current route returned.
            while (backStack.isNotEmpty() && shouldSkipBack(newRoute)) {
                @Suppress("KotlinConstantConditions")
                if (backStack.isNotEmpty()) {
                    backStack.removeLast()
                }
            }
            // The popped target is re-added by navigate, so it stays as the new top of the stack.
            backStack.removeLastOrNull()?.let {
                backStack.remove(it)
                newRoute = navigate(it, newRoute)
            }
        } else {
            onExit()
        }
        return newRoute
    }

    /**
     * Consecutive duplicates are not pushed, so repeated navigation to the same route keeps one
     * entry.
     */
    fun navigate(navRoute: ScreenRoute, currentRoute: ScreenRoute): ScreenRoute {
        with(navRoute) {
            if (this != currentRoute) {
                backStack.add(this)
            }
            return this
        }
    }
}
