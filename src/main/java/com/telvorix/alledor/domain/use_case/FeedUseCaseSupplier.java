/*
 * Produces one of two objects from a FeedUseCase each time invoke runs. Kind 0 yields the search
 * use case and any other kind yields the database.
 */
package com.telvorix.alledor.domain.use_case;

import functions.Function0;

public final class FeedUseCaseSupplier implements Function0 {
    // Selects the branch taken in invoke()
    public final int kind;
    /**
     * Invoke calls the static factory anew on every call, so any reuse of the result is up to that
     * factory.
     */
    public final FeedUseCase feedUseCase;

    public FeedUseCaseSupplier(FeedUseCase feedUseCase, int i) {
        this.kind = i;
        this.feedUseCase = feedUseCase;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FeedUseCase.createSearchUseCase(this.feedUseCase);
            default:
                return FeedUseCase.createDatabase(this.feedUseCase);
        }
    }
}
