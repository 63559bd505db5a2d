/*
 * Commits a typed slider value. It reads the text in valueState and, if a0 yields a number, passes
 * that number with sliderRange.a and sliderRange.b to q. The result is stored in sliderState,
 * written back to valueState as formatted text, and reported through onValueChanged.
 */
package app.ui.compose;

import app.core.PromptDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromptValueUpdater implements Function0 {
    public final i0.b0_2 valueState;
    public final Z9.d_2 sliderRange;
    public final int quality;
    public final Function1 onValueChanged;
    public final i0.b0_2 sliderState;

    public PromptValueUpdater(i0.b0_2 valueState, Z9.d_2 sliderRange, int quality, Function1 onValueChanged, i0.b0_2 sliderState) {
        this.valueState = valueState;
        this.sliderRange = sliderRange;
        this.quality = quality;
        this.onValueChanged = onValueChanged;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke() {
        String inputValue = (String) valueState.getValue();
        Number num = jb.t_2.a0(inputValue);
        // When a0 returns null, nothing is stored or reported, and invoke returns null rather than
        // Unit.
        if (num != null) {
            float newVal = num.floatValue();
            // The one value from q feeds all three outputs below, so the slider, the text and the
            // callback always agree.
            float clampedVal = s7.u0_2.q(newVal, sliderRange.a, sliderRange.b);
            sliderState.setValue(Float.valueOf(clampedVal));
            // Values of 100 and above are shown without decimals
            String formatted = PromptDialogs.formatFloat(clampedVal, clampedVal < 100f ? quality : 0);
            // The typed text is replaced by the formatted one even when q returns the parsed
            // number unchanged.
            valueState.setValue(formatted);
            onValueChanged.invoke(Float.valueOf(clampedVal));
            return Unit.INSTANCE;
        }
        return null;
    }
}
