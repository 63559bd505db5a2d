/*
 * Comparator with two modes. Variant 0 orders RankedItems by rank in descending order. Any other
 * variant checks that both arguments are non-null PlainItems and reports them equal.
 */
package app.render;

import items.PlainItem;
import items.RankedItem;

import java.util.Comparator;

import ordering.Comparisons;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Highest rank first.
                return Comparisons.compareValues(((RankedItem) obj2).rank(), ((RankedItem) obj).rank());
            default:
                ((PlainItem) obj2).getClass();
                Integer num = 0;
                ((PlainItem) obj).getClass();
                // Comparing 0 with 0 yields 0, so a stable sort keeps the input order.
                return Comparisons.compareValues(num, num);
        }
    }
}
