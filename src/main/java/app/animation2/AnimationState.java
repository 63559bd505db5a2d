package app.animation2;

import colorspace.HsvColors;

import kotlin.Pair;
import kotlin.Triple;

import drawing.ColorConversions;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import geometry.PackedOffset;

import app.dispatch2.ColorUtils;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;

import host.TextJoiner;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * Picker state: the current offset, the selected color and the flows that publish changes.
 */
public final class AnimationState {
    public final CoroutineScope scope;
    public final MutableState currentValue;
    public final MutableState displayValue;
    public final MutableState colorState;
    public final MutableState displayColor;
    public final MutableState lastColor;
    public final MutableFloatState startAlpha;
    public final MutableFloatState endAlpha;
    public final MutableStateFlow frameFlow;
    public final MutableStateFlow frameFlowCopy;
    public final MutableState lastSize;
    public final float cornerRadius;
    public final Paint shapeBuilder;
    public final MutableState enabled;
    public final MutableIntState counter;
    public final MutableStateFlow dataFlow;
    public Function1 animation;
    public long lastPosition;
    public boolean isReversed;
    public boolean isRunning;

    public AnimationState(CoroutineScope taskScope) {
        this.scope = taskScope;
        this.lastPosition = 0L;
        this.currentValue = SnapshotStateKt.mutableStateOf(new PackedOffset(0L));
        // Alias of currentValue, so both names always give the same state.
        this.displayValue = this.currentValue;
        long initialColor = ColorUtils.INITIAL_COLOR;
        this.colorState = SnapshotStateKt.mutableStateOf(new ColorUtils(initialColor));
        this.displayColor = this.colorState;
        this.lastColor = SnapshotStateKt.mutableStateOf(new ColorUtils(initialColor));
        this.startAlpha = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
        this.endAlpha = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
        this.frameFlow = StateFlowKt.MutableStateFlow(null);
        this.frameFlowCopy = this.frameFlow;
        this.lastSize = SnapshotStateKt.mutableStateOf(null);
        this.cornerRadius = 12;
        Paint paint = AndroidPaint_androidKt.Paint();
        paint.setColor(ColorUtils.PAINT_COLOR);
        this.shapeBuilder = paint;
        this.enabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE);
        this.counter = SnapshotIntStateKt.mutableIntStateOf(0);
        this.dataFlow = StateFlowKt.MutableStateFlow(null);
    }

    public final void updateColorFromValue(boolean reverse) {
        long color = ((ColorUtils) this.colorState.getValue()).value;
        float alpha = ColorUtils.alpha(color);
        // Channels are scaled to 0 to 255 and truncated, for example 0.5 gives 127.
        int red = (int) (ColorUtils.red(color) * 255);
        int green = (int) (ColorUtils.green(color) * 255);
        int blue = (int) (ColorUtils.blue(color) * 255);
        // Joins alpha, red, green and blue hex parts in ARGB order.
        String hex = TextJoiner.join(
            ColorConversions.toHex((int) (alpha * 255)),
            ColorConversions.toHex(red),
            ColorConversions.toHex(green),
            ColorConversions.toHex(blue)
        );
        ColorSelection selection = new ColorSelection(hex, color, reverse);
        MutableStateFlow valueFlow = this.dataFlow;
        valueFlow.getClass();
        // Posts the selection to dataFlow along with the reverse flag.
        valueFlow.setValue(selection);
    }

    public final void updateFrame(long position, boolean reverse) {
        Function1 animation = this.animation;
        // Does nothing while disabled or while no animation is set.
        if (!((Boolean) this.enabled.getValue()).booleanValue() || animation == null) {
            return;
        }
        Pair pair = (Pair) animation.invoke(new PackedOffset(position));
        long color = ((ColorUtils) pair.getFirst()).value;
        long offset = ((PackedOffset) pair.getSecond()).packed;
        // The offset is always updated, even when the color has not changed.
        this.currentValue.setValue(new PackedOffset(offset));
        // Stops when the color matches the last one, so an unchanged color does not publish a new
        // selection.
        if (ColorUtils.sameColor(((ColorUtils) this.lastColor.getValue()).value, color)) {
            return;
        }
        Triple hsv = ColorConversions.toHsv(color);
        float floatValue = ((Number) hsv.getFirst()).floatValue();
        float floatValue2 = ((Number) hsv.getSecond()).floatValue();
        float floatValue3 = ((Number) hsv.getThird()).floatValue();
        // Keeps the hue and saturation; the value comes from endAlpha when reversed and the alpha
        // from startAlpha while running, otherwise 1.
        long hsvColor = HsvColors.fromHsv(
            floatValue,
            floatValue2,
            this.isReversed ? ((Number) this.endAlpha.getValue()).floatValue() : floatValue3,
            this.isRunning ? ((Number) this.startAlpha.getValue()).floatValue() : 1.0f,
            16
        );
        this.colorState.setValue(new ColorUtils(hsvColor));
        // The raw color is stored, not the adjusted one, so the next comparison is against the
        // animation's own output.
        this.lastColor.setValue(new ColorUtils(color));
        updateColorFromValue(reverse);
    }
}
