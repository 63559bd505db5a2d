/*
 * Applies a picked font when invoked by clearing the loading state, storing the font's family name
 * and the chosen style in their states, and then reporting a FontPickerData to onFontChosen.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.FontData;

public final class FontSelectAction implements U9.a_2 {
    public final FontData fontData;
    public final e1.P_2 typeface;
    public final U9.k onFontChosen;
    public final i1.m_2 fontPreview;
    public final i0.b0_2 loadingState;
    public final i0.b0_2 familyState;
    public final i0.b0_2 selectedState;

    public FontSelectAction(FontData fontData, e1.P_2 textStyle, U9.k function1, i1.m_2 fontFamilyResolver, i0.b0_2 mutableState, i0.b0_2 mutableState2, i0.b0_2 mutableState3) {
        this.fontData = fontData;
        this.typeface = textStyle;
        this.onFontChosen = function1;
        this.fontPreview = fontFamilyResolver;
        this.loadingState = mutableState;
        this.familyState = mutableState2;
        this.selectedState = mutableState3;
    }

    @Override
    public final Object invoke() {
        D9.v_2 unit = D9.v_2.a;
        this.loadingState.setValue(Boolean.FALSE);
        i0.b0_2 mutableState = this.familyState;
        String family = this.fontData.getFamily();
        mutableState.setValue(family);
        this.selectedState.setValue(this.typeface);
        // The three states are already updated when onFontChosen runs; the FontPickerData pairs
        // the typeface that DatePickerParts.resolveTypeface derives from the style and the
        // resolver with the original FontData.
        this.onFontChosen.invoke(new FontPickerData(DatePickerParts.resolveTypeface(this.typeface, this.fontPreview), this.fontData));
        return unit;
    }
}
