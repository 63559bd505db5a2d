/*
 * Routes ValueAnimator frames to one of two targets chosen by kind: kind 0 hands the animated
 * float to the u0 helper of a TextInputLayout, and any other kind writes it into the state of the
 * BottomSheetBehavior's drawable i. The target must match the kind or the cast throws
 * ClassCastException, and the animated value must be a Float.
 */
package app.dispatch3;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((TextInputLayout) target).u0.k(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                y6.g_2 drawable = ((BottomSheetBehavior) target).i;
                if (drawable != null) {
                    y6.f_2 drawableState = drawable.a;
                    // The value is stored and the drawable invalidated only when it changed, so
                    // repeated equal frames cause no redraw; e is set true before invalidateSelf
                    // runs.
                    if (drawableState.i != animatedValue) {
                        drawableState.i = animatedValue;
                        drawable.e = true;
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
