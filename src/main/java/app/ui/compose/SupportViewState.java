/*
 * Holds four display flags for a support screen, covering the validation button, the subscribe
 * button and the ads-blocked state, as an immutable value with field-by-field equality. equals,
 * hashCode and toString each cover all four fields, so two states with the same flags are
 * interchangeable as map keys or when compared for changes.
 */
package app.ui.compose;


public final class SupportViewState {
    public final boolean adsBlocked;
    public final boolean enableValidationButton;
    public final boolean showSubscribeButton;
    public final boolean showValidationButton;

    public SupportViewState(boolean enableValidationButton, boolean showValidationButton, boolean showSubscribeButton, boolean adsBlocked) {
        this.enableValidationButton = enableValidationButton;
        this.showValidationButton = showValidationButton;
        this.showSubscribeButton = showSubscribeButton;
        this.adsBlocked = adsBlocked;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportViewState)) {
            return false;
        }
        SupportViewState supportViewState = (SupportViewState) obj;
        // Two states are equal only when all four flags match, and the order of comparison does
        // not affect the result.
        return this.enableValidationButton == supportViewState.enableValidationButton && this.showValidationButton == supportViewState.showValidationButton && this.showSubscribeButton == supportViewState.showSubscribeButton && this.adsBlocked == supportViewState.adsBlocked;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash folds enableValidationButton, showValidationButton and showSubscribeButton with
        // a factor of 31, then adds adsBlocked. With all four false, each Boolean.hashCode gives
        // 1237, and the result is ((1237·31+1237)·31+1237)·31+1237 = 38079808.
        return Boolean.hashCode(this.adsBlocked) + ((Boolean.hashCode(this.enableValidationButton) * 31 + Boolean.hashCode(this.showValidationButton)) * 31 + Boolean.hashCode(this.showSubscribeButton)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SupportViewState(enableValidationButton=" + this.enableValidationButton + ", showValidationButton=" + this.showValidationButton + ", showSubscribeButton=" + this.showSubscribeButton + ", adsBlocked=" + this.adsBlocked + ")";
    }
}
