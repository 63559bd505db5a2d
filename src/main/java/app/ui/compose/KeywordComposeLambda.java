/*
 * Packs four composable calls into one Function2 class, selected by kind. The first two
 * constructors fix kind at 0 and 1, while the third takes kind from its caller. The shared fields
 * keyword, target and callback hold different types per kind, and invoke casts them back to match.
 * Every branch ignores the Integer argument's value and instead passes flags with its lowest bit
 * set through i0.y_2.E.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.telvorix.alledor.domain.model.KeywordGroup;
import app.viewmodel.CreateButtonState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeywordComposeLambda implements Function2 {
    /**
     * 0 selects CreateButtonContent, 1 selects InfoSection, 2 selects SwitchRow, and any other
     * value selects KeywordGroupSection.
     */
    public final int kind;
    /**
     * Holds a Modifier for kinds 0 and 1, a q0.c_2 for kind 2 and a KeywordGroup for the default
     * branch.
     */
    public final Object keyword;
    public final Object target;
    public final boolean selected;
    /**
     * Holds a Function0 for kind 0 and the default branch, a q0.c_2 for kind 1 and an
     * IpAdapterSetting for kind 2.
     */
    public final Object callback;
    public final int flags;

    public KeywordComposeLambda(Modifier modifier, CreateButtonState createButtonState, boolean z, Function0 function0, int i) {
        this.kind = 0;
        this.keyword = modifier;
        this.target = createButtonState;
        this.selected = z;
        this.callback = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer p0 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting the low bit turns flags 6 into 7, while flags 7 stays 7.
                int type = i0.y_2.E(this.flags | 1);
                ComposeComponents.CreateButtonContent((Modifier) this.keyword, (CreateButtonState) this.target, this.selected, (Function0) this.callback, p0, type);
                return Unit.INSTANCE;
            case 1:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type2 = i0.y_2.E(this.flags | 1);
                ComposeComponents.InfoSection((Modifier) this.keyword, this.selected, (q0.c_2) this.target, (q0.c_2) this.callback, p02, type2);
                return Unit.INSTANCE;
            case 2:
                Composer p03 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type3 = i0.y_2.E(this.flags | 1);
                ErrorListComposables.SwitchRow(this.selected, (q0.c_2) this.keyword, (Function1) this.target, (IpAdapterSetting) this.callback, p03, type3);
                return Unit.INSTANCE;
            default:
                Composer p04 = (Composer) obj;
                ((Integer) obj2).intValue();
                int type4 = i0.y_2.E(this.flags | 1);
                PromptScreensKt.KeywordGroupSection(this.selected, (KeywordGroup) this.keyword, (Function1) this.target, (Function0) this.callback, p04, type4);
                return Unit.INSTANCE;
        }
    }

    public KeywordComposeLambda(Modifier modifier, boolean z, q0.c_2 composableLambda, q0.c_2 composableLambda2, int i) {
        this.kind = 1;
        this.keyword = modifier;
        this.selected = z;
        this.target = composableLambda;
        this.callback = composableLambda2;
        this.flags = i;
    }

    /**
     * Serves kind 2 and the default branch. keyword and callback are typed Object because those
     * two forms store different types there.
     */
    public KeywordComposeLambda(boolean z, Object obj, Function1 function1, Object obj2, int i, int kind) {
        this.kind = kind;
        this.selected = z;
        this.keyword = obj;
        this.target = function1;
        this.callback = obj2;
        this.flags = i;
    }
}
