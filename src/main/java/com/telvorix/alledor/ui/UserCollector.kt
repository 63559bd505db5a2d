/*
 * Passes each emitted user, together with the fixed profile, to the profile updater, with a new
 * UserProfileCallback for every update.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class UserCollector(
    private val models: BaseViewModels,
    private val profile: UserProfile
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        models.userProfileUpdater.updateProfile(value, profile, UserProfileCallback(models))
    }
}
