/*
 * Holds every argument that UploadScreens.UploadsContent needs apart from the composer, and runs
 * that screen with the composer passed to invoke, reusing the same session, navigator, items,
 * title, callbacks and params on each call.
 */
package app.ui.compose;

import java.util.List;
import java.util.Map;

public final class UploadsContentLambda implements U9.n_2 {
    public final P2.c_2 session;
    public final H.L_2 navigator;
    public final List items;
    public final String title;
    public final U9.k onSelect;
    public final Map params;
    public final U9.n_2 content;
    public final U9.a_2 onBack;
    public final U9.a_2 onConfirm;

    public UploadsContentLambda(P2.c_2 session, H.L_2 navigator, List items, String title, U9.k onSelect, Map params, U9.n_2 content, U9.a_2 onBack, U9.a_2 onConfirm, int changed) {
        this.session = session;
        this.navigator = navigator;
        this.items = items;
        this.title = title;
        this.onSelect = onSelect;
        this.params = params;
        this.content = content;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        i0.m_2 composer = (i0.m_2) obj;
        ((Number) obj2).intValue();
        // The arguments go in constructor order, followed by the composer and i0.y_2.E of the
        // fixed value 9; the second invoke argument is read only as a Number.
        UploadScreens.UploadsContent(this.session, this.navigator, this.items, this.title, this.onSelect, this.params, this.content, this.onBack, this.onConfirm, composer, i0.y_2.E(9));
        return unit;
    }
}
