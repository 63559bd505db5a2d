package app.ui.compose;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * Holds a 600 ms keyframe shake spec built once when the class loads.
 */
public abstract class ShakeAnimation {
    public static final androidx.compose.animation.core.KeyframesSpec SHAKE_SPEC;

    static {
        Hb.k keyframes = new Hb.k(8);
        keyframes.b = 600;
        Easing easing = EasingKt.getFastOutLinearInEasing();
        // Twelve keyframes, one every tenth of the duration, cycling through -20, 0 and 20
        for (int i = 1; i < 13; i++) {
            float value = i % 3 == 0 ? 20.0f : i % 3 == 1 ? -20.0f : 0.0f;
            int duration = keyframes.b;
            int length = 10;
            // The step is 600 / 10 = 60 ms, so the twelve keyframes land at 60 to 720 ms.
            int timing = i * (duration / length);
            keyframes.b(value, timing).b = easing;
        }
        SHAKE_SPEC = new androidx.compose.animation.core.KeyframesSpec(keyframes);
    }
}
