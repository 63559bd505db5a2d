/*
 * Lazy source that concatenates the lists produced by a PathBuilder's deferred producers. Variant
 * 0 reads builder.pending and variant 1 reads builder.finished. Each element is a Function0
 * returning a List, and the results are appended in order into one new ArrayList. The field is
 * then replaced by the empty list.
 */
package app.render;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class FlattenedListProvider implements Function0 {
    public final int variant;
    public final PathBuilder builder;

    public FlattenedListProvider(PathBuilder pathBuilder, int i) {
        this.variant = i;
        this.builder = pathBuilder;
    }

    @Override // functions.Func0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                List list = this.builder.pending;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // The cast fails if a producer returns something other than a List. For
                    // example, producers yielding [a, b] and then [c] give [a, b, c].
                    CollectionsKt.addAll(arrayList, (List) ((Function0) list.get(i)).invoke());
                }
                // Because the field is cleared after the loop, a second invoke returns an empty
                // list; PathBuilder wraps this provider in a lazy so it runs once.
                this.builder.pending = EmptyList.INSTANCE;
                return arrayList;
            default:
                List list2 = this.builder.finished;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    CollectionsKt.addAll(arrayList2, (List) ((Function0) list2.get(i2)).invoke());
                }
                this.builder.finished = EmptyList.INSTANCE;
                return arrayList2;
        }
    }
}
