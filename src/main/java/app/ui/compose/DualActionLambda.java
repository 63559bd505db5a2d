package app.ui.compose;

import images.ImageUploadSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serving two sheets: variant 0 shows the followers sheet, and every other value shows
 * the likes sheet.
 */
public final class DualActionLambda implements Function2 {
    public final int variant;
    public final PredictionHandler model;
    public final ImageUploadSource action;

    public DualActionLambda(PredictionHandler predictionHandler, ImageUploadSource profileUser, int unused, int variant) {
        this.variant = variant;
        this.model = predictionHandler;
        this.action = profileUser;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Any variant other than 0 falls to the likes branch, so unknown values never fail.
        switch (variant) {
            case 0:
                // Both branches pass the same fixed flags value, 65, whatever changed value
                // arrives.
                int stableValue = RecomposeScopeImplKt.updateChangedFlags(65);
                ButtonComposables.FollowersSheet(this.model, this.action, composer, stableValue);
                return Unit.INSTANCE;
            default:
                int stableValue2 = RecomposeScopeImplKt.updateChangedFlags(65);
                ButtonComposables.LikesSheet(this.model, this.action, composer, stableValue2);
                return Unit.INSTANCE;
        }
    }
}
