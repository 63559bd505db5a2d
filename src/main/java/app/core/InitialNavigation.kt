/*
 * Subscription event carrying the screen route to open first.
 */
package app.core

import app.ui.compose.ScreenRoute

data class InitialNavigation(
    val navRoute: ScreenRoute
) : SubscriptionEvent()
