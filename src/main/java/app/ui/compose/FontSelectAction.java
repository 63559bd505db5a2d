package app.ui.compose;

import com.telvorix.alledor.domain.model.FontData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Click handler that applies a chosen font. It updates the three state holders first and then
 * reports the choice.
 */
public final class FontSelectAction implements Function0 {
    public final FontData fontData;
    public final TextStyle typeface;
    public final Function1 onFontChosen;
    public final FontFamily.Resolver fontPreview;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState familyState;
    public final androidx.compose.runtime.MutableState selectedState;

    public FontSelectAction(FontData fontData, TextStyle textStyle, Function1 function1, FontFamily.Resolver fontFamilyResolver, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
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
        Unit unit = Unit.INSTANCE;
        // Loading is cleared before the callback runs, so the callback already sees the picker as
        // no longer loading.
        this.loadingState.setValue(Boolean.FALSE);
        androidx.compose.runtime.MutableState mutableState = this.familyState;
        String family = this.fontData.getFamily();
        mutableState.setValue(family);
        this.selectedState.setValue(this.typeface);
        // The typeface is resolved through fontPreview at click time, so the callback receives the
        // resolved result together with the original FontData.
        this.onFontChosen.invoke(new FontPickerData(DatePickerParts.resolveTypeface(this.typeface, this.fontPreview), this.fontData));
        return unit;
    }
}
