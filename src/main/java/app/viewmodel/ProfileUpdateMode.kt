package app.viewmodel

/**
 * Which ad type a profile update asks for: the primary one, or the fallback tried after the
 * primary request failed. DEFAULT is the primary.
 */
sealed class ProfileUpdateMode {
    data object Primary : ProfileUpdateMode()

    data object Fallback : ProfileUpdateMode()

    companion object {
        /**
         * A new profile update starts on Primary.
         */
        val DEFAULT: ProfileUpdateMode = Primary
    }
}
