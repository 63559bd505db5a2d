package app.ui.compose;

import com.telvorix.alledor.domain.model.Controlnet;

import java.util.Comparator;

/**
 * Orders Controlnet items by getPreprocessor() through compareValues. Both arguments must be
 * Controlnet, or the cast throws ClassCastException.
 */
public final class ControlnetPreprocessorComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Controlnet) obj).getPreprocessor(), ((Controlnet) obj2).getPreprocessor());
    }
}
