/*
 * Two shared color constants, each built once from a long literal by Compose's Color function.
 */
package app.animation2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Colors {
    public static final long WHITE = ColorKt.Color(4294967295L);
    public static final long LIGHT_GRAY = ColorKt.Color(4291546059L);
}
