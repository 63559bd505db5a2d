/*
 * Binds two strings for one of five DAO calls that run when invoked. Kinds 0 to 2 read the feed,
 * the prediction count or the last-updated value through FeedDao_Impl. Kinds 3 and above read
 * uploads through UploadsDao_Impl.
 */
package com.telvorix.alledor.feature.feed.data.local;

import functions.Function1;

import com.telvorix.alledor.feature.uploads.data.local.UploadsDao_Impl;

import database.FlowContinuation;
import database.UserStatsHelper;

public final class FeedUploadsCall implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final String first;
    public final String second;

    public FeedUploadsCall(int i, String str, String str2) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    /**
     * Kinds 0 and 3 need a FlowContinuation argument, while kinds 1, 2 and 4 and above need a
     * UserStatsHelper. A mismatch throws ClassCastException at the cast.
     */
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedDao_Impl.runGetFeed(this.first, this.second, (FlowContinuation) obj);
            case 1:
                return FeedDao_Impl.runPredictionCount(this.first, this.second, (UserStatsHelper) obj);
            case 2:
                return FeedDao_Impl.runLastUpdated(this.first, this.second, (UserStatsHelper) obj);
            case 3:
                return UploadsDao_Impl.runUploadsFlow(this.first, this.second, (FlowContinuation) obj);
            default:
                return UploadsDao_Impl.runUploadsList(this.first, this.second, (UserStatsHelper) obj);
        }
    }
}
