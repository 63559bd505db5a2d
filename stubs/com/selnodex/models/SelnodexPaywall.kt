// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// a paywall of the fallback file, the placement it was asked for and the products it offers.
package com.selnodex.models

class SelnodexPaywall(val placement: SelnodexPlacement, val products: List<SelnodexPaywallProduct>)

class SelnodexPlacement(val id: String)
