/*
 * Replays a call to SettingsComponentsKt.NsfwToggleRow with the stored visible and enabled values
 * and the content callback. Bit 0 of flags is set before the flags pass through i0.y_2.E, and the
 * second invoke argument is read but ignored.
 */
package app.ui.compose;

public final class VisibilityLambda implements U9.n_2 {
	public final boolean visible;
	public final boolean enabled;
	public final U9.k content;
	public final int flags;

	public VisibilityLambda(boolean visible, boolean enabled, U9.k content, int flags) {
		this.visible = visible;
		this.enabled = enabled;
		this.content = content;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		i0.m_2 composer = (i0.m_2) composerValue;
		((Number) changedValue).intValue();
		int updatedFlags = i0.y_2.E(flags | 1);
		SettingsComponentsKt.NsfwToggleRow(visible, enabled, content, composer, updatedFlags);
		return D9.v_2.a;
	}
}
