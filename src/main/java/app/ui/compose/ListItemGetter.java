/*
 * Reads one element of its list at the index it is given. Every variant runs the same lookup, and
 * the result is always null.
 */
package app.ui.compose;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int variant;
    public final List list;

    public ListItemGetter(int variant, List list) {
        this.variant = variant;
        this.list = list;
    }

    // Looks up the item at the given index and yields no value.
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                int index = ((Number) obj).intValue();
                // The element is discarded, so the only visible effect is the exception List.get
                // throws when the index is negative or not below the list size.
                this.list.get(index);
                break;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
        }
        return null;
    }
}
