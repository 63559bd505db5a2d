package app.dispatch3;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.EndIconDelegate;

import android.view.View;

/**
 * Focus listener for end-icon delegates; kind 0 expects f_2 as target and every other kind expects
 * n_2.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final EndIconDelegate target;

    public FocusDispatcher(EndIconDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        EndIconDelegate target = this.target;
        switch (kind) {
            case 0:
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
                clearDelegate.animateIcon(clearDelegate.shouldBeVisible());
                return;
            default:
                DropdownMenuEndIconDelegate focusDelegate = (DropdownMenuEndIconDelegate) target;
                focusDelegate.editTextHasFocus = hasFocus;
                focusDelegate.refreshIconState();
                // On losing focus, t(false) is called and m is reset, so stale state is not
                // carried into the next focus.
                if (!hasFocus) {
                    focusDelegate.setEndIconChecked(false);
                    focusDelegate.dropdownPopupDirty = false;
                    return;
                }
                return;
        }
    }
}
