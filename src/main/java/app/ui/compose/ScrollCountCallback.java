/*
 * Stores a new scroll offset taken from the low 32 bits of field a of its argument, and when the
 * offset grew and reporting is not suppressed, launches a ScrollToOffsetEffect with the increase
 * and errorSink in the given coroutine scope.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollCountCallback implements Function1 {

    public final boolean suppressReport;
    public final ScrollState scrollState;
    public final CoroutineScope coroutineScope;
    public final ErrorSink errorSink;

    public ScrollCountCallback(boolean z, CoroutineScope coroutineScope, ScrollState scrollState, ErrorSink errorSink) {
        this.suppressReport = z;
        this.coroutineScope = coroutineScope;
        this.scrollState = scrollState;
        this.errorSink = errorSink;
    }

    @Override
    public final Object invoke(Object obj) {
        r1.l packed = (r1.l) obj;
        // lower 32 bits of the packed value
        int value = (int)(packed.a & 0xFFFFFFFFL);

        // Difference from the previous offset, read before it is overwritten: old 10 and new 25
        // give 15 and a launch, while new 5 gives -5 and no launch.
        int i = value - ((ScrollController)scrollState).getOffset();
        int newValue = (int)(0xFFFFFFFFL & packed.a);
        ((ScrollController)scrollState).setOffset(newValue);

        if (i > 0 && !suppressReport) {
            CoroutineLauncher.launch(coroutineScope, null, null, new ScrollToOffsetEffect(errorSink, i, null), 3);
        }
        return Unit.INSTANCE;
    }
}
