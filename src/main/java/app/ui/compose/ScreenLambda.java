package app.ui.compose;

import actions.StateActions;
import options.ToggleDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the target: 0 toggle row, 1 block dialog, 2 slot layout, anything else the action
 * row; the third constructor lets callers choose kind.
 */
public final class ScreenLambda implements Function2 {
	public final int kind;
	public final Object content;
	public final boolean callback;
	public final Object state;
	public final Object flag;

	public ScreenLambda(Function1 content, boolean callback, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState flag) {
		this.kind = 0;
		this.content = content;
		this.callback = callback;
		this.state = state;
		this.flag = flag;
	}

	public ScreenLambda(Modifier content, Function0 state, boolean callback, Function0 flag, int flags) {
		this.kind = 1;
		this.content = content;
		this.state = state;
		this.callback = callback;
		this.flag = flag;
	}

	public ScreenLambda(boolean callback, Function content, Function state, Function flag, int flags, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.content = content;
		this.state = state;
		this.flag = flag;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		switch (kind) {
			case 0: {
				Function1 onChange = (Function1) content;
				MutableIntState checkedState = (androidx.compose.runtime.MutableState) state;
				androidx.compose.runtime.MutableState toggleState = (androidx.compose.runtime.MutableState) flag;
				Composer composer = (Composer) composerValue;
				int changed = (Integer) changedValue;
				// When the low two changed bits equal 2, the content may be skipped if the
				// composer allows it.
				boolean shouldExecute = (changed & 3) != 2;
				int skipFlag = changed & 1;
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(skipFlag, shouldExecute)) {
					boolean checked = (Boolean) checkedState.getValue();
					// The toggle action is remembered once per slot; i0.l.a marks an empty slot,
					// so it is created only on first composition.
					Object remembered = composerImpl.rememberedValue();
					if (remembered == Composer.Companion.getEmpty()) {
						remembered = new StateActions(toggleState, 8);
						composerImpl.updateRememberedValue(remembered);
					}
					Function0 onToggle = (Function0) remembered;
					ToggleComposables.ToggleRow(onChange, checked, ToggleDefaults.content, onToggle, callback, composerImpl, 3456);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) composerValue;
				((Number) changedValue).intValue();
				// Each case passes its own fixed flag word rather than stored flags.
				int i1 = RecomposeScopeImplKt.updateChangedFlags(3121);
				ProfileScreens.BlockUserDialog((Modifier) content, (Function0) state, callback, (Function0) flag, composer, i1);
				break;
			}
			case 2: {
				Composer composer = (Composer) composerValue;
				((Number) changedValue).intValue();
				int i1 = RecomposeScopeImplKt.updateChangedFlags(3505);
				SlotLayouts.SlotLayout(callback, (androidx.compose.runtime.internal.ComposableLambda) content, (androidx.compose.runtime.internal.ComposableLambda) state, (androidx.compose.runtime.internal.ComposableLambda) flag, composer, i1);
				break;
			}
			default: {
				Composer composer = (Composer) composerValue;
				((Number) changedValue).intValue();
				int i1 = RecomposeScopeImplKt.updateChangedFlags(49);
				ToggleComposables.ActionRow(callback, (Function0) content, (Function0) state, (Function0) flag, composer, i1);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
