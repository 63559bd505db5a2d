/*
 * Coroutine body that rebuilds a text style from several font-choice states and then resolves a
 * Typeface for it. It reads the current style, the font data and the bold, italic and underline
 * flags. It writes a copied TextStyle back into textStyleState, and only then resolves the
 * typeface from that written style into typefaceState. invokeSuspend never returns the suspended
 * marker, so the work runs straight through.
 */
package app.ui.compose;

import android.graphics.Typeface;

import com.telvorix.alledor.domain.model.FontData;
import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import U9.Function2;
import e1.TextStyle;
import i0.MutableState;
import i0.State;
import i1.FontFamily;
import i1.FontStyle;
import i1.FontWeight;
import qb.CoroutineScope;

public final class FontLoader2 extends SuspendLambda implements Function2 {
    public final i1.m_2 fontFamilyState;
    public final MutableState textStyleState;
    public final MutableState fontDataState;
    public final MutableState boldState;
    public final MutableState italicState;
    public final MutableState underlineState;
    public final MutableState typefaceState;

    public FontLoader2(i1.m_2 fontFamilyResolver, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuation) {
        super(2, continuation);
        this.fontFamilyState = fontFamilyResolver;
        this.textStyleState = mutableState;
        this.fontDataState = mutableState2;
        this.boldState = mutableState3;
        this.italicState = mutableState4;
        this.underlineState = mutableState5;
        this.typefaceState = mutableState6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FontLoader2(this.fontFamilyState, this.textStyleState, this.fontDataState, this.boldState, this.italicState, this.underlineState, this.typefaceState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for each call and run directly, and Unit is returned in
        // every case.
        FontLoader2 fontLoader2 = (FontLoader2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fontLoader2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(obj);
        MutableState mutableState = this.textStyleState;
        TextStyle textStyle = (TextStyle) mutableState.getValue();
        FontData fontData = (FontData) this.fontDataState.getValue();
        State boldState = this.boldState;
        // The bold flag picks FontWeight.h, otherwise FontWeight.e. The same choice is made twice,
        // once for the family and once for the style weight, so the two always agree.
        // fontDataState and each Boolean state must hold non-null values here, because they are
        // dereferenced or unboxed.
        FontFamily fontFamily = fontData.toFontFamily(((Boolean) boldState.getValue()).booleanValue() ? FontWeight.h : FontWeight.e);
        FontWeight fontWeight = ((Boolean) boldState.getValue()).booleanValue() ? FontWeight.h : FontWeight.e;
        // An italic value of true gives FontStyle(1), and false gives FontStyle(0).
        int i = ((Boolean) this.italicState.getValue()).booleanValue() ? 1 : 0;
        B0.b0_2 shadow;
        if ((Boolean) this.underlineState.getValue()) {
            // Offset of (5, 5) packed as two float bit patterns
            long offset = (((long) Float.floatToRawIntBits(5.0f)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(5.0f)));
            shadow = new B0.b0_2(offset, 1);
        } else {
            // With underline off, the copied style gets a null shadow.
            shadow = null;
        }
        mutableState.setValue(TextStyle.a(textStyle, 0L, 0L, fontWeight, new FontStyle(i), fontFamily, 0L, shadow, 0L, null, null, 16768979));
        // Must run after the setValue above, because the typeface is resolved from the style read
        // back out of textStyleState, not from the earlier local textStyle.
        Typeface typeface = DatePickerParts.resolveTypeface((TextStyle) mutableState.getValue(), this.fontFamilyState);
        this.typefaceState.setValue(typeface);
        return Unit.INSTANCE;
    }
}
