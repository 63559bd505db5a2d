package app.ui.compose

import navigation.RouteGate

/**
 * The gate of a navigator that is not busy: every route is released at once.
 */
object IdleGate : RouteGate {
    /**
     * The route is released on the caller's thread before admit returns; nothing is queued or
     * delayed.
     */
    override fun admit(route: ScreenRoute, release: (ScreenRoute) -> Unit) = release(route)
}
