/*
 * Builds paged search feeds for a query, picking a prediction search or a user-name search
 * depending on whether the query starts with "@". Each branch pairs a Pager reading from a local
 * database with a remote mediator that fills that database. It then maps the stored entities into
 * SearchResultFeedItem values. The two databases are created once per view model and shared by
 * every pager it returns.
 */
package com.telvorix.alledor.feature.search.presentation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.map

import com.telvorix.alledor.feature.search.data.local.SearchDatabase
import com.telvorix.alledor.feature.search.data.local.entity.SearchResultEntity
import com.telvorix.alledor.feature.search.repository.SearchApiImpl
import com.telvorix.alledor.feature.search.repository.SearchDatabaseImpl
import com.telvorix.alledor.feature.users.data.local.UserDatabase
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity
import com.telvorix.alledor.feature.users.presentation.UsersRemoteMediator
import com.telvorix.alledor.feature.users.repository.UserDatabaseImpl
import com.telvorix.alledor.feature.users.repository.UsersApiImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import java.util.UUID

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val database: SearchDatabase = SearchDatabaseImpl(application)
    val userDatabase: UserDatabase = UserDatabaseImpl(application)

    fun getFeed(query: String): Flow<PagingData<SearchResultFeedItem>> {
        if (query.isEmpty()) {
            return flow { }
        } else if (query.startsWith("@")) {
            // A lone "@" has no user name to search for
            if (query.trim().length == 1) return flow { }
            return createSearchUserPager(query)
        }
        return createSearchPredictionPager(query)
    }

    private fun createSearchPredictionPager(query: String): Flow<PagingData<SearchResultFeedItem>> {
        val pagingConfig = PagingConfig(
            pageSize = 1
        )
        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = { database.dao.getSearchResults(query) },
            remoteMediator = SearchRemoteMediator(
                api = SearchApiImpl(),
                database = database,
                query = query
            )
        )
        return pager.flow.map {
            // A new random searchResultId is made on every mapping pass, so the same stored row
            // gets a different id each time a page is emitted.
            it.map<SearchResultEntity, SearchResultFeedItem> { searchResult ->
                SearchPrediction(
                    id = 0,
                    searchResultId = UUID.randomUUID().toString(),
                    alleDorPrediction = searchResult.predictionListing
                )
            }
        }
    }

    private fun createSearchUserPager(query: String): Flow<PagingData<SearchResultFeedItem>> {
        require(query.startsWith("@"))
        require(query.length > 1)
        // Drops the "@" and then trims, so "@ ann " searches for "ann".
        val userName = query.drop(1).trim()

        val pagingConfig = PagingConfig(
            pageSize = 1
        )
        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = { userDatabase.dao.getUsers(userName) },
            remoteMediator = UsersRemoteMediator(
                usersApi = UsersApiImpl(),
                database = userDatabase,
                userName = userName
            )
        )
        // Converts each user entity, then adds one InfoBanner header in front of every PagingData
        // emission.
        return pager.flow.map { pagingData ->
            pagingData.map { it.toFeedItem() }
        }.map { pagingData ->
            pagingData.insertHeaderItem(item = InfoBanner())
        }
    }

    private fun UserResultEntity.toFeedItem(): SearchResultFeedItem {
        return UserSearchResult(
            userProfile = profile
        )
    }
}
