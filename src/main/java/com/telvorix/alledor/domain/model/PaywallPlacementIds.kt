/*
 * Chooses a paywall placement id for a screen location and device screen size from a configured
 * map, falling back to a default id. fromJson builds an instance from JSON. getPlacementId builds
 * lookup keys as a base id, an underscore and the screen size name, then tries them from most to
 * least specific.
 */
package com.telvorix.alledor.domain.model

import androidx.compose.runtime.Immutable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * In JSON, the map is read from the "placements" key and the default id from "defaultPlacementId";
 * a missing key keeps its constructor default.
 */
@Immutable
@JsonClass(generateAdapter = true)
data class PaywallPlacementIds(
    private val defaultPlacementId: String = "default_placement",
    @Json(name = "placements")
    private val paywallPlacementIds: Map<String, String> = mapOf()
) {
    fun getDefaultPlacementId(): String = defaultPlacementId

    private fun getBasePlacementId(
        placementLocation: PaywallPlacementLocation,
    ): String = placementLocation.basePlacementId

    private fun getDefaultDevicePlacementId(
        deviceInfo: DeviceInfo,
    ): String = "${defaultPlacementId}_${deviceInfo.screenSize.name}"

    private fun getDevicePlacementId(
        placementLocation: PaywallPlacementLocation,
        deviceInfo: DeviceInfo,
    ): String = "${placementLocation.basePlacementId}_${deviceInfo.screenSize.name}"

    fun getSizedPlacementId(
        placementId: String,
        deviceInfo: DeviceInfo,
    ): String = "${placementId}_${deviceInfo.screenSize.name}"

    /**
     * Example: Settings on a screen size named LARGE, with a map holding only a "settings" key.
     * The keys "settings_LARGE" and "default_placement_LARGE" both miss, so the value stored under
     * "settings" is returned.
     */
    fun getPlacementId(
        placementLocation: PaywallPlacementLocation,
        deviceInfo: DeviceInfo
    ): String {
        val basePlacementId = getBasePlacementId(placementLocation)
        val devicePlacementId = getDevicePlacementId(placementLocation, deviceInfo)
        val defaultDevicePlacementId = getDefaultDevicePlacementId(deviceInfo)
        // Most specific match first: location + screen size, default + screen size, location, then default
        return paywallPlacementIds[devicePlacementId]
            ?: paywallPlacementIds[defaultDevicePlacementId]
            ?: paywallPlacementIds[basePlacementId]
            ?: defaultPlacementId
    }

    /**
     * Duplicates are kept, so a value shared by several keys, or equal to the default, appears
     * more than once.
     */
    fun getAllPlacementIds(): List<String> = paywallPlacementIds.map { (_, value) -> value } + defaultPlacementId

    companion object {
        fun fromJson(json: String?): PaywallPlacementIds {
            return try {
                if (json.isNullOrEmpty()) {
                    PaywallPlacementIds()
                } else {
                    val moshi =  Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    moshi.adapter(PaywallPlacementIds::class.java).fromJson(json) ?: PaywallPlacementIds()
                }
            } catch (_: Exception) {
                PaywallPlacementIds()
            }
        }
    }
}
