/*
 * Room data access for the locally cached feeds. A listing row is identified by (predictionId,
 * feed, feedGroup), so one prediction can sit in several feeds, and both paged feed reads return
 * the rows with the highest key first as a PagingSource. searchFeed reaches the same rows through
 * the FTS table joined on rowid. Inserts replace rows with the same primary key, and feed_updates
 * holds one timestamp per feed and group.
 */
package com.telvorix.alledor.feature.feed.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity

@Dao
interface FeedDao {
    /**
     * Room binds Booleans as 0 or 1, so a false couldBeChild or hasImages makes that clause true
     * for every row, while true keeps only rows whose column is 1. A blockedUserIdsSize of 0
     * likewise switches off the userId exclusion, so callers pass the list's size.
     */
    @Query(
        """
        SELECT * FROM prediction_listings
        WHERE feed = :feed AND feedGroup = :feedGroup
        AND (:couldBeChild = 0 OR couldBeChild = 1)
        AND (:hasImages = 0 OR hasImages = 1)
        AND profanity <= :maxProfanity
        AND sexuallyExplicit <= :maxSexuallyExplicit
        AND toxicity <= :maxToxicity
        AND severeToxicity <= :maxSevereToxicity
        AND threat <= :maxThreat
        AND porn <= :maxPorn
        AND sexy <= :maxSexy
        AND hentai <= :maxHentai
        AND (:blockedUserIdsSize = 0 OR userId NOT IN (:blockedUserIds))
        AND MAX(porn, sexy, hentai) <= :maxImageScore
        AND MAX(profanity, sexuallyExplicit, toxicity, severeToxicity, threat) <= :maxTextScore
        ORDER BY key DESC
        """
    )
    /**
     * A row must pass each single-score limit and also its group's ceiling. For example, porn 0.6
     * with maxPorn 0.8 but maxImageScore 0.5 is dropped, because MAX(porn, sexy, hentai) is 0.6.
     */
    fun getFilteredFeed(
        feed: String,
        feedGroup: String,
        couldBeChild: Boolean,
        hasImages: Boolean,
        blockedUserIds: List<String?>?,
        blockedUserIdsSize: Int,
        maxProfanity: Float,
        maxSexuallyExplicit: Float,
        maxToxicity: Float,
        maxSevereToxicity: Float,
        maxThreat: Float,
        maxPorn: Float,
        maxSexy: Float,
        maxHentai: Float,
        maxImageScore: Float,
        maxTextScore: Float
    ): PagingSource<Int, PredictionListingEntity>

    /**
     * Same table and ordering as getFilteredFeed, but with no content filters.
     */
    @Query("select * from prediction_listings where feed = :feed and feedGroup = :feedGroup order by key DESC")
    fun getFeed(feed: String, feedGroup: String): PagingSource<Int, PredictionListingEntity>

    /**
     * Joins on rowid = docid, which the FTS sync triggers keep aligned. search uses FTS MATCH
     * syntax, and a null feed or feedGroup drops that restriction.
     */
    @Query(
        """
        SELECT prediction_listings.* FROM prediction_listings
        JOIN prediction_listings_fts ON prediction_listings.rowid = prediction_listings_fts.docid
        WHERE prediction_listings_fts MATCH :search
        AND (:feed IS NULL OR prediction_listings.feed = :feed)
        AND (:feedGroup IS NULL OR prediction_listings.feedGroup = :feedGroup)
        """
    )
    fun searchFeed(search: String, feed: String? = null, feedGroup: String? = null): PagingSource<Int, PredictionListingEntity>

    /**
     * Exact lookup on the full primary key, returning null when the row is absent.
     * getPredictionById below matches predictionId alone and takes one of possibly several feed
     * copies.
     */
    @Query("select * from prediction_listings where predictionId = :predictionId and feed = :feed and feedGroup = :feedGroup")
    fun getPredictionListing(predictionId: String, feed: String, feedGroup: String): PredictionListingEntity?

    @Query("select * from prediction_listings where predictionId = :predictionId limit 1")
    fun getPredictionById(predictionId: String): PredictionListingEntity?

    @Query("select * from prediction_listings where feed = :feed and feedGroup = :feedGroup order by key ASC limit 1")
    fun getFirstPrediction(feed: String, feedGroup: String): PredictionListingEntity?

    @Query("select * from prediction_listings where feed = :feed and feedGroup = :feedGroup order by key DESC LIMIT 1 ")
    fun getLastPrediction(feed: String, feedGroup: String): PredictionListingEntity?

    @Query("select count(predictionId) from prediction_listings where feed = :feed and feedGroup = :feedGroup")
    fun getPredictionCount(feed: String, feedGroup: String): Int

    /**
     * REPLACE lets a listing with an existing (predictionId, feed, feedGroup) overwrite the stored
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(predictionListings: List<PredictionListingEntity>)

    /**
     * Reads the time that setLastUpdate stored for this feed and group.
     */
    @Query("SELECT time FROM feed_updates where feed = :feed and feedGroup = :feedGroup")
    fun lastUpdated(feed: String, feedGroup: String): Long

    /**
     * REPLACE keeps a single row per feed and group, holding the last time written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastUpdate(updateFeedTimeEntity: UpdateFeedTimeEntity)

    /**
     * Clears this feed and group from key on; its caller passes Int.MIN_VALUE, which clears them all.
     */
    @Query("delete from prediction_listings where feed = :feed AND feedGroup = :feedGroup AND key >= :key")
    fun deleteAll(key: Int, feed: String, feedGroup: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPredictionListing(listing: PredictionListingEntity)

    @Query("delete from prediction_listings where predictionId = :predictionId and feed = :feed and feedGroup = :feedGroup")
    fun deletePrediction(predictionId: String, feed: String, feedGroup: String)

    /**
     * Removes a user's listings from every feed and group at once.
     */
    @Query("delete from prediction_listings where userId = :userId")
    fun deleteByUserId(userId: String)
}
