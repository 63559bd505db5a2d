/*
 * Access rules for one model: isAllowed decides whether it may be used and lockState decides the
 * lock shown; both accept a premium-or-grace subscription or an alpha user.
 */
package com.telvorix.alledor.domain.model

data class ModelRules(
    val premium: Boolean = false,
    val minAppVersion: Int = 0,
) {
    fun isAllowed(
        subscriptionStatus: SubscriptionStatus,
        user: User,
        appVersion: Int,
    ): ModelRuleResult {
        when {
            // The version is checked first, so with minAppVersion 5 and appVersion 4 a premium
            // model reports AppVersion, not Premium.
            appVersion < minAppVersion -> return ModelRuleResult(
                allowed = false,
                reason = ModelRuleRejectionReason.AppVersion,
            )

            premium && subscriptionStatus.isPremiumOrGrace().not() && user.isAlpha().not() -> return ModelRuleResult(
                allowed = false,
                reason = ModelRuleRejectionReason.Premium,
            )

            else -> return ModelRuleResult(true)
        }
    }

    /**
     * Ignores minAppVersion, so a model can show UNLOCKED while isAllowed still rejects it.
     */
    fun lockState(
        subscriptionStatus: SubscriptionStatus,
        user: User,
    ): ModelLockState {
        return if (premium) {
            if (subscriptionStatus.isPremiumOrGrace() || user.isAlpha()) {
                ModelLockState.UNLOCKED
            } else {
                ModelLockState.LOCKED
            }
        } else {
            ModelLockState.NO_LOCK
        }
    }
}
