// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// how much the SDK logs.
package com.selnodex.utils

enum class SelnodexLogLevel { VERBOSE }
