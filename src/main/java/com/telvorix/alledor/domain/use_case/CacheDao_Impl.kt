/*
 * Caches per-user and app-wide records in seven SQLite tables through Room. Each row holds a key,
 * one payload column stored as text, and a lastUpdated long. Writes go through one
 * EntityInsertAdapter per table, which binds the key, turns the payload into text with the shared
 * cacheConverters and runs an INSERT OR REPLACE. Reads prepare a SELECT, find column indexes, step
 * once and rebuild the entity by parsing the text with the matching from-method of
 * cacheConverters. Profile, app data and token reads block and return the row or null, while
 * model, style and suggestion reads return Flows that rerun when their table changes.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.telvorix.alledor.domain.model.ModelListEntity
import com.telvorix.alledor.domain.model.TokenEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements CacheDao over the given RoomDatabase, and every method uses the one cacheConverters
 * instance below. The blocking methods hold the calling thread until their statement finishes.
 */
@Suppress("UNCHECKED_CAST")
class CacheDao_Impl(
    private val __db: RoomDatabase
) : CacheDao {
    // -----------------
    // Cache Converters
    // -----------------

    private val cacheConverters = CacheConverters()

    // -----------------
    // Entity Adapters
    // -----------------

    private val insertAdapterOfUserProfileEntity =
        object : EntityInsertAdapter<UserProfileEntity>() {
            // Parameters are bound by 1-based position and must follow the column order in
            // createQuery: key, converted payload, then lastUpdated.
            override fun bind(
                statement: SQLiteStatement,
                entity: UserProfileEntity
            ) {
                statement.bindText(1, entity.user_id)
                // The profile is stored as the text produced by cacheConverters, and getProfile
                // reads it back with fromUserProfileDtoJson, so both sides must agree on the
                // format.
                statement.bindText(2, cacheConverters.toUserProfileDtoString(entity.profile))
                statement.bindLong(3, entity.lastUpdated)
            }

            // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is deleted
            // and the new one inserted. Saving the same user_id again therefore overwrites the
            // cached profile instead of failing.
            override fun createQuery() =
                "INSERT OR REPLACE INTO `user_profile` (`user_id`,`profile`,`lastUpdated`) VALUES (?,?,?)"
        }

    private val insertAdapterOfModelListEntity =
        object : EntityInsertAdapter<ModelListEntity>() {
            override fun bind(
                statement: SQLiteStatement,
                entity: ModelListEntity
            ) {
                // The Int key is widened to Long for binding, and getModels reads it back with
                // getLong().toInt(). A key such as 7 is bound as 7L and returns as 7.
                statement.bindLong(1, entity.primary_key.toLong())
                // The model list is kept as one text value, not as separate rows, so each save
                // rewrites the whole list.
                statement.bindText(2, cacheConverters.toModelsSaveString(entity.modelList))
                statement.bindLong(3, entity.lastUpdated)
            }

            override fun createQuery() =
                "INSERT OR REPLACE INTO `model_list` (`primary_key`,`modelList`,`lastUpdated`) VALUES (?,?,?)"
        }

    private val insertAdapterOfStyleListEntity =
        object : EntityInsertAdapter<StyleListEntity>() {
            override fun bind(
                statement: SQLiteStatement,
                entity: StyleListEntity
            ) {
                statement.bindLong(1, entity.primary_key.toLong())
                // The style list is converted to a single text column in the same way as the model
                // list, and fromStylesSaveJson reverses it on read.
                statement.bindText(2, cacheConverters.toStylesSaveString(entity.styleList))
                statement.bindLong(3, entity.lastUpdated)
            }

            override fun createQuery() =
                "INSERT OR REPLACE INTO `style_list` (`primary_key`,`styleList`,`lastUpdated`) VALUES (?,?,?)"
        }

    private val insertAdapterOfSuggestionListEntity =
        object : EntityInsertAdapter<SuggestionListEntity>() {
            override fun bind(
                statement: SQLiteStatement,
                entity: SuggestionListEntity
            ) {
                statement.bindLong(1, entity.primary_key.toLong())
                // Turns the whole suggestionsSave object into one text value before it is stored.
                statement.bindText(
                    2,
                    cacheConverters.toSuggestionsSaveString(entity.suggestionsSave)
                )
                statement.bindLong(3, entity.lastUpdated)
            }

            // Same replace-on-conflict rule as the other tables: saving primary_key 0 again
            // overwrites the only row that getSuggestions reads.
            override fun createQuery() =
                "INSERT OR REPLACE INTO `suggestion_list` (`primary_key`,`suggestionsSave`,`lastUpdated`) VALUES (?,?,?)"
        }

    private val insertAdapterOfAppRemoteDataEntity =
        object : EntityInsertAdapter<AppRemoteDataEntity>() {
            override fun bind(
                statement: SQLiteStatement,
                entity: AppRemoteDataEntity
            ) {
                // getAppRemoteData only queries primary_key 0, so a row saved here under any other
                // key is never read back by this DAO.
                statement.bindLong(1, entity.primary_key.toLong())
                statement.bindText(
                    2,
                    cacheConverters.toAppRemoteDataString(entity.appRemoteData)
                )
                statement.bindLong(3, entity.lastUpdated)
            }

            override fun createQuery() =
                "INSERT OR REPLACE INTO `app_remote_data` (`primary_key`,`appRemoteData`,`lastUpdated`) VALUES (?,?,?)"
        }

    private val insertAdapterOfUserStatsEntity =
        object : EntityInsertAdapter<UserStatsEntity>() {
            override fun bind(
                statement: SQLiteStatement,
                entity: UserStatsEntity
            ) {
                // Stats rows are keyed by the user_id text, so a second save for the same user
                // replaces the earlier one.
                statement.bindText(1, entity.user_id)
                statement.bindText(2, cacheConverters.toUserStatsString(entity.userStats))
                statement.bindLong(3, entity.lastUpdated)
            }

            override fun createQuery() =
                "INSERT OR REPLACE INTO `user_stats` (`user_id`,`userStats`,`lastUpdated`) VALUES (?,?,?)"
        }

    private val insertAdapterOfTokenEntity =
        object : EntityInsertAdapter<TokenEntity>() {
            // Rows are keyed by userId so that getToken can find them, and the token object is
            // stored as converted text.
            override fun bind(statement: SQLiteStatement, entity: TokenEntity) {
                statement.bindText(1, entity.userId)
                statement.bindText(2, cacheConverters.toMonaiTokenString(entity.token))
                statement.bindLong(3, entity.lastUpdated)
            }

            // Replace-on-conflict keeps at most one token row per userId when userId is the
            // table's key.
            override fun createQuery() =
                "INSERT OR REPLACE INTO `token` (`userId`,`token`,`lastUpdated`) VALUES (?,?,?)"
        }

    // -----------------
    // DAO Methods
    // -----------------

    override fun getProfile(userId: String): UserProfileEntity? =
        performBlocking(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM user_profile WHERE user_id = ?").use { statement ->
                statement.bindText(1, userId)
                // Indexes are looked up by name because SELECT * fixes no column order in code.
                // getColumnIndexOrThrow fails if the table lacks the column.
                val columnIndexOfUserId =
                    getColumnIndexOrThrow(statement, "user_id")
                val columnIndexOfProfile =
                    getColumnIndexOrThrow(statement, "profile")
                val columnIndexOfLastUpdated =
                    getColumnIndexOrThrow(statement, "lastUpdated")
                // step() moves to the first result row and returns false when nothing matched;
                // only that first row is used.
                if (statement.step()) {
                    UserProfileEntity(
                        user_id = statement.getText(columnIndexOfUserId),
                        profile = cacheConverters.fromUserProfileDtoJson(
                            statement.getText(
                                columnIndexOfProfile
                            )
                        ),
                        lastUpdated = statement.getLong(columnIndexOfLastUpdated),
                    )
                } else {
                    // A user_id with no cached profile gives null rather than an exception.
                    null
                }
            }
        }

    /**
     * The flags request a writable connection inside a transaction, while the reads pass read-only
     * and no transaction.
     */
    override fun insertProfile(userProfileEntity: UserProfileEntity) =
        performBlocking(__db, false, true) { connection ->
            insertAdapterOfUserProfileEntity.insert(connection, userProfileEntity)
        }

    /**
     * createFlow reruns this query and emits a new result whenever model_list is marked changed,
     * for example after insertModels. The false flag runs the query outside a transaction.
     */
    override fun getModels(key: Int): Flow<ModelListEntity?> =
        createFlow(__db, false, arrayOf("model_list")) { connection ->
            connection.prepare("SELECT * FROM model_list WHERE primary_key = ?").use { statement ->
                statement.bindLong(1, key.toLong())
                val columnIndexOfPrimaryKey =
                    getColumnIndexOrThrow(statement, "primary_key")
                val columnIndexOfModelList =
                    getColumnIndexOrThrow(statement, "modelList")
                val columnIndexOfLastUpdated =
                    getColumnIndexOrThrow(statement, "lastUpdated")
                // While no row has this key, the Flow emits null; it emits the entity as soon as a
                // matching row is written.
                if (statement.step()) {
                    ModelListEntity(
                        primary_key = statement.getLong(columnIndexOfPrimaryKey)
                            .toInt(),
                        modelList = cacheConverters.fromModelsSaveJson(
                            statement.getText(
                                columnIndexOfModelList
                            )
                        ),
                        lastUpdated = statement.getLong(columnIndexOfLastUpdated),
                    )
                } else {
                    null
                }
            }
        }

    /**
     * Writing here changes model_list, which makes any collected getModels Flow query again and
     * emit.
     */
    override fun insertModels(styleListEntity: ModelListEntity) =
        performBlocking(__db, false, true) { connection ->
            insertAdapterOfModelListEntity.insert(connection, styleListEntity)
        }

    /**
     * Watches only style_list, so writes to other tables do not make this Flow emit again.
     */
    override fun getStyles(key: Int): Flow<StyleListEntity?> =
        createFlow(__db, false, arrayOf("style_list")) { connection ->
            connection.prepare("SELECT * FROM style_list WHERE primary_key = ?").use { statement ->
                statement.bindLong(1, key.toLong())
                val columnIndexOfPrimaryKey =
                    getColumnIndexOrThrow(statement, "primary_key")
                val columnIndexOfStyleList =
                    getColumnIndexOrThrow(statement, "styleList")
                val columnIndexOfLastUpdated =
                    getColumnIndexOrThrow(statement, "lastUpdated")
                // Only the first matching row is turned into an entity; a missing row emits null.
                if (statement.step()) {
                    StyleListEntity(
                        primary_key = statement.getLong(columnIndexOfPrimaryKey)
                            .toInt(),
                        styleList = cacheConverters.fromStylesSaveJson(
                            statement.getText(
                                columnIndexOfStyleList
                            )
                        ),
                        lastUpdated = statement.getLong(columnIndexOfLastUpdated),
                    )
                } else {
                    null
                }
            }
        }

    /**
     * Triggers a new emission from getStyles Flows being collected, because it writes style_list.
     */
    override fun insertStyles(styleListEntity: StyleListEntity) =
        performBlocking(__db, false, true) { connection ->
            insertAdapterOfStyleListEntity.insert(connection, styleListEntity)
        }

    /**
     * The key is fixed at 0 in the SQL, so only a SuggestionListEntity saved with primary_key 0 is
     * ever emitted.
     */
    override fun getSuggestions(): Flow<SuggestionListEntity?> =
        createFlow(__db, false, arrayOf("suggestion_list")) { connection ->
            connection.prepare("SELECT * FROM suggestion_list WHERE primary_key = 0").use { statement ->
                val columnIndexOfPrimaryKey =
                    getColumnIndexOrThrow(statement, "primary_key")
                val columnIndexOfSuggestionsSave =
                    getColumnIndexOrThrow(statement, "suggestionsSave")
                val columnIndexOfLastUpdated =
                    getColumnIndexOrThrow(statement, "lastUpdated")
                // Emits null until a row with primary_key 0 exists in suggestion_list.
                if (statement.step()) {
                    SuggestionListEntity(
                        primary_key = statement.getLong(columnIndexOfPrimaryKey)
                            .toInt(),
                        suggestionsSave = cacheConverters.fromSuggestionsSaveJson(
                            statement.getText(
                                columnIndexOfSuggestionsSave
                            )
                        ),
                        lastUpdated = statement.getLong(columnIndexOfLastUpdated),
                    )
                } else {
                    null
                }
            }
        }

    /**
     * Changes suggestion_list, so a collected getSuggestions Flow runs its query again after this
     * write.
     */
    override fun insertSuggestions(suggestionListEntity: SuggestionListEntity) =
        performBlocking(__db, false, true) { connection ->
            insertAdapterOfSuggestionListEntity.insert(connection, suggestionListEntity)
        }

    /**
     * Blocking, read-only lookup of the single row under primary_key 0. It returns null until such
     * a row has been inserted.
     */
    override fun getAppRemoteData(): AppRemoteDataEntity? =
        performBlocking(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM app_remote_data WHERE primary_key = 0").use { statement ->
                val columnIndexOfPrimaryKey =
                    getColumnIndexOrThrow(statement, "primary_key")
                val columnIndexOfAppRemoteData =
                    getColumnIndexOrThrow(statement, "appRemoteData")
                val columnIndexOfLastUpdated =
                    getColumnIndexOrThrow(statement, "lastUpdated")
                // The stored text is parsed with fromAppRemoteDataJson, the reverse of the
                // converter used by insertAppRemoteData.
                if (statement.step()) {
                    AppRemoteDataEntity(
                        primary_key = statement.getLong(columnIndexOfPrimaryKey)
                            .toInt(),
                        appRemoteData = cacheConverters.fromAppRemoteDataJson(
                            statement.getText(
                                columnIndexOfAppRemoteData
                            )
                        ),
                        lastUpdated = statement.getLong(columnIndexOfLastUpdated),
                    )
                } else {
                    null
                }
            }
        }

    /**
     * Runs in a write transaction; the row replaces any existing row with the same primary_key.
     */
    override fun insertAppRemoteData(appRemoteDataEntity: AppRemoteDataEntity) =
        performBlocking(__db, false, true) { connection ->
            insertAdapterOfAppRemoteDataEntity.insert(connection, appRemoteDataEntity)
        }

    /**
     * Saves or replaces the stats row for entity.user_id in user_stats, inside a write
     * transaction.
     */
    override fun insertStats(userStatsEntity: UserStatsEntity) =
        performBlocking(__db, false, true) { connection ->
            insertAdapterOfUserStatsEntity.insert(connection, userStatsEntity)
        }

    /**
     * Blocking lookup by the userId text. The stored token text is parsed back with
     * fromMonaiTokenJson, the pair of the converter used in insertToken.
     */
    override fun getToken(userId: String): TokenEntity? =
        performBlocking(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM token WHERE userId = ?").use { statement ->
                statement.bindText(1, userId)
                val columnIndexOfUserId =
                    getColumnIndexOrThrow(statement, "userId")
                val columnIndexOfToken =
                    getColumnIndexOrThrow(statement, "token")
                val columnIndexOfLastUpdated =
                    getColumnIndexOrThrow(statement, "lastUpdated")
                // An unknown userId gives null, so callers must handle a missing token.
                if (statement.step()) {
                    TokenEntity(
                        userId = statement.getText(columnIndexOfUserId),
                        token = cacheConverters.fromMonaiTokenJson(
                            statement.getText(
                                columnIndexOfToken
                            )
                        ),
                        lastUpdated = statement.getLong(columnIndexOfLastUpdated),
                    )
                } else {
                    null
                }
            }
        }

    /**
     * Saves or replaces the token row for tokenEntity.userId inside a write transaction.
     */
    override fun insertToken(tokenEntity: TokenEntity) =
        performBlocking(__db, false, true) { connection ->
            insertAdapterOfTokenEntity.insert(connection, tokenEntity)
        }

    companion object {
        /**
         * Lists no converter classes for Room to supply, since this class creates its own
         * CacheConverters in cacheConverters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
