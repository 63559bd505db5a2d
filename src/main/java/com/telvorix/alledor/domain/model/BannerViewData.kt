/*
 * Holds only the ad unit id a banner needs.
 */
package com.telvorix.alledor.domain.model

class BannerViewData(
    val adUnitId: String,
)
