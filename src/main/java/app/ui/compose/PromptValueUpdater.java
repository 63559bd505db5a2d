package app.ui.compose;

import app.core.PromptDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Applies the typed text to the slider: parses it, clamps it into the slider range, then writes
 * the value back to both states and the listener.
 */
public final class PromptValueUpdater implements Function0 {
    public final androidx.compose.runtime.MutableState valueState;
    public final kotlin.ranges.ClosedFloatRange sliderRange;
    public final int quality;
    public final Function1 onValueChanged;
    public final androidx.compose.runtime.MutableState sliderState;

    public PromptValueUpdater(androidx.compose.runtime.MutableState valueState, kotlin.ranges.ClosedFloatRange sliderRange, int quality, Function1 onValueChanged, androidx.compose.runtime.MutableState sliderState) {
        this.valueState = valueState;
        this.sliderRange = sliderRange;
        this.quality = quality;
        this.onValueChanged = onValueChanged;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke() {
        String inputValue = (String) valueState.getValue();
        Number num = kotlin.text.StringsKt.toFloatOrNull(inputValue);
        // Text that does not parse leaves both states untouched, fires no callback and returns
        // null instead of Unit.
        if (num != null) {
            float newVal = num.floatValue();
            // Clamping before any state write keeps slider, text and callback in agreement; for
            // example 250 typed into a range of 1 to 200 stores 200.
            float clampedVal = RangesKt.coerceIn(newVal, sliderRange._start, sliderRange._endInclusive);
            sliderState.setValue(Float.valueOf(clampedVal));
            // Values of 100 and above are shown without decimals
            String formatted = PromptDialogs.formatFloat(clampedVal, clampedVal < 100f ? quality : 0);
            valueState.setValue(formatted);
            onValueChanged.invoke(Float.valueOf(clampedVal));
            return Unit.INSTANCE;
        }
        return null;
    }
}
