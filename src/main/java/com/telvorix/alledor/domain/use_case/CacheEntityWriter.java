/*
 * Captures a CacheDao_Impl and one entity, then runs the matching insert transaction on the DAO
 * when invoke receives a UserStatsHelper, and returns its result. Kinds 0 to 4 write app remote
 * data, a model list, user stats, a user profile and a suggestion list, in that order. Any other
 * kind writes a style list.
 */
package com.telvorix.alledor.domain.use_case;

import functions.Function1;

import com.telvorix.alledor.domain.model.ModelListEntity;

import database.UserStatsHelper;

public final class CacheEntityWriter implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final CacheDao_Impl cacheDao;
    /**
     * Stored as Object and cast inside invoke, so its runtime type must match the kind or the cast
     * throws ClassCastException; for example, kind 1 needs a ModelListEntity.
     */
    public final Object entity;

    public CacheEntityWriter(CacheDao_Impl cacheDao_Impl, Object obj, int i) {
        this.kind = i;
        this.cacheDao = cacheDao_Impl;
        this.entity = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CacheDao_Impl.insertAppRemoteDataTransaction(this.cacheDao, (AppRemoteDataEntity) this.entity, (UserStatsHelper) obj);
            case 1:
                return CacheDao_Impl.insertModelListTransaction(this.cacheDao, (ModelListEntity) this.entity, (UserStatsHelper) obj);
            case 2:
                return CacheDao_Impl.insertUserStatsTransaction(this.cacheDao, (UserStatsEntity) this.entity, (UserStatsHelper) obj);
            case 3:
                return CacheDao_Impl.insertUserProfileTransaction(this.cacheDao, (UserProfileEntity) this.entity, (UserStatsHelper) obj);
            case 4:
                return CacheDao_Impl.insertSuggestionListTransaction(this.cacheDao, (SuggestionListEntity) this.entity, (UserStatsHelper) obj);
            default:
                return CacheDao_Impl.insertStyleListTransaction(this.cacheDao, (StyleListEntity) this.entity, (UserStatsHelper) obj);
        }
    }
}
