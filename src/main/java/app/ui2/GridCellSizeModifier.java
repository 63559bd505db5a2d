/*
 * Builds, during composition, a height-limiting modifier from a minimum and maximum line count for
 * a text style. It measures the height of one line and of two lines of sample text under the
 * current density, font resolver and layout direction. From these it derives the step each extra
 * line adds, then turns the line counts into pixel heights and then dp. Each intermediate value is
 * cached with remembered slots and recomputed only when one of its keys changes. The resolved font
 * state's current value is among the keys of both measurements.
 */
package app.ui2;

import fonts.FontFamily;
import fonts.FontFamilyResolver;
import fonts.FontFamilyResolverImpl;
import fonts.FontStyleValue;
import fonts.FontSynthesisValue;
import fonts.FontWeight;
import functions.Function3;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import platform.CompositionLocals;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyValue;
import runtime.State;
import styles.ModifierExt;
import text.TextStyle;
import text.TextStyleSpec;
import units.Density;
import units.LayoutDirection;

public final class GridCellSizeModifier implements Function3 {
    /**
     * Used as the minimum number of lines; 1 means no lower bound.
     */
    public final int columnCount;
    /**
     * Used as the maximum number of lines; Integer.MAX_VALUE means no upper bound.
     */
    public final int rowCount;
    public final TextStyle textStyle;

    public GridCellSizeModifier(int columnCount, int rowCount, TextStyle textStyle) {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Modifier result;
        Integer maxHeight;
        Integer minHeight;
        int fontStyle;
        Modifier receiverModifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group is ended at the bottom on every path, including the shortcut below, so starts
        // and ends stay balanced.
        composerImpl.startReplaceableGroup(408240218);
        int columnCount = this.columnCount;
        int rowCount = this.rowCount;
        // Both counts are validated before any use.
        KeyUtils.validateSpan(columnCount, rowCount);
        Modifier companion = ModifierCompanion.Companion;
        // With one minimum line and no maximum there is nothing to limit, so the plain modifier is
        // returned without reading composition locals or remembered slots.
        if (columnCount == 1 && rowCount == Integer.MAX_VALUE) {
            result = companion;
        } else {
            Density density = (Density) composerImpl.consume(CompositionLocals.density);
            FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composerImpl.consume(CompositionLocals.fontFamilyResolver);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocals.layoutDirection);
            TextStyle textStyle = this.textStyle;
            // The resolved style is reused until the style or layout direction changes; the first
            // composition sees the empty marker and computes it.
            boolean changed = composerImpl.changed(textStyle) | composerImpl.changed(layoutDirection.ordinal());
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyValue emptyValue = ComposerEmpty.INSTANCE;
            if (changed || rememberedValue == emptyValue) {
                rememberedValue = ModifierExt.resolve(textStyle, layoutDirection);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            TextStyle resolvedStyle = (TextStyle) rememberedValue;
            boolean changed2 = composerImpl.changed(fontFamilyResolver) | composerImpl.changed(resolvedStyle);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // A missing weight, style or synthesis in the style falls back to fixed defaults
            // before the resolver is asked.
            if (changed2 || rememberedValue2 == emptyValue) {
                TextStyleSpec textStyleSpec = resolvedStyle.spanStyle;
                FontFamily fontFamily = textStyleSpec.fontFamily;
                FontWeight fontWeight = textStyleSpec.fontWeight;
                if (fontWeight == null) {
                    fontWeight = FontWeight.Default;
                }
                FontStyleValue fontStyleValue = textStyleSpec.fontStyle;
                int fontSynthesis = 65535;
                if (fontStyleValue != null) {
                    fontStyle = fontStyleValue.value;
                } else {
                    fontStyle = 0;
                }
                FontSynthesisValue fontSynthesisValue = textStyleSpec.fontSynthesis;
                if (fontSynthesisValue != null) {
                    fontSynthesis = fontSynthesisValue.value;
                }
                rememberedValue2 = ((FontFamilyResolverImpl) fontFamilyResolver).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // The resolver returns a state, and its current value is part of the change keys of
            // both measurements below, so they are redone when it changes.
            State state = (State) rememberedValue2;
            Object value = state.getValue();
            boolean changed3 = composerImpl.changed(density) | composerImpl.changed(fontFamilyResolver) | composerImpl.changed(textStyle) | composerImpl.changed(layoutDirection.ordinal()) | composerImpl.changed(value);
            Object rememberedValue3 = composerImpl.rememberedValue();
            // Only the low 32 bits of the packed measure result are kept as the int value.
            if (changed3 || rememberedValue3 == emptyValue) {
                // Height of a single line of sample text.
                rememberedValue3 = Integer.valueOf((int) (TextHeightMeasurer.measure(resolvedStyle, density, fontFamilyResolver, TextHeightMeasurer.SAMPLE_TEXT, 1) & 4294967295L));
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            int intValue = ((Number) rememberedValue3).intValue();
            Object value2 = state.getValue();
            boolean changed4 = composerImpl.changed(density) | composerImpl.changed(fontFamilyResolver) | composerImpl.changed(textStyle) | composerImpl.changed(layoutDirection.ordinal()) | composerImpl.changed(value2);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue4 == emptyValue) {
                // Height of two lines of sample text.
                String sampleText = TextHeightMeasurer.SAMPLE_TEXT;
                rememberedValue4 = Integer.valueOf((int) (TextHeightMeasurer.measure(resolvedStyle, density, fontFamilyResolver, sampleText + "\n" + sampleText, 2) & 4294967295L));
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            // The step each further line adds; for example, one line measuring 20 and two lines
            // measuring 36 gives 16.
            int lineHeight = ((Number) rememberedValue4).intValue() - intValue;
            if (columnCount == 1) {
                minHeight = null;
            } else {
                // Continuing that example, a minimum of 3 lines gives 20 + 2 * 16 = 52 pixels.
                minHeight = Integer.valueOf(intValue + ((columnCount - 1) * lineHeight));
            }
            if (rowCount == Integer.MAX_VALUE) {
                maxHeight = null;
            } else {
                // Likewise a maximum of 5 lines gives 20 + 4 * 16 = 84 pixels.
                maxHeight = intValue + ((rowCount - 1) * lineHeight);
            }
            // Pixel heights are converted to dp with the current density; a missing bound is
            // passed as NaN.
            result = androidx.compose.foundation.layout.e_2.g(companion, minHeight != null ? density.toDp(minHeight.intValue()) : Float.NaN, maxHeight != null ? density.toDp(maxHeight.intValue()) : Float.NaN);
        }
        composerImpl.endReplaceableGroup(false);
        return result;
    }
}
