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

@Composable
fun PaywallScreen(
    viewModel: BusinessLogic,
    onBack: () -> Unit
) {
    // This cast throws if the BusinessLogic given is not a BaseViewModels.
    val mainViewModel = viewModel as BaseViewModels
    val paywallStateHolder = mainViewModel.stateHolder
    // The mapper is remembered so the same lambda is passed on every recomposition.
    val paywallData: PaywallHolder = collectMappedState(
        paywallStateHolder,
        remember { { state: MainViewState -> state.paywallHolder } }
    )
    val view: SelnodexUI.LocalizedViewConfiguration? = paywallData.viewConfig
    // Nothing is shown until the view configuration has loaded.
    if (view != null) {
        val density = LocalDensity.current
        val systemBars = WindowInsets.systemBars
        val top = systemBars.getTop(density)
        val bottom = systemBars.getBottom(density)
        // Direction is fixed to Ltr, so the right inset is measured the same way in right-to-left
        // layouts.
        val layoutDirection = LayoutDirection.Ltr
        // Both horizontal edges take the right system bar inset
        val start = systemBars.getRight(density, layoutDirection)
        val end = systemBars.getRight(density, layoutDirection)
        val insets = SelnodexPaywallInsets.of(start, top, end, bottom)
        val products = paywallData.products
        // onFinish reports completion to the viewModel, while a paywall action leaves through
        // onBack.
        val onFinish = remember(viewModel) {
            { viewModel.onPaywallFinished() }
        }
        SelnodexPaywallScreen(
            view,
            products,
            PaywallListener(
                viewModel = viewModel,
                onPaywallAction = onBack,
                onFinish = onFinish
            ),
            insets
        )
    }
}
