package app.ui.compose;

import com.telvorix.alledor.domain.model.AuthStatus;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 renders the logged-out content, any other kind the auth-state content.
 */
public final class AuthStatusLambda implements Function2 {
	public final int kind;
	public final AuthStatus.State state;
	public final Function0 callback;

	public AuthStatusLambda(AuthStatus.State state, Function0 callback, int flags, int kind) {
		this.kind=kind;
		this.state = state;
		this.callback = callback;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		// Bit 0 forces recomposition; the constructor's flags are not kept.
		int i1 = RecomposeScopeImplKt.updateChangedFlags(1);
		switch(kind) {
			case 0: {
				Composer composer = (Composer) composerValue;
				((Number) changedValue).intValue();
				AuthScreens.LoggedOutContent(state, callback, composer, i1);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) composerValue;
				((Number) changedValue).intValue();
				AuthScreens.AuthStateContent(state, callback, composer, i1);
				return Unit.INSTANCE;
			}
		}
	}
}
