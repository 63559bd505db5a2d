/*
 * Runs one of four deferred actions on a single stored target when invoked. Kind 0 removes a
 * listener registration, kind 1 creates the cache DAO and kind 2 creates an adapter from a
 * FirebaseDatasource. Any other kind initializes the followers database.
 */
package com.telvorix.alledor.domain.use_case;

import listeners.ListenerRegistration;

import functions.Function0;

public final class ProviderSupplier implements Function0 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final Object target;

    public ProviderSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Read once and cast in each branch, so a kind that does not match the target throws
        // ClassCastException.
        Object obj = this.target;
        switch (i) {
            case 0:
                return FirebaseDatasource$getAssistantResponse$1.removeListener((ListenerRegistration) obj);
            case 1:
                return CacheDatabase_Impl.createCacheDao((CacheDatabase_Impl) obj);
            case 2:
                return FirebaseDatasource.createAnyAdapter((FirebaseDatasource) obj);
            default:
                return FollowersUseCase.initFollowersDatabase((FollowersUseCase) obj);
        }
    }
}
