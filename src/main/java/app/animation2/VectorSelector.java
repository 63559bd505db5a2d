/*
 * Func1 that extracts one float from a ColorUtils: variant 0 returns the alpha channel, and any
 * other variant returns the largest of red, green and blue.
 */
package app.animation2;

import functions.Func1;

import app.dispatch2.ColorUtils;

public final class VectorSelector implements Func1 {
    public static final VectorSelector ALPHA = new VectorSelector(0);
    public static final VectorSelector BRIGHTNESS = new VectorSelector(1);
    public final int variant;

    public VectorSelector(int i) {
        this.variant = i;
    }

    @Override // functions.Func1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return Float.valueOf(ColorUtils.alpha(((ColorUtils) obj).value));
            default:
                long color = ((ColorUtils) obj).value;
                // For example, channels 0.2, 0.7 and 0.4 give 0.7, which is the color's HSV value.
                return Float.valueOf(Math.max(ColorUtils.red(color), Math.max(ColorUtils.green(color), ColorUtils.blue(color))));
        }
    }
}
