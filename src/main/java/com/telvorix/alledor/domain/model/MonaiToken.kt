/*
 * Holds a token with its expiry time in epoch milliseconds and its validation flags, renders the
 * time left as a clock string, and flattens all fields into a map.
 */
package com.telvorix.alledor.domain.model

import java.util.concurrent.TimeUnit

data class MonaiToken(
    val token: String = "",
    val expiration: Long = 0,
    val appValidated: Boolean = false,
    val adValidated: Boolean = false,
    val isSubscribed: Boolean = false,
    val valid: Boolean = false
) {
    // Helper function to calculate the expiration in milliseconds
    private fun getExpirationInMillis(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        // Goes negative once the expiry time has passed.
        return (expiration - currentTimeMillis)
    }

    fun getFormattedExpiration(): String {

        // Time left is split into whole hours, then minutes and seconds of the remainder;
        // 3,725,000 ms gives 1, 2 and 5, so "01:02:05", while 125,000 ms gives "02:05".
        val expiration = getExpirationInMillis()
        val hours = TimeUnit.MILLISECONDS.toHours(expiration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(expiration - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            expiration - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
        )

        return if (hours > 0) {
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%02d:%02d".format(minutes, seconds)
        }
    }

    fun toMap(): Map<String, Any> = mapOf(
        "token" to token,
        "expiration" to expiration,
        "appValidated" to appValidated,
        "adValidated" to adValidated,
        "isSubscribed" to isSubscribed,
        "valid" to valid
    )
}
