package com.telvorix.alledor.domain.model

/**
 * The signed-in account: the Firebase id and email, the ID token's custom claims (values are
 * strings, e.g. "premium" and "alpha" as "true") and the app's own token.
 */
data class User(
    val id: String = "",
    val email: String = "",
    val emailVerified: Boolean = false,
    val claims: Map<*, *> = emptyMap<String, String>(),
    val token: MonaiToken = MonaiToken(),
    // Product ids of the active store subscriptions.
    val subscriptions: List<String> = emptyList(),
) {
    /**
     * Claims are compared with the string "true". A Boolean true claim or a missing claim does not
     * match.
     */
    fun isAlpha(): Boolean = claims["alpha"] == "true"

    /**
     * Same rule: without a "true" string claim the user is not premium.
     */
    val isPremium: Boolean get() = claims["premium"] == "true"

    // Anonymous sign-in gives an account with no email.
    fun isAnonymous(): Boolean = email.isEmpty()

    companion object {
        val NONE = User()
    }
}
