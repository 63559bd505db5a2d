/*
 * Builds a new paging source for one user's follow list each time invoke runs. Kind 0 builds the
 * following source and any other kind builds the followers source, both from the captured use case
 * and user id.
 */
package com.telvorix.alledor.domain.use_case;

import kotlin.jvm.functions.Function0;

public final class FollowersSupplier implements Function0 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final FollowersUseCase followersUseCase;
    /**
     * Passed as given to either factory; this class does no check on it.
     */
    public final String userId;

    public FollowersSupplier(FollowersUseCase followersUseCase, String str, int i) {
        this.kind = i;
        this.followersUseCase = followersUseCase;
        this.userId = str;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FollowersUseCase.createFollowingPagingSource(this.followersUseCase, this.userId);
            default:
                return FollowersUseCase.createFollowersPagingSource(this.followersUseCase, this.userId);
        }
    }
}
