/*
 * A no-argument action that passes the stored IpAdapterImage to the stored one-argument callback
 * and returns Unit. Both switch branches make the same call, so the variant value does not change
 * the outcome.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.IpAdapterImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageCallbackAction implements Function0 {
    public final IpAdapterImage image;
    public final int variant;
    public final Function1 callback;

    /**
     * The argument order is callback, image, then variant. This differs from the field declaration
     * order, so positional mix-ups will not be caught when callers pass the wrong types in a mixed
     * order.
     */
    public ImageCallbackAction(Function1 function1, IpAdapterImage ipAdapterImage, int i) {
        this.variant = i;
        this.callback = function1;
        this.image = ipAdapterImage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        IpAdapterImage ipAdapterImage = this.image;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // A null callback throws NullPointerException here. A null image is passed through
                // to the callback as is.
                function1.invoke(ipAdapterImage);
                break;
            default:
                function1.invoke(ipAdapterImage);
                break;
        }
        return unit;
    }
}
