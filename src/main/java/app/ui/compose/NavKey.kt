package app.ui.compose

/** The fixed destinations of the frame's icons; home is the public (home) feed. */
enum class NavKey(val route: ScreenRoute) {
    /**
     * Home uses the shared PublicFeedRoute.INSTANCE, not a new route object.
     */
    Home(PublicFeedRoute.INSTANCE),
}
