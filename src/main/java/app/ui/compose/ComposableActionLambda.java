/*
 * Holds the arguments of one composable call and replays it when invoked, choosing the target by
 * kind: 0 draws the expandable toggle, 1 the item count label, and any other value the icon with a
 * message. The first invoke argument is taken as the composer and the second is ignored.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final int kind;
    public final int index;
    public final Object payload;
    public final int changed;

    public ComposableActionLambda(int index, int changed, int kind, Object payload) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) payload;
                i0.m_2 composer = (i0.m_2) p0;
                // Bit 0 is forced on in the stored flags before they go through E, so every branch
                // passes changed with that bit set.
                int updated = i0.y_2.E(changed | 1);
                PredictionScreens2.ExpandableToggle(index, updated, onClick, composer);
                break;
            }
            case 1: {
                Function0 onClick = (Function0) payload;
                i0.m_2 composer = (i0.m_2) p0;
                int updated = i0.y_2.E(changed | 1);
                ProfileComposables.ItemCountLabel(index, updated, onClick, composer);
                break;
            }
            default: {
                // Only here is payload read as a String; kinds 0 and 1 need a Function0 in it or
                // the cast fails.
                String message = (String) payload;
                i0.m_2 composer = (i0.m_2) p0;
                int updated = i0.y_2.E(changed | 1);
                PredictionScreens2.IconWithMessage(index, message, composer, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always sets kind 1, so objects built here draw the item count label.
     */
    public ComposableActionLambda(Function0 payload, int index, int changed) {
        this.kind = 1;
        this.payload = payload;
        this.index = index;
        this.changed = changed;
    }
}
