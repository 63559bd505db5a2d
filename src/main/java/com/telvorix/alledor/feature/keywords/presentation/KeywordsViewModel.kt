/*
 * Holds the keyword groups shown for the current user and loads them from a repository. The use
 * case is built inline over a database and an API implementation. onAttachUserFlow starts the
 * collection, and the results land in a state flow that the UI reads through keywordGroups.
 */
package com.telvorix.alledor.feature.keywords.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.feature.keywords.data.repository.KeywordDatabaseImpl
import com.telvorix.alledor.feature.keywords.data.repository.KeywordsApiImpl
import com.telvorix.alledor.feature.keywords.data.repository.KeywordsRepositoryImpl
import com.telvorix.alledor.feature.keywords.domain.model.KeywordGroup
import com.telvorix.alledor.feature.keywords.domain.use_case.GetKeywords
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import userflow.UserFlowAware

class KeywordsViewModel(app: Application) : AndroidViewModel(app), UserFlowAware {


    private val getKeywords = GetKeywords(
        repository = KeywordsRepositoryImpl(
            database = KeywordDatabaseImpl(app),
            api = KeywordsApiImpl()
        )
    )

    /**
     * Starts as an empty persistent list, so readers get a value before any load finishes; a
     * StateFlow also skips an emission equal to its current value.
     */
    private val _keywordGroups = MutableStateFlow<ImmutableList<KeywordGroup>>(emptyList<KeywordGroup>().toPersistentList())
    val keywordGroups: Flow<ImmutableList<KeywordGroup>> = _keywordGroups

    override fun onAttachUserFlow(authStatus: Flow<User>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Reload the keyword groups each time the signed-in user changes
            authStatus
                .distinctUntilChanged()
                .collect {
                    // The user value itself is not passed on; a change only starts a fresh
                    // collection of the repository flow.
                    getKeywords.getKeywords()
                        .collect {
                            _keywordGroups.emit(it.toPersistentList())
                        }
                }
        }
    }
}
