package app.ui.compose;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable wrapper that calls UploadsContent again with the arguments captured at construction.
 * The constructor's last argument is not stored, so it has no effect on recomposition.
 */
public final class UploadsContentLambda implements Function2 {
    public final androidx.paging.compose.LazyPagingItems session;
    public final androidx.compose.foundation.lazy.grid.LazyGridState navigator;
    public final List items;
    public final String title;
    public final Function1 onSelect;
    public final Map params;
    public final Function2 content;
    public final Function0 onBack;
    public final Function0 onConfirm;

    public UploadsContentLambda(androidx.paging.compose.LazyPagingItems session, androidx.compose.foundation.lazy.grid.LazyGridState navigator, List items, String title, Function1 onSelect, Map params, Function2 content, Function0 onBack, Function0 onConfirm, int changed) {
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
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The forced value 9 is passed every time, whatever the incoming change mask in obj2 is.
        UploadScreens.UploadsContent(this.session, this.navigator, this.items, this.title, this.onSelect, this.params, this.content, this.onBack, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return unit;
    }
}
