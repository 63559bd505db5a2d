/*
 * Serves keyword groups cache-first: the flow emits what Room holds, replaces the table with the
 * remote groups, then emits the table again. On a fresh install, a collector may get an empty list
 * before the remote one.
 */
package com.telvorix.alledor.feature.keywords.data.repository

import androidx.room.withTransaction

import com.telvorix.alledor.feature.keywords.data.local.KeywordDao
import com.telvorix.alledor.feature.keywords.data.local.KeywordDatabase
import com.telvorix.alledor.feature.keywords.data.remote.KeywordsApi
import com.telvorix.alledor.feature.keywords.domain.model.KeywordGroup
import com.telvorix.alledor.feature.keywords.domain.repository.KeywordsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class KeywordsRepositoryImpl(
    private val database: KeywordDatabase,
    private val api: KeywordsApi
) : KeywordsRepository {

    private val dao: KeywordDao = database.dao

    override fun getKeywords(): Flow<List<KeywordGroup>> = flow {
        val localKeywords = withContext(Dispatchers.IO) {
            dao.getKeywords().map { it.toKeyword() }
        }
        emit(localKeywords)
        // Only the blocking work is moved to IO; emit stays outside withContext, as flow rules
        // require.
        withContext(Dispatchers.IO) {
            val remoteKeywords = api.getKeywords().map { it.toKeywordEntity() }
            // Delete and insert share one transaction, so readers never see the table empty
            // between them.
            database.withTransaction {
                dao.deleteAll()
                dao.insertAllKeywords(remoteKeywords)
            }
        }
        // Reads Room again rather than reusing remoteKeywords, so this emission shows what was
        // actually stored.
        val newLocalKeywords = withContext(Dispatchers.IO) {
            dao.getKeywords().map { it.toKeyword() }
        }
        emit(newLocalKeywords)
    }
}
