/*
 * Binds three strings so that one of four DAO routines can run with them later. Kinds 0 and 1 go
 * to FeedDao_Impl to delete a prediction or search the feed. Kinds 2 and 3 go to FollowersDao_Impl
 * for the followers flow or the followers list.
 */
package com.telvorix.alledor.feature.feed.data.local;

import kotlin.jvm.functions.Function1;

import com.telvorix.alledor.feature.followers.data.local.FollowersDao_Impl;

import app.core.FlowContinuation;
import androidx.sqlite.SQLiteConnection;

/**
 * Kinds 1 and 2 expect a FlowContinuation and kinds 0 and 3 a SQLiteConnection, so callers must
 * pass the one matching kind.
 */
public final class FeedFollowersCall implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    /**
     * All three strings reach every branch in this order, so their meaning depends on the routine
     * the kind selects.
     */
    public final String first;
    public final String second;
    public final String third;

    public FeedFollowersCall(int i, String str, String str2, String str3) {
        this.kind = i;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedDao_Impl.runDeletePrediction(this.first, this.second, this.third, (SQLiteConnection) obj);
            case 1:
                return FeedDao_Impl.runSearchFeed(this.first, this.second, this.third, (FlowContinuation) obj);
            case 2:
                return FollowersDao_Impl.runFollowersFlow(this.first, this.second, this.third, (FlowContinuation) obj);
            // Every kind above 2 lands here, not only 3.
            default:
                return FollowersDao_Impl.runFollowersList(this.first, this.second, this.third, (SQLiteConnection) obj);
        }
    }
}
