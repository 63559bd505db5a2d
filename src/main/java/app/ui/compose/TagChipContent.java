/*
 * Composable content for a tag chip, chosen by variant: variant 0 draws the tag's name as a label,
 * and any other variant draws a trailing close icon only while the tag is selected. Both branches
 * check whether the group needs to run and skip it otherwise.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import app.ui.composables.IconHost;
import app.ui.composables.OutlinedTextField;
import app.ui.composables.ThemeLocals;
import app.ui.composables.ThemeTypography;
import com.telvorix.alledor.R;
import com.telvorix.alledor.domain.model.Tag;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.PainterResources;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.Modifier;
import ui.ModifierCompanion;

public final class TagChipContent implements Function2 {
    public final int variant;
    public final Tag tag;

    public TagChipContent(Tag tag, int variant) {
        this.variant = variant;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Declared once outside the switch and assigned only in the selected-tag path.
        Modifier iconModifier;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Bit 0 forces execution, bits 0-1 equal to 2 mean the inputs are unchanged
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Draws only the tag's name, styled with the labelStyle read from the current
                    // theme typography; every other parameter is left at the values passed here.
                    OutlinedTextField.render(this.tag.getName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeTypography) composerImpl.consume(ThemeLocals.typography)).labelStyle, composerImpl, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (!composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Each branch opens a replace group under its own key, so switching between
                    // selected and unselected swaps group content instead of mixing the two.
                    if (this.tag.getSelected()) {
                        composerImpl2.startReplaceGroup(-572746546);
                        iconModifier = SizeKt.size(ModifierCompanion.INSTANCE, 16);
                        // A 16-unit close icon drawn from the ic_close drawable, with no content
                        // description.
                        IconHost.icon(PainterResources.painterResource(R.drawable.ic_close, composerImpl2, 6), null, iconModifier, 0L, composerImpl2, 432, 8);
                    } else {
                        // An unselected tag still opens a group, empty this time, so the endGroup
                        // call below always has a matching start.
                        composerImpl2.startReplaceGroup(-574599757);
                    }
                    // Closes whichever replace group was opened above; it must run on both paths
                    // to keep group nesting balanced.
                    composerImpl2.endGroup(false);
                }
                return Unit.INSTANCE;
        }
    }
}
