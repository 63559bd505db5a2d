/*
 * Wraps one ElapsedTimeText call as a Compose function. It passes the stored timestamp, count and
 * expanded flag with fixed flags from updateChangedFlags(1).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampContent implements Function2 {
    public final int count;
    public final boolean expanded;
    public final long timestamp;

    /**
     * The constructor takes count first and timestamp third, but ElapsedTimeText receives the
     * timestamp first, so the argument order differs between the two.
     */
    public TimestampContent(int count, int i, long timestamp, boolean expanded) {
        this.count = count;
        this.timestamp = timestamp;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PredictionScreens.ElapsedTimeText(this.timestamp, this.count, this.expanded, composer, flags);
        return Unit.INSTANCE;
    }
}
