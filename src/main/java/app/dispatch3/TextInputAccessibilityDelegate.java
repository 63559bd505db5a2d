/*
 * Accessibility delegate for a TextInputLayout: node setup first runs the wrapped delegate a, then
 * rebuilds text, hint, max length, error and label links from the layout's current state, and
 * finally passes the node to the object from c.b(). Events likewise go to the superclass and then
 * to c.b().
 */
package app.dispatch3;

import B6.B_2;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import o.Z_2;

public final class TextInputAccessibilityDelegate extends T1.b_2 {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void d(View view, U1.j_2 info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.a;
        this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean skipPlaceholder = textInputLayout.t0;
        boolean errorEmpty = TextUtils.isEmpty(error);
        boolean showError = (errorEmpty && TextUtils.isEmpty(counterOverflowDescription)) ? false : true;
        String hintText = hintEmpty ? "" : hint.toString();
        B_2 startLayout = textInputLayout.b;
        View labelView = startLayout.b;
        int visibility = labelView.getVisibility();
        // Visibility 0 is View.VISIBLE: a visible start label is linked as label and traversed
        // before this node; otherwise traversal follows startLayout.d.
        if (visibility == 0) {
            accessibilityNodeInfo.setLabelFor(labelView);
            accessibilityNodeInfo.setTraversalAfter(labelView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.d);
        }
        // Text precedence: typed text, else the hint with the placeholder appended unless t0 is
        // set, else the placeholder alone. An empty field with hint Email and placeholder
        // name@host gives "Email, name@host".
        if (!textEmpty) {
            info.n(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.n(hintText);
            if (!skipPlaceholder && placeholderText != null) {
                info.n(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.n(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 26 the hint goes through l() and setShowingHintText; older versions fold it
            // into the node text, e.g. text abc and hint Email give "abc, Email", and set flag 4
            // through h().
            if (sdkInt >= 26) {
                info.l(hintText);
            } else {
                if (!textEmpty) {
                    hintText = text + ", " + hintText;
                }
                info.n(hintText);
            }
            if (sdkInt >= 26) {
                accessibilityNodeInfo.setShowingHintText(textEmpty);
            } else {
                info.h(4, textEmpty);
            }
        }
        // Max length is reported only when the text exactly fills the counter limit; with a limit
        // of 10, a 7-character text reports -1 and a 10-character one reports 10.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        if (showError) {
            if (!errorEmpty) {
                // A non-empty error message takes precedence over the counter overflow
                // description.
                counterOverflowDescription = error;
            }
            accessibilityNodeInfo.setError(counterOverflowDescription);
        }
        Z_2 helperView = textInputLayout.j.y;
        if (helperView != null) {
            accessibilityNodeInfo.setLabelFor(helperView);
        }
        textInputLayout.c.b().n(info);
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        super.e(view, accessibilityEvent);
        this.layout.c.b().o(accessibilityEvent);
    }
}
