/*
 * Stores search results in SQLite and pages them back out. Each SearchResultEntity becomes one row
 * keyed by position and query. Its PredictionListing is kept as JSON text through SearchConverters
 * on both the write path and the read path. Inserts run inside a write transaction. Reads go
 * through LimitOffsetPagingSource, which applies the limit and offset and invalidates itself when
 * the table changes.
 */
package com.telvorix.alledor.feature.search.data.local

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.feature.search.data.local.entity.SearchResultEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class SearchDao_Impl(
  __db: RoomDatabase,
) : SearchDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchResultEntity: EntityInsertAdapter<SearchResultEntity>

  private val __searchConverters: SearchConverters = SearchConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfSearchResultEntity = object : EntityInsertAdapter<SearchResultEntity>() {
      protected override fun createQuery(): String {
        // OR REPLACE overwrites any row whose position and query already exist, so storing a query
        // again replaces earlier rows at the same positions.
        val _sql: String = "INSERT OR REPLACE INTO `SearchResultEntity` (`position`,`query`,`predictionListing`) VALUES (?,?,?)"
        return _sql
      }

      protected override fun bind(statement: SQLiteStatement, entity: SearchResultEntity) {
        statement.bindLong(1, entity.position.toLong())
        statement.bindText(2, entity.query)
        val _tmp: String = __searchConverters.toPredictionListingString(entity.predictionListing)
        statement.bindText(3, _tmp)
      }
    }
  }

  public override fun insertAll(results: List<SearchResultEntity>) {
    // This runs in a write transaction, so either the whole list is stored or none of it is; an
    // empty list writes nothing.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSearchResultEntity.insert(_connection, results)
    }
  }

  public override fun getSearchResults(query: String): PagingSource<Int, SearchResultEntity> {
    val _sql: String = "SELECT * FROM searchresultentity where `query` = ?"
    val _statement: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
    }
    // The paging source watches the named table, and any write to that table invalidates it, so
    // the pager must ask for a new source.
    return object : LimitOffsetPagingSource<SearchResultEntity>(_statement, __db, "searchresultentity") {
      public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<SearchResultEntity> {
        // Each page is read on a read-only connection, outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // Binds the query argument again onto the statement prepared from the limit/offset SQL.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Column positions are looked up by name once per page, and a missing column throws
            // before any row is read.
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "query")
            val _columnIndexOfPredictionListing: Int = getColumnIndexOrThrow(_stmt, "predictionListing")
            val _result: MutableList<SearchResultEntity> = ArrayList()
            while (_stmt.step()) {
              val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
              val _tmpQuery: String = _stmt.getText(_columnIndexOfQuery)
              val _tmp: String = _stmt.getText(_columnIndexOfPredictionListing)
              // The JSON is decoded row by row, and a value that cannot be parsed throws, which
              // fails the whole page load.
              val _tmpPredictionListing: PredictionListing = __searchConverters.fromPredictionListingJson(_tmp)
              _result.add(SearchResultEntity(_tmpPosition, _tmpQuery, _tmpPredictionListing))
            }
            _result
          } finally {
            // Closes the statement even when reading or decoding throws.
            _stmt.close()
          }
        }
      }
    }
  }

  public companion object {
    /**
     * The list is empty because SearchConverters is created directly in a field and is not
     * supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
