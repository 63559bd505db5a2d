/*
 * Acts as one two-argument composable callback whose kind field picks the screen to draw, with
 * first and second holding that screen's two inputs as plain objects that each branch casts back
 * to their real types. Kinds 0, 1, 2 and 4 and the default branch call their target at once with
 * flags from updateChangedFlags(1) and ignore the incoming changed value. Kind 3 reads that value
 * to decide whether to skip, and draws a like count only when it is positive.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.Tool;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 4 runs the default branch, so first and
     * second must then be an ActionRunner and ActionParams or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 3, so this pair feeds the like-count branch.
     */
    public ComposableDispatcher(ViewPredictionViewState first, PredictionHandler second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int $composer = (Integer) changed;
        switch (kind) {
            case 0 -> {
                ToolEditorKt.ImagePreview(
                        (Tool.Image) first,
                        (Function0) second,
                        comp,
                        ComposerUtils.updateChangedFlags(1));
            }
            case 1 -> {
                UrlPickerKt.UrlPicker(
                        (String) first,
                        (Function2) second,
                        comp,
                        ComposerUtils.updateChangedFlags(1));
            }
            case 2 -> {
                PredictionScreens2.renderUserProfileHeader(
                        ComposerUtils.updateChangedFlags(1),
                        (Function0) second,
                        (UserProfile) first,
                        comp);
            }
            case 3 -> {
                ViewPredictionViewState state = (ViewPredictionViewState) first;
                PredictionListing listing = state.getPredictionListing();
                PredictionHandler handler = (PredictionHandler) second;

                int changedField = $composer;
                // Skipping is allowed only when the low two bits of the changed value equal 2; any
                // other value forces the body to run.
                boolean skippingUnnecessary = (changedField & 0x3) != 2;

                if (comp.shouldExecute(skippingUnnecessary, changedField & 1)) {
                    // A listing with 0 likes, or fewer, draws nothing; 5 likes draws a label
                    // showing 5.
                    if (listing.getLikes() > 0) {
                        // Each branch opens a replace group with its own key so Compose can tell
                        // the shown and empty branches apart when the count crosses zero.
                        comp.startReplaceGroup(452447811);
                        // Uses | rather than || so both change checks always run; each check reads
                        // a slot, and a skipped call would shift the slots that later reads
                        // expect.
                        boolean dirty = comp.changed(handler) | comp.changedInstance(state);

                        Object existing = comp.rememberedValue();
                        // Builds a new ProfileNavigation when the handler or state changed, or
                        // when nothing is stored yet as on first composition, then stores it so
                        // later passes reuse the same object.
                        if (dirty || existing == Composer.Companion.getEmpty()) {
                            var nav = new ProfileNavigation(handler, state, 0);
                            comp.updateRememberedValue(nav);
                            existing = nav;
                        }

                        Function0 nav = (Function0) existing;

                        ProfileComposables.ItemCountLabel(
                                listing.getLikes(),
                                0,
                                nav,
                                comp);
                        comp.endReplaceGroup();
                    } else {
                        // Keeps a group in place even when nothing is drawn, so the group
                        // structure still lines up with the other branch.
                        comp.startReplaceGroup(445324755);
                        comp.endReplaceGroup();
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the content drawn earlier is
                    // kept.
                    comp.skipToGroupEnd();
                }
            }
            case 4 -> {
                SearchScreenKt.SearchScreen(
                        (Function1) first,
                        (Function0) second,
                        comp,
                        ComposerUtils.updateChangedFlags(1));
            }
            default -> {
                ActionRunner runner = (ActionRunner) first;
                ActionParams params = (ActionParams) second;
                runner.run(params, comp, ComposerUtils.updateChangedFlags(1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor for every kind; padding is not stored.
     */
    public ComposableDispatcher(Object first, int padding, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
