/*
 * Stores a user, a SupportViewState and four callbacks, and renders them with
 * TokenPanelKt.SupportSection for kind 0 or TokenPanelKt.TokenCard for kind 1. The two
 * constructors take the same types and differ only in whether the first Function0 comes before or
 * after the SupportViewState; that argument order alone decides the kind. Both branches make their
 * call with the same argument order, leading with flags with its low bit set through i0.y_2.E.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserActionComposeLambda implements Function2 {
    public final int kind;
    public final User user;
    public final Function0 onEdit;
    public final SupportViewState menu;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final Function0 onReport;
    public final int flags;

    public UserActionComposeLambda(User user, Function0 function0, SupportViewState supportViewState, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.kind = 0;
        this.user = user;
        this.onEdit = function0;
        this.menu = supportViewState;
        this.onShare = function02;
        this.onDelete = function03;
        this.onReport = function04;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer p0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type = i0.y_2.E(this.flags | 1);
                // SupportSection receives onEdit, onShare, onDelete and onReport as its four
                // callbacks in that order; TokenCard below uses the same slots.
                TokenPanelKt.SupportSection(type, this.onEdit, this.onShare, this.onDelete, this.onReport, this.menu, this.user, p0);
                return Unit.INSTANCE;
            default:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type2 = i0.y_2.E(this.flags | 1);
                TokenPanelKt.TokenCard(type2, this.onEdit, this.onShare, this.onDelete, this.onReport, this.menu, this.user, p02);
                return Unit.INSTANCE;
        }
    }

    /**
     * Because this overload puts the SupportViewState second, calls written with that order build
     * the TokenCard form.
     */
    public UserActionComposeLambda(User user, SupportViewState supportViewState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.user = user;
        this.menu = supportViewState;
        this.onEdit = function0;
        this.onShare = function02;
        this.onDelete = function03;
        this.onReport = function04;
        this.flags = i;
    }
}
