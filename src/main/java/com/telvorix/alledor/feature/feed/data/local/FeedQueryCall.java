/*
 * Runs one of three feed queries with the captured roomQuery and FeedDao_Impl when invoke receives
 * a UserStatsHelper. Kind 0 runs the plain feed, kind 1 the filtered feed and any other kind the
 * search feed.
 */
package com.telvorix.alledor.feature.feed.data.local;

import functions.Function1;

import androidx.room.P_2;

import database.UserStatsHelper;

public final class FeedQueryCall implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    /**
     * The same value is handed to whichever query routine the kind selects.
     */
    public final P_2 roomQuery;
    public final FeedDao_Impl feedDao;

    public FeedQueryCall(P_2 roomQuery, FeedDao_Impl feedDao_Impl, int i) {
        this.kind = i;
        this.roomQuery = roomQuery;
        this.feedDao = feedDao_Impl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedDao_Impl$getFeed$1.queryFeed(this.roomQuery, this.feedDao, (UserStatsHelper) obj);
            case 1:
                return FeedDao_Impl$getFilteredFeed$1.queryFilteredFeed(this.roomQuery, this.feedDao, (UserStatsHelper) obj);
            default:
                return FeedDao_Impl$searchFeed$1.querySearchFeed(this.roomQuery, this.feedDao, (UserStatsHelper) obj);
        }
    }
}
