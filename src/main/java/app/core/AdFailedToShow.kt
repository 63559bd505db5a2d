package app.core

/**
 * Carries the error of an ad that could not be shown.
 */
data class AdFailedToShow(val adError: com.google.android.gms.ads.AdError) : AdEvent()
