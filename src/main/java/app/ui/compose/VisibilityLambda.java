package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts NsfwToggleRow with its captured arguments.
 */
public final class VisibilityLambda implements Function2 {
	public final boolean visible;
	public final boolean enabled;
	public final Function1 content;
	public final int flags;

	public VisibilityLambda(boolean visible, boolean enabled, Function1 content, int flags) {
		this.visible = visible;
		this.enabled = enabled;
		this.content = content;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		Composer composer = (Composer) composerValue;
		((Number) changedValue).intValue();
		// Bit 0 forces recomposition of the restarted call.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
		SettingsComponentsKt.NsfwToggleRow(visible, enabled, content, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
