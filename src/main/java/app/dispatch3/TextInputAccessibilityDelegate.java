package app.dispatch3;

import com.google.android.material.textfield.StartCompoundLayout;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Builds the accessibility node for a text input field out of its text, hint, placeholder, error
 * and counter.
 */
public final class TextInputAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.unwrap();
        super.onInitializeAccessibilityNodeInfo(view, info);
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
        // When t0 is set, the placeholder is left out of the spoken hint.
        boolean skipPlaceholder = textInputLayout.t0;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // The error is shown when either the error text or the counter overflow description is
        // non-empty; a real error takes priority over the overflow text.
        boolean showError = (errorEmpty && TextUtils.isEmpty(counterOverflowDescription)) ? false : true;
        String hintText = hintEmpty ? "" : hint.toString();
        StartCompoundLayout startLayout = textInputLayout.startLayout;
        View labelView = startLayout.prefixTextView;
        int visibility = labelView.getVisibility();
        // A visibility of 0 means VISIBLE: the visible start label labels this node and comes
        // before it in traversal order.
        if (visibility == 0) {
            accessibilityNodeInfo.setLabelFor(labelView);
            accessibilityNodeInfo.setTraversalAfter(labelView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.startIconView);
        }
        // Spoken text priority is the field text, then the hint (with the placeholder appended
        // after ", "), then the placeholder alone.
        if (!textEmpty) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (!skipPlaceholder && placeholderText != null) {
                info.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 26 the hint has its own property; older versions merge it into the text,
            // for example "abc, Name".
            if (sdkInt >= 26) {
                info.setHintText(hintText);
            } else {
                if (!textEmpty) {
                    hintText = text + ", " + hintText;
                }
                info.setText(hintText);
            }
            if (sdkInt >= 26) {
                accessibilityNodeInfo.setShowingHintText(textEmpty);
            } else {
                info.setShowingHintText(textEmpty);
            }
        }
        // The max length is only reported once the text length equals the counter limit; otherwise
        // -1 reports no limit.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        if (showError) {
            if (!errorEmpty) {
                counterOverflowDescription = error;
            }
            accessibilityNodeInfo.setError(counterOverflowDescription);
        }
        AppCompatTextView helperView = textInputLayout.indicatorViewController.helperTextView;
        if (helperView != null) {
            accessibilityNodeInfo.setLabelFor(helperView);
        }
        textInputLayout.endLayout.getEndIconDelegate().onInitializeAccessibilityNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        this.layout.endLayout.getEndIconDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
