package app.ui.compose;

import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body over two click callbacks; variant 8 is the personal profile's action row, the
 * first callback on its edit button and the second on its share button.
 */
public final class TabAction implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final int variant;

    public TabAction(Function0 first, Function0 second, int variant) {
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj2 carries the changed bits from the caller and obj is the composer to emit into; any
        // other types fail these casts.
        int changed = (Integer) obj2;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // Low two bits equal to 2 mean nothing changed, so the body may be skipped.
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // A changed mask of 0 says nothing about the callbacks, so ProfileActionRow compares
            // them itself.
            PersonalFeedSlotsKt.ProfileActionRow(this.first, this.second, composerImpl, 0);
        } else {
            // Skipping still has to close the group, or the composer falls out of step with its
            // slot table.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
