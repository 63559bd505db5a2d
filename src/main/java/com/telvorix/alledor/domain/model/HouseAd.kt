/*
 * Holds an ad's link and image URL, decoded from JSON with Moshi, and falls back to the default ad
 * on every failure path instead of throwing.
 */
package com.telvorix.alledor.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class HouseAd(
    val url: String = "https://support.example/en/support/subscription_promo",
    val imageUrl: String = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/ads%2Freview_ad.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
) {
    companion object {
        fun fromJson(json: String?): HouseAd = try {
            if (json.isNullOrEmpty()) HouseAd() else {
                val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val adapter = moshi.adapter(HouseAd::class.java)
                // A JSON null literal decodes to null and also falls back, while fields missing
                // from the JSON keep their constructor defaults.
                adapter.fromJson(json) ?: HouseAd()
            }
        } catch (e: Exception) {
            HouseAd()
        }
    }
}
