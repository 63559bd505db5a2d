/*
 * Kind 0 passes the inverse of the listing's private flag to i0.y_2.v and returns the result. Any
 * other kind passes whether the user reported the listing or it has more than one report.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PredictionListing;
import kotlin.jvm.functions.Function0;

// Creates the state holder for the listing's visibility or reported status
public final class PredictionVisibilityCheck implements Function0 {
    public final int kind;
    public final com.telvorix.alledor.domain.model.PredictionListing listing;

    public PredictionVisibilityCheck(com.telvorix.alledor.domain.model.PredictionListing listing, int kind) {
        this.kind = kind;
        this.listing = listing;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    return i0.y_2.v(!listing.getPrivate());
                }
            default:
                {
                    // A count of exactly 1 with no user report gives false; a count of 2 or more
                    // gives true.
                    return i0.y_2.v(listing.getUserReported() || listing.getReports() > 1);
                }
        }
    }
}
