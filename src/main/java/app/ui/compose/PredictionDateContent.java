/*
 * Wraps a composable call for one PredictionListing, with two paths chosen by constructor. The
 * one-argument constructor sets variant 1, which reads the changed bits from the second argument
 * and either shows the prediction's creation date or skips the group. The two-argument constructor
 * sets variant 0, which always calls PredictionDetails with flags from updateChangedFlags(1).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telvorix.alledor.domain.model.PredictionListing;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PredictionDateContent implements Function2 {
    public final PredictionListing prediction;
    public final int variant;

    public PredictionDateContent(PredictionListing predictionListing) {
        // The one-argument form picks the date view, not the details view.
        this.variant = 1;
        this.prediction = predictionListing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        PredictionListing predictionListing = this.prediction;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the first argument is read on this path, and it must be a Composer.
                BadgeComposables.PredictionDetails(predictionListing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                int intValue = (Integer) obj2;
                // For example, 2 gives changed false and force 0, while 3 gives changed true and
                // force 1.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composer2 = (ComposerImpl) obj;
                if (composer2.N(force, changed)) {
                    // Reads the creation time through getPrediction, so the listing and its
                    // prediction must be non-null or this throws NullPointerException.
                    ButtonComposables.predictionDate(predictionListing.getPrediction().getCreationTime(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
        return unit;
    }

    /**
     * Any int picks variant 0, whatever its value.
     */
    public PredictionDateContent(PredictionListing predictionListing, int i) {
        this.variant = 0;
        this.prediction = predictionListing;
    }
}
