// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// an error answered by the SDK.
package com.selnodex.utils

class SelnodexError(message: String) : Exception(message)
