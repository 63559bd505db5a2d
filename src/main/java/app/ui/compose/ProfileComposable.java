/*
 * Defers one of three menu or profile composables until a composer is supplied, picking by kind: 0
 * EditMenus.EditMenu, 1 ItemMenuHost.ItemMenu, and any other kind DatePickerParts.ProfileCard. The
 * Object-typed fields are cast to whatever each target needs, so the same field holds a different
 * type for each kind.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import java.util.List;

public final class ProfileComposable implements U9.n_2 {
    public final int kind;
    /**
     * Holds a u0.s_2 for kinds 0 and 2 but a U9.a_2 for kind 1, where it is passed third to
     * ItemMenu.
     */
    public final Object modifier;
    public final boolean enabled;
    public final D9.c_2 scope;
    /**
     * Holds a List for the two menu kinds and a UserProfile for the profile card.
     */
    public final Object profile;
    public final int changedFlags;

    /**
     * Kind is the last argument and the change flags the one before it; each target receives the
     * flags as changedFlags | 1.
     */
    public ProfileComposable(u0.s_2 modifier, boolean enabled, D9.c_2 scope, Object profile, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.scope = scope;
        this.profile = profile;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Number) obj2).intValue();
                EditMenus.EditMenu((u0.s_2) this.modifier, this.enabled, (U9.k) this.scope, (List) this.profile, composer, i0.y_2.E(this.changedFlags | 1));
                return unit;
            }
            case 1: {
                i0.m_2 composer2 = (i0.m_2) obj;
                ((Number) obj2).intValue();
                ItemMenuHost.ItemMenu(this.enabled, (U9.k) this.scope, (U9.a_2) this.modifier, (List) this.profile, composer2, i0.y_2.E(this.changedFlags | 1));
                return unit;
            }
            default: {
                i0.m_2 composer3 = (i0.m_2) obj;
                ((Number) obj2).intValue();
                DatePickerParts.ProfileCard((u0.s_2) this.modifier, this.enabled, (U9.a_2) this.scope, (UserProfile) this.profile, composer3, i0.y_2.E(this.changedFlags | 1));
                return unit;
            }
        }
    }

    /**
     * Builds the item-menu variant: kind is always 1, the dismiss action goes into modifier and
     * the selection callback into scope, matching the casts in case 1.
     */
    public ProfileComposable(boolean z, U9.k onSelect, U9.a_2 onDismiss, List menuItems, int i) {
        this.kind = 1;
        this.enabled = z;
        this.scope = onSelect;
        this.modifier = onDismiss;
        this.profile = menuItems;
        this.changedFlags = i;
    }
}
