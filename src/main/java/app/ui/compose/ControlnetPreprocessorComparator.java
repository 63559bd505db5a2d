package app.ui.compose;

import com.telvorix.alledor.domain.model.Controlnet;

import java.util.Comparator;

/**
 * Orders Controlnet items by getPreprocessor() through R5.g_2.q. Both arguments must be
 * Controlnet, or the cast throws ClassCastException.
 */
public final class ControlnetPreprocessorComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return R5.g_2.q(((Controlnet) obj).getPreprocessor(), ((Controlnet) obj2).getPreprocessor());
    }
}
