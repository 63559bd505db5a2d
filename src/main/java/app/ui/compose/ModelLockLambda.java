/*
 * Composable callback with two shapes, fixed by which constructor ran. Variant 0 redraws the lock
 * icon from a modifier, a ModelLockState and the enabled flag. Variant 1 redraws a toggle item
 * from the flag, a U9.k callback and q0.c_2 content. The Object fields primary and secondary hold
 * whichever pair the constructor received, and invoke casts them back.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.ModelLockState;

public final class ModelLockLambda implements U9.n_2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final int changedFlags;

    public ModelLockLambda(u0.s_2 primary, ModelLockState secondary, boolean enabled, int changedFlags) {
        variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                u0.s_2 modifier = (u0.s_2) this.primary;
                ModelLockState lockState = (ModelLockState) this.secondary;
                i0.m_2 composer = (i0.m_2) composerArg;
                // Bit 0 is set on the stored changedFlags before E, so 6 becomes 7; the incoming
                // changed argument is never read.
                int changed = i0.y_2.E(this.changedFlags | 1);
                ModelLockIcon.drawLockIcon(modifier, lockState, enabled, composer, changed);
                break;
            }
            default: {
                // These casts hold only because the second constructor is the one that sets
                // variant 1 and stores a U9.k and a q0.c_2.
                U9.k onToggle = (U9.k) this.primary;
                q0.c_2 content = (q0.c_2) this.secondary;
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = i0.y_2.E(this.changedFlags | 1);
                ScaffoldContent.showToggleItem(enabled, onToggle, content, composer, changed);
                break;
            }
        }
        return D9.v_2.a;
    }

    public ModelLockLambda(boolean enabled, U9.k primary, q0.c_2 secondary, int changedFlags) {
        variant = 1;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }
}
