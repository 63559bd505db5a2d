package app.viewmodel

/**
 * State of the rewarded ad offered in the user menu. Only Ready counts as error-free; the start
 * state and a failure both keep the reward entry from being offered as available.
 */
sealed class NotificationState {
    /**
     * No rewarded ad has been loaded yet.
     */
    data object Initial : NotificationState()

    /**
     * A rewarded ad is loaded and can be shown.
     */
    data object Ready : NotificationState()

    /**
     * Loading or showing the rewarded ad failed with [message].
     */
    data class Failed(val message: String) : NotificationState()

    companion object {
        /**
         * Starts at Initial, so no reward is offered until a rewarded ad is Ready.
         */
        val DEFAULT: NotificationState = Initial
    }
}
