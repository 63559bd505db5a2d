/*
 * Holds a CacheDao_Impl and runs one of two keyless cache reads once invoke receives a
 * UserStatsHelper. Kind 0 reads the suggestion list and any other kind reads the app remote data.
 */
package com.telvorix.alledor.domain.use_case;

import functions.Function1;

import database.UserStatsHelper;

public final class CacheDaoQuery implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final CacheDao_Impl cacheDao;

    public CacheDaoQuery(CacheDao_Impl cacheDao_Impl, int i) {
        this.kind = i;
        this.cacheDao = cacheDao_Impl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument of any type other than UserStatsHelper throws ClassCastException at
                // this cast.
                return CacheDao_Impl.querySuggestionList(this.cacheDao, (UserStatsHelper) obj);
            default:
                return CacheDao_Impl.queryAppRemoteData(this.cacheDao, (UserStatsHelper) obj);
        }
    }
}
