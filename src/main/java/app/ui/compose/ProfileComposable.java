package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields are typed as Object because each kind reuses them differently. In kind 1, modifier
 * holds the dismiss callback, and scope is cast to a different type depending on kind.
 */
public final class ProfileComposable implements Function2 {
    public final int kind;
    public final Object modifier;
    public final boolean enabled;
    public final Function scope;
    public final Object profile;
    public final int changedFlags;

    public ProfileComposable(Modifier modifier, boolean enabled, Function scope, Object profile, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.scope = scope;
        this.profile = profile;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The casts must match the constructor that was used. Building a kind 0 object
                // with the wrong field types throws ClassCastException here.
                EditMenus.EditMenu((Modifier) this.modifier, this.enabled, (Function1) this.scope, (List) this.profile, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemMenuHost.ItemMenu(this.enabled, (Function1) this.scope, (Function0) this.modifier, (List) this.profile, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                DatePickerParts.ProfileCard((Modifier) this.modifier, this.enabled, (Function0) this.scope, (UserProfile) this.profile, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            }
        }
    }

    /**
     * This constructor always yields kind 1 and stores onDismiss in modifier, which is what the
     * kind 1 branch casts it back to.
     */
    public ProfileComposable(boolean z, Function1 onSelect, Function0 onDismiss, List menuItems, int i) {
        this.kind = 1;
        this.enabled = z;
        this.scope = onSelect;
        this.modifier = onDismiss;
        this.profile = menuItems;
        this.changedFlags = i;
    }
}
