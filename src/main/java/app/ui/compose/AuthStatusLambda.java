/*
 * Wraps an auth state and a callback so that a two-argument invoke can forward them to one of two
 * AuthScreens functions, picked by kind. The second invoke argument is read as a Number, but its
 * value is not used.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.AuthStatus;

public final class AuthStatusLambda implements U9.n_2 {
	public final int kind;
	public final AuthStatus.State state;
	public final U9.a_2 callback;

	public AuthStatusLambda(AuthStatus.State state, U9.a_2 callback, int flags, int kind) {
		this.kind=kind;
		this.state = state;
		this.callback = callback;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		int i1 = i0.y_2.E(1);
		// Kind 0 goes to LoggedOutContent; every other kind, not only 1, goes to AuthStateContent,
		// with i0.y_2.E(1) as the last argument.
		switch(kind) {
			case 0: {
				i0.m_2 composer = (i0.m_2) composerValue;
				((Number) changedValue).intValue();
				AuthScreens.LoggedOutContent(state, callback, composer, i1);
				return D9.v_2.a;
			}
			default: {
				i0.m_2 composer = (i0.m_2) composerValue;
				((Number) changedValue).intValue();
				AuthScreens.AuthStateContent(state, callback, composer, i1);
				return D9.v_2.a;
			}
		}
	}
}
