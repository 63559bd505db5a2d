// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the outcome of a purchase (no purchase is ever made here).
package com.selnodex.models

sealed class SelnodexPurchaseResult {
    class Success : SelnodexPurchaseResult()

    object Pending : SelnodexPurchaseResult()

    object UserCanceled : SelnodexPurchaseResult()
}
