/*
 * Runs a token lookup, a profile lookup or a token insert on a CacheDao_Impl once invoke receives
 * a UserStatsHelper. The two constructors fill the same fields.
 */
package com.telvorix.alledor.domain.use_case;

import functions.Function1;

import com.telvorix.alledor.domain.model.TokenEntity;

import database.UserStatsHelper;

public final class TokenCacheCall implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final CacheDao_Impl cacheDao;
    public final Object argument;

    public TokenCacheCall(CacheDao_Impl cacheDao_Impl, TokenEntity tokenEntity) {
        // Any kind other than 0 or 1 reaches the insert branch, and 2 is the kind set here.
        this.kind = 2;
        this.cacheDao = cacheDao_Impl;
        this.argument = tokenEntity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CacheDao_Impl.queryTokenByUserId((String) this.argument, this.cacheDao, (UserStatsHelper) obj);
            case 1:
                return CacheDao_Impl.queryProfileByUserId((String) this.argument, this.cacheDao, (UserStatsHelper) obj);
            default:
                return CacheDao_Impl.insertTokenTransaction(this.cacheDao, (TokenEntity) this.argument, (UserStatsHelper) obj);
        }
    }

    /**
     * The default branch casts argument to TokenEntity, so with a String argument only kinds 0 and
     * 1 work.
     */
    public TokenCacheCall(String str, CacheDao_Impl cacheDao_Impl, int i) {
        this.kind = i;
        this.argument = str;
        this.cacheDao = cacheDao_Impl;
    }
}
