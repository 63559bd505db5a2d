/*
 * Zero-argument callback that, when enabled, passes one end of an index range to onIndex as an
 * int, and otherwise calls onDisabled. The variant given at construction picks the end: 0 and 2
 * send bounds.first, while 1 and any other value send bounds.last. Each call returns Unit and
 * keeps no state between calls.
 */
package app.ui.compose;

import bounds.IndexBounds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalIndexCallback implements Function0 {
    public final boolean enabled;
    public final Function1 onIndex;
    public final IndexBounds bounds;
    public final Function0 onDisabled;
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.enabled) {
                    // The bound is narrowed with an int cast before boxing, so onIndex always
                    // receives an Integer; with first equal to 3 the call is onIndex(3).
                    this.onIndex.invoke(Integer.valueOf((int) this.bounds.first));
                } else {
                    this.onDisabled.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.enabled) {
                    this.onIndex.invoke(Integer.valueOf((int) this.bounds.last));
                } else {
                    this.onDisabled.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.enabled) {
                    this.onIndex.invoke(Integer.valueOf((int) this.bounds.first));
                } else {
                    this.onDisabled.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.onIndex.invoke(Integer.valueOf((int) this.bounds.last));
                } else {
                    this.onDisabled.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public ConditionalIndexCallback(boolean z, Function1 onIndex, IndexBounds indexBounds, Function0 onDisabled, int variant) {
        this.variant = variant;
        this.enabled = z;
        this.onIndex = onIndex;
        this.bounds = indexBounds;
        this.onDisabled = onDisabled;
    }
}
