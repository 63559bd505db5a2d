package app.ui.compose;

/**
 * Captures the arguments for PredictionComposables.PredictionImageFrame and replays that call on
 * each invoke, with i0.y_2.E(199681) as the final value. The second invoke argument is read as a
 * Number and otherwise ignored.
 */
public final class ListItemLambda implements U9.n_2 {
	public final u0.s_2 modifier;
	public final String title;
	public final float weight;
	public final q0.c_2 colors;
	public final U9.a_2 onClick;
	public final boolean enabled;

	public ListItemLambda(u0.s_2 modifier, String title, float weight, q0.c_2 colors, U9.a_2 onClick, boolean enabled, int flags) {
		this.modifier = modifier;
		this.title = title;
		this.weight = weight;
		this.colors = colors;
		this.onClick = onClick;
		this.enabled = enabled;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		i0.m_2 composer = (i0.m_2) composerValue;
		((Number) changedValue).intValue();
		int i2 = i0.y_2.E(199681);
		PredictionComposables.PredictionImageFrame(modifier, title, weight, colors, onClick, enabled, composer, i2);
		return D9.v_2.a;
	}
}
