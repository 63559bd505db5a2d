/*
 * Analytics event that holds only the AdSource it refers to.
 */
package app.viewmodel

import ads.AdSource

data class AdNotFound(val source: AdSource) : AnalyticsEvent()
