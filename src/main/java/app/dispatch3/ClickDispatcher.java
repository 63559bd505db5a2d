package app.dispatch3;

import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ja.burhanrashid52.photoeditor.Graphic;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Clears the field text, then calls q(); nothing happens when there is no
                // EditText.
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
                EditText editText = clearDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshIconState();
                    return;
                }
                return;
            case 1:
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                return;
            case 2:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor position is saved first because switching the transformation
                    // method resets the selection; it is restored only when it was valid (not -1).
                    int selectionEnd = textView.getSelectionEnd();
                    // Toggles the field between masked and visible text.
                    if (passwordDelegate.editText != null && (passwordDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    return;
                }
                return;
            case 3:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 4:
                ((com.google.android.material.datepicker.m_2) target).I();
                // After I() returns, this branch always throws a NullPointerException.
                throw null;
            default:
                Graphic.a((Graphic) target, view);
                return;
        }
    }
}
