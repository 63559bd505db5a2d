/*
 * Pairs step and cfg ranges, each defaulting to a no-argument instance.
 */
package com.telvorix.alledor.domain.model

data class ModelConstraints(
    val step_range: StepRange = StepRange(),
    val cfg_range: CfgRange = CfgRange()
)
