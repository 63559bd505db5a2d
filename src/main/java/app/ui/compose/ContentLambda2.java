package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.telvorix.alledor.domain.logic.BusinessLogic;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable slot bodies over one handler; variant picks the body. 13 is the own-profile action
 * (the earned badge and edit profile), 15 and 20 the prompt panel (the advanced and basic sides
 * of ToggleContent), 16 the feed selector laid over the personal profile, 18 and 19 the personal
 * feed's header and footer.
 */
public final class ContentLambda2 implements Function2 {
    /**
     * Passed as is for 13 and 16; 15, 18 and 20 cast it to PredictionHandler and throw
     * ClassCastException if it is not one.
     */
    public final BusinessLogic handler;
    public final int variant;

    public ContentLambda2(BusinessLogic handler, int variant) {
        this.handler = handler;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int changed = (Integer) obj2;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // Low two bits equal to 2 mean nothing changed, so the body may be skipped.
        if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Skipping jumps to the end of this lambda's group and leaves the content from the
            // last composition in place.
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.variant) {
            case 13:
                PersonalFeedSlotsKt.OwnBadge(this.handler, composerImpl, 0);
                PersonalFeedSlotsKt.EditProfileAction(this.handler, composerImpl, 0);
                break;
            // The tree holds one prompt panel, so the advanced (15) and basic (20) sides show it
            // alike.
            case 15:
            case 20:
                PredictionLayoutsKt.showPromptPanel((PredictionHandler) this.handler, composerImpl, 0);
                break;
            case 16:
                PersonalFeedSlotsKt.PersonalFeedSelector(this.handler, composerImpl, 0);
                break;
            case 18:
                ProfilePreviewKt.ProfilePreview((PredictionHandler) this.handler, composerImpl, 0);
                break;
            // Any variant not listed, 19 included, draws the footer, which takes no handler.
            default:
                PersonalFeedSlotsKt.PersonalFeedFooter(composerImpl, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
