/*
 * Defines a database with seven cache tables, each holding a key column, a TEXT payload column and
 * an INTEGER lastUpdated column. The delegate built by createOpenDelegate creates and drops those
 * tables. Its onValidateSchema compares each table's expected layout with what readTable reports
 * on the connection and stops at the first mismatch. The same seven table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables,
 * so adding or renaming a table means editing every one of those places. The single DAO is built
 * on the first getDao call and shared after that.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import db.DbConnection
import helpers.ScrollHelpers
import migration.Migration
import schema.SchemaUtils
import schema.TableColumn
import schema.TableForeignKey
import schema.TableIndex
import schema.TableSchema
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class CacheDatabase_Impl : CacheDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getDao still build only
     * one CacheDao_Impl, and that instance is bound to this database.
     */
    private val _cacheDao: Lazy<CacheDao_Impl> = lazy {
        CacheDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first hash string passed here is the same literal that createAllTables writes into
        // room_master_table, so the two must be changed together.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(14,
            "021a0ace26c10a3bf0671c6c5a29c55e",
            "26109d2c2eb886f5471fd7c94800b1d7"
        ) {
            // IF NOT EXISTS lets this run against a file where some tables already exist without
            // failing; no indices or foreign keys are declared, which matches the empty sets that
            // onValidateSchema expects.
            override fun createAllTables(connection: DbConnection) {
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `style_list` (`primary_key` INTEGER NOT NULL, `styleList` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `suggestion_list` (`primary_key` INTEGER NOT NULL, `suggestionsSave` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `user_profile` (`user_id` TEXT NOT NULL, `profile` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`user_id`))"
                )
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `user_stats` (`user_id` TEXT NOT NULL, `userStats` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`user_id`))"
                )
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `app_remote_data` (`primary_key` INTEGER NOT NULL, `appRemoteData` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `model_list` (`primary_key` INTEGER NOT NULL, `modelList` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`primary_key`))"
                )
                // Unlike user_profile and user_stats, which use `user_id`, this table is keyed by
                // `userId`, and onValidateSchema checks that exact column name.
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `token` (`userId` TEXT NOT NULL, `token` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`userId`))"
                )
                // The bookkeeping table is created after the cache tables and is not in
                // dropAllTables, the tracker list or clearAllTables, so it survives a drop or a
                // clear.
                ScrollHelpers.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // INSERT OR REPLACE overwrites an existing row with the same id instead of failing
                // on the duplicate key, so rerunning createAllTables keeps exactly one hash row.
                ScrollHelpers.execSQL(connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '021a0ace26c10a3bf0671c6c5a29c55e')"
                )
            }

            // IF EXISTS keeps this from failing when a table is already missing, and each drop is
            // independent of the others because no table references another.
            override fun dropAllTables(connection: DbConnection) {
                ScrollHelpers.execSQL(connection, "DROP TABLE IF EXISTS `style_list`")
                ScrollHelpers.execSQL(connection, "DROP TABLE IF EXISTS `suggestion_list`")
                ScrollHelpers.execSQL(connection, "DROP TABLE IF EXISTS `user_profile`")
                ScrollHelpers.execSQL(connection, "DROP TABLE IF EXISTS `user_stats`")
                ScrollHelpers.execSQL(connection, "DROP TABLE IF EXISTS `app_remote_data`")
                ScrollHelpers.execSQL(connection, "DROP TABLE IF EXISTS `model_list`")
                ScrollHelpers.execSQL(connection, "DROP TABLE IF EXISTS `token`")
            }

            // Nothing extra happens when the database file is first created; table creation is
            // handled entirely by createAllTables.
            override fun onCreate(connection: DbConnection) {
            }

            // Every opened connection hands itself to internalInitInvalidationTracker, which ties
            // it to the tracker built in createInvalidationTracker.
            override fun onOpen(connection: DbConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step, dropping the triggers named by dropFtsSyncTriggers
            // so a migration does not meet them.
            override fun onPreMigrate(connection: DbConnection) {
                SchemaUtils.dropFtsSyncTriggers(connection)
            }

            // No work is done after migration; the tables are checked afterwards only through
            // onValidateSchema.
            override fun onPostMigrate(connection: DbConnection) {
            }

            // Each table is checked in the same order as createAllTables by building an expected
            // TableSchema, reading the live one and comparing them with equals. The first mismatch
            // returns false with a message, so later tables are not examined. For example, if
            // user_profile differs, user_stats through token are never read.
            override fun onValidateSchema(connection: DbConnection): RoomOpenDelegate.ValidationResult {
                // TableColumn(primaryKeyPosition, name, type, defaultValue, notNull, createdFrom)
                val _columnsStyleList: MutableMap<String, TableColumn> = mutableMapOf()
                // The first argument is 1 only for each table's PRIMARY KEY column and 0 for the
                // others; every column is NOT NULL with no default, matching the CREATE statement.
                _columnsStyleList["primary_key"] = TableColumn(1, "primary_key", "INTEGER", null, true, 1)
                _columnsStyleList["styleList"] = TableColumn(0, "styleList", "TEXT", null, true, 1)
                _columnsStyleList["lastUpdated"] = TableColumn(0, "lastUpdated", "INTEGER", null, true, 1)
                // These empty sets form part of the expected schema that is compared, so they must
                // stay in step with createAllTables, which declares no foreign keys or indices.
                val _foreignKeysStyleList: MutableSet<TableForeignKey> = mutableSetOf()
                val _indicesStyleList: MutableSet<TableIndex> = mutableSetOf()
                val _infoStyleList: TableSchema = TableSchema("style_list",
                    _columnsStyleList, _foreignKeysStyleList, _indicesStyleList
                )
                val _existingStyleList: TableSchema = SchemaUtils.readTable(connection, "style_list")
                if (!_infoStyleList.equals(_existingStyleList)) {
                    // The message names the table and its entity class, then prints the expected
                    // schema followed by the schema that was found, each on its own line.
                    return RoomOpenDelegate.ValidationResult(false,
                        "style_list(com.telvorix.alledor.domain.use_case.StyleListEntity).\n" + " Expected:\n" + _infoStyleList + "\n" + " Found:\n" + _existingStyleList
                    )
                }
                val _columnsSuggestionList: MutableMap<String, TableColumn> = mutableMapOf()
                _columnsSuggestionList["primary_key"] = TableColumn(1, "primary_key", "INTEGER", null, true, 1)
                _columnsSuggestionList["suggestionsSave"] = TableColumn(0, "suggestionsSave", "TEXT", null, true, 1)
                _columnsSuggestionList["lastUpdated"] = TableColumn(0, "lastUpdated", "INTEGER", null, true, 1)
                val _foreignKeysSuggestionList: MutableSet<TableForeignKey> = mutableSetOf()
                val _indicesSuggestionList: MutableSet<TableIndex> = mutableSetOf()
                val _infoSuggestionList: TableSchema = TableSchema("suggestion_list",
                    _columnsSuggestionList, _foreignKeysSuggestionList, _indicesSuggestionList
                )
                val _existingSuggestionList: TableSchema = SchemaUtils.readTable(connection, "suggestion_list")
                if (!_infoSuggestionList.equals(_existingSuggestionList)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "suggestion_list(com.telvorix.alledor.domain.use_case.SuggestionListEntity).\n" + " Expected:\n" + _infoSuggestionList + "\n" + " Found:\n" + _existingSuggestionList
                    )
                }
                val _columnsUserProfile: MutableMap<String, TableColumn> = mutableMapOf()
                // This table is keyed by TEXT, not INTEGER, so the key column's declared type here
                // is TEXT while its position is still 1.
                _columnsUserProfile["user_id"] = TableColumn(1, "user_id", "TEXT", null, true, 1)
                _columnsUserProfile["profile"] = TableColumn(0, "profile", "TEXT", null, true, 1)
                _columnsUserProfile["lastUpdated"] = TableColumn(0, "lastUpdated", "INTEGER", null, true, 1)
                val _foreignKeysUserProfile: MutableSet<TableForeignKey> = mutableSetOf()
                val _indicesUserProfile: MutableSet<TableIndex> = mutableSetOf()
                val _infoUserProfile: TableSchema = TableSchema("user_profile",
                    _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile
                )
                val _existingUserProfile: TableSchema = SchemaUtils.readTable(connection, "user_profile")
                if (!_infoUserProfile.equals(_existingUserProfile)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "user_profile(com.telvorix.alledor.domain.use_case.UserProfileEntity).\n" + " Expected:\n" + _infoUserProfile + "\n" + " Found:\n" + _existingUserProfile
                    )
                }
                val _columnsUserStats: MutableMap<String, TableColumn> = mutableMapOf()
                // user_stats mirrors user_profile: a TEXT `user_id` key at position 1 and a TEXT
                // payload, here named `userStats`.
                _columnsUserStats["user_id"] = TableColumn(1, "user_id", "TEXT", null, true, 1)
                _columnsUserStats["userStats"] = TableColumn(0, "userStats", "TEXT", null, true, 1)
                _columnsUserStats["lastUpdated"] = TableColumn(0, "lastUpdated", "INTEGER", null, true, 1)
                val _foreignKeysUserStats: MutableSet<TableForeignKey> = mutableSetOf()
                val _indicesUserStats: MutableSet<TableIndex> = mutableSetOf()
                val _infoUserStats: TableSchema = TableSchema("user_stats",
                    _columnsUserStats, _foreignKeysUserStats, _indicesUserStats
                )
                val _existingUserStats: TableSchema = SchemaUtils.readTable(connection, "user_stats")
                if (!_infoUserStats.equals(_existingUserStats)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "user_stats(com.telvorix.alledor.domain.use_case.UserStatsEntity).\n" + " Expected:\n" + _infoUserStats + "\n" + " Found:\n" + _existingUserStats
                    )
                }
                val _columnsAppRemoteData: MutableMap<String, TableColumn> = mutableMapOf()
                // app_remote_data uses the same INTEGER `primary_key` layout as style_list,
                // suggestion_list and model_list.
                _columnsAppRemoteData["primary_key"] = TableColumn(1, "primary_key", "INTEGER", null, true, 1)
                _columnsAppRemoteData["appRemoteData"] = TableColumn(0, "appRemoteData", "TEXT", null, true, 1)
                _columnsAppRemoteData["lastUpdated"] = TableColumn(0, "lastUpdated", "INTEGER", null, true, 1)
                val _foreignKeysAppRemoteData: MutableSet<TableForeignKey> = mutableSetOf()
                val _indicesAppRemoteData: MutableSet<TableIndex> = mutableSetOf()
                val _infoAppRemoteData: TableSchema = TableSchema("app_remote_data",
                    _columnsAppRemoteData, _foreignKeysAppRemoteData, _indicesAppRemoteData
                )
                val _existingAppRemoteData: TableSchema = SchemaUtils.readTable(connection,
                    "app_remote_data"
                )
                if (!_infoAppRemoteData.equals(_existingAppRemoteData)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "app_remote_data(com.telvorix.alledor.domain.use_case.AppRemoteDataEntity).\n" + " Expected:\n" + _infoAppRemoteData + "\n" + " Found:\n" + _existingAppRemoteData
                    )
                }
                val _columnsModelList: MutableMap<String, TableColumn> = mutableMapOf()
                _columnsModelList["primary_key"] = TableColumn(1, "primary_key", "INTEGER", null, true, 1)
                _columnsModelList["modelList"] = TableColumn(0, "modelList", "TEXT", null, true, 1)
                _columnsModelList["lastUpdated"] = TableColumn(0, "lastUpdated", "INTEGER", null, true, 1)
                val _foreignKeysModelList: MutableSet<TableForeignKey> = mutableSetOf()
                val _indicesModelList: MutableSet<TableIndex> = mutableSetOf()
                val _infoModelList: TableSchema = TableSchema("model_list",
                    _columnsModelList, _foreignKeysModelList, _indicesModelList
                )
                val _existingModelList: TableSchema = SchemaUtils.readTable(connection, "model_list")
                if (!_infoModelList.equals(_existingModelList)) {
                    // The entity class in this message sits in the domain.model package, unlike
                    // the first five tables; the name affects only the error text.
                    return RoomOpenDelegate.ValidationResult(false,
                        "model_list(com.telvorix.alledor.domain.model.ModelListEntity).\n" + " Expected:\n" + _infoModelList + "\n" + " Found:\n" + _existingModelList
                    )
                }
                val _columnsToken: MutableMap<String, TableColumn> = mutableMapOf()
                // The key column is `userId` here, not `user_id`, matching the token CREATE
                // statement.
                _columnsToken["userId"] = TableColumn(1, "userId", "TEXT", null, true, 1)
                _columnsToken["token"] = TableColumn(0, "token", "TEXT", null, true, 1)
                _columnsToken["lastUpdated"] = TableColumn(0, "lastUpdated", "INTEGER", null, true, 1)
                val _foreignKeysToken: MutableSet<TableForeignKey> = mutableSetOf()
                val _indicesToken: MutableSet<TableIndex> = mutableSetOf()
                val _infoToken: TableSchema = TableSchema("token",
                    _columnsToken, _foreignKeysToken, _indicesToken
                )
                val _existingToken: TableSchema = SchemaUtils.readTable(connection, "token")
                if (!_infoToken.equals(_existingToken)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "token(com.telvorix.alledor.domain.model.TokenEntity).\n" + " Expected:\n" + _infoToken + "\n" + " Found:\n" + _existingToken
                    )
                }
                // Reached only when all seven tables match; the null message accompanies the
                // success flag.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * No shadow-table or view mappings are supplied, so the tracker watches just the seven base
     * tables named below.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "style_list", "suggestion_list", "user_profile", "user_stats", "app_remote_data",
            "model_list", "token")
    }

    /**
     * The names passed here are the same seven as the tracker's list, so room_master_table and its
     * hash row are left untouched by a clear.
     */
    override fun clearAllTables() {
        super.performClear(false, "style_list", "suggestion_list", "user_profile", "user_stats",
            "app_remote_data", "model_list", "token")
    }

    /**
     * The only DAO maps to CacheDao_Impl.requiredConverters, so any converter list it needs is
     * declared on that class and not here.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap[CacheDao::class] = CacheDao_Impl.requiredConverters
        return _typeConvertersMap
    }

    /**
     * A new empty set is returned on each call, so no auto-migration spec classes are required.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * The specs map is ignored and an empty list is returned, so no automatic migrations are
     * supplied by this class.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * The first call builds the DAO through _cacheDao, and later calls return that same instance.
     */
    override fun getDao(): CacheDao = _cacheDao.value
}
