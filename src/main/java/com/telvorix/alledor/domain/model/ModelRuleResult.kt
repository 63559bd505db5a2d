/*
 * Result of ModelRules.isAllowed; allowed results keep the default Allowed reason.
 */
package com.telvorix.alledor.domain.model

data class ModelRuleResult(
    val allowed: Boolean = false,
    val reason: ModelRuleRejectionReason = ModelRuleRejectionReason.Allowed,
)
