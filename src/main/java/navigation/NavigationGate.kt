package navigation

import app.ui.compose.ScreenRoute

/**
 * Decides when a requested route reaches the navigator: the current gate either releases the
 * route at once or holds it back.
 */
fun interface RouteGate {
    fun admit(route: ScreenRoute, release: (ScreenRoute) -> Unit)
}

/**
 * Every navigation request passes through [current]; routes the gate releases go to [onNavigate].
 */
class NavigationGate {
    var onNavigate: (ScreenRoute) -> Unit = {}
    /**
     * By default every route is released at once, straight to onNavigate.
     */
    var current: RouteGate = RouteGate { route, release -> release(route) }

    fun requestNavigation(route: ScreenRoute) {
        // onNavigate is read when the gate releases the route, so a route held back goes to the
        // handler set by then.
        current.admit(route) { onNavigate(it) }
    }
}
