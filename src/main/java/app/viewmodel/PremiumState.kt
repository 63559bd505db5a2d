package app.viewmodel

/**
 * When the user last earned a rewarded-ad premium; 0 means never.
 */
data class PremiumState(val timestamp: Long = 0L)
