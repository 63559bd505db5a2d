// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the answer handed to a callback: a value or an error.
package com.selnodex.utils

sealed class SelnodexResult<out T> {
    class Success<T>(val value: T) : SelnodexResult<T>()

    class Error(val error: SelnodexError) : SelnodexResult<Nothing>()
}
