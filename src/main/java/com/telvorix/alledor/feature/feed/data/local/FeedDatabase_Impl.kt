/*
 * Concrete Room implementation of FeedDatabase. It declares the version 11 schema and recreates
 * the FTS sync triggers after migrations. On open it compares the live tables with the expected
 * ones and lazily builds the one FeedDao implementation. createAllTables runs on a fresh database,
 * onValidateSchema checks an existing one, and onOpen starts the invalidation tracker that
 * createInvalidationTracker sets up. prediction_listings_fts learns of writes to
 * prediction_listings only through the four triggers, so the table, its FTS mirror, the validation
 * data and the tracker's table list must change together.
 */
package com.telvorix.alledor.feature.feed.data.local

import f3.i_2
import f3.j_2
import f3.m_2
import f3.n_2

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class FeedDatabase_Impl : FeedDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent getDao calls share one FeedDao_Impl
   * created on first access.
   */
  private val _feedDao: Lazy<FeedDao> = lazy { com.telvorix.alledor.feature.feed.data.local.FeedDao_Impl(this@FeedDatabase_Impl) }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 11 must equal the version in FeedDatabase's @Database annotation, and the first string must
    // stay identical to the one inserted into room_master_table in createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(11, "ce151b8b64c6869079d769db07824b15", "6850d636bcc7253d38db949c76cf2ad2") {
      public override fun createAllTables(connection: j3.a_2) {
        // The primary key is the triple (predictionId, feed, feedGroup). key is the column the DAO
        // orders by, and the score columns are REAL so the DAO can compare them with float limits.
        P5.b_2.o(connection, "CREATE TABLE IF NOT EXISTS `prediction_listings` (`predictionId` TEXT NOT NULL, `key` INTEGER NOT NULL, `feed` TEXT NOT NULL, `feedGroup` TEXT NOT NULL, `prediction` TEXT NOT NULL, `search` TEXT NOT NULL, `userId` TEXT NOT NULL, `couldBeChild` INTEGER NOT NULL, `hasImages` INTEGER NOT NULL, `profanity` REAL NOT NULL, `sexuallyExplicit` REAL NOT NULL, `toxicity` REAL NOT NULL, `severeToxicity` REAL NOT NULL, `threat` REAL NOT NULL, `porn` REAL NOT NULL, `sexy` REAL NOT NULL, `hentai` REAL NOT NULL, PRIMARY KEY(`predictionId`, `feed`, `feedGroup`))")
        // The key index and the two (feed, feedGroup, key) composites serve the DAO's per-feed
        // queries, which filter on feed and feedGroup and order by key.
        P5.b_2.o(connection, "CREATE INDEX IF NOT EXISTS `index_prediction_listings_key` ON `prediction_listings` (`key`)")
        P5.b_2.o(connection, "CREATE INDEX IF NOT EXISTS `idx_prediction_feed_feedGroup_key` ON `prediction_listings` (`feed`, `feedGroup`, `key`)")
        P5.b_2.o(connection, "CREATE INDEX IF NOT EXISTS `idx_feed_group_key_pid` ON `prediction_listings` (`feed`, `feedGroup`, `key`, `predictionId`)")
        P5.b_2.o(connection, "CREATE INDEX IF NOT EXISTS `idx_prediction_userId` ON `prediction_listings` (`userId`)")
        P5.b_2.o(connection, "CREATE TABLE IF NOT EXISTS `feed_updates` (`feed` TEXT NOT NULL, `feedGroup` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`feed`, `feedGroup`))")
        // An external-content FTS4 table: content=`prediction_listings` makes it hold only the
        // index, with docid equal to the content row's rowid, which is the join searchFeed uses.
        // FTS4 does not follow its content table by itself, hence the triggers below.
        P5.b_2.o(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `prediction_listings_fts` USING FTS4(`predictionId` TEXT NOT NULL, `feed` TEXT NOT NULL, `feedGroup` TEXT NOT NULL, `search` TEXT NOT NULL, content=`prediction_listings`)")
        // The old entry is removed before the row changes, while the content table still holds the
        // old text the index needs to drop its tokens.
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_BEFORE_UPDATE BEFORE UPDATE ON `prediction_listings` BEGIN DELETE FROM `prediction_listings_fts` WHERE `docid`=OLD.`rowid`; END")
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_BEFORE_DELETE BEFORE DELETE ON `prediction_listings` BEGIN DELETE FROM `prediction_listings_fts` WHERE `docid`=OLD.`rowid`; END")
        // Together with the BEFORE triggers, an update becomes delete-then-reinsert. For example,
        // editing search on rowid 7 drops docid 7's old tokens, then indexes the new text again as
        // docid 7.
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_AFTER_UPDATE AFTER UPDATE ON `prediction_listings` BEGIN INSERT INTO `prediction_listings_fts`(`docid`, `predictionId`, `feed`, `feedGroup`, `search`) VALUES (NEW.`rowid`, NEW.`predictionId`, NEW.`feed`, NEW.`feedGroup`, NEW.`search`); END")
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_AFTER_INSERT AFTER INSERT ON `prediction_listings` BEGIN INSERT INTO `prediction_listings_fts`(`docid`, `predictionId`, `feed`, `feedGroup`, `search`) VALUES (NEW.`rowid`, NEW.`predictionId`, NEW.`feed`, NEW.`feedGroup`, NEW.`search`); END")
        P5.b_2.o(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        P5.b_2.o(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce151b8b64c6869079d769db07824b15')")
      }

      // Drops only the three feed tables. In SQLite, dropping prediction_listings also drops its
      // triggers, and room_master_table is left in place.
      public override fun dropAllTables(connection: j3.a_2) {
        P5.b_2.o(connection, "DROP TABLE IF EXISTS `prediction_listings`")
        P5.b_2.o(connection, "DROP TABLE IF EXISTS `feed_updates`")
        P5.b_2.o(connection, "DROP TABLE IF EXISTS `prediction_listings_fts`")
      }

      public override fun onCreate(connection: j3.a_2) {
      }

      // Starts invalidation tracking on each open, which lets the PagingSources from FeedDao
      // reload after writes.
      public override fun onOpen(connection: j3.a_2) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: j3.a_2) {
        j_2.c(connection)
      }

      // A migration that drops or rebuilds prediction_listings loses its triggers, so all four are
      // recreated here. IF NOT EXISTS makes this harmless when they survived, and the text must
      // match createAllTables.
      public override fun onPostMigrate(connection: j3.a_2) {
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_BEFORE_UPDATE BEFORE UPDATE ON `prediction_listings` BEGIN DELETE FROM `prediction_listings_fts` WHERE `docid`=OLD.`rowid`; END")
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_BEFORE_DELETE BEFORE DELETE ON `prediction_listings` BEGIN DELETE FROM `prediction_listings_fts` WHERE `docid`=OLD.`rowid`; END")
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_AFTER_UPDATE AFTER UPDATE ON `prediction_listings` BEGIN INSERT INTO `prediction_listings_fts`(`docid`, `predictionId`, `feed`, `feedGroup`, `search`) VALUES (NEW.`rowid`, NEW.`predictionId`, NEW.`feed`, NEW.`feedGroup`, NEW.`search`); END")
        P5.b_2.o(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_prediction_listings_fts_AFTER_INSERT AFTER INSERT ON `prediction_listings` BEGIN INSERT INTO `prediction_listings_fts`(`docid`, `predictionId`, `feed`, `feedGroup`, `search`) VALUES (NEW.`rowid`, NEW.`predictionId`, NEW.`feed`, NEW.`feedGroup`, NEW.`search`); END")
      }

      // Builds the expected description of each table and compares it with what the open database
      // holds. It returns failure at the first table that differs, showing both versions, and
      // returns success only after all three match.
      public override fun onValidateSchema(connection: j3.a_2): RoomOpenDelegate.ValidationResult {
        val _columnsPredictionListings: MutableMap<String, f3.k> = mutableMapOf()
        // The leading numbers follow the PRIMARY KEY clause in createAllTables: predictionId 1,
        // feed 2, feedGroup 3, and 0 for every other column. Reordering the key means changing
        // both places.
        _columnsPredictionListings.put("predictionId", f3.k(1, "predictionId", "TEXT", null, true, 1))
        _columnsPredictionListings.put("key", f3.k(0, "key", "INTEGER", null, true, 1))
        _columnsPredictionListings.put("feed", f3.k(2, "feed", "TEXT", null, true, 1))
        _columnsPredictionListings.put("feedGroup", f3.k(3, "feedGroup", "TEXT", null, true, 1))
        _columnsPredictionListings.put("prediction", f3.k(0, "prediction", "TEXT", null, true, 1))
        _columnsPredictionListings.put("search", f3.k(0, "search", "TEXT", null, true, 1))
        _columnsPredictionListings.put("userId", f3.k(0, "userId", "TEXT", null, true, 1))
        _columnsPredictionListings.put("couldBeChild", f3.k(0, "couldBeChild", "INTEGER", null, true, 1))
        _columnsPredictionListings.put("hasImages", f3.k(0, "hasImages", "INTEGER", null, true, 1))
        _columnsPredictionListings.put("profanity", f3.k(0, "profanity", "REAL", null, true, 1))
        _columnsPredictionListings.put("sexuallyExplicit", f3.k(0, "sexuallyExplicit", "REAL", null, true, 1))
        _columnsPredictionListings.put("toxicity", f3.k(0, "toxicity", "REAL", null, true, 1))
        _columnsPredictionListings.put("severeToxicity", f3.k(0, "severeToxicity", "REAL", null, true, 1))
        _columnsPredictionListings.put("threat", f3.k(0, "threat", "REAL", null, true, 1))
        _columnsPredictionListings.put("porn", f3.k(0, "porn", "REAL", null, true, 1))
        _columnsPredictionListings.put("sexy", f3.k(0, "sexy", "REAL", null, true, 1))
        _columnsPredictionListings.put("hentai", f3.k(0, "hentai", "REAL", null, true, 1))
        val _foreignKeysPredictionListings: MutableSet<Nothing> = mutableSetOf()
        val _indicesPredictionListings: MutableSet<m_2> = mutableSetOf()
        // These entries repeat the CREATE INDEX statements by name, columns and order, so the two
        // lists must be kept in step.
        _indicesPredictionListings.add(m_2("index_prediction_listings_key", false, listOf("key"), listOf("ASC")))
        _indicesPredictionListings.add(m_2("idx_prediction_feed_feedGroup_key", false, listOf("feed", "feedGroup", "key"), listOf("ASC", "ASC", "ASC")))
        _indicesPredictionListings.add(m_2("idx_feed_group_key_pid", false, listOf("feed", "feedGroup", "key", "predictionId"), listOf("ASC", "ASC", "ASC", "ASC")))
        _indicesPredictionListings.add(m_2("idx_prediction_userId", false, listOf("userId"), listOf("ASC")))
        val _infoPredictionListings: n_2 = n_2("prediction_listings", _columnsPredictionListings, _foreignKeysPredictionListings, _indicesPredictionListings)
        val _existingPredictionListings: n_2 = j_2.i(connection, "prediction_listings")
        // A mismatch ends validation here with a message naming the entity class, and later tables
        // are not checked.
        if (!_infoPredictionListings.equals(_existingPredictionListings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |prediction_listings(com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity).
              | Expected:
              |${_infoPredictionListings}
              | Found:
              |${_existingPredictionListings}
              """.trimMargin())
        }
        val _columnsFeedUpdates: MutableMap<String, f3.k> = mutableMapOf()
        _columnsFeedUpdates.put("feed", f3.k(1, "feed", "TEXT", null, true, 1))
        _columnsFeedUpdates.put("feedGroup", f3.k(2, "feedGroup", "TEXT", null, true, 1))
        _columnsFeedUpdates.put("time", f3.k(0, "time", "INTEGER", null, true, 1))
        val _foreignKeysFeedUpdates: MutableSet<Nothing> = mutableSetOf()
        val _indicesFeedUpdates: MutableSet<m_2> = mutableSetOf()
        val _infoFeedUpdates: n_2 = n_2("feed_updates", _columnsFeedUpdates, _foreignKeysFeedUpdates, _indicesFeedUpdates)
        val _existingFeedUpdates: n_2 = j_2.i(connection, "feed_updates")
        if (!_infoFeedUpdates.equals(_existingFeedUpdates)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |feed_updates(com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity).
              | Expected:
              |${_infoFeedUpdates}
              | Found:
              |${_existingFeedUpdates}
              """.trimMargin())
        }
        // The expected FTS description is built from these four column names alone, which must
        // match the FTS4 CREATE statement.
        val _columnsPredictionListingsFts: MutableSet<String> = mutableSetOf()
        _columnsPredictionListingsFts.add("predictionId")
        _columnsPredictionListingsFts.add("feed")
        _columnsPredictionListingsFts.add("feedGroup")
        _columnsPredictionListingsFts.add("search")
        val _infoPredictionListingsFts: i_2 = i_2(_columnsPredictionListingsFts)
        val _existingPredictionListingsFts: i_2 = j_2.h(connection)
        if (!_infoPredictionListingsFts.equals(_existingPredictionListingsFts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |prediction_listings_fts(com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingFTS).
              | Expected:
              |${_infoPredictionListingsFts}
              | Found:
              |${_existingPredictionListingsFts}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow map pairs prediction_listings_fts with its content table, so changes to
   * prediction_listings are also reported for queries that read the FTS table, such as searchFeed.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    _shadowTablesMap.put("prediction_listings_fts", "prediction_listings")
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "prediction_listings", "feed_updates", "prediction_listings_fts")
  }

  /**
   * Empties the three tables without dropping them. false matches the empty foreign key sets in
   * onValidateSchema.
   */
  public override fun clearAllTables() {
    performClear(false, "prediction_listings", "feed_updates", "prediction_listings_fts")
  }

  /**
   * FeedDao is the only DAO, so the map holds one entry listing the converter classes its
   * implementation asks for.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(FeedDao::class, FeedDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this set and the list from createAutoMigrations stay
   * empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out Any>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out Any>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out Any>, Any>): List<b3.a_2> {
    val _autoMigrations: MutableList<b3.a_2> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Backs FeedDatabase's abstract dao property, and each call returns the same lazily created
   * instance.
   */
  public override fun getDao(): FeedDao = _feedDao.value
}
