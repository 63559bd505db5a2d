package com.telvorix.alledor.domain.model

// Replaces every non-alphanumeric character with '_' and keeps at most 15 characters
private fun String.clean(): String {
    // Any non-ASCII letter counts as non-alphanumeric, so "José" becomes "Jos_".
    val regex = Regex("[^A-Za-z0-9]")
    return regex.replace(this, "_").take(15)
}

data class UserProfile(
    val id: String = "",
    val photoUrl: String = "",
    val displayName: String = "",
    val userName: String = "",
    val userStats: UserStats = UserStats(),
    val userLocation: UserLocation = UserLocation(),
    val premium: Boolean = false,
) {
    companion object {
        /**
         * An empty profile with every field at its default; the one shared instance.
         */
        val default = UserProfile()
    }
}

data class UserStats(
    val predictions: Int = 0,
    val privatePredictions: Int = 0,
    val deletedPredictions: Int = 0,
) {
    /**
     * Every prediction the user made: public, private and deleted ones.
     */
    val totalPredictions: Int
        get() = predictions + privatePredictions + deletedPredictions
}
