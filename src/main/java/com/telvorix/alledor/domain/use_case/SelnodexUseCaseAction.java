package com.telvorix.alledor.domain.use_case;

import functions.Function1;

import com.selnodex.models.SelnodexPaywall;

/**
 * Dispatches to one of three paywall fetches by kind; argument must match the chosen branch, an
 * SelnodexPaywall for kinds 0 and 1, a String otherwise.
 */
public final class SelnodexUseCaseAction implements Function1 {
    // Selects the branch taken in invoke()
    public final int kind;
    public final Object argument;

    public SelnodexUseCaseAction(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SelnodexUseCase.fetchPaywallProducts((SelnodexPaywall) this.argument, (Function1) obj);
            case 1:
                return SelnodexUseCase.fetchViewConfiguration((SelnodexPaywall) this.argument, (Function1) obj);
            default:
                // Any kind other than 0 or 1 lands here, so a wrong kind surfaces as a
                // ClassCastException on argument.
                return SelnodexUseCase.fetchPaywall((String) this.argument, (Function1) obj);
        }
    }
}
