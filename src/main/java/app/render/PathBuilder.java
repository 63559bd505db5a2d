/*
 * Holds five lists, two of them reassignable. The producer functions in pending and finished are
 * flattened on first access through lazyPending and lazyFinished.
 */
package app.render;

import kotlin.Lazy;

import java.util.List;

import kotlin.LazyKt;

public final class PathBuilder {
    public final List points;
    public final List segments;
    public final List closed;
    public List pending;
    public List finished;
    public final Lazy lazyPending;
    public final Lazy lazyFinished;

    public PathBuilder(List list, List list2, List list3, List list4, List list5) {
        this.points = list;
        this.segments = list2;
        this.closed = list3;
        this.pending = list4;
        this.finished = list5;
        // The lazies capture this, so they read pending and finished as they are at first access,
        // not at construction.
        this.lazyPending = LazyKt.lazy(new FlattenedListProvider(this, 0));
        this.lazyFinished = LazyKt.lazy(new FlattenedListProvider(this, 1));
    }
}
