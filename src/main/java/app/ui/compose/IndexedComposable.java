/*
 * Groups thirty parameterless composable bodies behind one invoke, selected by the index given at
 * construction; indexes 0 to 28 each have their own body and every other value falls to
 * PredictionComposables.EmptyState. Indexes 0 to 4 read the second argument as an Integer of
 * change bits and guard their content with the result of composer.N, calling composer.Q in the
 * other branch. The remaining indexes call a preview or screen function with only the composer and
 * i0.y_2.E(1). Every branch returns the same unit object.
 */
package app.ui.compose;

public final class IndexedComposable implements U9.n_2 {
    public final int index;

    public IndexedComposable(int index) {
        this.index = index;
    }

    /**
     * The first argument is discarded, so new IndexedComposable(7, 3) behaves the same as new
     * IndexedComposable(3).
     */
    public IndexedComposable(int ignored, int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        switch (this.index) {
            case 0: {
                // The check gets bit 0 of changed and whether its two lowest bits differ from 2;
                // for example changed 2 gives 0 and false, while changed 3 gives 1 and true.
                int changed = (Integer) obj2;
                i0.r_2 composer = (i0.r_2) obj;
                // Draws the content unless the composer can skip this group
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ComposeComponents.InfoLabel(0, 3, 0L, composer, null);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                int changed = (Integer) obj2;
                i0.r_2 composer2 = (i0.r_2) obj;
                if (composer2.N(changed & 1, (changed & 3) != 2)) {
                    // The text is looked up through T3.g_2.S with the composer and a fixed number,
                    // then handed to BodyText with 0 as its last argument.
                    PromptScreensKt.BodyText(T3.g_2.S(composer2, 2131886611), composer2, 0);
                } else {
                    composer2.Q();
                }
                return unit;
            }
            case 2: {
                int changed = (Integer) obj2;
                i0.r_2 composer3 = (i0.r_2) obj;
                // Only the other branch has work here, so this index emits no content of its own.
                if (!composer3.N(changed & 1, (changed & 3) != 2)) {
                    composer3.Q();
                }
                return unit;
            }
            case 3: {
                int changed = (Integer) obj2;
                i0.r_2 composer4 = (i0.r_2) obj;
                if (composer4.N(changed & 1, (changed & 3) != 2)) {
                    // Both icon cases build the same modifier from u0.p_2.b and 24 and differ only
                    // in the number given to S6.b_2.P, so a change to size or placement has to be
                    // made in both.
                    u0.s_2 modifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 24);
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231352, composer4, 6), null, modifier, B0.x_2.b, composer4, 3504, 0);
                } else {
                    composer4.Q();
                }
                return unit;
            }
            case 4: {
                int changed = (Integer) obj2;
                i0.r_2 composer5 = (i0.r_2) obj;
                if (composer5.N(changed & 1, (changed & 3) != 2)) {
                    u0.s_2 modifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 24);
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231353, composer5, 6), null, modifier, B0.x_2.b, composer5, 3504, 0);
                } else {
                    composer5.Q();
                }
                return unit;
            }
            // From here on each case reads the second argument only as a Number, so a value of
            // another type throws ClassCastException before the body runs.
            case 5:
                ((Number) obj2).intValue();
                // These bodies always receive i0.y_2.E(1), whatever value the caller passed as the
                // second argument.
                ComposeScreensKt.LogoIcon((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 6:
                ((Number) obj2).intValue();
                ComposeComponents.InfoSectionPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 7:
                ((Number) obj2).intValue();
                DatePickerParts.TestImage((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 8:
                ((Number) obj2).intValue();
                DatePickerParts.ProfileImage((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 9:
                ((Number) obj2).intValue();
                DatePickerParts.AppIcon((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 10:
                ((Number) obj2).intValue();
                DatePickerParts.ProfileBanner((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 11:
                ((Number) obj2).intValue();
                ComposeComponents.ExpandableIconButtonDefault((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 12:
                ((Number) obj2).intValue();
                ComposeComponents.ExpandableIconButtonPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 13:
                ((Number) obj2).intValue();
                ProfileScreens.ProfileScreensPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 14:
                ((Number) obj2).intValue();
                DatePickerParts.ProgressSection((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 15:
                ((Number) obj2).intValue();
                IpAdapterComposables.IpAdapterPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 16:
                ((Number) obj2).intValue();
                DatePickerParts.ImageActionsPanelPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 17:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionCardPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 18:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionGridPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 19:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionListPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 20:
                ((Number) obj2).intValue();
                PredictionComposablesKt.PredictionDetailPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 21:
                ((Number) obj2).intValue();
                FaqComposablesKt.FaqPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 22:
                ((Number) obj2).intValue();
                DatePickerParts.ProfilePreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 23:
                ((Number) obj2).intValue();
                PromptComposablesKt.PromptComposablesPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 24:
                ((Number) obj2).intValue();
                FeedScreens.FeedPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 25:
                ((Number) obj2).intValue();
                FeedScreens.FeedGridPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 26:
                ((Number) obj2).intValue();
                FeedScreens.FeedListPreview((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 27:
                ((Number) obj2).intValue();
                PredictionScreens.EmptyStateText((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            case 28:
                ((Number) obj2).intValue();
                PredictionComposables.LoadingIndicator((i0.m_2) obj, i0.y_2.E(1));
                return unit;
            // Any index outside 0 to 28, negatives included, lands here.
            default:
                ((Number) obj2).intValue();
                PredictionComposables.EmptyState((i0.m_2) obj, i0.y_2.E(1));
                return unit;
        }
    }
}
