// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// a product sold on a paywall, by its store id (never bought here).
package com.selnodex.models

class SelnodexPaywallProduct(val vendorProductId: String)
