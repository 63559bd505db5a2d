/*
 * Runs one of five composable bodies, chosen by the variant set at construction, and gives each
 * the same PredictionHandler and composable lambda. Variants 1, 2 and the default make one call
 * with flags from updateChangedFlags. Variants 0 and 3 read the changed bits from the second
 * argument and either run their body or skip the group. Variant 3 reads a profile and follow stats
 * from the handler's state flow and remembers callbacks keyed on the handler and profile. It then
 * hands these, with several remembered composable lambdas, to FollowStatsSection.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.lambda.ProfileLambda;
import kotlinx.coroutines.flow.StateFlow;
import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FollowContent implements Function2 {
    public final int variant;
    public final PredictionHandler userId;
    public final androidx.compose.runtime.internal.ComposableLambda onClick;

    /**
     * Takes the variant from its last int. The four-argument constructor below takes it from the
     * last of its two ints. In both cases the value must match a switch case in invoke, or the
     * default PredictionLayout branch runs.
     */
    public FollowContent(PredictionHandler predictionHandler, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.variant = i;
        this.userId = predictionHandler;
        this.onClick = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        androidx.compose.runtime.internal.ComposableLambda composableLambda = this.onClick;
        PredictionHandler predictionHandler = this.userId;
        switch (i) {
            case 0: {
                // Only variants 0 and 3 read the second argument, which must be a non-null
                // Integer. With 2, changed is false and force is 0, so the body may be skipped.
                // With 3, changed is true and force is 1.
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                // Variants 0 and 3 cast to ComposerImpl rather than Composer because shouldExecute
                // and skipToGroupEnd are called on it.
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(changed, force)) {
                    // Passes 0 as flags, while variant 1 calls the same panel with
                    // updateChangedFlags(1).
                    LoraPanelKt.LoraStatePanel(predictionHandler, (Function2) composableLambda, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                LoraPanelKt.LoraStatePanel(predictionHandler, (Function2) composableLambda, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                LoraPanelKt.LoraColumn(predictionHandler, (Function2) composableLambda, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 3: {
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composer4 = (ComposerImpl) obj;
                if (composer4.shouldExecute(changed, force)) {
                    // Here the handler must also be a BaseViewModels, or the cast throws
                    // ClassCastException. Its single state flow feeds both selectors below, so the
                    // profile and the stats come from the same source.
                    StateFlow preferenceKey = ((BaseViewModels) predictionHandler).getStateHolder();
                    // Composer.Empty marks an empty remembered slot; selectors are created once and
                    // reused across recompositions.
                    Object w0 = composer4.rememberedValue();
                    // Empty is read once and compared against every remembered slot below.
                    Object empty = Composer.Companion.getEmpty();
                    if (w0 == empty) {
                        w0 = new FollowStatsSelector(0);
                        composer4.updateRememberedValue(w0);
                    }
                    // Selector 0 maps the flow to a UserProfile and selector 1 maps it to
                    // FollowStats. The remembered reads must keep this order on every pass,
                    // because each rememberedValue call takes the next slot.
                    UserProfile userProfile = (UserProfile) ComposeComponentsKt.collectMappedWithLifecycle(preferenceKey, (Function1) w0, composer4, 0);
                    Object w02 = composer4.rememberedValue();
                    if (w02 == empty) {
                        w02 = new FollowStatsSelector(1);
                        composer4.updateRememberedValue(w02);
                    }
                    FollowStats followStats = (FollowStats) ComposeComponentsKt.collectMappedWithLifecycle(preferenceKey, (Function1) w02, composer4, 0);
                    // A new ViewActionHandler is made only when the handler differs from the
                    // previous composition or the slot is empty. This keeps the callback from
                    // pointing at an older handler.
                    boolean handlerChanged = composer4.changed(predictionHandler);
                    Object w03 = composer4.rememberedValue();
                    if (handlerChanged || w03 == empty) {
                        w03 = new ViewActionHandler(predictionHandler, 4);
                        composer4.updateRememberedValue(w03);
                    }
                    Function1 function1 = (Function1) w03;
                    // The non-short-circuit | makes both changed calls run every time. Each
                    // changed call uses its own slot, so skipping one would shift every slot read
                    // after it.
                    boolean profileChanged = composer4.changed(predictionHandler) | composer4.changed(userProfile);
                    Object w04 = composer4.rememberedValue();
                    if (profileChanged || w04 == empty) {
                        w04 = new ProfileLambda(28, predictionHandler, userProfile);
                        composer4.updateRememberedValue(w04);
                    }
                    Function1 function12 = (Function1) w04;
                    // The keys passed to rememberComposableLambda must stay stable and unique for
                    // each lambda so that remembered groups line up between recompositions.
                    androidx.compose.runtime.internal.ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(-685425733, true, new ContentLambda2(predictionHandler, 13), composer4, 54);
                    androidx.compose.runtime.internal.ComposableLambda profileContent = ComposableLambdaKt.rememberComposableLambda(1614238841, true, new app.lambda.ComposableLambda(22, predictionHandler, userProfile), composer4, 54);
                    androidx.compose.runtime.internal.ComposableLambda statsContent = ComposableLambdaKt.rememberComposableLambda(-1530896168, true, new UserProfileContent(userProfile, 7, (byte) 0), composer4, 54);
                    boolean actionChanged = composer4.changed(predictionHandler) | composer4.changed(userProfile);
                    Object w05 = composer4.rememberedValue();
                    if (actionChanged || w05 == empty) {
                        // The lambda captures userProfile and is rebuilt when the handler or
                        // profile changes. Otherwise a click would pass onShowFollowing the
                        // profile from an earlier composition.
                        w05 = (Function0) () -> { predictionHandler.onShowFollowing(userProfile); return Unit.INSTANCE; };
                        composer4.updateRememberedValue(w05);
                    }
                    Function0 function0 = (Function0) w05;
                    androidx.compose.runtime.internal.ComposableLambda footer = ComposableLambdaKt.rememberComposableLambda(768768406, true, new UserProfileContent(userProfile, 6, (byte) 0), composer4, 54);
                    // The stored composableLambda goes in as the sixth argument, between the
                    // header and the profile content. The two trailing ints are fixed flags for
                    // this call.
                    PredictionScreens.FollowStatsSection(userProfile, followStats, function1, function12, (Function2) header, (Function2) composableLambda, (Function2) profileContent, (Function2) statsContent, function0, (Function2) footer, composer4, 819486720, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer5 = (Composer) obj;
                // Unlike the other branches, the default passes the lambda without a Function2
                // cast and uses updateChangedFlags(49).
                ComposableLayouts.PredictionLayout(predictionHandler, composableLambda, composer5, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            }
        }
        return unit;
    }

    public FollowContent(PredictionHandler predictionHandler, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        this.variant = i2;
        this.userId = predictionHandler;
        this.onClick = composableLambda;
    }
}
