/*
 * Holds the arguments for one of two composable calls and replays them from invoke, with kind
 * fixed by whichever constructor ran. The five generic arg slots, content and tag mean different
 * things per kind, so each cast in invoke must match what that constructor stored.
 */
package app.ui.compose;

public final class ComposeLambda implements U9.n_2 {
	public final int kind;
	public final U9.k content;
	public final String tag;
	public final Object arg0;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;
	public final int flags;

	public ComposeLambda(U9.k content, String tag, q0.c_2 arg0, q0.c_2 arg1, q0.c_2 arg2, q0.c_2 arg3, q0.c_2 arg4, int flags) {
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
	 * Kind 1 puts modifier in arg0 and label, placeholder, keyboard options and keyboard actions
	 * in arg1 to arg4, the same order LabeledTextField reads them back.
	 */
	public ComposeLambda(u0.s_2 modifier, String tag, U9.k content, String label, String placeholder, O.n0_2 keyboardOptions, O.m0_2 keyboardActions, int flags) {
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
				i0.m_2 composer = (i0.m_2) composerValue;
				((Number) changedValue).intValue();
				// The stored flags get bit 0 set before going through i0.y_2.E; for example 4
				// becomes 5 and 5 stays 5.
				int updatedFlags = i0.y_2.E(flags | 1);
				ImageSelectorComposables.showImageSelector(content, tag, (q0.c_2) arg0, (q0.c_2) arg1, (q0.c_2) arg2, (q0.c_2) arg3, (q0.c_2) arg4, composer, updatedFlags);
				break;
			}
			default: {
				i0.m_2 composer = (i0.m_2) composerValue;
				((Number) changedValue).intValue();
				int updatedFlags = i0.y_2.E(flags | 1);
				ComposeScreensKt.LabeledTextField((u0.s_2) arg0, tag, content, (String) arg1, (String) arg2, (O.n0_2) arg3, (O.m0_2) arg4, composer, updatedFlags);
				break;
			}
		}
		return D9.v_2.a;
	}
}
