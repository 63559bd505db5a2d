/*
 * Captures the arguments of ComposeScreensKt.ColorCircle and replays them when invoked with a
 * Composer. flags is passed with its low bit set through i0.y_2.E, while extraFlags goes through
 * unchanged as the last argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LongComposeLambda implements Function2 {
    public final float size;
    public final long duration;
    public final Function0 content;
    public final int flags;
    public final int extraFlags;

    public LongComposeLambda(float f, long j, Function0 function0, int i, int i2) {
        this.size = f;
        this.duration = j;
        this.content = function0;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // For flags 0 this passes E(1); for flags 4 it passes E(5).
        int type = i0.y_2.E(this.flags | 1);
        ComposeScreensKt.ColorCircle(this.size, this.duration, this.content, p0, type, this.extraFlags);
        return Unit.INSTANCE;
    }
}
