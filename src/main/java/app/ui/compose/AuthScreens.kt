package app.ui.compose

import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composer
import com.telvorix.alledor.domain.model.AuthStatus

object AuthScreens {

    fun AuthScreen(handler: PredictionHandler, composer: Composer, changed: Int) {
        val composerImpl = composer as i0.r_2
        composerImpl.Z(424001335)
        // Parameter bits: 4 marks the handler as changed, 2 as unchanged; the caller's bits are
        // merged in.
        val dirty = (if (composerImpl.f(handler)) 4 else 2) or changed
        if (composerImpl.N(dirty and 1, (dirty and 3) != 2)) {
            val authStatus = (handler as BaseViewMs).stateHolder
            var selector = composerImpl.K()
            // The selector is built once per composition slot and reused, so the state flow is not
            // re-subscribed on every recomposition.
            if (selector === i0.l.a) {
                selector = { status: AuthStatus -> status.state }
                composerImpl.i0(selector)
            }
            val state = FlowStates.selectAsState(
                authStatus,
                selector as Function1<Any?, Any?>,
                composerImpl,
            ) as AuthStatus.State
            // The shown flag starts false and survives recomposition because it is stored in the
            // slot table.
            var shown = composerImpl.K()
            if (shown === i0.l.a) {
                shown = i0.y_2.v(false)
                composerImpl.i0(shown)
            }
            val shownState = shown as i0.b0_2
            val stateChanged = composerImpl.f(state)
            val handlerBits = dirty and 0xe
            // The effect is rebuilt when the auth state differs or the handler bits equal 4;
            // otherwise the remembered instance is kept.
            val effectInputsChanged = stateChanged or (handlerBits == 4)
            var effect = composerImpl.K()
            if (effectInputsChanged || effect === i0.l.a) {
                effect = AuthStateEffect(state, handler, shownState, null)
                composerImpl.i0(effect)
            }
            // The effect is keyed on state, so it restarts only when the auth state changes.
            i0.y_2.f(effect as Function2<Any?, Any?, Any?>, composerImpl, state)
            var onBack = composerImpl.K()
            // The back action depends only on the handler, so it is recreated only when the
            // handler changed.
            if (handlerBits == 4 || onBack === i0.l.a) {
                onBack = HandlerAction(handler, 4)
                composerImpl.i0(onBack)
            }
            AuthStateContent(state, onBack as () -> Unit, composerImpl, 0)
        } else {
            composerImpl.Q()
        }
        // Restarts this composable with the same inputs on recomposition.
        composerImpl.r()?.d = { nextComposer: Composer, _: Int ->
            AuthScreen(handler, nextComposer, changed or 1)
        }
    }

    fun AuthStateContent(
        authState: AuthStatus.State,
        onClickBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as i0.r_2
        composerImpl.Z(686006703)
        // Two parameters pack into bits 1–3 and 4–6; 0x13 against 18 skips only when both are
        // unchanged and no force bit is set.
        val dirty = (if (composerImpl.f(authState)) 4 else 2) or changed or (if (composerImpl.h(onClickBack)) 32 else 16)
        if (composerImpl.N(dirty and 1, (dirty and 0x13) != 18)) {
            if (authState is AuthStatus.State.LoggedIn) {
                composerImpl.X(1371453861)
                // Shifting right by 3 moves the onClickBack bits into the first parameter slot of
                // the callee.
                NetworkRestoredContent(onClickBack, composerImpl, (dirty shr 3) and 0xe)
                composerImpl.p(false)
            } else {
                composerImpl.X(1371506530)
                // Masking with 0x7e passes both parameter slots unchanged because the callee takes
                // the same parameter order.
                LoggedOutContent(authState, onClickBack, composerImpl, dirty and 0x7e)
                composerImpl.p(false)
            }
        } else {
            composerImpl.Q()
        }
        composerImpl.r()?.d = { nextComposer: Composer, _: Int ->
            AuthStateContent(authState, onClickBack, nextComposer, changed or 1)
        }
    }

