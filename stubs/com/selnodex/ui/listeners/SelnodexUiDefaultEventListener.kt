// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the paywall screen's event listener, whose default answers do nothing.
package com.selnodex.ui.listeners

import android.content.Context
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI

open class SelnodexUiDefaultEventListener {
    open fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
    }

    open fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {
    }

    open fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {
    }
}
