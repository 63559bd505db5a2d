/*
 * Draws the prompt text or the full prediction content for the prediction held in a
 * LandingPageState. Modes 0, 1 and 2 run the same steps: read the prediction from the holder's
 * listing, fetch or create a stored ClickAction(13) and pass both to PromptText. Any other mode
 * passes the same prediction, the holder itself, the stored click action and the shared
 * actionsContent to PredictionContent. Every mode skips its body when the changed flags allow it.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.telvorix.alledor.domain.model.Prediction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PredictionContent implements Function2 {
    public final int mode; // 0, 1, 2 = PromptText, other = PredictionContent
    /**
     * Read anew on each pass that runs, so changes to its listing show on the next composition; a
     * null listing makes the call chain throw NullPointerException.
     */
    public final LandingPageState predictionHolder;

    public PredictionContent(LandingPageState predictionHolder, int mode) {
        this.mode = mode;
        this.predictionHolder = predictionHolder;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int $composer = (Integer) changed;
        switch (mode) {
            // Arrow cases do not fall through, so each branch runs alone and then reaches the
            // single return at the end.
            case 0 -> {
                boolean condition = ($composer & 0x3) != 2;

                ComposerImpl composerImpl = (ComposerImpl) comp;
                if (composerImpl.shouldExecute(condition, $composer & 1)) {
                    Prediction prediction = predictionHolder.getPredictionListing().getPrediction();

                    // The click action has no keys, so it is created only when nothing is stored
                    // yet, and the same object is reused for the life of this group.
                    Object value = composerImpl.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new ClickAction(13);
                        composerImpl.updateRememberedValue(value);
                    }
                    Function0 clickHandler = (Function0) value;

                    PredictionComposablesKt.PromptText(
                            prediction,
                            clickHandler,
                            composerImpl,
                            48
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
            }
            case 1 -> {
                // Same steps as mode 0; only the mode value differs.
                boolean condition = ($composer & 0x3) != 2;

                ComposerImpl composerImpl = (ComposerImpl) comp;
                if (composerImpl.shouldExecute(condition, $composer & 1)) {
                    Prediction prediction = predictionHolder.getPredictionListing().getPrediction();

                    Object value = composerImpl.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new ClickAction(13);
                        composerImpl.updateRememberedValue(value);
                    }
                    Function0 clickHandler = (Function0) value;

                    PredictionComposablesKt.PromptText(
                            prediction,
                            clickHandler,
                            composerImpl,
                            48
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
            }
            case 2 -> {
                // Same steps as modes 0 and 1.
                boolean condition = ($composer & 0x3) != 2;

                ComposerImpl composerImpl = (ComposerImpl) comp;
                if (composerImpl.shouldExecute(condition, $composer & 1)) {
                    Prediction prediction = predictionHolder.getPredictionListing().getPrediction();

                    Object value = composerImpl.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new ClickAction(13);
                        composerImpl.updateRememberedValue(value);
                    }
                    Function0 clickHandler = (Function0) value;

                    PredictionComposablesKt.PromptText(
                            prediction,
                            clickHandler,
                            composerImpl,
                            48
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
            }
            default -> {
                int changedField = $composer;
                boolean skippingUnnecessary = (changedField & 0x3) != 2;

                ComposerImpl composerImpl = (ComposerImpl) comp;
                // Runs only when the low two bits of the changed value are not 2 or the composer
                // cannot skip.
                if (composerImpl.shouldExecute(skippingUnnecessary, changedField & 1)) {
                    Prediction prediction = predictionHolder.getPredictionListing().getPrediction();

                    Object value = composerImpl.rememberedValue();

                    // As in the other branches, ClickAction(13) is created once and then reused.
                    if (value == Composer.Companion.getEmpty()) {
                        value = new ClickAction(13);
                        composerImpl.updateRememberedValue(value);
                    }

                    Function0 fn = (Function0) value;

                    // The first argument is always false, and actionsContent is one shared static
                    // content block, so every call passes the same one.
                    PredictionComposablesKt.PredictionContent(
                            false,
                            prediction,
                            predictionHolder,
                            fn,
                            PredictionComposableSingletons.actionsContent,
                            composerImpl,
                            27654
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
