/*
 * Pairs ModelData with an enabled flag and a lock state, defaulting to enabled and NO_LOCK.
 */
package com.telvorix.alledor.domain.model

data class ModelHolder(
    val modelData: ModelData = ModelData(),
    val enabled: Boolean = true,
    val lockState: ModelLockState = ModelLockState.NO_LOCK
)
