/*
 * Analytics event recording that an ad was found, with the ad's source.
 */
package app.viewmodel

data class AdFound(val source: ads.AdSource) : AnalyticsEvent()
