/*
 * Pages user search results out of Room. The LimitOffsetSource base supplies a query already
 * limited to one page, and convertRows runs that query on a database connection and maps each row
 * to a UserResultEntity.
 */
package com.telvorix.alledor.feature.users.data.local

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity
import resources.StringResources
import roompaging.LimitOffsetSource
import roomutil.RoomUtils
import sqlite.DbConnection
import sqlite.DbStatement

internal class GetUsersQuery(
  query: RoomRawQuery,
  private val dao: UserDao_Impl,
  db: RoomDatabase,
  tables: Array<String>,
) : LimitOffsetSource<UserResultEntity>(query, db, tables) {
  /**
   * itemCount goes unused, because the page size comes from the query itself.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<UserResultEntity> = RoomUtils.performSuspending(dao.__db, true, false) { _connection ->
    convertRows(limitOffsetQuery, dao, _connection)
  }

  private companion object {
    private fun convertRows(limitOffsetQuery: RoomRawQuery, dao: UserDao_Impl, _connection: DbConnection): List<UserResultEntity> {
      val _stmt: DbStatement = _connection.prepare(limitOffsetQuery.sql)
      limitOffsetQuery.b.invoke(_stmt)
      try {
        // Column indices are resolved once, before the loop, instead of for each row.
        val _columnIndexOfUserName: Int = StringResources.getColumnIndexOrThrow("userName", _stmt)
        val _columnIndexOfProfile: Int = StringResources.getColumnIndexOrThrow("profile", _stmt)
        val _result: MutableList<UserResultEntity> = ArrayList<UserResultEntity>()
        while (_stmt.step()) {
          val _item: UserResultEntity
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpProfile: UserProfile
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProfile)
          // The profile JSON is decoded through the DAO's shared UserConverters, so a null or
          // malformed value throws and aborts the whole page.
          _tmpProfile = dao.__userConverters.fromUserProfileJson(_tmp)
          _item = UserResultEntity(_tmpUserName, _tmpProfile)
          _result.add(_item)
        }
        return _result
      } finally {
        // Because this runs in finally, the statement is closed even when a row fails to convert.
        _stmt.close()
      }
    }
  }
}
