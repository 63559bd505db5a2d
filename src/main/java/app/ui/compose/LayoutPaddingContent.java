/*
 * Draws one of three composables with a stored modifier, picked by mode: ProfileHeader for 0,
 * ImageIcon for 1 and LoadingPlaceholder for any other value. Only mode 0 checks the changed flags
 * and may skip; the other two always draw with updateChangedFlags(1).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutPaddingContent implements Function2 {
    public final int mode; // 0 = ProfileHeader, 1 = ImageIcon, other = LoadingPlaceholder
    public final Modifier padding;

    public LayoutPaddingContent(Modifier padding) {
        this.mode = 0;
        this.padding = padding;
    }

    /**
     * extra is not stored, and mode is taken as given, so 2 or any value other than 0 and 1
     * selects LoadingPlaceholder.
     */
    public LayoutPaddingContent(Modifier padding, int extra, int mode) {
        this.mode = mode;
        this.padding = padding;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        switch (mode) {
            case 0: {
                // ProfileHeader mode
                boolean z = (i & 0x3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, i & 1)) {
                    Modifier modifier = this.padding;
                    // ProfileHeader gets the result of passing the stored modifier through e_2.d
                    // with 1.0f, not the stored modifier itself.
                    Modifier sized = androidx.compose.foundation.layout.e_2.d(modifier,
                            (float)1.0);
                    // A changed value of 0 is passed instead of the incoming flags.
                    ComposeComponents.ProfileHeader(sized, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // ImageIcon mode
                int i2 = ComposerUtils.updateChangedFlags(1);
                PromptScreensKt.ImageIcon(
                        (Modifier) this.padding,
                        (Composer) composer,
                        i2);
                return Unit.INSTANCE;
            }
            default: {
                int i2 = ComposerUtils.updateChangedFlags(1);
                PromptScreensKt.LoadingPlaceholder(
                        (Modifier) this.padding,
                        (Composer) composer,
                        i2);
            }
        }
        return Unit.INSTANCE;
    }
}
