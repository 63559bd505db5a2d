/*
 * Renders the Selnodex paywall from state held by the view model, inset for the system bars. It
 * casts the given BusinessLogic to BaseViewModels to reach its state holder, collects the paywall
 * part of UiState with the lifecycle, and shows nothing until a view configuration exists. The
 * listener sends app actions to the view model, routes close to viewModel.back() and login to
 * onBack.
 */
package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import com.selnodex.ui.SelnodexPaywallInsets
import com.selnodex.ui.SelnodexPaywallScreen
import com.selnodex.ui.SelnodexUI
import com.selnodex.models.SelnodexPaywallProduct
import com.telvorix.alledor.domain.logic.BusinessLogic

@Composable
fun PaywallScreen(
    viewModel: BusinessLogic,
    onBack: () -> Unit
) {
    // Precondition: viewModel must be a BaseViewModels, otherwise this cast throws
    // ClassCastException.
    val mainViewModel = viewModel as BaseViewModels
    val paywallStateHolder = mainViewModel.stateHolder
    // remember keeps one selector instance across recompositions.
    val paywallData: PaywallHolder = paywallStateHolder.collectMappedWithLifecycle(
        remember { { state: UiState -> state.selnodexPaywall } }
    )
    val view: SelnodexUI.LocalizedViewConfiguration? = paywallData.viewConfig
    if (view != null) {
        val density = LocalDensity.current
        val systemBars = WindowInsets.systemBars
        val top = systemBars.getTop(density)
        val bottom = systemBars.getBottom(density)
        // The direction is fixed to Ltr, so getRight returns the physical right inset whatever the
        // locale.
        val layoutDirection = LayoutDirection.Ltr
        // Both horizontal edges take the right system bar inset
        val start = systemBars.getRight(density, layoutDirection)
        val end = systemBars.getRight(density, layoutDirection)
        val insets = SelnodexPaywallInsets.of(start, top, end, bottom)
        // The cast checks only that the value is a List, not the type of its elements.
        @Suppress("UNCHECKED_CAST")
        val products = paywallData.products as List<SelnodexPaywallProduct>?
        val onFinish = remember(viewModel) {
            { viewModel.back() }
        }
        SelnodexPaywallScreen(
            view,
            products,
            PaywallListener(
                appActionHandler = mainViewModel,
                onClose = onFinish,
                onLogin = onBack
            ),
            insets
        )
    }
}
