package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many parameterless composables, chosen by index. Any index outside 0 to 28
 * falls through to EmptyState.
 */
public final class IndexedComposable implements Function2 {
    public final int index;

    public IndexedComposable(int index) {
        this.index = index;
    }

    /**
     * The first argument is ignored, so both constructors produce the same object for the same
     * index.
     */
    public IndexedComposable(int ignored, int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                int changed = (Integer) obj2;
                Composer composer = (Composer) obj;
                // Draws the content unless the composer can skip this group
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeComponents.InfoLabel(0, 3, 0L, composer, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                int changed = (Integer) obj2;
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PromptScreensKt.BodyText(StringResources_androidKt.stringResource(composer2, 2131886611), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                int changed = (Integer) obj2;
                Composer composer3 = (Composer) obj;
                // This slot draws nothing. It only reports a skip when the composer allows one, so
                // it works as an empty placeholder.
                if (!composer3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                int changed = (Integer) obj2;
                Composer composer4 = (Composer) obj;
                if (composer4.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 3 and 4 differ only in the drawable id passed to P. Both use a 24-unit
                    // size modifier and the same flags, 3504.
                    Modifier modifier = androidx.compose.foundation.layout.SizeKt.size(Modifier.Companion, 24);
                    androidx.compose.material3.IconKt.Icon(PainterResources_androidKt.painterResource(2131231352, composer4, 6), null, modifier, androidx.compose.ui.graphics.Color.Companion.getBlack(), composer4, 3504, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                int changed = (Integer) obj2;
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = androidx.compose.foundation.layout.SizeKt.size(Modifier.Companion, 24);
                    androidx.compose.material3.IconKt.Icon(PainterResources_androidKt.painterResource(2131231353, composer5, 6), null, modifier, androidx.compose.ui.graphics.Color.Companion.getBlack(), composer5, 3504, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 5:
                ((Number) obj2).intValue();
                ComposeScreensKt.LogoIcon((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 6:
                ((Number) obj2).intValue();
                ComposeComponents.InfoSectionPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 7:
                ((Number) obj2).intValue();
                DatePickerParts.TestImage((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 8:
                ((Number) obj2).intValue();
                DatePickerParts.ProfileImage((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 9:
                ((Number) obj2).intValue();
                DatePickerParts.AppIcon((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 10:
                ((Number) obj2).intValue();
                DatePickerParts.ProfileBanner((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 11:
                ((Number) obj2).intValue();
                ComposeComponents.ExpandableIconButtonDefault((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 12:
                ((Number) obj2).intValue();
                ComposeComponents.ExpandableIconButtonPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 13:
                ((Number) obj2).intValue();
                ProfileScreens.ProfileScreensPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 14:
                ((Number) obj2).intValue();
                DatePickerParts.ProgressSection((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 15:
                ((Number) obj2).intValue();
                IpAdapterComposables.IpAdapterPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 16:
                ((Number) obj2).intValue();
                DatePickerParts.ImageActionsPanelPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 17:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionCardPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 18:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionGridPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 19:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionListPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 20:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionDetailPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 21:
                ((Number) obj2).intValue();
                FaqComposablesKt.FaqPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 22:
                ((Number) obj2).intValue();
                DatePickerParts.ProfilePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 23:
                ((Number) obj2).intValue();
                PromptComposablesKt.PromptComposablesPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 24:
                ((Number) obj2).intValue();
                FeedScreens.FeedPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 25:
                ((Number) obj2).intValue();
                FeedScreens.FeedGridPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 26:
                ((Number) obj2).intValue();
                FeedScreens.FeedListPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 27:
                ((Number) obj2).intValue();
                PredictionScreens.EmptyStateText((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 28:
                ((Number) obj2).intValue();
                PredictionComposables.LoadingIndicator((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            // The default branch covers index 29 and any other unexpected value. Adding a new
            // index means adding an explicit case above this one, or it will render EmptyState.
            default:
                ((Number) obj2).intValue();
                PredictionComposables.EmptyState((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
