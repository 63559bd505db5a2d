package app.ui.compose

import androidx.compose.runtime.Composer
import com.telvorix.alledor.domain.model.AuthStatus
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image

object AuthScreens {

    fun AuthScreen(handler: PredictionHandler, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(424001335)
        // Parameter bits: 4 marks the handler as changed, 2 as unchanged; the caller's bits are
        // merged in.
        val dirty = (if (composerImpl.changed(handler)) 4 else 2) or changed
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val authStatus = (handler as BaseViewMs).stateHolder
            var selector = composerImpl.rememberedValue()
            // The selector is built once per composition slot and reused, so the state flow is not
            // re-subscribed on every recomposition.
            if (selector === Composer.Empty) {
                selector = { status: AuthStatus -> status.state }
                composerImpl.updateRememberedValue(selector)
            }
            val state = FlowStates.selectAsState(
                authStatus,
                selector as Function1<Any?, Any?>,
                composerImpl,
            ) as AuthStatus.State
            // The shown flag starts false and survives recomposition because it is stored in the
            // slot table.
            var shown = composerImpl.rememberedValue()
            if (shown === Composer.Empty) {
                shown = mutableStateOf(false)
                composerImpl.updateRememberedValue(shown)
            }
            val shownState = shown as androidx.compose.runtime.MutableState
            val stateChanged = composerImpl.changed(state)
            val handlerBits = dirty and 0xe
            // The effect is rebuilt when the auth state differs or the handler bits equal 4;
            // otherwise the remembered instance is kept.
            val effectInputsChanged = stateChanged or (handlerBits == 4)
            var effect = composerImpl.rememberedValue()
            if (effectInputsChanged || effect === Composer.Empty) {
                effect = AuthStateEffect(state, handler, shownState, null)
                composerImpl.updateRememberedValue(effect)
            }
            // The effect is keyed on state, so it restarts only when the auth state changes.
            androidx.compose.runtime.LaunchedEffect(effect as Function2<Any?, Any?, Any?>, composerImpl, state)
            var onBack = composerImpl.rememberedValue()
            // The back action depends only on the handler, so it is recreated only when the
            // handler changed.
            if (handlerBits == 4 || onBack === Composer.Empty) {
                onBack = HandlerAction(handler, 4)
                composerImpl.updateRememberedValue(onBack)
            }
            AuthStateContent(state, onBack as () -> Unit, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        // Restarts this composable with the same inputs on recomposition.
        composerImpl.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
            AuthScreen(handler, nextComposer, changed or 1)
        }
    }

    fun AuthStateContent(
        authState: AuthStatus.State,
        onClickBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(686006703)
        // Two parameters pack into bits 1–3 and 4–6; 0x13 against 18 skips only when both are
        // unchanged and no force bit is set.
        val dirty = (if (composerImpl.changed(authState)) 4 else 2) or changed or (if (composerImpl.changedInstance(onClickBack)) 32 else 16)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (authState is AuthStatus.State.LoggedIn) {
                composerImpl.startReplaceGroup(1371453861)
                // Shifting right by 3 moves the onClickBack bits into the first parameter slot of
                // the callee.
                NetworkRestoredContent(onClickBack, composerImpl, (dirty shr 3) and 0xe)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1371506530)
                // Masking with 0x7e passes both parameter slots unchanged because the callee takes
                // the same parameter order.
                LoggedOutContent(authState, onClickBack, composerImpl, dirty and 0x7e)
                composerImpl.endReplaceGroup()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
            AuthStateContent(authState, onClickBack, nextComposer, changed or 1)
        }
    }

    fun NetworkRestoredContent(onClickBack: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1217330932)
        // When the caller left the bits undecided (zero), the lambda is compared here; otherwise
        // the caller's answer is trusted.
        val dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(onClickBack)) 4 else 2) or changed
        } else {
            changed
        }
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val modifier = Modifier
            val columnModifier = modifier.fillMaxSize(1.0f)
            val horizontalAlignment = Alignment.CenterHorizontally
            val columnPolicy = columnMeasurePolicy(Arrangement.Center, horizontalAlignment, composerImpl, 54)
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // While inserting, a new layout node is created; on recomposition the existing one is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when inserting or when the stored hash differs, for example
            // after the slot moved.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val imageModifier = modifier.size(100f.dp)
            Image(painterResource(2131231227, composerImpl, 6), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
            val spacing = 16f
            Spacer(composerImpl, modifier.height(spacing.dp))
            Text(
                "The network is back up!!", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.consume(LocalTypography) as Typography).titleMedium, composerImpl, 6, 0, 65534,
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
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
            NetworkRestoredContent(onClickBack, nextComposer, changed or 1)
        }
    }

    fun LoggedOutContent(
        authState: AuthStatus.State,
        onClickBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1399427655)
        // This uses the same two-slot layout as AuthStateContent, so its dirty bits can pass
        // straight through.
        val dirty = (if (composerImpl.changed(authState)) 4 else 2) or changed or (if (composerImpl.changedInstance(onClickBack)) 32 else 16)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = Modifier
            val columnModifier = modifier.fillMaxSize(1.0f)
            val horizontalAlignment = Alignment.CenterHorizontally
            val columnPolicy = columnMeasurePolicy(Arrangement.Center, horizontalAlignment, composerImpl, 54)
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composerImpl.materialize(columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val imageModifier = modifier.size(100f.dp)
            Image(painterResource(2131230995, composerImpl, 6), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
            val spacing = 16f
            val title = StringComposables.spacedString(modifier, spacing, composerImpl, 2131886162, composerImpl)
            val localTypography = LocalTypography
            Text(
                title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.consume(localTypography) as Typography).titleMedium, composerImpl, 0, 0, 65534,
            )
            Spacer(composerImpl, modifier.height(8f.dp))
            // Only a failed state shows the error message; both branches open a group so the later
            // p(false) always closes one.
            if (authState is AuthStatus.State.Failed) {
                composerImpl.startReplaceGroup(-1610765190)
                val message = authState.message
                val messageStyle = (composerImpl.consume(localTypography) as Typography).titleLarge
                Text(
                    message, null, (composerImpl.consume(androidx.compose.material3.LocalColorScheme) as ColorScheme).error, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, messageStyle, composerImpl, 196608, 0, 65498,
                )
            } else {
                composerImpl.startReplaceGroup(-1614591117)
            }
            composerImpl.endReplaceGroup()
            Text(
                StringComposables.spacedString(modifier, spacing, composerImpl, 2131886163, composerImpl), null, 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.consume(localTypography) as Typography).bodyLarge, composerImpl, 0, 0, 65534,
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
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
            LoggedOutContent(authState, onClickBack, nextComposer, changed or 1)
        }
    }
}
