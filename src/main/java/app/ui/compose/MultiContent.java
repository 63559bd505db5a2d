/*
 * Wraps one of three composable calls as a Compose function. The constructor used sets the
 * variant, and the same loosely typed fields are reused for each. The Modifier/Boolean/Function0
 * constructor sets variant 0 for ChatMenuSheet, the all-Function0 constructor sets variant 1 for
 * ToggleMenu, and the ModelHolder constructor sets variant 2 for ModelHolderRow. invoke casts the
 * fields to the types that variant stored, so the variant and field contents always match when
 * instances come from these constructors.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.telvorix.alledor.domain.model.ModelHolder;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiContent implements Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * Holds a Function0 in variants 0 and 1 but a ModelHolder in variant 2, which is why its type
     * is Object.
     */
    public final Object onFirst;
    public final Function onSecond;
    public final Function onThird;
    /**
     * Holds a Modifier in variants 0 and 2 but the fifth Function0 in variant 1.
     */
    public final Object state;

    public MultiContent(Modifier modifier, ModelHolder modelHolder, boolean z, Function1 function1, Function1 function12, int i) {
        this.variant = 2;
        this.state = modifier;
        this.onFirst = modelHolder;
        this.enabled = z;
        this.onSecond = function1;
        this.onThird = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags differ per variant: 385 for ChatMenuSheet, 49 for ToggleMenu and 7 for
        // ModelHolderRow, each run through updateChangedFlags.
        switch (this.variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                BadgeComposables.ChatMenuSheet((Modifier) this.state, this.enabled, (Function0) this.onFirst, (Function0) this.onSecond, (Function0) this.onThird, composer, flags);
                break;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                // In this variant the state field is passed as the last callback rather than as a
                // modifier.
                MenuComposables.ToggleMenu(this.enabled, (Function0) this.onFirst, (Function0) this.onSecond, (Function0) this.onThird, (Function0) this.state, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                // onSecond and onThird are cast to Function1 here, while in the other variants
                // they are Function0.
                ModelComposables.ModelHolderRow((Modifier) this.state, (ModelHolder) this.onFirst, this.enabled, (Function1) this.onSecond, (Function1) this.onThird, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public MultiContent(Modifier modifier, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 0;
        this.state = modifier;
        this.enabled = z;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
    }

    public MultiContent(boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.variant = 1;
        this.enabled = z;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.state = function04;
    }
}
