/*
 * Describes one configured ad slot: its type string, live and test unit ids, priority and display
 * rules. isAllowed checks a prediction count against the rules, and getAdId picks a unit id for
 * the current device. The type predicates group adType strings, and style() maps each group to one
 * display style.
 */
package com.telvorix.alledor.domain.model

import android.content.Context
import java.util.UUID

data class AdData(
    val id: String = UUID.randomUUID().toString(),
    val adType: String = "",
    val adUnitId: String = "",
    val testAdUnitId: String = "",
    val priority: Int = 0,
    val adRule: AdRule = AdRule(),
    val adRules: List<AdRule> = listOf(),
    val data: List<String> = listOf(),
) {
    /**
     * The shape the default ad list in AdRemoteData is written in: type is the adType, testUnitId
     * the testAdUnitId and rules the adRules.
     */
    constructor(
        id: String = UUID.randomUUID().toString(),
        adUnitId: String = "",
        testUnitId: String = "",
        type: String,
        priority: Int = 0,
        rules: List<AdRule>,
    ) : this(
        id = id,
        adType = type,
        adUnitId = adUnitId,
        testAdUnitId = testUnitId,
        priority = priority,
        adRules = rules,
    )

    /**
     * A non-empty adRules list overrides the single adRule, and any one passing rule allows the
     * ad. Only when the list is empty is adRule consulted, which defaults to AdRule().
     */
    fun isAllowed(totalPredictions: Int): Boolean {
        return if (adRules.isNotEmpty()) {
            adRules.any { it.isAllowed(totalPredictions) }
        } else {
            adRule.isAllowed(totalPredictions)
        }
    }

    /**
     * The result may be the empty default if the chosen id was never set.
     */
    fun getAdId(context: Context): String {
        return if (context.shouldShowTestAds()) {
            testAdUnitId
        } else adUnitId
    }

    // Firebase Test Lab devices report "true" for this system setting
    private fun Context.shouldShowTestAds(): Boolean {
        val testModeSetting = android.provider.Settings.System.getString(
            contentResolver,
            "firebase.test.lab"
        )
        // With the literal first, a missing setting (null from getString) gives false rather than
        // throwing.
        return "true" == testModeSetting
    }

    fun isAppodeal(): Boolean {
        // This is a prefix test, so every appodeal type counts, including "appodeal_mrec".
        return adType.startsWith(APPODEAL_PREFIX)
    }

    fun isInterstitial(): Boolean {
        // Reward types and paywall also count as interstitial here. Banner, native, mrec and
        // house-ad banner types do not.
        return adType == TYPE_INTERSTITIAL || adType == TYPE_APPODEAL_INTERSTITIAL ||
                adType == TYPE_ADMANAGER_INTERSTITIAL || adType == TYPE_REWARD ||
                adType == TYPE_APPODEAL_REWARD || adType == TYPE_ADMANAGER_REWARDED ||
                adType == TYPE_HOUSE_AD_INTERSTITIAL || adType == TYPE_PAYWALL
    }

    fun isReward(): Boolean {
        return adType == TYPE_REWARD || adType == TYPE_APPODEAL_REWARD ||
                adType == TYPE_ADMANAGER_REWARDED
    }

    fun isBanner(): Boolean {
        return adType == TYPE_BANNER || adType == TYPE_APPODEAL_BANNER
    }

    fun isNative(): Boolean {
        return adType == TYPE_NATIVE || adType == TYPE_APPODEAL_NATIVE
    }

    fun isPaywall(): Boolean {
        return adType == TYPE_PAYWALL
    }

    fun style(): String {
        // The order matters for types that match several predicates. "paywall" also passes
        // isInterstitial, but it yields STYLE_PAYWALL. "admanager_rewarded" yields STYLE_REWARD
        // because isReward is checked before isInterstitial. A type matching none, such as
        // "appodeal_mrec", gives "".
        return when {
            isPaywall() -> STYLE_PAYWALL
            isReward() -> STYLE_REWARD
            isInterstitial() -> STYLE_INTERSTITIAL
            isBanner() -> STYLE_BANNER
            isNative() -> STYLE_NATIVE
            else -> ""
        }
    }

    fun isHouseAd(): Boolean {
        return adType == TYPE_HOUSE_AD_INTERSTITIAL ||
                adType == TYPE_HOUSE_AD_BANNER
    }

    companion object {
        const val TYPE_BANNER = "banner"
        const val TYPE_INTERSTITIAL = "interstitial"
        const val TYPE_REWARD = "reward"
        const val TYPE_NATIVE = "native"
        const val TYPE_APPODEAL_BANNER = "appodeal_banner"
        const val TYPE_APPODEAL_INTERSTITIAL = "appodeal_interstitial"
        const val TYPE_APPODEAL_REWARD = "appodeal_reward"
        const val TYPE_APPODEAL_NATIVE = "appodeal_native"
        const val TYPE_APPODEAL_MREC = "appodeal_mrec"
        const val TYPE_ADMANAGER_BANNER = "admanager_banner"
        const val TYPE_ADMANAGER_INTERSTITIAL = "admanager_interstitial"
        const val TYPE_ADMANAGER_REWARDED = "admanager_rewarded"
        const val TYPE_HOUSE_AD_INTERSTITIAL = "house_ad_interstitial"
        const val TYPE_HOUSE_AD_BANNER = "house_ad_banner"
        const val TYPE_PAYWALL = "paywall"
        const val BUGGY = "buggy"
        private const val APPODEAL_PREFIX = "appodeal"
        private const val AD_MANAGER_PREFIX = "admanager"
        const val STYLE_INTERSTITIAL = "interstitial"
        const val STYLE_REWARD = "reward"
        const val STYLE_NATIVE = "native"
        const val STYLE_BANNER = "banner"
        const val STYLE_PAYWALL = "paywall"
        /**
         * Banner and paywall styles are not in this list.
         */
        val REQUESTABLE_STYLES = listOf(
            STYLE_INTERSTITIAL,
            STYLE_REWARD,
            STYLE_NATIVE
        )
    }
}
