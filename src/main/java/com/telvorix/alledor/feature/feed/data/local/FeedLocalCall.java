/*
 * Holds two strings and a FeedDao_Impl and fetches a prediction once invoke receives a
 * UserStatsHelper. Kind 0 fetches the last prediction and any other kind the first.
 */
package com.telvorix.alledor.feature.feed.data.local;

import functions.Function1;

import database.UserStatsHelper;

public final class FeedLocalCall implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final String first;
    public final String second;
    public final FeedDao_Impl feedDao;

    /**
     * The strings reach the query in the order given here, first then second, ahead of the DAO.
     */
    public FeedLocalCall(String str, String str2, FeedDao_Impl feedDao_Impl, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
        this.feedDao = feedDao_Impl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedDao_Impl.runLastPrediction(this.first, this.second, this.feedDao, (UserStatsHelper) obj);
            default:
                return FeedDao_Impl.runFirstPrediction(this.first, this.second, this.feedDao, (UserStatsHelper) obj);
        }
    }
}
