/*
 * Composable content lambda that shows one captured string in a style chosen by the variant
 * number. The styles are a caption, text in a named theme typography, a rounded ad label, or text
 * with no explicit style. Apart from variant 0, every branch first asks the composer whether to
 * run, using the low bits of the changed argument, and skips to its group end when nothing needs
 * redrawing. The three-argument constructor takes the variant from the caller, while the
 * two-argument one always fixes variant 0.
 */
package app.ui.compose;

import ads.NativeAdComposables;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.composables.TextComposables;
import app.ui.composables.ThemeLocals;
import app.ui.composables.ThemeTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.ModifierUtils;
import shape.ShapeKt;

public final class TextLambda implements Function2 {
    public final String text;
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 0 does no shouldExecute test of its own and ignores the incoming flags,
                // always passing updateChangedFlags(7) to the caption.
                UpscaleComposables.showCaption(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The composer is asked to run unless the low two bits are exactly 2, with bit 0
                // passed alongside. For example, changed 2 can skip to the group end, while 0, 1
                // or 3 draw the text.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses titleLarge from the theme typography. Variants 1 and 3 share the same
                    // extra integer arguments (2, 3072, 57342), so they differ only in their
                    // style.
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, ((ThemeTypography) composerImpl.consume(ThemeLocals.LocalTypography)).titleLarge, composerImpl, 0, 3072, 57342);
                    break;
                } else {
                    // Skipping reads no theme typography and leaves the earlier output of this
                    // group in place.
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variants 2, 4 and 5 are identical: bodyLarge from the theme, with the same
                    // trailing integer arguments.
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeTypography) composerImpl.consume(ThemeLocals.LocalTypography)).bodyLarge, composerImpl, 0, 0, 65534);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same arguments as variant 1 except the style, which is headlineSmall.
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, ((ThemeTypography) composerImpl.consume(ThemeLocals.LocalTypography)).headlineSmall, composerImpl, 0, 3072, 57342);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeTypography) composerImpl.consume(ThemeLocals.LocalTypography)).bodyLarge, composerImpl, 0, 0, 65534);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeTypography) composerImpl.consume(ThemeLocals.LocalTypography)).bodyLarge, composerImpl, 0, 0, 65534);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Draws the text as an ad label, clipped to a 20 dp rounded shape and given a
                    // minimum height of 40 dp, instead of going through TextComposables.Text.
                    NativeAdComposables.AdTextLabel(0, composerImpl, this.text, ModifierUtils.clip(SizeKt.heightIn(Modifier.Companion, 40, 0.0f, 2), ShapeKt.RoundedCornerShape(20)));
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variants 7 to 10 and the default all pass a null style and the mask 131070,
                    // so they produce identical calls and differ only in their variant number.
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variant 11 is the only one that uses labelLarge.
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeTypography) composerImpl.consume(ThemeLocals.LocalTypography)).labelLarge, composerImpl, 0, 0, 65534);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Any variant above 11, or a negative one, lands here and makes the same
                    // null-style call as variants 7 to 10.
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The byte parameter only tells this overload apart from the two-argument one; its value is
     * never read.
     */
    public TextLambda(String str, int variant, byte b) {
        this.variant = variant;
        this.text = str;
    }

    /**
     * The int is not stored: this constructor always yields variant 0, the caption.
     */
    public TextLambda(String str, int i) {
        this.variant = 0;
        this.text = str;
    }
}
