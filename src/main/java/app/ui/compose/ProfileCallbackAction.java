/*
 * Binds a profile to a one-argument callback so it can be used as a no-argument function: invoking
 * it passes the stored profile to the callback and returns Unit. Each kind, 0 to 3 and any other
 * value, makes the same call, so kind has no effect on the result.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final UserProfile profile;

    public ProfileCallbackAction(Function1 callback, UserProfile profile, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                callback.invoke(profile);
                break;
            case 1:
                callback.invoke(profile);
                break;
            case 2:
                callback.invoke(profile);
                break;
            case 3:
                callback.invoke(profile);
                break;
            default:
                callback.invoke(profile);
                break;
        }
        return Unit.INSTANCE;
    }
}
