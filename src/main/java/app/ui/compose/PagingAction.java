/*
 * Bundles several operations on a paging item source as no-argument functions, chosen by variant.
 * Variant 0 returns the first item when it is a StickyHeader and null otherwise, and 1 reports
 * whether any items exist. Variant 2 logs a retry and calls a on the differ's c, while 3, 4 and
 * the default call e. Variant 5 reports whether the a field of d() is an O2.I_2.
 */
package app.ui.compose;

import android.os.Build;
import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagingAction implements Function0 {
    public final int variant;
    public final P2.c_2 pagingItems;

    public PagingAction(P2.c_2 pagingItems, int variant) {
        this.variant = variant;
        this.pagingItems = pagingItems;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                P2.c_2 items = this.pagingItems;
                // Checking c() > 0 first means an empty source returns null without calling b(0).
                return items.c() > 0 && (items.b(0) instanceof StickyHeader) ? (HeaderItem2) items.b(0) : null;
            case 1:
                return Boolean.valueOf(this.pagingItems.c() > 0);
            case 2:
                P2.b_2 differ = this.pagingItems.b;
                // The message is written only when Build.ID is non-null and Log.isLoggable allows
                // tag Paging at level 3, the debug level.
                if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Retry signal received", null);
                }
                differ.c.a();
                return Unit.INSTANCE;
            case 3:
                this.pagingItems.e();
                return Unit.INSTANCE;
            case 4:
                this.pagingItems.e();
                return Unit.INSTANCE;
            case 5:
                return Boolean.valueOf(this.pagingItems.d().a instanceof O2.I_2);
            default:
                this.pagingItems.e();
                return Unit.INSTANCE;
        }
    }
}
