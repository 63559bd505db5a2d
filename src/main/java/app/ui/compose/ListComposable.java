/*
 * Renders one of five ad-related composables for a single AdViewData, chosen by kind: 0
 * EmptyAdHost, 1 AdViewContainer, 2 AdViewWrapper, 3 NativeAdContent, and any other value
 * DatePickerParts.showAdView.
 */
package app.ui.compose;

public final class ListComposable implements U9.n_2 {
    public final int kind;
    public final AdViewData items;
    public final int changedFlags;

    /**
     * The first int is the change flags and the second the kind, the reverse of the field order;
     * every call passes the flags with bit 0 set, so flags 4 become 5 before going through
     * i0.y_2.E.
     */
    public ListComposable(int i, int i2, AdViewData adViewData) {
        this.kind = i2;
        this.items = adViewData;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                ComposeScreensKt.EmptyAdHost(this.items, (i0.m_2) obj, i0.y_2.E(this.changedFlags | 1));
                return unit;
            case 1:
                ((Number) obj2).intValue();
                ComposeScreensKt.AdViewContainer(this.items, (i0.m_2) obj, i0.y_2.E(this.changedFlags | 1));
                return unit;
            case 2:
                ((Number) obj2).intValue();
                ComposeScreensKt.AdViewWrapper(this.items, (i0.m_2) obj, i0.y_2.E(this.changedFlags | 1));
                return unit;
            case 3:
                ((Number) obj2).intValue();
                ComposeScreensKt.NativeAdContent(this.items, (i0.m_2) obj, i0.y_2.E(this.changedFlags | 1));
                return unit;
            default:
                ((Number) obj2).intValue();
                DatePickerParts.showAdView(this.items, (i0.m_2) obj, i0.y_2.E(this.changedFlags | 1));
                return unit;
        }
    }
}
