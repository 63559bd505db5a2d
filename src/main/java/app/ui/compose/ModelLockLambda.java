package app.ui.compose;

import com.telvorix.alledor.domain.model.ModelLockState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two composables share this class; the constructor used sets the variant and the runtime types of
 * primary and secondary.
 */
public final class ModelLockLambda implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final int changedFlags;

    public ModelLockLambda(Modifier primary, ModelLockState secondary, boolean enabled, int changedFlags) {
        // Variant 0 holds a modifier and a lock state for drawLockIcon.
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
                Modifier modifier = (Modifier) this.primary;
                ModelLockState lockState = (ModelLockState) this.secondary;
                Composer composer = (Composer) composerArg;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ModelLockIcon.drawLockIcon(modifier, lockState, enabled, composer, changed);
                break;
            }
            // Variant 1 holds the toggle callback and content; the casts assume the second
            // constructor was used.
            default: {
                Function1 onToggle = (Function1) this.primary;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.secondary;
                Composer composer = (Composer) composerArg;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScaffoldContent.showToggleItem(enabled, onToggle, content, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ModelLockLambda(boolean enabled, Function1 primary, androidx.compose.runtime.internal.ComposableLambda secondary, int changedFlags) {
        variant = 1;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }
}
