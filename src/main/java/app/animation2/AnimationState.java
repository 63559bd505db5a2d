/*
 * Holds the mutable state behind an animated color and offset selector and turns a position into a
 * color and an offset. updateFrame asks the installed animation function, which
 * AnimationContinuation sets, to map a packed position to a color and a packed offset, and always
 * stores the offset. When the color changed since the last frame, it rebuilds the color through
 * HSV, optionally overriding value and alpha, and stores it in colorState. It then publishes a
 * ColorSelection on dataFlow through updateColorFromValue. displayValue, displayColor and
 * frameFlowCopy are the same objects as currentValue, colorState and frameFlow.
 */
package app.animation2;

import colorspace.HsvColors;

import core.Pair2;
import core.ValueTriple;

import drawing.ColorConversions;

import flow.FlowFactory;
import flow.ValueFlow;

import functions.Func1;

import geometry.PackedOffset;

import app.dispatch2.ColorUtils;
import graphics.PaintWrapper;
import graphics.Surface;

import host.TextJoiner;

import runtime.ComposerUtils;
import runtime.FloatHolder;
import runtime.IntState;
import runtime.StateHolder;

import tasks.TaskScope;

public final class AnimationState {
    public final TaskScope scope;
    public final StateHolder currentValue;
    public final StateHolder displayValue;
    public final StateHolder colorState;
    public final StateHolder displayColor;
    public final StateHolder lastColor;
    public final FloatHolder startAlpha;
    public final FloatHolder endAlpha;
    public final ValueFlow frameFlow;
    public final ValueFlow frameFlowCopy;
    public final StateHolder lastSize;
    public final float cornerRadius;
    public final PaintWrapper shapeBuilder;
    public final StateHolder enabled;
    public final IntState counter;
    public final ValueFlow dataFlow;
    public Func1 animation;
    public long lastPosition;
    public boolean isReversed;
    public boolean isRunning;

    public AnimationState(TaskScope taskScope) {
        this.scope = taskScope;
        this.lastPosition = 0L;
        this.currentValue = ComposerUtils.stateOf(new PackedOffset(0L));
        // Same holder, not a copy: writes to currentValue are visible through displayValue.
        this.displayValue = this.currentValue;
        long initialColor = ColorUtils.INITIAL_COLOR;
        this.colorState = ComposerUtils.stateOf(new ColorUtils(initialColor));
        this.displayColor = this.colorState;
        // lastColor keeps the raw color the animation returned, which updateFrame compares to skip
        // unchanged frames; colorState keeps the HSV-adjusted color.
        this.lastColor = ComposerUtils.stateOf(new ColorUtils(initialColor));
        this.startAlpha = new FloatHolder(1.0f);
        this.endAlpha = new FloatHolder(1.0f);
        this.frameFlow = FlowFactory.create(null);
        this.frameFlowCopy = this.frameFlow;
        this.lastSize = ComposerUtils.stateOf(null);
        this.cornerRadius = 12;
        PaintWrapper paint = Surface.newPaint();
        paint.setColor(ColorUtils.PAINT_COLOR);
        this.shapeBuilder = paint;
        this.enabled = ComposerUtils.stateOf(Boolean.TRUE);
        this.counter = new IntState(0);
        this.dataFlow = FlowFactory.create(null);
    }

    /**
     * Converts colorState's color to hex text. Each float channel is scaled by 255 and truncated,
     * for example 0.5 becomes (int) 127.5 = 127, and the parts are joined in alpha, red, green,
     * blue order before being published with the color and the reverse flag.
     */
    public final void updateColorFromValue(boolean reverse) {
        long color = ((ColorUtils) this.colorState.getValue()).value;
        float alpha = ColorUtils.alpha(color);
        int red = (int) (ColorUtils.red(color) * 255);
        int green = (int) (ColorUtils.green(color) * 255);
        int blue = (int) (ColorUtils.blue(color) * 255);
        String hex = TextJoiner.join(
            ColorConversions.toHex((int) (alpha * 255)),
            ColorConversions.toHex(red),
            ColorConversions.toHex(green),
            ColorConversions.toHex(blue)
        );
        ColorSelection selection = new ColorSelection(hex, color, reverse);
        ValueFlow valueFlow = this.dataFlow;
        valueFlow.getClass();
        valueFlow.updateState(null, selection);
    }

    public final void updateFrame(long position, boolean reverse) {
        Func1 animation = this.animation;
        // Nothing happens while disabled or before an animation is installed. lastPosition is not
        // written here either.
        if (!((Boolean) this.enabled.getValue()).booleanValue() || animation == null) {
            return;
        }
        Pair2 pair = (Pair2) animation.invoke(new PackedOffset(position));
        long color = ((ColorUtils) pair.first).value;
        long offset = ((PackedOffset) pair.second).packed;
        this.currentValue.setValue(new PackedOffset(offset));
        // The color work below runs only when the raw color differs from the previous raw color,
        // so repeated positions on the same color emit no new selection.
        if (ColorUtils.sameColor(((ColorUtils) this.lastColor.getValue()).value, color)) {
            return;
        }
        ValueTriple hsv = ColorConversions.toHsv(color);
        float floatValue = ((Number) hsv.first).floatValue();
        float floatValue2 = ((Number) hsv.second).floatValue();
        float floatValue3 = ((Number) hsv.third).floatValue();
        // The value channel is replaced by endAlpha while isReversed, and alpha by startAlpha
        // while isRunning. Otherwise the converted value and full alpha 1.0 are kept.
        long hsvColor = HsvColors.fromHsv(
            floatValue,
            floatValue2,
            this.isReversed ? ((Number) this.endAlpha.getValue()).floatValue() : floatValue3,
            this.isRunning ? ((Number) this.startAlpha.getValue()).floatValue() : 1.0f,
            16
        );
        this.colorState.setValue(new ColorUtils(hsvColor));
        // The unadjusted color is stored, so the next comparison uses the animation's output
        // rather than the HSV-adjusted one.
        this.lastColor.setValue(new ColorUtils(color));
        updateColorFromValue(reverse);
    }
}
