package com.telvorix.alledor.domain.use_case

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers



import androidx.room.util.TableInfo
import kotlin.reflect.KClass

/**
 * This class is the Room database for seven cache tables; every table name must match in
 * createAllTables, dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables.
 */
@Suppress("UNCHECKED_CAST")
class CacheDatabase_Impl : CacheDatabase() {

    /**
     * The DAO is built once, on first use, and shared by every getDao call.
     */
    private val _cacheDao: Lazy<CacheDao_Impl> = lazy {
        CacheDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 14 and the identity hash travel together: the first hash is the one written into
        // room_master_table, so changing the schema without updating both makes opening fail
        // validation or trigger a migration.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(14,
            "021a0ace26c10a3bf0671c6c5a29c55e",
            "26741b627f96617391cc42f812e4a0f7"
        ) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `style_list` (`primary_key` INTEGER NOT NULL, `styleList` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS `suggestion_list` (`primary_key` INTEGER NOT NULL, `suggestionsSave` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`user_id` TEXT NOT NULL, `profile` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`user_id`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS `user_stats` (`user_id` TEXT NOT NULL, `userStats` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`user_id`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS `app_remote_data` (`primary_key` INTEGER NOT NULL, `appRemoteData` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS `model_list` (`primary_key` INTEGER NOT NULL, `modelList` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS `token` (`userId` TEXT NOT NULL, `token` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`userId`))"
                )
                // The master table is created after the entity tables and is never dropped in
                // dropAllTables, so a destructive reset keeps the hash bookkeeping.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Row id 42 holds the identity hash that Room compares on the next open; INSERT OR
                // REPLACE keeps a single row, so re-running creation overwrites rather than
                // duplicates it.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '021a0ace26c10a3bf0671c6c5a29c55e')"
                )
            }

            // Only the seven entity tables are dropped; IF EXISTS lets this run on a partially
            // created database without failing.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `style_list`")
                connection.execSQL("DROP TABLE IF EXISTS `suggestion_list`")
                connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
                connection.execSQL("DROP TABLE IF EXISTS `user_stats`")
                connection.execSQL("DROP TABLE IF EXISTS `app_remote_data`")
                connection.execSQL("DROP TABLE IF EXISTS `model_list`")
                connection.execSQL("DROP TABLE IF EXISTS `token`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // The invalidation tracker must be set up on every open so queries observing these
                // tables get change notifications.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // FTS sync triggers are removed before any migration runs; none of these tables is
                // FTS, so this is a no-op for the current schema.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Each table is compared against its expected shape in turn and the first mismatch
            // stops validation with a message naming the entity and showing expected versus found.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // TableColumn(primaryKeyPosition, name, type, defaultValue, notNull, createdFrom)
                val _columnsStyleList: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Primary key position 1 marks the single-column key; 0 marks non-key columns.
                // Every column is NOT NULL with no default, matching the CREATE statements.
                _columnsStyleList["primary_key"] = TableInfo.Column("primary_key", "INTEGER", true, 1, null, 1)
                _columnsStyleList["styleList"] = TableInfo.Column("styleList", "TEXT", true, 0, null, 1)
                _columnsStyleList["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
                val _foreignKeysStyleList: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesStyleList: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoStyleList: TableInfo = TableInfo("style_list",
                    _columnsStyleList, _foreignKeysStyleList, _indicesStyleList
                )
                val _existingStyleList: TableInfo = TableInfo.read(connection, "style_list")
                // Equality covers columns, foreign keys and indices, so adding an index to a
                // CREATE statement without adding it here fails validation.
                if (!_infoStyleList.equals(_existingStyleList)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "style_list(com.telvorix.alledor.domain.use_case.StyleListEntity).\n" + " Expected:\n" + _infoStyleList + "\n" + " Found:\n" + _existingStyleList
                    )
                }
                val _columnsSuggestionList: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSuggestionList["primary_key"] = TableInfo.Column("primary_key", "INTEGER", true, 1, null, 1)
                _columnsSuggestionList["suggestionsSave"] = TableInfo.Column("suggestionsSave", "TEXT", true, 0, null, 1)
                _columnsSuggestionList["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
                val _foreignKeysSuggestionList: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesSuggestionList: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoSuggestionList: TableInfo = TableInfo("suggestion_list",
                    _columnsSuggestionList, _foreignKeysSuggestionList, _indicesSuggestionList
                )
                val _existingSuggestionList: TableInfo = TableInfo.read(connection, "suggestion_list")
                if (!_infoSuggestionList.equals(_existingSuggestionList)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "suggestion_list(com.telvorix.alledor.domain.use_case.SuggestionListEntity).\n" + " Expected:\n" + _infoSuggestionList + "\n" + " Found:\n" + _existingSuggestionList
                    )
                }
                val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUserProfile["user_id"] = TableInfo.Column("user_id", "TEXT", true, 1, null, 1)
                _columnsUserProfile["profile"] = TableInfo.Column("profile", "TEXT", true, 0, null, 1)
                _columnsUserProfile["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
                val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUserProfile: TableInfo = TableInfo("user_profile",
                    _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile
                )
                val _existingUserProfile: TableInfo = TableInfo.read(connection, "user_profile")
                if (!_infoUserProfile.equals(_existingUserProfile)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "user_profile(com.telvorix.alledor.domain.use_case.UserProfileEntity).\n" + " Expected:\n" + _infoUserProfile + "\n" + " Found:\n" + _existingUserProfile
                    )
                }
                val _columnsUserStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUserStats["user_id"] = TableInfo.Column("user_id", "TEXT", true, 1, null, 1)
                _columnsUserStats["userStats"] = TableInfo.Column("userStats", "TEXT", true, 0, null, 1)
                _columnsUserStats["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
                val _foreignKeysUserStats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUserStats: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUserStats: TableInfo = TableInfo("user_stats",
                    _columnsUserStats, _foreignKeysUserStats, _indicesUserStats
                )
                val _existingUserStats: TableInfo = TableInfo.read(connection, "user_stats")
                if (!_infoUserStats.equals(_existingUserStats)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "user_stats(com.telvorix.alledor.domain.use_case.UserStatsEntity).\n" + " Expected:\n" + _infoUserStats + "\n" + " Found:\n" + _existingUserStats
                    )
                }
                val _columnsAppRemoteData: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsAppRemoteData["primary_key"] = TableInfo.Column("primary_key", "INTEGER", true, 1, null, 1)
                _columnsAppRemoteData["appRemoteData"] = TableInfo.Column("appRemoteData", "TEXT", true, 0, null, 1)
                _columnsAppRemoteData["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
                val _foreignKeysAppRemoteData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesAppRemoteData: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoAppRemoteData: TableInfo = TableInfo("app_remote_data",
                    _columnsAppRemoteData, _foreignKeysAppRemoteData, _indicesAppRemoteData
                )
                val _existingAppRemoteData: TableInfo = TableInfo.read(connection,
                    "app_remote_data"
                )
                if (!_infoAppRemoteData.equals(_existingAppRemoteData)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "app_remote_data(com.telvorix.alledor.domain.use_case.AppRemoteDataEntity).\n" + " Expected:\n" + _infoAppRemoteData + "\n" + " Found:\n" + _existingAppRemoteData
                    )
                }
                val _columnsModelList: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsModelList["primary_key"] = TableInfo.Column("primary_key", "INTEGER", true, 1, null, 1)
                _columnsModelList["modelList"] = TableInfo.Column("modelList", "TEXT", true, 0, null, 1)
                _columnsModelList["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
                val _foreignKeysModelList: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesModelList: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoModelList: TableInfo = TableInfo("model_list",
                    _columnsModelList, _foreignKeysModelList, _indicesModelList
                )
                val _existingModelList: TableInfo = TableInfo.read(connection, "model_list")
                if (!_infoModelList.equals(_existingModelList)) {
                    // Unlike the other entities, the model_list and token entities live in the
                    // domain.model package; the message names them accordingly.
                    return RoomOpenDelegate.ValidationResult(false,
                        "model_list(com.telvorix.alledor.domain.model.ModelListEntity).\n" + " Expected:\n" + _infoModelList + "\n" + " Found:\n" + _existingModelList
                    )
                }
                val _columnsToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsToken["userId"] = TableInfo.Column("userId", "TEXT", true, 1, null, 1)
                _columnsToken["token"] = TableInfo.Column("token", "TEXT", true, 0, null, 1)
                _columnsToken["lastUpdated"] = TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1)
                val _foreignKeysToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesToken: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoToken: TableInfo = TableInfo("token",
                    _columnsToken, _foreignKeysToken, _indicesToken
                )
                val _existingToken: TableInfo = TableInfo.read(connection, "token")
                if (!_infoToken.equals(_existingToken)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "token(com.telvorix.alledor.domain.model.TokenEntity).\n" + " Expected:\n" + _infoToken + "\n" + " Found:\n" + _existingToken
                    )
                }
                // Reaching here means all seven tables matched; a null message signals success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty maps because no table has FTS shadow tables and no views depend on these tables.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "style_list", "suggestion_list", "user_profile", "user_stats", "app_remote_data",
            "model_list", "token")
    }

    override fun clearAllTables() {
        // false means foreign-key checks are not deferred; none of these tables declares foreign
        // keys.
        super.performClear(false, "style_list", "suggestion_list", "user_profile", "user_stats",
            "app_remote_data", "model_list", "token")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Type converters required by the DAO are registered here so Room can check that each one
        // has been supplied.
        _typeConvertersMap[CacheDao::class] = CacheDao_Impl.requiredConverters
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    override fun getDao(): CacheDao = _cacheDao.value
}
