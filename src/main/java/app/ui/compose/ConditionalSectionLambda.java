/*
 * Draws a profile section only when a flag on the shared ContentViewState is set, with kind
 * choosing which flag is read and which ProfileRoute is called. Before anything is drawn, the
 * second invoke argument decides what is passed to the composer's N check.
 */
package app.ui.compose;

import app.core.AdvancedOptionsDispatcher;

public final class ConditionalSectionLambda implements U9.n_2 {
	public final int kind;
	public final ContentViewState state;
	public final PredictionHandler profile;

	public ConditionalSectionLambda(ContentViewState state, PredictionHandler profile, int kind) {
		this.state = state;
		this.profile = profile;
		this.kind = kind;
	}

	@Override
	public Object invoke(Object composerValue, Object value2) {
		final i0.m_2 composer = (i0.m_2) composerValue;
		final int value= (Integer) value2;
		switch (kind) {
			case 0: {
				// The second argument to N is false only when the low two bits equal 2. For
				// example, value 2 gives N(0, false) and value 3 gives N(1, true).
				int flag = value & 1;
				boolean bool = false;
				if ((value & 3) == 2) {
					bool = true;
				}
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(flag, !bool)) {
					// Each branch calls X with its own number and then p(false) runs, so every X
					// is matched by one p; keep that pairing when adding branches.
					if(state.showNavBar) {
						composerImpl.X(-1659369114);
						boolean changed = composerImpl.f(profile);
						Object value1 = composerImpl.K();
						// A new AdvancedOptionsDispatcher for the profile is built only when f
						// reports a change or K yields i0.l.a, and only then is it handed to i0.
						if (changed ||
								value1 == i0.l.a) {
							value1 = new AdvancedOptionsDispatcher(
									profile, 9);
							composerImpl.i0(value1);
						}
						ComposeComponents.ProfileRoute(0,
								(U9.k) value1, profile, composerImpl);
					} else {
						composerImpl.X(-1662233421);
					}
					composerImpl.p(false);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			default: {
				// Every kind other than 0 lands here: it reads showNavRail and calls
				// DatePickerParts.ProfileRoute directly, with no cached dispatcher.
				int flag = value & 1;
				boolean bool = false;
				if ((value& 3) == 2) {
					bool = true;
				}
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(flag, !bool)) {
					if(state.showNavRail) {
						composerImpl.X(380947716);
						DatePickerParts.ProfileRoute(profile, composerImpl, 0);
					} else {
						composerImpl.X(374955664);
					}
					composerImpl.p(false);
				}
				else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
		}
	}
}
