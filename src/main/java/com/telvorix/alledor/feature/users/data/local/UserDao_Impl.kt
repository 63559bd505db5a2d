package com.telvorix.alledor.feature.users.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import paging.PagedSource
import roomutil.RoomUtils
import sqlite.DbStatement

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  internal val __db: RoomDatabase

  private val __insertAdapterOfUserResultEntity: EntityInsertAdapter<UserResultEntity>

  internal val __userConverters: UserConverters = UserConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfUserResultEntity = object : EntityInsertAdapter<UserResultEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `UserResultEntity` (`userName`,`profile`) VALUES (?,?)"

      override fun bind(statement: DbStatement, entity: UserResultEntity) {
        statement.bindText(1, entity.userName)
        val _tmp: String = __userConverters.toUserProfileString(entity.profile)
        statement.bindText(2, _tmp)
      }
    }
  }

  public override fun getUsers(userId: String): PagedSource<Int, UserResultEntity> {
    val _sql: String = "SELECT * FROM userresultentity WHERE userName LIKE '%' || ? || '%'"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
    }
    return GetUsersQuery(_rawQuery, this, __db, arrayOf("userresultentity"))
  }

  public override fun insertAll(results: List<UserResultEntity>): Unit {
    RoomUtils.performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserResultEntity.insert(_connection, results)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
