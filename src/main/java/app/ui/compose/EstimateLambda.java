/*
 * Builds one of two pieces of estimate UI from a two-argument invoke. Kind 0 calls s7.u0_2.c with
 * the tag delete, the stored modifier and a B0.n_2 built from the id. Kind 1 shows a formatted
 * text that lists the Estimate's issues. The estimate field holds a modifier for kind 0 and an
 * Estimate for kind 1, so each branch casts it to what its constructor stored.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Estimate;

public final class EstimateLambda implements U9.n_2 {
	public final int kind;
	public final long id;
	public final Object estimate;

	public EstimateLambda(long costId, u0.s_2 modifier) {
		kind=0;
		this.id = costId;
		this.estimate = modifier;
	}

	public EstimateLambda(Estimate estimate, long costId) {
		kind=1;
		this.estimate = estimate;
		this.id = costId;
	}

	@Override
	public Object invoke(Object composerValue, Object flags) {
		final i0.m_2 composer = (i0.m_2) composerValue;
		final int i2 = (Integer) flags;
		switch (kind) {
			case 0: {
				// i becomes the low bit, and bl is set only when the low two bits equal 2, which
				// makes N receive false; for example flags 2 gives N(0, false).
				int i = i2 & 1;
				boolean bl= false;
				if ((i2 & 3) == 2) {
					bl = true;
				}
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(i, !bl)) {
					s7.u0_2.c(S6.b_2.P(2131230977, composerImpl, 6), "delete", (u0.s_2) estimate,
							null, null, 0.0f, new B0.n_2(
									id, 5), composerImpl, 48, 56);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			default: {
				boolean bool = false;
				int i = i2 & 1;
				if ((i2& 3) == 2) {
					bool = true;
				}
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(i, !bool)) {
					// Text is drawn only when the issue list is non-empty and id is positive; no
					// issues, or an id of 0 or less, takes the X branch that draws nothing.
					if (!((Estimate)estimate).getIssues().isEmpty() && id > 0L) {
						composerImpl.X(-980064205);
						u0.s_2 modifier= androidx.compose.foundation.layout.e_2.f(u0.p_2.b, 4);
						E.y0_2.b(composerImpl, modifier);
						// Long division truncates the id: 2500 gives 2 and 999 gives 0.
						Object[] objArr = new Object[]{id / ((long) 1000),
								E9.r_2.w0(((Estimate)estimate).getIssues(),
										"\n\t", "\t", null, null, 60)};
						String str = T3.g_2.R(2131886361, objArr, composerImpl);
						e1.P_2 bodyStyle = ((d0.u4_2) composerImpl.j(
								d0.v4_2.a)).o;
						d0.o4_2.b(str, null, 0L, 0L, i1.B_2.h, null,
								0L, null, null, 0L, 0, false, 0,
								0, null, bodyStyle, composerImpl, 196608, 0, 65502);
					} else {
						composerImpl.X(-984729736);
					}
					composerImpl.p(false);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
		}
	}
}
