/*
 * Why ModelRules.isAllowed refused a model, or Allowed when it did not.
 */
package com.telvorix.alledor.domain.model

sealed class ModelRuleRejectionReason {
    data object AppVersion : ModelRuleRejectionReason()
    data object Premium : ModelRuleRejectionReason()
    data object Allowed : ModelRuleRejectionReason()
}
