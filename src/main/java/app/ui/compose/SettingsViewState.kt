package app.ui.compose

/**
 * What the settings screen shows about NSFW and the paid offers: whether to highlight the NSFW
 * setting, whether to offer the free week (and its link), and whether the user has paid.
 */
data class SettingsViewState(
    val shouldHighlightNSFW: Boolean = false,
    val showFreeWeek: Boolean = false,
    val hasPaid: Boolean = false,
    val freeWeekUrl: String = ""
) {
    companion object {
        /**
         * Equal to SettingsViewState(): all flags false and an empty free-week link.
         */
        val DEFAULT = SettingsViewState()
    }
}
