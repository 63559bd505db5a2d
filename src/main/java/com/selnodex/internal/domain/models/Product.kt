/*
 * Holds a vendor product id with its introductory-offer eligibility and a timestamp.
 */
package com.selnodex.internal.domain.models

import com.selnodex.models.SelnodexEligibility

internal class Product(
    val vendorProductId: String,
    val introductoryOfferEligibility: SelnodexEligibility,
    val timestamp: Long,
)
