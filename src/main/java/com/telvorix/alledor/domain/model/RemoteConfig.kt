/*
 * Holds the app's remote settings, each with a default, and builds them from a map of fetched
 * values. The companion's invoke turns each value into a string, parses plain fields itself and
 * hands the JSON strings of the nested settings to their own fromJson. DEFAULT is an instance
 * built from the constructor defaults, and it supplies every fallback value, so changing a
 * constructor default changes both the placeholder and the fallback.
 */
package com.telvorix.alledor.domain.model

import app.viewmodel.AnalyticsTracker

/**
 * The app's remote settings. Each field is read from the remote config value of the same key
 * (see res/xml/remote_config_defaults.xml); JSON-valued fields go through their own parsers, which
 * fall back to their defaults.
 */
data class RemoteConfig(
    val allowChat: Boolean = false,
    val chatTestGroup: String = "",
    val allowControlNet: Boolean = false,
    val allowLoras: Boolean = false,
    val allowIPAdapter: Boolean = false,
    val allowPaintByExample: Boolean = false,
    val enforceTokens: Boolean = false,
    val freeWeekUrl: String = "",
    val minPredictionsForPremium: Int = 5,
    val maxMemoryPercent: Int = 100,
    val maxLoras: Int = 1,
    val autoEcoMode: Boolean = false,
    val defaultPrompt: Prompt = Prompt(),
    val adRemoteData: AdRemoteData = AdRemoteData(),
    val houseAd: HouseAd = HouseAd(),
    val aiEditActions: AiEditActions = AiEditActions(),
    val nsfwRules: NSFWRules = NSFWRules(),
    val paywallCloseAdRule: PaywallCloseAdRule = PaywallCloseAdRule(),
    val paywallPlacementIds: PaywallPlacementIds = PaywallPlacementIds(),
    val promptValidationRules: PromptValidationRules = PromptValidationRules(),
    val ratingPromptData: RatingPromptData = RatingPromptData(),
    val appUpdateRules: AppUpdateRules = AppUpdateRules(),
    val onboarding: OnboardingRemoteConfig = OnboardingRemoteConfig(),
    /** How long after the app was last opened the reminder notification comes, in ms. */
    val notificationDelay: Long = 24 * 60 * 60 * 1000L,
) {
    /**
     * DEFAULT is read for every fallback in invoke; because it is built from the constructor's
     * defaults, each field's default is declared only once.
     */
    companion object {
        /** The placeholder held until a fetched config arrives. */
        val DEFAULT = RemoteConfig()

        /**
         * Builds the config from the fetched values; a missing or unparseable value keeps the
         * field's default. Ad data parse errors are reported to [eventLogger].
         */
        operator fun invoke(values: Map<String, Any?>, eventLogger: AnalyticsTracker): RemoteConfig {
            // Any non-null value becomes its toString(), so a number stored as 5 reads as "5". An
            // absent key and a null value both give null, which leads to the default.
            fun string(key: String): String? = values[key]?.toString()
            // toBooleanStrictOrNull accepts only "true" or "false" exactly, with no trimming and
            // no change of case. So "True", " true" or "1" all keep the default.
            fun boolean(key: String, default: Boolean) = string(key)?.toBooleanStrictOrNull() ?: default
            // The string is trimmed before parsing, so " 7 " gives 7. "7.5", "abc" and numbers
            // outside the Int range give null, which keeps the default.
            fun int(key: String, default: Int) = string(key)?.trim()?.toIntOrNull() ?: default
            // Only defaultPrompt is wrapped in runCatching, so any exception from Prompt.fromJson
            // yields the default prompt. Errors in the other fromJson parsers are left to those
            // parsers. notificationDelay is trimmed and parsed as a Long, like int.
            return RemoteConfig(
                allowChat = boolean("allowChat", DEFAULT.allowChat),
                chatTestGroup = string("chatTestGroup") ?: DEFAULT.chatTestGroup,
                allowControlNet = boolean("allowControlNet", DEFAULT.allowControlNet),
                allowLoras = boolean("allowLoras", DEFAULT.allowLoras),
                allowIPAdapter = boolean("allowIPAdapter", DEFAULT.allowIPAdapter),
                allowPaintByExample = boolean("allowPaintByExample", DEFAULT.allowPaintByExample),
                enforceTokens = boolean("enforceTokens", DEFAULT.enforceTokens),
                freeWeekUrl = string("freeWeekUrl") ?: DEFAULT.freeWeekUrl,
                minPredictionsForPremium = int("minPredictionsForPremium", DEFAULT.minPredictionsForPremium),
                maxMemoryPercent = int("maxMemoryPercent", DEFAULT.maxMemoryPercent),
                maxLoras = int("maxLoras", DEFAULT.maxLoras),
                autoEcoMode = boolean("autoEcoMode", DEFAULT.autoEcoMode),
                defaultPrompt = runCatching { Prompt.fromJson(string("defaultPrompt")) }
                    .getOrDefault(DEFAULT.defaultPrompt),
                adRemoteData = AdRemoteData.fromJson(string("adRemoteData"), eventLogger),
                houseAd = HouseAd.fromJson(string("houseAd")),
                aiEditActions = AiEditActions.fromJson(string("aiEditActions")),
                nsfwRules = NSFWRules.fromJson(string("nsfwRules")),
                paywallCloseAdRule = PaywallCloseAdRule.fromJson(string("paywallCloseAdRule")),
                paywallPlacementIds = PaywallPlacementIds.fromJson(string("paywallPlacementIds")),
                promptValidationRules = PromptValidationRules.fromJson(string("promptValidationRules")),
                ratingPromptData = RatingPromptData.fromJson(string("ratingPromptData")),
                appUpdateRules = AppUpdateRules.fromJson(string("appUpdateRules")),
                onboarding = OnboardingRemoteConfig.fromJson(string("onboarding")),
                notificationDelay = string("notificationDelay")?.trim()?.toLongOrNull() ?: DEFAULT.notificationDelay,
            )
        }
    }
}
