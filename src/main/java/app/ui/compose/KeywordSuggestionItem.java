/*
 * Draws one lazy-list row for the item at a given index. invoke receives the item scope, the
 * index, the Composer and a change mask, works out whether inputs changed, then either draws the
 * row or skips it. Variant 0 reads KeywordGroup entries and calls
 * PromptScreensKt.KeywordGroupCard. Every other variant reads Suggestion entries and calls
 * PromptScreensKt.SuggestionChip. Both pass the stored onSelect through unchanged.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.KeywordGroup;
import com.telvorix.alledor.domain.model.Suggestion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class KeywordSuggestionItem implements Function4 {
    public final int variant;
    public final List items;
    public final Function1 onSelect;

    public KeywordSuggestionItem(int variant, Function1 onSelect, List items) {
        this.variant = variant;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The branches differ only in the item type, the key given to X, the composable called,
        // and the number passed after it (16 versus 8).
        switch (this.variant) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int flags;
                // When bits 1 and 2 of the incoming mask are both clear, they are filled in as 4
                // or 2 from f(scope); otherwise the caller's bits are kept as given.
                if ((changed & 6) == 0) {
                    flags = (((i0.r_2) composer).f(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // Bits 4 and 5 are handled the same way: d(index) sets them to 32 or 16, but only
                // when the caller left them clear.
                if ((changed & 48) == 0) {
                    flags |= ((i0.r_2) composer).d(index) ? 32 : 16;
                }
                // With an incoming mask of 0, flags can only be 18, 20, 34 or 36, and none of
                // these masks to 146, so hasChanges is true. An incoming mask of 146 passes
                // through unchanged and gives false.
                boolean hasChanges = (flags & 147) != 146;
                int skipBit = flags & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(skipBit, hasChanges)) {
                    // The index must lie within the list and the entry must be a KeywordGroup, or
                    // List.get or the cast throws.
                    KeywordGroup keywordGroup = (KeywordGroup) this.items.get(index);
                    composerImpl.X(-646464206);
                    PromptScreensKt.KeywordGroupCard(keywordGroup, this.onSelect, composerImpl, 0);
                    E.y0_2.b(composerImpl, androidx.compose.foundation.layout.e_2.p(u0.p_2.b, 16));
                    composerImpl.p(false);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int flags;
                if ((changed & 6) == 0) {
                    flags = (((i0.r_2) composer).f(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 48) == 0) {
                    flags |= ((i0.r_2) composer).d(index) ? 32 : 16;
                }
                boolean hasChanges = (flags & 147) != 146;
                int skipBit = flags & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(skipBit, hasChanges)) {
                    Suggestion suggestion = (Suggestion) this.items.get(index);
                    composerImpl.X(1483591119);
                    PromptScreensKt.SuggestionChip(suggestion, this.onSelect, composerImpl, 0);
                    E.y0_2.b(composerImpl, androidx.compose.foundation.layout.e_2.p(u0.p_2.b, 8));
                    composerImpl.p(false);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
