/*
 * Focus listener with two behaviours picked by kind: kind 0 ignores the focus flag and calls t
 * with the result of u() on the f_2 target, and any other kind treats the target as n_2.
 */
package app.dispatch3;

import B6.f_2;
import B6.n_2;
import B6.t_2;

import android.view.View;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final t_2 target;

    public FocusDispatcher(t_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        t_2 target = this.target;
        switch (kind) {
            case 0:
                f_2 clearDelegate = (f_2) target;
                clearDelegate.t(clearDelegate.u());
                return;
            default:
                n_2 focusDelegate = (n_2) target;
                // l is updated before q() runs so q sees the current focus; t(false) and clearing
                // m happen only when focus is lost.
                focusDelegate.l = hasFocus;
                focusDelegate.q();
                if (!hasFocus) {
                    focusDelegate.t(false);
                    focusDelegate.m = false;
                    return;
                }
                return;
        }
    }
}
