/*
 * Decides whether a UserProfileRule should apply to a user. It returns true only when the rule is
 * enforced and no exemption matches. The exemptions are checked in order: premium, an ad-validated
 * token, enough predictions, a null or allowed source, and an installed allowed package.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.UserProfileRule

class UserProfileRuleEnforcer {
    fun shouldEnforce(
        userProfileRule: UserProfileRule,
        userProfile: UserProfile,
        token: MonaiToken,
        source: String?,
        installedPackages: List<String>
    ): Boolean {

        if (!userProfileRule.enforce) return false

        // 1. Premium check
        if (userProfileRule.allowPremium && userProfile.premium) return false

        // 2. Ad validation check
        if (userProfileRule.allowAdValidated && token.adValidated) return false

        // 3. Prediction count check
        if (userProfile.userStats.totalPredictions >= userProfileRule.minPredictions) return false

        // 4. Source restriction check
        if (source == null) return false
        // Matching is by substring, so an allowed entry "abc" exempts the source "xabcx".
        if (userProfileRule.allowedSources.any { source.contains(it) }) return false

        // 5. Any allowed package installed
        if (userProfileRule.allowedPackages.any { installedPackages.contains(it) })
            return false

        return true
    }

}
