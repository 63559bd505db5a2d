/*
 * Implements SearchDatabase through Room's open and validation hooks. A fresh file gets the
 * SearchResultEntity table plus room_master_table, which holds the identity hash. Later opens
 * check that the existing table matches the expected columns and primary key. Each open also
 * starts invalidation tracking, so paging sources refresh after writes. The DAO is created once
 * per database instance, on first use.
 */
package com.telvorix.alledor.feature.search.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class SearchDatabase_Impl : SearchDatabase() {
  /**
   * There is one SearchDao_Impl per database, built on first access to dao, so every caller shares
   * the same insert adapter and converters.
   */
  private val _searchDao: Lazy<SearchDao> = lazy { SearchDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "88d8778921cf27bd5ada3ba0a50f1009",
        "9cafe2445286c7492d6e330ec15acdf4") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key on position and query is what lets INSERT OR REPLACE in
        // SearchDao_Impl overwrite an existing result slot.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchResultEntity` (`position` INTEGER NOT NULL, `query` TEXT NOT NULL, `predictionListing` TEXT NOT NULL, PRIMARY KEY(`position`, `query`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here matches the one passed to RoomOpenDelegate, which lets Room check
        // on later opens whether the stored schema still matches.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88d8778921cf27bd5ada3ba0a50f1009')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Used when the database is rebuilt destructively, and drops only the one entity table.
        connection.execSQL("DROP TABLE IF EXISTS `SearchResultEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // This must run on every open so the InvalidationTracker can see writes; without it,
        // paging sources over SearchResultEntity would never be invalidated.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSearchResultEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The fourth argument is the column's place in the primary key: 1 for position, 2 for
        // query and 0 for predictionListing, which is not part of the key.
        _columnsSearchResultEntity.put("position", TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchResultEntity.put("query", TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchResultEntity.put("predictionListing", TableInfo.Column("predictionListing", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchResultEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchResultEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchResultEntity: TableInfo = TableInfo("SearchResultEntity", _columnsSearchResultEntity,
            _foreignKeysSearchResultEntity, _indicesSearchResultEntity)
        // Reads the table that is actually in the file. If its columns, types, nullability, key
        // order or indices differ from the expected info, validation fails, and Room will not open
        // the database and reports the message below.
        val _existingSearchResultEntity: TableInfo = TableInfo.read(connection, "SearchResultEntity")
        if (!_infoSearchResultEntity.equals(_existingSearchResultEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              "SearchResultEntity(com.telvorix.alledor.feature.search.data.local.entity.SearchResultEntity).\n Expected:\n$_infoSearchResultEntity\n Found:\n$_existingSearchResultEntity")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // With no shadow tables or views, only SearchResultEntity is tracked for changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchResultEntity")
  }

  public override fun clearAllTables() {
    // Deletes every row from SearchResultEntity; false tells performClear that there are no
    // foreign keys to handle.
    performClear(false, "SearchResultEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>>
      {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(SearchDao::class,
        SearchDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are defined for this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override val dao: SearchDao
    get() = _searchDao.value
}
