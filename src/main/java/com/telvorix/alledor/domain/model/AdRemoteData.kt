/*
 * Describes the remote ad configuration: a list of AdData entries, each gated by AdRule checks on
 * the prediction count, plus request and timeout settings. fromJson turns a JSON string into an
 * instance, then sorts the entries by ascending priority. On null or unreadable input it falls
 * back to the built-in defaults and reports the problem through AnalyticsTracker. toJson writes an
 * instance back with the same Moshi setup. DEFAULT_AD_DATA is the list used when no adData is
 * given, and DEBUG_AD_DATA swaps it for a single debug entry while keeping the other defaults.
 */
package com.telvorix.alledor.domain.model

import app.viewmodel.AnalyticsTracker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Every property has a default, so AdRemoteData() yields the full built-in setup, and a JSON
 * object missing some keys keeps these values for them. The constructor does not sort adData; only
 * fromJson does, so a directly built instance keeps the order it was given.
 */
data class AdRemoteData(
    val adData: List<AdData> = DEFAULT_AD_DATA,
    val adRequestMethod: String = "judiciously",
    val adLoadTimeout: Long = 5000L,
    val adShowTimeout: Long = 5000L,
    val shouldPreRequestAd: Boolean = true
) {
    /**
     * Serializes with a Moshi instance that adds the same Kotlin reflection factory as fromJson,
     * so both sides use the same adapter setup.
     */
    fun toJson(): String {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(AdRemoteData::class.java)
        // Keys are the Kotlin property names, and adData is written in the order the instance
        // holds it, so an instance from fromJson serializes priority-sorted.
        return jsonAdapter.toJson(this)
    }

    companion object {
        /**
         * These ids fill the adUnitId and testUnitId fields of the entries below; which of the two
         * is requested is not chosen in this class.
         */
        private const val APPLOVIN_INTERSTITIAL_AD_ID = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID"
        private const val TEST_ADMANAGER_INTERSTITIAL_AD_ID =
            "/6499/example/interstitial"
        private const val TEST_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/1033173712"

        private const val INTERSTITIAL_AD_LOW_ID = "YOUR_INTERSTITIAL_AD_LOW_UNIT_ID"
        private const val INTERSTITIAL_AD_MEDIUM_ID = "YOUR_INTERSTITIAL_AD_MEDIUM_UNIT_ID"
        private const val INTERSTITIAL_AD_HIGH_ID = "YOUR_INTERSTITIAL_AD_HIGH_UNIT_ID"
        private const val INTERSTITIAL_DEBUG_AD_ID = "YOUR_INTERSTITIAL_DEBUG_AD_UNIT_ID"

        private const val TEST_ADMANAGER_NATIVE_AD_ID = "/6499/example/native"
        private const val TEST_NATIVE_AD_ID = "ca-app-pub-3940256099942544/2247696110"

        private const val NATIVE_AD_LOW_ID = "YOUR_NATIVE_AD_LOW_UNIT_ID"
        private const val NATIVE_AD_MEDIUM_ID = "YOUR_NATIVE_AD_MEDIUM_UNIT_ID"
        private const val NATIVE_AD_HIGH_ID = "YOUR_NATIVE_AD_HIGH_UNIT_ID"

        private const val TEST_ADMANAGER_REWARDED_AD_ID = "/6499/example/rewarded"
        private const val TEST_REWARD_AD_ID = "ca-app-pub-3940256099942544/5224354917"

        private const val TEST_ADMANAGER_BANNER_AD_ID = "/6499/example/banner"
        private const val TEST_BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111"

        private const val REWARD_AD_LOW_ID = "YOUR_REWARD_AD_LOW_UNIT_ID"
        private const val REWARD_AD_HIGH_ID = "YOUR_REWARD_AD_HIGH_UNIT_ID"

        private const val BANNER_AD_LOW_ID = "YOUR_BANNER_AD_LOW_UNIT_ID"
        private const val BANNER_AD_HIGH_ID = "YOUR_BANNER_AD_HIGH_UNIT_ID"
        private const val BANNER_DEBUG_AD_ID = "YOUR_BANNER_DEBUG_AD_UNIT_ID"
        /**
         * Entries are listed with priorities 0 to 11 in ascending order, matching the order
         * fromJson would sort them into. Traced through AdRule.isAllowed, paywall_offer's first
         * rule passes at prediction counts 4, 8, 12 and 16, and its second passes at multiples of
         * 17 from 51 (51, 68, 85, ...). paywall_first passes at 0, 11 and 22, and reward_high
         * passes at 60 and 120. A bare AdRule() has rate 1, min 0 and max Int.MAX_VALUE, so it
         * passes for every count from 0 up.
         */
        val DEFAULT_AD_DATA = listOf(
            AdData(
                id = "paywall_offer",
                type = "paywall",
                adUnitId = "50_off_quarterly",
                priority = 0,
                rules = listOf(
                    AdRule(rate = 4, min = 1, max = 16),
                    AdRule(rate = 17, min = 50),
                )
            ),
            AdData(
                id = "paywall_first",
                type = "paywall",
                adUnitId = "paywall",
                priority = 1,
                rules = listOf(
                    AdRule(rate = 11, min = 0)
                )
            ),
            AdData(
                id = "applovin",
                adUnitId = APPLOVIN_INTERSTITIAL_AD_ID,
                testUnitId = TEST_INTERSTITIAL_AD_ID,
                type = "interstitial",
                priority = 2,
                rules = listOf(
                    AdRule(rate = 10, min = 1)
                ),
            ),
            AdData(
                id = "reward_high",
                adUnitId = REWARD_AD_HIGH_ID,
                testUnitId = TEST_REWARD_AD_ID,
                type = "reward",
                priority = 3,
                rules = listOf(
                    AdRule(rate = 60, min = 1),
                )
            ),
            AdData(
                id = "reward_low",
                adUnitId = REWARD_AD_LOW_ID,
                testUnitId = TEST_REWARD_AD_ID,
                type = "reward",
                priority = 4,
                rules = listOf(
                    AdRule(rate = 40, min = 1),
                )
            ),
            AdData(
                id = "interstitial_high",
                adUnitId = INTERSTITIAL_AD_HIGH_ID,
                testUnitId = TEST_INTERSTITIAL_AD_ID,
                type = "interstitial",
                priority = 5,
                rules = listOf(
                    AdRule(),
                )
            ),
            AdData(
                id = "native_high",
                adUnitId = NATIVE_AD_HIGH_ID,
                testUnitId = TEST_NATIVE_AD_ID,
                type = "native",
                priority = 6,
                rules = listOf(
                    AdRule(),
                )
            ),
            AdData(
                id = "interstitial_medium",
                adUnitId = INTERSTITIAL_AD_MEDIUM_ID,
                testUnitId = TEST_INTERSTITIAL_AD_ID,
                type = "interstitial",
                priority = 7,
                rules = listOf(
                    AdRule(),
                )
            ),
            AdData(
                id = "native_medium",
                adUnitId = NATIVE_AD_MEDIUM_ID,
                testUnitId = TEST_NATIVE_AD_ID,
                type = "native",
                priority = 8,
                rules = listOf(
                    AdRule(),
                )
            ),
            AdData(
                id = "interstitial_low",
                adUnitId = INTERSTITIAL_AD_LOW_ID,
                testUnitId = TEST_INTERSTITIAL_AD_ID,
                type = "interstitial",
                priority = 9,
                rules = listOf(
                    AdRule()
                )
            ),
            AdData(
                id = "native_low",
                adUnitId = NATIVE_AD_LOW_ID,
                testUnitId = TEST_NATIVE_AD_ID,
                type = "native",
                priority = 10,
                rules = listOf(
                    AdRule()
                )
            ),
            AdData(
                id = "banner_low",
                adUnitId = BANNER_AD_LOW_ID,
                testUnitId = TEST_BANNER_AD_ID,
                type = "banner",
                priority = 11,
                rules = listOf(
                    AdRule()
                )
            ),

            )

        /**
         * A single entry whose priority of -1 sits below every default priority, with both ids set
         * to the same constant; AdRule(rate = 1) keeps min 0, so it passes for any count from 0
         * up.
         */
        val debugAds = listOf(
            AdData(
                id = "buggy_6",
                adUnitId = TEST_ADMANAGER_NATIVE_AD_ID,
                testUnitId = TEST_ADMANAGER_NATIVE_AD_ID,
                type = "buggy",
                priority = -1,
                rules = listOf(
                    AdRule(rate = 1)
                )
            )
        )

        /**
         * Only adData changes; the request method, both timeouts and the pre-request flag keep
         * their constructor defaults.
         */
        val DEBUG_AD_DATA = AdRemoteData(adData = debugAds)

        /**
         * Null input, malformed JSON and a JSON null all end in AdRemoteData(); only the first two
         * are reported to eventLogger, each tagged with the same source string.
         */
        fun fromJson(json: String?, eventLogger: AnalyticsTracker): AdRemoteData {
            if (json == null) {
                eventLogger.reportError(Exception("Null AdRemoteData"), "AdRemoteData.fromJson")
                return AdRemoteData()
            }
            return try {
                // KotlinJsonAdapterFactory honours Kotlin default values, so keys absent from the
                // JSON take the constructor defaults; for example, {"adLoadTimeout": 3000} keeps
                // DEFAULT_AD_DATA as adData.
                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val jsonAdapter = moshi.adapter(AdRemoteData::class.java)
                // The adapter returns null for the JSON literal null, and that case falls back to
                // defaults without a report.
                val fromJson = jsonAdapter.fromJson(json) ?: AdRemoteData()
                // Sorts ascending by priority; sortedBy is stable, so priorities [3, 0, 3] come
                // out as [0, 3, 3] with the two 3s in their JSON order. An explicitly empty adData
                // list stays empty rather than taking the defaults.
                fromJson.copy(
                    adData = fromJson.adData.sortedBy { it.priority }
                )
            } catch (e: Exception) {
                // Any parsing Exception, such as malformed JSON or a value of the wrong type, is
                // reported and replaced by the full defaults, so one bad field discards the whole
                // payload.
                eventLogger.reportError(e, "AdRemoteData.fromJson")
                AdRemoteData()
            }
        }
    }
}
