/*
 * Blocks a user by recording the block remotely and then purging that user's rows from the local
 * feed database; also reads the block list back as profiles.
 */
package com.telvorix.alledor.domain.use_case

import app.viewmodel.AnalyticsTracker

import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.data.local.FeedDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockedUsersUseCase(
    private val firebaseDatasource: FirebaseDatasource,
    private val database: FeedDatabase,
    private val eventLogger: AnalyticsTracker
) {

    suspend fun addBlockedUser(userId: String, blockedUser: UserProfile) {
        withContext(Dispatchers.IO) {
            firebaseDatasource.addBlockedUser(userId, blockedUser)
            // The local delete is best-effort: its failure is logged and swallowed after the
            // remote add has finished, while a remote failure throws before any local delete.
            try {
                database.dao.deleteByUserId(blockedUser.id)
            } catch (e: Exception) {
                eventLogger.reportError(e, "DeletePredictionsByUserId")
            }
        }
    }

    /**
     * Converts each value from the data source into UserProfile objects; no dispatcher switch
     * happens here.
     */
    suspend fun getBlockedUsers(userId: String) = firebaseDatasource.getBlockedUsers(userId).map { it.toObjects(UserProfile::class.java) }
}
