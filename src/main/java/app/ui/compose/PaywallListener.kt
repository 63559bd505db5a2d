/*
 * Turns paywall UI callbacks into app actions and into closing or login requests. URL opens and
 * premium updates go through the handler, while closing and login go back to the caller through
 * the two lambdas.
 */
package app.ui.compose

import android.content.Context
import app.core.OpenUrlAction
import app.core.UpdateSubscriptionPremium
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener

class PaywallListener(
    val appActionHandler: PredictionHandler,
    val onClose: () -> Unit,
    val onLogin: () -> Unit
) : SelnodexUiDefaultEventListener() {
    /**
     * The three checks are independent ifs, so an action that matches none of them, such as
     * another custom id, is ignored.
     */
    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
        if (action == SelnodexUI.Action.Close) {
            onClose()
        }
        if (action is SelnodexUI.Action.Custom && action.customId == "login") {
            onLogin()
        }
        if (action is SelnodexUI.Action.OpenUrl) {
            appActionHandler.onAppAction(OpenUrlAction(action.url))
        }
    }

    override fun onPurchaseFinished(
        purchaseResult: SelnodexPurchaseResult,
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        // Pending is treated like Success, so the premium update is sent before the purchase is
        // confirmed.
        when (purchaseResult) {
            is SelnodexPurchaseResult.Success,
            is SelnodexPurchaseResult.Pending ->
                appActionHandler.onAppAction(UpdateSubscriptionPremium())

            is SelnodexPurchaseResult.UserCanceled -> Unit
        }
        // A cancelled purchase leaves the paywall open, while the other results close it after the
        // update.
        if (purchaseResult !is SelnodexPurchaseResult.UserCanceled) onClose()
    }

    override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {
        // A missing premium entry gives null, which fails the == true check. Only an active
        // premium level triggers the update, and the paywall closes either way.
        if (profile.accessLevels["premium"]?.isActive == true) {
            appActionHandler.onAppAction(UpdateSubscriptionPremium())
        }
        onClose()
    }
}
