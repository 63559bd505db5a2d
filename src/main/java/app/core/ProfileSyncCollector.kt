/*
 * Routes each collected value by mode: mode 0 treats it as a User, and any other mode treats it as
 * a SubscriptionStatus whose status and premium flag go to the owner's view models.
 */
package app.core

import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for profile synchronization; [mode] 0 handles users, any other value handles subscription status.
 */
class ProfileSyncCollector(private val owner: AppStartupObserver, private val mode: Int) : FlowCollector<Any?> {
        suspend fun handleUser(user: User) {
            with(owner) { user.onUserChanged() }
            owner.serviceManagerViewModel.setManager(AppStartupManager)
        }

        override suspend fun emit(value: Any?) {
            when (mode) {
                // A value that isn't a User, including null, makes this cast throw
                // ClassCastException, so the flow being collected must match mode.
                0 -> handleUser(value as User)
                else -> {
                    val status = value as SubscriptionStatus
                    owner.subscriptionViewModel.setSubscriptionStatus(status)
                    owner.profileViewModel.setPremium(status.premium)
                }
            }
        }
    }
