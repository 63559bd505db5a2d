/*
 * Renders support or token UI for a user in three ways, chosen by kind. Kind 1 calls
 * SupportScreens.SupportScreen directly. Kind 0 wraps a fresh kind 2 instance through q0.d_2.e and
 * hands it to DatePickerParts.ContentBox, and kind 2 calls TokenPanelKt.TokenCard. Kinds 0 and 2
 * first test bits of the incoming int with composerImpl.N, and call composerImpl.Q() instead of
 * drawing when N returns false.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.telvorix.alledor.domain.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserComposeLambda implements Function2 {
    public final int kind;
    public final User user;
    public final SupportViewState navigation;
    public final Function0 onClick;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onReport;

    /**
     * Builds the kind 1 form, which goes straight to SupportScreen.
     */
    public UserComposeLambda(User user, SupportViewState supportViewState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.user = user;
        this.navigation = supportViewState;
        this.onClick = function0;
        this.onEdit = function02;
        this.onDelete = function03;
        this.onReport = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer p0 = (Composer) obj;
                int p1 = (Integer) obj2;
                // For p1 = 2, z is false and i is 0; for p1 = 1, z is true and i is 1.
                boolean z = (p1 & 3) != 2;
                int i = p1 & 1;
                ComposerImpl composerImpl = (ComposerImpl) p0;
                if (composerImpl.N(i, z)) {
                    // Kind 0 nests a new kind 2 instance with the same user, state and callbacks,
                    // so the content inside ContentBox is the TokenCard branch below.
                    DatePickerParts.ContentBox(null, q0.d_2.e(-819360264, new UserComposeLambda(this.user, this.navigation, this.onClick, this.onEdit, this.onDelete, this.onReport, 2, (byte) 0), composerImpl), composerImpl, 384, 3);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            case 1:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type = i0.y_2.E(1);
                SupportScreens.SupportScreen(type, this.onClick, this.onEdit, this.onDelete, this.onReport, this.navigation, this.user, p02);
                return Unit.INSTANCE;
            default:
                Composer p03 = (Composer) obj;
                int p12 = (Integer) obj2;
                boolean z2 = (p12 & 3) != 2;
                int i2 = p12 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) p03;
                if (composerImpl2.N(i2, z2)) {
                    // Passes a fixed 0 as TokenCard's first argument, not a flag value derived
                    // from p12.
                    TokenPanelKt.TokenCard(0, this.onClick, this.onEdit, this.onDelete, this.onReport, this.navigation, this.user, composerImpl2);
                } else {
                    composerImpl2.Q();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing byte gives this constructor a signature distinct from the first one, which
     * otherwise has the same parameter types. Only the int becomes kind.
     */
    public UserComposeLambda(User user, SupportViewState supportViewState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, byte b) {
        this.kind = i;
        this.user = user;
        this.navigation = supportViewState;
        this.onClick = function0;
        this.onEdit = function02;
        this.onDelete = function03;
        this.onReport = function04;
    }
}
