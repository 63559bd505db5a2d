// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// a product sold on a paywall (none is ever offered here).
package com.selnodex.models

class SelnodexPaywallProduct
