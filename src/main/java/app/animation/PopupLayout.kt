/*
 * Builds a view that borrows the window token of an existing compose view and copies values read
 * from that view through c0_2 and u0_2 onto itself. It then renders whatever composable lambda is
 * stored in contentState. setContentWithParent must run first. Until then contentSet stays false,
 * and so does shouldCreateCompositionOnAttachedToWindow.
 */
package app.animation

import android.view.View
import android.view.WindowManager

import androidx.lifecycle.c0_2

import i0.j0_2
import i0.m_2
import i0.r_2
import i0.y_2

import java.util.UUID

import s7.u0_2

class PopupLayout(
    composeView: View,
    uuid: UUID
) : U0.b_2(composeView.context) {
    val composeView: View = composeView
    val windowManager = composeView.context.getSystemService("window") as WindowManager
    val layoutParams = WindowManager.LayoutParams().apply {
        type = 1000
        // applicationWindowToken is null while composeView is detached, so composeView should
        // already be attached when this view is built.
        token = composeView.applicationWindowToken
        width = -1
        height = -1
        format = -3
        flags = 512
    }
    var contentSet = false

    init {
        id = android.R.id.content
        c0_2.l(this, c0_2.d(composeView))
        c0_2.m(this, c0_2.e(composeView))
        u0_2.P(this, u0_2.C(composeView))
        setTag(2131296498, "Popup:${uuid}")
    }

    /**
     * Stores the content lambda. The getter below casts the value back, so only a (m_2, Int) ->
     * Unit may be stored here.
     */
    val contentState: j0_2 = y_2.v(C4.b_2.a)

    private var content: (m_2, Int) -> Unit
        get() = contentState.value as (m_2, Int) -> Unit
        set(value) { contentState.value = value }

    /**
     * Invokes the stored content. If r() returns a scope, its d is then set to a kind-0
     * SwitchLambda that calls Content on this view again. A null from r() skips that step.
     */
    override fun Content(composer: m_2, changed: Int) {
        val impl = composer as r_2
        impl.Z(-340552090)
        content.invoke(impl, 0)
        val scope = impl.r() ?: return
        scope.d = SwitchLambda(this, changed, 0)
    }

    /**
     * The parent context and the content are set before contentSet becomes true, so anything that
     * reads the flag finds both already in place.
     */
    fun setContentWithParent(composition: i0.u_2, content: (m_2, Int) -> Unit) {
        setParentCompositionContext(composition)
        this.content = content
        contentSet = true
    }

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = contentSet
}
