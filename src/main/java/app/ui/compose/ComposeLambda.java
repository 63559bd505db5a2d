package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

/**
 * Runs one of two composables, chosen by kind: 0 for the constructor taking five q0.c_2 slots, 1
 * for the one taking a modifier and text-field arguments.
 */
public final class ComposeLambda implements Function2 {
	public final int kind;
	public final Function1 content;
	public final String tag;
	public final Object arg0;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;
	public final int flags;

	public ComposeLambda(Function1 content, String tag, androidx.compose.runtime.internal.ComposableLambda arg0, androidx.compose.runtime.internal.ComposableLambda arg1, androidx.compose.runtime.internal.ComposableLambda arg2, androidx.compose.runtime.internal.ComposableLambda arg3, androidx.compose.runtime.internal.ComposableLambda arg4, int flags) {
		this.kind = 0;
		this.content = content;
		this.tag = tag;
		this.arg0 = arg0;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
		this.flags = flags;
	}

	/**
	 * The arg fields are reused per kind, so invoke must cast each one back to the type this
	 * constructor stored.
	 */
	public ComposeLambda(Modifier modifier, String tag, Function1 content, String label, String placeholder, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int flags) {
		this.kind = 1;
		this.arg0 = modifier;
		this.tag = tag;
		this.content = content;
		this.arg1 = label;
		this.arg2 = placeholder;
		this.arg3 = keyboardOptions;
		this.arg4 = keyboardActions;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		switch (kind) {
			case 0: {
				Composer composer = (Composer) composerValue;
				((Number) changedValue).intValue();
				// Sets bit 0 of the stored flags before passing them on, so the call is treated as
				// forced recomposition.
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				ImageSelectorComposables.showImageSelector(content, tag, (androidx.compose.runtime.internal.ComposableLambda) arg0, (androidx.compose.runtime.internal.ComposableLambda) arg1, (androidx.compose.runtime.internal.ComposableLambda) arg2, (androidx.compose.runtime.internal.ComposableLambda) arg3, (androidx.compose.runtime.internal.ComposableLambda) arg4, composer, updatedFlags);
				break;
			}
			default: {
				Composer composer = (Composer) composerValue;
				((Number) changedValue).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				ComposeScreensKt.LabeledTextField((Modifier) arg0, tag, content, (String) arg1, (String) arg2, (KeyboardOptions) arg3, (KeyboardActions) arg4, composer, updatedFlags);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
