// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the settings handed to Selnodex.activate.
package com.selnodex.models

class SelnodexConfig private constructor(val apiKey: String, val observerMode: Boolean) {
    class Builder(private val apiKey: String) {
        private var observerMode = false

        fun withObserverMode(observerMode: Boolean): Builder = apply { this.observerMode = observerMode }

        fun build(): SelnodexConfig = SelnodexConfig(apiKey, observerMode)
    }
}
