/*
 * Defers creating one of three objects until invoke runs. Kind 0 makes a prediction observer from
 * a FirebaseDatasource and kind 1 makes a database from a Context. Any other kind resolves the
 * user database of a SearchUseCase.
 */
package com.telvorix.alledor.domain.use_case;

import functions.Function0;

import android.content.Context;

public final class ObjectSupplier implements Function0 {
    // Selects the branch taken in invoke()
    public final int kind;
    /**
     * Each branch casts this field, so its runtime type must match the kind.
     */
    public final Object target;

    public ObjectSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FirebaseDatasource$observePrediction$1.createPredictionObserver((FirebaseDatasource) this.target);
            case 1:
                return PredictionLookupUseCase.createDatabase((Context) this.target);
            default:
                return SearchUseCase.resolveUserDatabase((SearchUseCase) this.target);
        }
    }
}
