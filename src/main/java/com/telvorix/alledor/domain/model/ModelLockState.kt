/*
 * Three-way lock status of a model, produced by ModelRules.lockState.
 */
package com.telvorix.alledor.domain.model

sealed class ModelLockState {
    data object LOCKED : ModelLockState()
    data object UNLOCKED : ModelLockState()
    data object NO_LOCK : ModelLockState()
}
