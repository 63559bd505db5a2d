/*
 * An analytics event for a route, printed as Navigate(route=...).
 */
package app.viewmodel

data class NavigateEvent(val route: String) : AnalyticsEvent() {
    override fun toString(): String = "Navigate(route=$route)"
}
