// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// a paywall and the placement it was asked for (none is ever found here).
package com.selnodex.models

class SelnodexPaywall(val placement: SelnodexPlacement)

class SelnodexPlacement(val id: String)
