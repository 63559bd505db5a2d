package app.animation

import com.telvorix.alledor.R
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

import java.util.UUID

import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class PopupLayout(
    composeView: View,
    uuid: UUID
) : androidx.compose.ui.platform.AbstractComposeView(composeView.context) {
    val composeView: View = composeView
    /**
     * The window manager and layout params come from the host view's context and window token, so
     * the popup attaches to that window.
     */
    val windowManager = composeView.context.getSystemService("window") as WindowManager
    val layoutParams = WindowManager.LayoutParams().apply {
        type = 1000
        token = composeView.applicationWindowToken
        // Width and height of -1 make the popup fill its parent window.
        width = -1
        height = -1
        format = -3
        flags = 512
    }
    var contentSet = false

    init {
        id = android.R.id.content
        // Copies the host view's owners onto this view so content inside the popup can find them.
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // The tag includes the uuid, so every popup gets a distinct tag.
        setTag(2131296498, "Popup:${uuid}")
    }

    val contentState: MutableState<Any?> = mutableStateOf(C4.b_2.a)

    private var content: (Composer, Int) -> Unit
        get() = contentState.value as (Composer, Int) -> Unit
        set(value) { contentState.value = value }

    override fun Content(composer: Composer, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(-340552090)
        content.invoke(impl, 0)
        val scope = impl.endRestartGroup() ?: return
        // Registers a restart so this Content is recomposed with the same changed flags.
        scope.updateScope(SwitchLambda(this, changed, 0))
    }

    fun setContentWithParent(composition: androidx.compose.runtime.CompositionContext, content: (Composer, Int) -> Unit) {
        // The parent context must be set before contentSet flips, because composition starts on
        // attach only once contentSet is true.
        setParentCompositionContext(composition)
        this.content = content
        contentSet = true
    }

    /**
     * Until content is set, attaching to a window does not create a composition.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = contentSet
}
