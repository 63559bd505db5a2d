/*
 * Sends one fixed value, chosen by variant, to a stored callback on each invoke, then returns
 * Unit. Variants 0 and 2 send a fresh ImageSelection over a new Drawing of
 * DefaultDrawing.INSTANCE. Variant 1 sends PredictionAction.UnselectAll, 3 a new NSFWFilter, 4 and
 * 5 true and false, and 6 and 7 the Integers 0 and 1. Variant 8 and any other value send an empty
 * string.
 */
package app.ui.compose;

import app.core.ImageSelectionDefaults;
import app.core.ImageSelectionPreset;
import app.viewmodel.DefaultDrawing;
import app.viewmodel.Drawing;
import com.telvorix.alledor.domain.logic.ImageSelection;
import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.NSFWFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionActions implements Function0 {
    public final int variant;
    public final Function1 callback;

    /**
     * The parameters take the callback first and the variant second, the reverse of the field
     * order.
     */
    public SelectionActions(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Differs from variant 2 only in its second argument, ImageSelectionPreset instead
                // of ImageSelectionDefaults; new objects are built on every call.
                this.callback.invoke(new ImageSelection(new Drawing(DefaultDrawing.INSTANCE), ImageSelectionPreset.INSTANCE));
                break;
            case 1:
                this.callback.invoke(PredictionAction.UnselectAll.INSTANCE);
                break;
            case 2:
                this.callback.invoke(new ImageSelection(new Drawing(DefaultDrawing.INSTANCE), ImageSelectionDefaults.INSTANCE));
                break;
            case 3:
                this.callback.invoke(new NSFWFilter());
                break;
            case 4:
                this.callback.invoke(Boolean.TRUE);
                break;
            case 5:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 6:
                this.callback.invoke(0);
                break;
            case 7:
                this.callback.invoke(1);
                break;
            case 8:
                this.callback.invoke("");
                break;
            default:
                this.callback.invoke("");
                break;
        }
        return Unit.INSTANCE;
    }
}
