/*
 * Decides whether blocked words apply, combining the rule's switches with the user's premium flag,
 * the token's ad validation and the user's prediction count.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.BlockedWordsRule
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.UserProfile

class BlockedWordsEnforcer {
    fun shouldEnforce(
        blockedWordsRule: BlockedWordsRule,
        userProfile: UserProfile,
        token: MonaiToken
    ): Boolean {
        // The first matching branch wins; with no bypass and minPredictions 10, a user at 9
        // predictions is enforced but one at 10 is not.
        return when {
            !blockedWordsRule.enforce -> false // Case 1: No enforcement
            blockedWordsRule.allowPremium && userProfile.premium -> false // Case 2: Premium bypass
            blockedWordsRule.allowAdValidated && token.adValidated -> false // Case 3: Ad-validated bypass
            else -> userProfile.userStats.totalPredictions < blockedWordsRule.minPredictions // Case 4: Enforce below the prediction threshold
        }
    }
}
