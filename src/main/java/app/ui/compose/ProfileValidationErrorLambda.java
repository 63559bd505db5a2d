/*
 * Composable slot that shows at most one profile validation error. Variant 0 takes the user-name
 * error list and any other variant the display-name list; the item E9.r_2.r0 returns is passed to
 * ImageEditorScreen.ValidationErrorText.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.ProfileValidation;
import com.telvorix.alledor.domain.model.ProfileValidationError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileValidationErrorLambda implements Function2 {
    public final int variant;
    public final ProfileValidation validation;

    public ProfileValidationErrorLambda(ProfileValidation profileValidation, int i) {
        this.variant = i;
        this.validation = profileValidation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int changed = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                // Example: changed = 2 gives parametersChanged false and flags 0, while a low-bit
                // value of 0, 1 or 3 gives true. N's result then picks between this body and Q.
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // A null result from r0 is treated as no error and draws nothing; a non-null
                    // result must be a ProfileValidationError, or the cast throws.
                    ProfileValidationError profileValidationError = (ProfileValidationError) E9.r_2.r0(this.validation.getUserNameErrors());
                    if (profileValidationError == null) {
                        // Both branches call X with keys that differ by one, and p(false) follows
                        // either branch, so X and p stay paired whether or not an error is shown.
                        composerImpl.X(-747045088);
                    } else {
                        composerImpl.X(-747045087);
                        ImageEditorScreen.ValidationErrorText(profileValidationError, composerImpl, 0);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    ProfileValidationError profileValidationError = (ProfileValidationError) E9.r_2.r0(this.validation.getDisplayNameErrors());
                    if (profileValidationError == null) {
                        // Same pairing, with this variant's own key pair kept distinct from
                        // variant 0's keys.
                        composerImpl.X(-705150499);
                    } else {
                        composerImpl.X(-705150498);
                        ImageEditorScreen.ValidationErrorText(profileValidationError, composerImpl, 0);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
