/*
 * Chooses between two composables that take the same prediction handler and upload source. Variant
 * 0 renders ButtonComposables.FollowersSheet, and any other variant renders
 * ButtonComposables.LikesSheet. Both branches pass the same fixed mask from
 * ComposerUtils.updateChangedFlags.
 */
package app.ui.compose;

import images.ImageUploadSource;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import core.Unit;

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
        // The Composer cast and the unboxing happen before the switch, so a wrong argument type
        // fails the same way in both branches.
        int variant = this.variant;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (variant) {
            case 0:
                int stableValue = ComposerUtils.updateChangedFlags(65);
                ButtonComposables.FollowersSheet(this.model, this.action, composer, stableValue);
                return Unit.INSTANCE;
            default:
                int stableValue2 = ComposerUtils.updateChangedFlags(65);
                ButtonComposables.LikesSheet(this.model, this.action, composer, stableValue2);
                return Unit.INSTANCE;
        }
    }
}
