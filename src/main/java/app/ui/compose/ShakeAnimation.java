/*
 * Builds SHAKE_SPEC once, at class initialisation, from a keyframe builder whose b field is first
 * set to 600.
 */
package app.ui.compose;

public abstract class ShakeAnimation {
    public static final w.N_2 SHAKE_SPEC;

    static {
        Hb.k keyframes = new Hb.k(8);
        keyframes.b = 600;
        w.u_2 easing = w.A_2.c;
        // Twelve keyframes, one every tenth of the duration, cycling through -20, 0 and 20
        for (int i = 1; i < 13; i++) {
            float value = i % 3 == 0 ? 20.0f : i % 3 == 1 ? -20.0f : 0.0f;
            int duration = keyframes.b;
            int length = 10;
            // Each step is a tenth of 600, 60, so the twelve keyframes fall at 60, 120 and so on
            // up to 720. For example, i = 1 gives -20 at 60 and i = 3 gives 20 at 180.
            int timing = i * (duration / length);
            keyframes.b(value, timing).b = easing;
        }
        SHAKE_SPEC = new w.N_2(keyframes);
    }
}
