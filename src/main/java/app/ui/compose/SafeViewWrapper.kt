/*
 * Hosts one child view in a FrameLayout and detaches the child from its previous parent first.
 * When both sides support it, the child is registered as a lifecycle observer of the context at
 * construction and unregistered on detach. Failures while restoring saved state are logged instead
 * of thrown.
 */
package app.ui.compose

import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SafeViewWrapper(
    context: Context,
    val composeView: View?,
    val onRemove: () -> Unit = {}
) : FrameLayout(context, null, 0) {
    init {
        composeView?.let {
            val parentView = it.parent as? ViewGroup
            // addView needs a parentless child, and this achieves that by emptying the entire
            // previous parent.
            parentView?.removeAllViews()
            addView(it)

            // Registration is skipped silently unless the view is a LifecycleObserver and the
            // context is a LifecycleOwner.
            if (it is LifecycleObserver) {
                val owner = context as? LifecycleOwner
                owner?.lifecycle?.addObserver(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Registration happens only in init, so a wrapper that is detached and later reattached no
        // longer has its child observing.
        val actualView = composeView ?: return
        if (actualView is LifecycleObserver) {
            val owner = context as? LifecycleOwner
            owner?.lifecycle?.removeObserver(actualView)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            super.onRestoreInstanceState(state)
        } catch (e: Exception) {
            Log.e("SafeViewWrapper", "Error restoring state", e)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
