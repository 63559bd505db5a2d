package app.ui.compose;

import android.os.Build;
import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paging actions picked by variant; some return a value and the rest return Unit.
 */
public final class PagingAction implements Function0 {
    public final int variant;
    public final androidx.paging.compose.LazyPagingItems pagingItems;

    public PagingAction(androidx.paging.compose.LazyPagingItems pagingItems, int variant) {
        this.variant = variant;
        this.pagingItems = pagingItems;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                androidx.paging.compose.LazyPagingItems items = this.pagingItems;
                // Returns null when the list is empty or its first item is not a StickyHeader.
                return items.getItemCount() > 0 && (items.get(0) instanceof StickyHeader) ? (HeaderItem2) items.get(0) : null;
            case 1:
                return Boolean.valueOf(this.pagingItems.getItemCount() > 0);
            case 2:
                androidx.paging.PagingDataPresenter differ = this.pagingItems.pagingDataPresenter;
                // Logs only when the Paging tag allows debug level.
                if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Retry signal received", null);
                }
                differ.uiReceiver.retry();
                return Unit.INSTANCE;
            case 3:
                this.pagingItems.refresh();
                return Unit.INSTANCE;
            case 4:
                this.pagingItems.refresh();
                return Unit.INSTANCE;
            case 5:
                return Boolean.valueOf(this.pagingItems.getLoadState().getRefresh() instanceof androidx.paging.LoadState.Loading);
            default:
                this.pagingItems.refresh();
                return Unit.INSTANCE;
        }
    }
}
