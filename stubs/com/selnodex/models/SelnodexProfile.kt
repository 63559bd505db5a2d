// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the user's profile: access levels and subscriptions by id, empty unless a test sets them.
package com.selnodex.models

import com.selnodex.utils.ImmutableMap

class SelnodexProfile(
    val profileId: String,
    accessLevels: Map<String, AccessLevel>,
    subscriptions: Map<String, Subscription>,
) {
    val accessLevels: ImmutableMap<String, AccessLevel> = ImmutableMap(accessLevels)
    val subscriptions: ImmutableMap<String, Subscription> = ImmutableMap(subscriptions)

    class AccessLevel(val isActive: Boolean)

    class Subscription(val vendorProductId: String, val isActive: Boolean)
}
