/*
 * Suspend lambda that tells the user a Google sign-in failed by showing a long toast, with the
 * handler's host as the Context. invoke makes a new instance per call and runs its body at once,
 * returning Unit.
 */
package app.core;

import android.widget.Toast;
import app.auth.GoogleSignInHandler;
import app.util.ResultChecks;
import com.telvorix.alledor.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SignInFailedToast extends SuspendLambda implements Function2 {
    public final GoogleSignInHandler activity;

    public SignInFailedToast(GoogleSignInHandler googleSignInHandler, Continuation continuation2) {
        super(2, continuation2);
        this.activity = googleSignInHandler;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new SignInFailedToast(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SignInFailedToast signInFailedToast = (SignInFailedToast)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        signInFailedToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure result passed in is rethrown before any toast is shown.
        ResultChecks.throwOnFailure(object);
        // The host must be a MainActivity or the cast throws. The duration 1 is Toast.LENGTH_LONG,
        // and makeText needs a thread with a Looper.
        Toast.makeText((MainActivity)this.activity.host, "Failed to sign in with google", 1).show();
        return Unit.INSTANCE;
    }
}
