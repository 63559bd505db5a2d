/*
 * Binds an integer key and a CacheDao_Impl, then runs a cache query by that key once invoke
 * receives a UserStatsHelper. Kind 0 runs the model-list query and any other kind runs the
 * style-list query.
 */
package com.telvorix.alledor.domain.use_case;

import functions.Function1;

import database.UserStatsHelper;

public final class CacheDaoCall implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final int key;
    public final CacheDao_Impl cacheDao;

    /**
     * The constructor takes key, dao and kind in that order, so the kind is the last argument.
     */
    public CacheDaoCall(int i, CacheDao_Impl cacheDao_Impl, int i2) {
        this.kind = i2;
        this.key = i;
        this.cacheDao = cacheDao_Impl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CacheDao_Impl.queryModelListByKey(this.key, this.cacheDao, (UserStatsHelper) obj);
            default:
                return CacheDao_Impl.queryStyleListByKey(this.key, this.cacheDao, (UserStatsHelper) obj);
        }
    }
}
