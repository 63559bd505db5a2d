/*
 * Renders a single integer, messageId, in one of five ways chosen by kind. Kind 0 forwards it to
 * CountLabel; kinds 1 to 3 and the default format it into a string resource and show that text;
 * kind 4 passes it to S6.b_2.P with a modifier built from 48. Every branch except kind 0 runs a
 * check on the changed bits first and calls Q when that check fails.
 */
package app.ui.compose;

public final class ErrorMessageLambda implements U9.n_2 {
	public final int kind;
	public final int messageId;

	public ErrorMessageLambda(int messageId, int flags) {
		this.kind = 0;
		this.messageId = messageId;
	}

	/**
	 * The type argument becomes kind, so callers of this constructor choose among cases 1 to 4 and
	 * the default.
	 */
	public ErrorMessageLambda(int messageId, int type, byte kind) {
		this.messageId = messageId;
		this.kind = type;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		final i0.m_2 composer = (i0.m_2) composerValue;
		final int changed = (Integer) changedValue;
		switch (kind) {
			// Kind 0 does no changed-bit check and calls CountLabel with i0.y_2.E(1) as its flag
			// value.
			case 0:
				int i2 = i0.y_2.E(1);
				ComposeScreensKt.CountLabel(messageId, composer, i2);
				return D9.v_2.a;
			case 1: {
				// shouldExecute is false only when the low two bits of changed are exactly 2. For
				// changed 6 (binary 110) it is false and flag is 0, so only Q runs.
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(flag, shouldExecute)) {
					// messageId is the only format argument for the resource text; cases 2, 3 and
					// the default repeat this pattern with other resource numbers.
					String str= T3.g_2.R(2131886181, new Object[]{messageId}, composerImpl);
					d0.o4_2.b(str, null, 0L, 0L, null, null, 0L,
							null, null, 0L, 0, false, 0, 0, null,
							null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			case 2: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(flag, shouldExecute)) {
					String str= T3.g_2.R(2131886180, new Object[]{messageId}, composerImpl);
					d0.o4_2.b(str, null, 0L, 0L, null, null, 0L,
							null, null, 0L, 0, false, 0, 0, null,
							null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			case 3: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(flag, shouldExecute)) {
					// Case 3 and the default use the same resource number, so kind 3 and every
					// kind above 4 produce identical text.
					final String str = T3.g_2.R(2131886179, new Object[]{messageId}, composerImpl);
					d0.o4_2.b(str, null, 0L, 0L, null, null, 0L,
							null, null, 0L, 0, false, 0, 0, null,
							null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			case 4: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(flag, shouldExecute)) {
					// The fourth argument passed along is field a of the app.ui.composables.Z_2
					// that composerImpl.j returns for d0.b0_2.a.
					u0.s_2 modifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 48);
					app.ui.composables.N0_2.a(S6.b_2.P(messageId, composerImpl, 0), null, modifier,
							((app.ui.composables.Z_2) composerImpl.j(d0.b0_2.a)).a, composerImpl, 432, 0);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			default: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(flag, shouldExecute)) {
					String str = T3.g_2.R(2131886179, new Object[]{messageId}, composerImpl);
					d0.o4_2.b(str, null, 0L, 0L, null, null,
							0L, null, null, 0L, 0, false, 0, 0, null, null,
							composerImpl, 0, 0, 131070);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
		}
	}
}
