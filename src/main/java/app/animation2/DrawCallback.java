/*
 * Composable callback that forwards its captured layout and style arguments to
 * PickerViews.colorPicker. The composer arrives as the first argument and an Integer as the
 * second; the Integer is cast, so anything else fails with a ClassCastException. The two flag
 * words passed on come from ComposerUtils.updateFlags, one from the constant 7 and one from the
 * captured flags, so callers only supply the raw flags.
 */
package app.animation2;

import core.UnitValue;

import drawing.PickerViews;

import functions.Func2;

import app.dispatch2.ColorUtils;
import graphics.ShapeStyle;

import modifiers.LayoutModifier;

import runtime.ComposeContext;
import runtime.ComposerUtils;

public final class DrawCallback implements Func2 {
    public final LayoutModifier modifier;
    public final AnimationState state;
    public final float startX;
    public final float startY;
    public final long width;
    public final float height;
    public final long radius;
    public final float alpha;
    public final ShapeStyle shape;
    public final ColorUtils color;
    public final int flags;

    public DrawCallback(LayoutModifier layoutModifier, AnimationState animationState, float f, float f2, long j, float f3, long j2, float f4, ShapeStyle shapeStyle, ColorUtils colorUtils, int i, int i2) {
        this.modifier = layoutModifier;
        this.state = animationState;
        this.startX = f;
        this.startY = f2;
        this.width = j;
        this.height = f3;
        this.radius = j2;
        this.alpha = f4;
        this.shape = shapeStyle;
        this.color = colorUtils;
        this.flags = i2;
    }

    @Override // functions.Func2
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = ComposerUtils.updateFlags(7);
        // Computed on each invoke from the stored flags, so recomposition always passes the same
        // derived value for the same callback.
        int updatedFlags2 = ComposerUtils.updateFlags(this.flags);
        PickerViews.colorPicker(this.modifier, this.state, this.startX, this.startY, this.width, this.height, this.radius, this.alpha, this.shape, this.color, composer, updatedFlags, updatedFlags2);
        return UnitValue.INSTANCE;
    }
}
