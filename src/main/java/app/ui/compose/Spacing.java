/*
 * Two spacing constants set once at class load: spacingSmall is 4 and spacingLarge is twice that,
 * 8.
 */
package app.ui.compose;

public abstract class Spacing {
    public static final float spacingLarge;
    public static final float spacingSmall;

    static {
        float f = 4;
        spacingSmall = f;
        spacingLarge = f * 2;
    }
}
