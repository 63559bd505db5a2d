package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor's flags argument is dropped.
 */
public final class ListItemLambda implements Function2 {
	public final Modifier modifier;
	public final String title;
	public final float weight;
	public final androidx.compose.runtime.internal.ComposableLambda colors;
	public final Function0 onClick;
	public final boolean enabled;

	public ListItemLambda(Modifier modifier, String title, float weight, androidx.compose.runtime.internal.ComposableLambda colors, Function0 onClick, boolean enabled, int flags) {
		this.modifier = modifier;
		this.title = title;
		this.weight = weight;
		this.colors = colors;
		this.onClick = onClick;
		this.enabled = enabled;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		Composer composer = (Composer) composerValue;
		((Number) changedValue).intValue();
		// Uses a fixed flag word instead of stored flags, since none are kept.
		int i2 = RecomposeScopeImplKt.updateChangedFlags(199681);
		PredictionComposables.PredictionImageFrame(modifier, title, weight, colors, onClick, enabled, composer, i2);
		return Unit.INSTANCE;
	}
}
