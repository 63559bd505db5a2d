// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// whether a product's introductory offer can be taken.
package com.selnodex.models

enum class SelnodexEligibility { ELIGIBLE, INELIGIBLE, NOT_APPLICABLE }
