package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class serves two row composables: kind 0 draws a content row and kind 1 draws a list row,
 * and only the constructor used sets kind.
 */
public final class ComposableLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final androidx.compose.runtime.internal.ComposableLambda title;
    public final androidx.compose.runtime.internal.ComposableLambda subtitle;
    public final androidx.compose.runtime.internal.ComposableLambda icon;
    public final androidx.compose.runtime.internal.ComposableLambda action;
    public final androidx.compose.runtime.internal.ComposableLambda trailing;
    public final boolean enabled;
    public final int changed;

    public ComposableLambda(boolean flag, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda title, androidx.compose.runtime.internal.ComposableLambda subtitle, androidx.compose.runtime.internal.ComposableLambda icon, androidx.compose.runtime.internal.ComposableLambda action, androidx.compose.runtime.internal.ComposableLambda trailing, boolean enabled, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.trailing = trailing;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // The low bit is forced on in the changed flags before they are passed to the row,
                // so the row is redrawn instead of skipped.
                ContentRows.showContentRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, title, subtitle, icon, action, trailing, flag, enabled);
                break;
            }
            default: {
                Composer composer = (Composer) p0;
                ListRows.showListRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, title, subtitle, icon, action, trailing, flag, enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The two booleans arrive in a different order from the kind 0 constructor, and mixing the
     * constructors up would silently swap flag and enabled.
     */
    public ComposableLambda(boolean flag, boolean enabled, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda title, androidx.compose.runtime.internal.ComposableLambda subtitle, androidx.compose.runtime.internal.ComposableLambda icon, androidx.compose.runtime.internal.ComposableLambda action, androidx.compose.runtime.internal.ComposableLambda trailing, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.enabled = enabled;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.trailing = trailing;
        this.changed = changed;
    }
}
