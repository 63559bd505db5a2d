package app.ui.compose

/**
 * Which of AdViewData's views holds the ad to show; None when there is no ad.
 */
enum class AdType {
    /**
     * None is declared first, so its ordinal is 0.
     */
    None,
    Native,
    Banner,
    House,
}
