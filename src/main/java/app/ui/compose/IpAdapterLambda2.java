/*
 * Content lambda that forwards a title, an adapter model and adapter data, each with its own
 * change callback, plus an action callback and an enabled flag, to ImageTypeSection.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function1;
import U9.Function2;
import com.telvorix.alledor.domain.model.IpAdapterData;
import com.telvorix.alledor.domain.model.IpAdapterModel;
import i0.Composer;

public final class IpAdapterLambda2 implements Function2 {
    public final String title;
    public final Function1 onTitleChange;
    public final IpAdapterModel model;
    public final Function1 onModelChange;
    public final IpAdapterData data;
    public final Function1 onDataChange;
    public final Function1 onAction;
    public final boolean enabled;

    /**
     * The final int is not stored, so it has no effect on how an instance behaves.
     */
    public IpAdapterLambda2(String str, Function1 function1, IpAdapterModel ipAdapterModel, Function1 function12, IpAdapterData ipAdapterData, Function1 function13, Function1 function14, boolean z, int i) {
        this.title = str;
        this.onTitleChange = function1;
        this.model = ipAdapterModel;
        this.onModelChange = function12;
        this.data = ipAdapterData;
        this.onDataChange = function13;
        this.onAction = function14;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The value handed to E is the constant 7, not anything from the caller. The Integer
        // argument is unboxed but not used.
        int changedFlags = i0.y_2.E(7);
        IpAdapterComposables.ImageTypeSection(this.title, this.onTitleChange, this.model, this.onModelChange, this.data, this.onDataChange, this.onAction, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
