/*
 * Turns an "@" search query into a paged Flow of user feed items. getFeed returns an empty flow
 * for empty, "@"-less or one-character queries. Otherwise a remote mediator fetches matching users
 * into the local database, and a DAO paging source reads them back. Each entity is mapped to a
 * UserItem, and a HeaderItem is put in front. The database is created lazily on the first search
 * and shared by every pager this instance builds.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.telvorix.alledor.feature.users.data.local.UserDatabase
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity
import com.telvorix.alledor.feature.users.presentation.UsersRemoteMediator
import com.telvorix.alledor.feature.users.repository.UserDatabaseImpl
import com.telvorix.alledor.feature.users.repository.UsersApiImpl
import app.ui.compose.HeaderItem2
import app.ui.compose.HeaderItem
import app.ui.compose.UserItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

class SearchUseCase(
    private val context: Context
) {

    private val userDatabase: UserDatabase by lazy {
        UserDatabaseImpl(context)
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun createSearchUserPager(query: String): Flow<PagingData<HeaderItem2>> {
        // These repeat getFeed's checks. A direct call with a failing query throws
        // IllegalArgumentException.
        require(query.contains("@"))
        require(query.length > 1)
        // Removes every "@", so "@ann" becomes "ann" and "a@b" becomes "ab".
        val usersName = query.replace("@", "")
        val remoteMediator = UsersRemoteMediator(
            UsersApiImpl(),
            userDatabase,
            usersName
        )

        // A lambda, so Paging can build a fresh source each time the old one is invalidated.
        val pagingSourceFactory = {
            userDatabase.dao.getUsers(usersName)
        }
        return Pager(
            config = PagingConfig(
                pageSize = 1
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow.map { pagingData: PagingData<UserResultEntity> ->
            pagingData.map { this.toFeedItem(it) }
        }.map { pagingData: PagingData<HeaderItem2> ->
            pagingData.insertHeaderItem(item = HeaderItem())
        }
    }

    internal fun toFeedItem(
        it: UserResultEntity,
    ): HeaderItem2 {
        return UserItem(
            profile = it.profile
        )
    }

    fun getFeed(
        query: String
    ): Flow<PagingData<HeaderItem2>> {
        // For example, "@" and " @ " return an empty flow, while "@a" builds a pager.
        if (query.isEmpty()
            || !query.contains("@")
            || query.trim().length == 1
        ) return emptyFlow()
        return createSearchUserPager(query)
    }
}
