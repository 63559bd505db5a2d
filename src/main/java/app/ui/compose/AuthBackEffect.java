/*
 * Coroutine body for a one-shot side effect that navigates back at most once, and only when the
 * captured auth state is logged in. The shared backHandled state is checked and then set, so a
 * later run of the effect finds it true and does nothing. The body has no suspension point.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import com.telvorix.alledor.domain.model.AuthStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AuthBackEffect extends SuspendLambda implements Function2 {

    public final AuthStatus.State authState;
    public final PredictionHandler navigator;
    public final MutableState backHandled;

    public AuthBackEffect(
            AuthStatus.State authState,
            PredictionHandler navigator,
            MutableState backHandled,
            Continuation continuation
    ) {
        super(2, continuation);
        this.authState = authState;
        this.navigator = navigator;
        this.backHandled = backHandled;
    }

    @Override
    public final Continuation create(Object completion, Continuation content) {
        return new AuthBackEffect(authState, navigator, backHandled, content);
    }

    @Override
    public final Object invoke(Object continuation, Object obj) {
        // Builds a fresh instance bound to the given continuation and runs its body at once; the
        // result is always Unit.
        AuthBackEffect authBackEffect = (AuthBackEffect) create((qb.C_2) continuation, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        authBackEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(obj);
        MutableState backHandled = this.backHandled;
        // The flag is set before the auth check, so a run while not logged in still marks back as
        // handled, and a later logged-in run will not navigate.
        if (!((Boolean) backHandled.getValue()).booleanValue()) {
            backHandled.setValue(Boolean.TRUE);
            if (authState instanceof AuthStatus.State.LoggedIn) {
                // The navigator passed in must be a NavigationHost; any other PredictionHandler
                // throws ClassCastException here.
                NavigationHost navigationHost = (NavigationHost) navigator;
                navigationHost.back();
            }
        }
        return Unit.INSTANCE;
    }
}
