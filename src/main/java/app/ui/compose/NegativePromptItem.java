/*
 * Lazy-list item body that draws the suggestion chip at the given index, followed by an 8 dp
 * spacer. It first folds the scope and index change states into the changed bitmask. It then
 * either composes the chip group or skips to its end when the composer reports nothing to redo.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.telvorix.alledor.domain.model.NegativePromptSuggestion;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import layout.SpacerLayout;

public final class NegativePromptItem implements Function4 {
    public final List suggestions;
    public final Function1 onSelect;
    public final String prompt;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 1-2 (mask 6) hold the scope's change state; when unknown, the composer is asked and
        // 4 (changed) or 2 (same) is recorded. Bits 4-5 (mask 48) do the same for index, using 32
        // or 16.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The masked flags equal 146 (128+16+2) only when the scope and index both read as
        // unchanged, bit 128 is set and bit 0 is clear. Only that pattern lets shouldExecute allow
        // a skip.
        boolean z = (changed & 147) != 146;
        int i = changed & 1;
        if (composerImpl.shouldExecute(i, z)) {
            // The index comes straight from the lazy list, so suggestions must hold at least
            // index+1 entries or get throws.
            NegativePromptSuggestion negativePromptSuggestion = (NegativePromptSuggestion) this.suggestions.get(index);
            // The group opened here is closed by end(false) below, and the start and the end must
            // stay paired.
            composerImpl.startReplaceableGroup(-801830262);
            PredictionScreens.NegativePromptChip(negativePromptSuggestion, this.onSelect, this.prompt, composerImpl, 0);
            SpacerLayout.Spacer(composerImpl, SizeKt.height(Modifier.Companion, 8));
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public NegativePromptItem(List list, Function1 onSelect, String str) {
        this.suggestions = list;
        this.onSelect = onSelect;
        this.prompt = str;
    }
}
