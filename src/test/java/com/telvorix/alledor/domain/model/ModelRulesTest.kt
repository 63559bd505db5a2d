/*
 * Checks when a premium model that needs app version 10 may be used and how it shows as locked.
 * The cases cover free, grace-period and premium subscriptions and a user with the alpha claim.
 */
package com.telvorix.alledor.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ModelRulesTest {
    private val free = SubscriptionStatus()
    private val alpha = User(claims = mapOf("alpha" to "true"))
    private val premiumModel = ModelRules(premium = true, minAppVersion = 10)

    @Test
    fun premiumModelNeedsPremiumGraceOrAlpha() {
        assertEquals(ModelRuleResult(false, ModelRuleRejectionReason.Premium), premiumModel.isAllowed(free, User.NONE, 10))
        assertEquals(ModelRuleResult(true), premiumModel.isAllowed(SubscriptionStatus(gracePeriod = true), User.NONE, 10))
        assertEquals(ModelRuleResult(true), premiumModel.isAllowed(free, alpha, 10))
    }

    @Test
    fun outdatedAppIsRejectedBeforeThePremiumCheck() {
        // Version 9 fails on AppVersion even with premium and alpha, so the version is checked
        // first.
        val result = premiumModel.isAllowed(SubscriptionStatus(premium = true), alpha, 9)
        assertEquals(ModelRuleResult(false, ModelRuleRejectionReason.AppVersion), result)
    }

    @Test
    fun lockStateIgnoresTheAppVersion() {
        assertEquals(ModelLockState.LOCKED, premiumModel.lockState(free, User.NONE))
        assertEquals(ModelLockState.UNLOCKED, premiumModel.lockState(free, alpha))
        // Default rules carry no lock.
        assertEquals(ModelLockState.NO_LOCK, ModelRules().lockState(free, User.NONE))
    }
}
