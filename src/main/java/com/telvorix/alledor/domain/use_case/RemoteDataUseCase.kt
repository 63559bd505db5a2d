/*
 * Loads app settings, blocked words, models, styles and suggestions from a remote data source, and
 * keeps all of them except blocked words in a local cache database. Models, styles and suggestions
 * follow one pattern. The flow emits the cached list, then fetches from remote when the cache is
 * missing, empty or older than MAX_TTL. A non-empty fresh list is saved with the current time and
 * emitted. App remote data uses two suspend calls, one that reads the cache and one that fetches
 * and caches, and both return a success or error result. All database work runs on
 * AppCoroutineDefaults.dispatcher.
 */
package com.telvorix.alledor.domain.use_case

import app.core.AppCoroutineDefaults
import app.viewmodel.AnalyticsTracker
import com.telvorix.alledor.domain.model.AppRemoteData
import com.telvorix.alledor.domain.model.BlockedWords
import com.telvorix.alledor.domain.model.FirebaseModelDto
import com.telvorix.alledor.domain.model.FirebaseStyleTemplateDto
import com.telvorix.alledor.domain.model.FirebaseWordList
import com.telvorix.alledor.domain.model.FirebaseAppRemoteData
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelListEntity
import com.telvorix.alledor.domain.model.ModelsSave
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.StylesSave
import com.telvorix.alledor.domain.model.Suggestion
import com.telvorix.alledor.domain.model.SuggestionsSave
import com.telvorix.alledor.domain.model.toModelDtos
import com.telvorix.alledor.domain.model.toStyleTemplates
import com.telvorix.alledor.domain.model.toStyleTemplateDtos
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class RemoteDataUseCase(
    private val dataSource: FirebaseDatasource,
    private val eventLogger: AnalyticsTracker,
    private val cacheDatabase: CacheDatabase
) {
    fun getBlockedWords(checkCache: Boolean): Flow<BlockedWords> = flow {
        // Emits at most one value. It emits nothing if the fetch fails or any conversion step
        // yields null, and the result is never stored in the cache.
        dataSource.getBlockedWords().getOrNull()?.toObject(FirebaseWordList::class.java)?.toBlockedWords()?.let { result -> emit(result) }
    }

    suspend fun getCachedAppRemoteData(): AppRemoteDataResult = withContext(AppCoroutineDefaults.dispatcher) {
        try {
            // A cached row counts only when its keywords list is non-empty, so a missing row or
            // empty keywords becomes an Error. On success the stored lastUpdated is returned so
            // the caller can judge the data's age.
            cacheDatabase.dao.getAppRemoteData()?.takeIf {
                it.appRemoteData.keywords.isNotEmpty()
            }?.let {
                AppRemoteDataResult.Success(it.toAppRemoteData(), it.lastUpdated)
            } ?: AppRemoteDataResult.Error(RuntimeException("Cached AppRemoteData is empty"))
        } catch (e: Exception) {
            // Exceptions from the DAO or the conversion are reported with the method name as a tag
            // and returned as an Error instead of being rethrown.
            eventLogger.reportError(e, "getCachedAppRemoteData")
            AppRemoteDataResult.Error(e)
        }
    }

    suspend fun getCloudAppRemoteDataAndCache(defaultAppData: AppRemoteData): AppRemoteDataResult = withContext(AppCoroutineDefaults.dispatcher) {
        val firebaseAppRemoteDataResult = dataSource.getAppRemoteData()
        when (firebaseAppRemoteDataResult) {
            is FirebaseAppRemoteDataResult.Success -> {
                // A payload equal to a default-constructed instance is treated as empty, so it is
                // neither converted nor written to the cache.
                if (firebaseAppRemoteDataResult.firebaseAppRemoteData == FirebaseAppRemoteData()) {
                    AppRemoteDataResult.Error(RuntimeException("firebaseAppRemoteDataResult.firebaseAppRemoteData is empty"))
                } else {
                    val userRemoteData = firebaseAppRemoteDataResult.firebaseAppRemoteData.toAppRemoteData(defaultAppData)
                    cacheDatabase.dao.insertAppRemoteData(
                        AppRemoteDataEntity(appRemoteData = userRemoteData, lastUpdated = System.currentTimeMillis())
                    )
                    // The timestamp is read again after the insert, so it can be slightly later
                    // than the lastUpdated that was stored.
                    AppRemoteDataResult.Success(userRemoteData, System.currentTimeMillis())
                }
            }

            is FirebaseAppRemoteDataResult.Error -> AppRemoteDataResult.Error(firebaseAppRemoteDataResult.e)
        }
    }

    /**
     * A stale entry is refreshed. For example, with lastUpdated 1,000 and MAX_TTL 86,400,000, a
     * refresh is due once the current time passes 86,401,000.
     */
    private fun shouldUpdateModels(cachedModels: ModelListEntity?): Boolean {
        return cachedModels == null ||
                cachedModels.modelList.models.isEmpty() ||
                cachedModels.lastUpdated + MAX_TTL < System.currentTimeMillis()
    }

    fun getModels(checkCache: Boolean): Flow<List<ModelData>> = flow {
        // When checkCache is false the cache is neither read nor emitted, and a remote fetch
        // always runs.
        var needsUpdate = true
        if (checkCache) {
            val cachedModels =
                withContext(AppCoroutineDefaults.dispatcher) {
                    cacheDatabase.dao.getModels().first()
                }
            // The cached list is emitted even when stale, so a collector may receive two values:
            // the cached list first, then the fresh one.
            cachedModels?.modelList?.toModelDatas()?.let { emit(it) }
            needsUpdate = shouldUpdateModels(cachedModels)
        }
        if (needsUpdate) {
            // A failed fetch is turned into null by getOrNull. The flow then ends, having emitted
            // only the cached list, if any.
            dataSource.getModels().getOrNull()?.toObjects(FirebaseModelDto::class.java)?.let { firebaseModels ->
                val updateModels = firebaseModels.map {
                    it.toModelData()
                }
                // An empty remote list leaves the existing cache untouched and emits nothing more.
                if (updateModels.isNotEmpty()) {
                    val entity = ModelListEntity(
                        modelList = ModelsSave(
                            models = firebaseModels.toModelDtos()
                        ),
                        lastUpdated = System.currentTimeMillis()
                    )
                    withContext(AppCoroutineDefaults.dispatcher) {
                        cacheDatabase.dao.insertModels(entity)
                    }
                    emit(updateModels)
                }
            }
        }
    }

    private fun shouldUpdateStyles(cachedStyles: StyleListEntity?): Boolean {
        return cachedStyles == null ||
                cachedStyles.styleList.styles.isEmpty() ||
                cachedStyles.lastUpdated + MAX_TTL < System.currentTimeMillis()
    }

    fun getStyles(checkCache: Boolean): Flow<List<StyleTemplate>> = flow {
        var needsUpdate = true
        if (checkCache) {
            val cachedStyles =
                withContext(AppCoroutineDefaults.dispatcher) { cacheDatabase.dao.getStyles().first() }
            cachedStyles?.styleList?.toStyleTemplates()?.let { emit(it) }
            needsUpdate = shouldUpdateStyles(cachedStyles)
        }
        if (needsUpdate) {
            // Remote styles are sorted by order before they are stored and emitted, so the cached
            // copy keeps that order.
            dataSource.getStyles().getOrNull()?.toObjects(FirebaseStyleTemplateDto::class.java)?.toStyleTemplates()?.sortedBy {
                it.order
            }?.let { updteStyles ->
                if (updteStyles.isNotEmpty()) {
                    val entity = StyleListEntity(
                        styleList = StylesSave(
                            styles = (
                                updteStyles.toStyleTemplateDtos()
                            )
                        ),
                        lastUpdated = System.currentTimeMillis()
                    )
                    withContext(AppCoroutineDefaults.dispatcher) { cacheDatabase.dao.insertStyles(entity) }
                    emit(updteStyles)
                }

            }
        }
    }

    private fun shouldUpdateSuggestions(entity: SuggestionListEntity?): Boolean {
        return entity == null ||
                entity.suggestionsSave.suggestions.isEmpty() ||
                entity.lastUpdated + MAX_TTL < System.currentTimeMillis()
    }

    /**
     * Unlike models and styles, there is no checkCache flag here. The cache is always read and
     * emitted first.
     */
    fun getSuggestions(): Flow<List<Suggestion>> = flow {
        val cached = withContext(AppCoroutineDefaults.dispatcher) {
            cacheDatabase.dao.getSuggestions().first()
        }
        cached?.toSuggestionList()?.let {
            emit(it)
        }
        // Uses the same three refresh conditions as models and styles: no row, an empty list, or
        // an age past MAX_TTL.
        if (shouldUpdateSuggestions(cached)) {
            dataSource.getSuggestions().getOrNull()?.toObjects(Suggestion::class.java)?.let { updated ->
                if (updated.isNotEmpty()) {
                    val entity = SuggestionListEntity(
                        suggestionsSave = SuggestionsSave(updated),
                        lastUpdated = System.currentTimeMillis()
                    )
                    withContext(AppCoroutineDefaults.dispatcher) {
                        cacheDatabase.dao.insertSuggestions(entity)
                    }
                    emit(updated)
                }
            }
        }
    }

    companion object {
        // Cache lifetime: one day in milliseconds.
        const val MAX_TTL = 86400000
    }
}