    fun NetworkRestoredContent(onClickBack: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as i0.r_2
        composerImpl.Z(1217330932)
        // When the caller left the bits undecided (zero), the lambda is compared here; otherwise
        // the caller's answer is trusted.
        val dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(onClickBack)) 4 else 2) or changed
        } else {
            changed
        }
        if (composerImpl.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = u0.p_2.b
            val columnModifier = e_2.d(modifier, 1.0f)
            val horizontalAlignment = u0.c_2.n
            val columnPolicy = E.z_2.a(E.k.e, horizontalAlignment, composerImpl, 54)
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = v8.w_2.G(composerImpl, columnModifier)
            val nodeConstructor = T0.j_2.b
            composerImpl.b0()
            // While inserting, a new layout node is created; on recomposition the existing one is
            // reused.
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            i0.y_2.B(T0.j_2.e, composerImpl, columnPolicy)
            i0.y_2.B(T0.j_2.d, composerImpl, localMap)
            val setCompositeKeyHash = T0.j_2.f
            // The key hash is written when inserting or when the stored hash differs, for example
            // after the slot moved.
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                o2.x_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            i0.y_2.B(T0.j_2.c, composerImpl, materialized)
            val imageModifier = e_2.l(modifier, 100f)
            s7.u0_2.c(S6.b_2.P(2131231227, composerImpl, 6), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
            val spacing = 16f
            E.y0_2.b(composerImpl, e_2.f(modifier, spacing))
            d0.o4_2.b(
                "The network is back up!!", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.j(d0.v4_2.a) as d0.u4_2).h, composerImpl, 6, 0, 65534,
            )
            // Shifting left by 9 moves the callback's bits into the 0x1c00 slot that ActionButton
            // reads for its onClick parameter.
            NavigationHost.ActionButton(
                StringComposablesCore.spacedFraction(modifier, spacing, composerImpl, modifier, 0.8f),
                null,
                true,
                onClickBack,
                null,
                AuthButtonContents.networkRestored,
                composerImpl,
                ((dirty shl 9) and 0x1c00) or 0x30186,
                18,
            )
            StringComposablesCore.endWithSpacer(modifier, spacing, composerImpl, true)
        } else {
            composerImpl.Q()
        }
        composerImpl.r()?.d = { nextComposer: Composer, _: Int ->
            NetworkRestoredContent(onClickBack, nextComposer, changed or 1)
        }
    }

    fun LoggedOutContent(
        authState: AuthStatus.State,
        onClickBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as i0.r_2
        composerImpl.Z(-1399427655)
        // This uses the same two-slot layout as AuthStateContent, so its dirty bits can pass
        // straight through.
        val dirty = (if (composerImpl.f(authState)) 4 else 2) or changed or (if (composerImpl.h(onClickBack)) 32 else 16)
        if (composerImpl.N(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = u0.p_2.b
            val columnModifier = e_2.d(modifier, 1.0f)
            val horizontalAlignment = u0.c_2.n
            val columnPolicy = E.z_2.a(E.k.e, horizontalAlignment, composerImpl, 54)
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = v8.w_2.G(composerImpl, columnModifier)
            val nodeConstructor = T0.j_2.b
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            i0.y_2.B(T0.j_2.e, composerImpl, columnPolicy)
            i0.y_2.B(T0.j_2.d, composerImpl, localMap)
            val setCompositeKeyHash = T0.j_2.f
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                o2.x_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            i0.y_2.B(T0.j_2.c, composerImpl, materialized)
            val imageModifier = e_2.l(modifier, 100f)
            s7.u0_2.c(S6.b_2.P(2131230995, composerImpl, 6), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
            val spacing = 16f
            val title = StringComposables.spacedString(modifier, spacing, composerImpl, 2131886162, composerImpl)
            val localTypography = d0.v4_2.a
            d0.o4_2.b(
                title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.j(localTypography) as d0.u4_2).h, composerImpl, 0, 0, 65534,
            )
            E.y0_2.b(composerImpl, e_2.f(modifier, 8f))
            // Only a failed state shows the error message; both branches open a group so the later
            // p(false) always closes one.
            if (authState is AuthStatus.State.Failed) {
                composerImpl.X(-1610765190)
                val message = authState.message
                val messageStyle = (composerImpl.j(localTypography) as d0.u4_2).g
                d0.o4_2.b(
                    message, null, (composerImpl.j(d0.b0_2.a) as app.ui.composables.Z_2).w, 0L, i1.B_2.h, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, messageStyle, composerImpl, 196608, 0, 65498,
                )
            } else {
                composerImpl.X(-1614591117)
            }
            composerImpl.p(false)
            d0.o4_2.b(
                StringComposables.spacedString(modifier, spacing, composerImpl, 2131886163, composerImpl), null, 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.j(localTypography) as d0.u4_2).j, composerImpl, 0, 0, 65534,
            )
            // Here onClickBack sits in bits 4–6, so a left shift of 6 reaches the same 0x1c00
            // slot.
            NavigationHost.ActionButton(
                StringComposablesCore.spacedFraction(modifier, spacing, composerImpl, modifier, 0.8f),
                null,
                true,
                onClickBack,
                null,
                AuthButtonContents.loggedOut,
                composerImpl,
                ((dirty shl 6) and 0x1c00) or 0x30186,
                18,
            )
            // Closes the column node opened by b0 above.
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
        composerImpl.r()?.d = { nextComposer: Composer, _: Int ->
            LoggedOutContent(authState, onClickBack, nextComposer, changed or 1)
        }
    }
}
