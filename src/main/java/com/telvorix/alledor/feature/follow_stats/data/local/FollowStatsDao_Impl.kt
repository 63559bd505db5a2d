/*
 * Implements FollowStatsDao by binding entity fields to SQL statements run through
 * DatabaseSupport.performSuspending on the given RoomDatabase. The insert adapter is built once in
 * init and reused for every insert, while each query prepares, reads and closes its own statement.
 * Rows are turned back into FollowStatsEntity objects by looking up each column by name.
 */
package com.telvorix.alledor.feature.follow_stats.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.telvorix.alledor.feature.follow_stats.data.local.entity.FollowStatsEntity
import database.DatabaseSupport
import resources.StringResources
import sqlite.SqlStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class FollowStatsDao_Impl(
  __db: RoomDatabase,
) : FollowStatsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFollowStatsEntity: EntityInsertAdapter<FollowStatsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFollowStatsEntity = object : EntityInsertAdapter<FollowStatsEntity>() {
      // The four placeholders follow the column list, so bind must fill indexes 1 to 4 in that
      // same order.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `FollowStatsEntity` (`followers`,`following`,`isFollowing`,`id`) VALUES (?,?,?,?)"

      public override fun bind(statement: SqlStatement, entity: FollowStatsEntity) {
        statement.bindLong(1, entity.followers.toLong())
        statement.bindLong(2, entity.following.toLong())
        // isFollowing is stored as 1 or 0 because the column is INTEGER.
        val _tmp: Int = if (entity.isFollowing) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.id)
      }
    }
  }

  public override suspend fun insertFollowStats(followStats: FollowStatsEntity): Unit = DatabaseSupport.performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFollowStatsEntity.insert(_connection, followStats)
  }

  public override suspend fun getFollowStats(id: String): List<FollowStatsEntity> {
    val _sql: String = "SELECT * FROM followstatsentity WHERE followstatsentity.id = ?"
    return DatabaseSupport.performSuspending(__db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are located by name, so the order in which SELECT * returns them does not
        // matter.
        val _columnIndexOfFollowers: Int = StringResources.columnIndexOf("followers", _stmt)
        val _columnIndexOfFollowing: Int = StringResources.columnIndexOf("following", _stmt)
        val _columnIndexOfIsFollowing: Int = StringResources.columnIndexOf("isFollowing", _stmt)
        val _columnIndexOfId: Int = StringResources.columnIndexOf("id", _stmt)
        val _result: MutableList<FollowStatsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FollowStatsEntity
          val _tmpFollowers: Int
          _tmpFollowers = _stmt.getLong(_columnIndexOfFollowers).toInt()
          val _tmpFollowing: Int
          _tmpFollowing = _stmt.getLong(_columnIndexOfFollowing).toInt()
          val _tmpIsFollowing: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
          // Any non-zero value reads back as true, matching the 1 or 0 written on insert.
          _tmpIsFollowing = _tmp != 0
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _item = FollowStatsEntity(_tmpFollowers,_tmpFollowing,_tmpIsFollowing,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are needed because every entity field is an Int, Boolean or String.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
