package com.telvorix.alledor.feature.users.data.local

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class GetUsersQuery(
  query: RoomRawQuery,
  private val dao: UserDao_Impl,
  db: RoomDatabase,
  tables: Array<String>,
) : LimitOffsetPagingSource<UserResultEntity>(query, db, tables) {
  /**
   * Reads a page inside a read-only connection from the DAO's database.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<UserResultEntity> = performSuspending(dao.__db, true, false) { _connection ->
    convertRows(limitOffsetQuery, dao, _connection)
  }

  private companion object {
    private fun convertRows(limitOffsetQuery: RoomRawQuery, dao: UserDao_Impl, _connection: SQLiteConnection): List<UserResultEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
      // Binds the search argument onto the freshly prepared statement before any row is read.
      limitOffsetQuery.getBindingFunction().invoke(_stmt)
      try {
        // Column indexes are looked up once, before stepping, and throw if the result lacks either
        // column.
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _result: MutableList<UserResultEntity> = ArrayList<UserResultEntity>()
        while (_stmt.step()) {
          val _item: UserResultEntity
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpProfile: UserProfile
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProfile)
          // Each profile column is decoded from JSON, so one malformed row fails the whole page.
          _tmpProfile = dao.__userConverters.fromUserProfileJson(_tmp)
          _item = UserResultEntity(_tmpUserName, _tmpProfile)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
