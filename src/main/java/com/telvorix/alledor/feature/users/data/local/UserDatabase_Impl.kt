package com.telvorix.alledor.feature.users.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import dbmigration.SchemaMigration
import helpers.ScrollHelpers
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import schema.ColumnSchema
import schema.SchemaReader
import schema.TableSchema
import sqlite.DbConnection

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDatabase_Impl : UserDatabase() {
  private val `_userDao`: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "3e2dca0e48a4305a9d7b73ada34bcbc8", "8ed6c6fcfd08d9a9a480af21c502119b") {
      public override fun createAllTables(connection: DbConnection) {
        ScrollHelpers.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserResultEntity` (`userName` TEXT NOT NULL, `profile` TEXT NOT NULL, PRIMARY KEY(`userName`))")
        ScrollHelpers.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        ScrollHelpers.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e2dca0e48a4305a9d7b73ada34bcbc8')")
      }

      public override fun dropAllTables(connection: DbConnection) {
        ScrollHelpers.execSql(connection, "DROP TABLE IF EXISTS `UserResultEntity`")
      }

      public override fun onCreate(connection: DbConnection) {
      }

      public override fun onOpen(connection: DbConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: DbConnection) {
        SchemaReader.dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: DbConnection) {
      }

      public override fun onValidateSchema(connection: DbConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUserResultEntity: MutableMap<String, ColumnSchema> = mutableMapOf<String, ColumnSchema>()
        _columnsUserResultEntity.put("userName", ColumnSchema(1, "userName", "TEXT", null, true, 1))
        _columnsUserResultEntity.put("profile", ColumnSchema(0, "profile", "TEXT", null, true, 1))
        val _foreignKeysUserResultEntity: MutableSet<Any> = mutableSetOf<Any>()
        val _indicesUserResultEntity: MutableSet<Any> = mutableSetOf<Any>()
        val _infoUserResultEntity: TableSchema = TableSchema("UserResultEntity", _columnsUserResultEntity, _foreignKeysUserResultEntity, _indicesUserResultEntity)
        val _existingUserResultEntity: TableSchema = SchemaReader.readTable(connection, "UserResultEntity")
        if (!_infoUserResultEntity.equals(_existingUserResultEntity)) {
          return RoomOpenDelegate.ValidationResult(false, "UserResultEntity(com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity).\n"
                  + " Expected:\n" + _infoUserResultEntity + "\n"
                  + " Found:\n" + _existingUserResultEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserResultEntity")
  }

  public override fun clearAllTables() {
    performClear(false, "UserResultEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  protected override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf<KClass<*>>()
    return _autoMigrationSpecsSet
  }

  protected override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, Any>):
      List<SchemaMigration> {
    val _autoMigrations: MutableList<SchemaMigration> = mutableListOf<SchemaMigration>()
    return _autoMigrations
  }

  public override val dao: UserDao
    get() = `_userDao`.value
}
