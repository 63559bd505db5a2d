/*
 * Analytics event recording which placement location a paywall opened from.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.PaywallPlacementLocation

internal data class PaywallOpened(val placementLocation: PaywallPlacementLocation) : AnalyticsEvent()
