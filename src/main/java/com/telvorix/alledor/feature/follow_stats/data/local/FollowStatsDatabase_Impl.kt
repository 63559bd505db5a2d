/*
 * Implements FollowStatsDatabase: it creates, drops, validates and tracks the FollowStatsEntity
 * table and hands out a lazily built FollowStatsDao_Impl. The open delegate carries the schema
 * version and hashes used when the database is opened; createAllTables builds the entity table and
 * room_master_table, and onValidateSchema checks the table on disk against the expected columns.
 * There are no type converters, migrations or auto-migration specs, so the methods after the
 * delegate return empty collections or just the one table name.
 */
package com.telvorix.alledor.feature.follow_stats.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import migration.SchemaMigration
import schema.SchemaUtils
import schema.TableColumn
import schema.TableSchema
import sqlite.SqlConnection
import ui.ScrollHelpers
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class FollowStatsDatabase_Impl : FollowStatsDatabase() {
  /**
   * Built on first access and then reused, so every caller of dao shares one instance bound to
   * this database.
   */
  private val _followStatsDao: Lazy<FollowStatsDao> = lazy {
    FollowStatsDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 2 passed here matches the version in the @Database annotation on
    // FollowStatsDatabase.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "641390c804817ba8b0edc72312e40ada", "cfec09b690e555b9e2e1740e0235178c") {
      public override fun createAllTables(connection: SqlConnection) {
        // These column definitions must stay in step with the expected map in onValidateSchema, or
        // a freshly created table would fail validation.
        ScrollHelpers.execSql(connection, "CREATE TABLE IF NOT EXISTS `FollowStatsEntity` (`followers` INTEGER NOT NULL, `following` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        ScrollHelpers.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored identity_hash is the same string passed first to RoomOpenDelegate above.
        ScrollHelpers.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '641390c804817ba8b0edc72312e40ada')")
      }

      public override fun dropAllTables(connection: SqlConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        ScrollHelpers.execSql(connection, "DROP TABLE IF EXISTS `FollowStatsEntity`")
      }

      public override fun onCreate(connection: SqlConnection) {
      }

      public override fun onOpen(connection: SqlConnection) {
        // Sets up invalidation tracking on each open of the connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SqlConnection) {
        SchemaUtils.dropSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SqlConnection) {
      }

      public override fun onValidateSchema(connection: SqlConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFollowStatsEntity: MutableMap<String, TableColumn> = mutableMapOf()
        _columnsFollowStatsEntity.put("followers", TableColumn(0, "followers", "INTEGER", null, true, 1))
        _columnsFollowStatsEntity.put("following", TableColumn(0, "following", "INTEGER", null, true, 1))
        _columnsFollowStatsEntity.put("isFollowing", TableColumn(0, "isFollowing", "INTEGER", null, true, 1))
        _columnsFollowStatsEntity.put("id", TableColumn(1, "id", "TEXT", null, true, 1))
        val _foreignKeysFollowStatsEntity: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesFollowStatsEntity: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoFollowStatsEntity: TableSchema = TableSchema("FollowStatsEntity", _columnsFollowStatsEntity, _foreignKeysFollowStatsEntity, _indicesFollowStatsEntity)
        // The expected schema is compared with what SchemaUtils reads from the live table; any
        // difference in columns, foreign keys or indices returns a failed ValidationResult whose
        // message shows both schemas.
        val _existingFollowStatsEntity: TableSchema = SchemaUtils.readTableSchema(connection, "FollowStatsEntity")
        if (!_infoFollowStatsEntity.equals(_existingFollowStatsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "FollowStatsEntity(com.telvorix.alledor.feature.follow_stats.data.local.entity.FollowStatsEntity).\n"
                  + " Expected:\n" + _infoFollowStatsEntity + "\n" + " Found:\n" + _existingFollowStatsEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views, FollowStatsEntity is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FollowStatsEntity")
  }

  public override fun clearAllTables() {
    // Clears the one table this database holds.
    performClear(false, "FollowStatsEntity")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // The DAO is registered with the empty converter list from FollowStatsDao_Impl.
    _typeConvertersMap.put(FollowStatsDao::class, FollowStatsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>): List<SchemaMigration> {
    // No migrations are produced here, so schema changes depend on migrations supplied when the
    // database is built.
    val _autoMigrations: MutableList<SchemaMigration> = mutableListOf()
    return _autoMigrations
  }

  public override val dao: FollowStatsDao
    get() = _followStatsDao.value
}
