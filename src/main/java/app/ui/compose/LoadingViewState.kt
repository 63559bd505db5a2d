/*
 * Immutable view state whose fields all have defaults. DEFAULT is one shared instance built from
 * them, and variants come from copy.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.FAQ

data class LoadingViewState(
    val artworkCount: Int = 0,
    val showFAQ: Boolean = true,
    val faq: FAQ = FAQ(),
    val ecoMode: Boolean = false,
    val miniGameUrl: String = "",
    val showAd: Boolean = true,
    val showPremiumLink: Boolean = true,
    val isPremium: Boolean = false,
    val layout: PredictionSlot = DefaultOnboardingLayout
) {
    companion object {
        val DEFAULT = LoadingViewState()
    }
}
