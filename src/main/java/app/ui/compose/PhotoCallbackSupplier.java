/*
 * A no-argument callback whose result depends on mode. Modes 0 and 1 cast payload to String or to
 * UnsplashPhoto, pass it to the Function1 held in argument, and return Unit.INSTANCE. Any other
 * mode, which the second constructor always sets, walks the collection from payload's j(), adds
 * each item's c_5 result to a new hb.g_2 and returns that list. Each branch's casts depend on
 * which constructor built the object.
 */
package app.ui.compose;

import com.telvorix.alledor.unsplash.UnsplashPhoto;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PhotoCallbackSupplier implements Function0 {
    public final int mode;
    /**
     * Holds a Function1 for modes 0 and 1, and the Ya.X_2 passed to every c_5 call for mode 2.
     */
    public final Object argument;
    public final Object payload;

    public PhotoCallbackSupplier(Function1 function1, Object obj, int i) {
        this.mode = i;
        this.argument = function1;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.argument).invoke((String) this.payload);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.argument).invoke((UnsplashPhoto) this.payload);
                return Unit.INSTANCE;
            default: {
                hb.g_2 resultList = new hb.g_2();
                for (ia.u_2 item : (Collection<ia.u_2>) ((la.x_2) this.payload).j()) {
                    // Each item is converted with the same argument, and results keep the order of
                    // the collection's iteration.
                    resultList.add(item.c_5((Ya.X_2) this.argument));
                }
                return resultList;
            }
        }
    }

    public PhotoCallbackSupplier(la.x_2 itemHolder, Ya.X_2 context) {
        this.mode = 2;
        this.payload = itemHolder;
        this.argument = context;
    }
}
