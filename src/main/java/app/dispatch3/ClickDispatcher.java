/*
 * Click listener that performs one action on its target according to kind: clearing an edit field,
 * toggling password masking, or forwarding the click to n_2, MaxNativeAdView.b or Graphic.a. Each
 * case casts target to the type it expects, so a mismatched pair fails with ClassCastException
 * only when the click arrives, and every kind above 4 reaches the Graphic branch.
 */
package app.dispatch3;

import B6.A_2;
import B6.f_2;
import B6.n_2;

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
                f_2 clearDelegate = (f_2) target;
                EditText editText = clearDelegate.i;
                // Nothing happens when the delegate has no EditText; otherwise the text is cleared
                // before q() runs, so q sees the emptied field.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 1:
                ((n_2) target).u();
                return;
            case 2:
                A_2 passwordDelegate = (A_2) target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor end is read before the transformation method is swapped and put
                    // back afterwards; a negative end, meaning no selection, is not restored. A
                    // password transform is removed, and anything else, including none, is
                    // replaced by one.
                    int selectionEnd = textView.getSelectionEnd();
                    if (passwordDelegate.f != null && (passwordDelegate.f.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            case 3:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 4:
                ((com.google.android.material.datepicker.m_2) target).I();
                throw null;
            default:
                Graphic.a((Graphic) target, view);
                return;
        }
    }
}
