/*
 * Flow collector that, for each User it receives, calls TokenSessionObserver.restartSession with
 * its owner and LifecycleOwner, then returns Unit without suspending.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import com.telvorix.alledor.domain.model.User;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserCollector implements FlowCollector {
    public final int kind;
    public final TokenSessionObserver owner;
    public final LifecycleOwner observer;

    public UserCollector(TokenSessionObserver owner, LifecycleOwner observer, int i) {
        this.kind = i;
        this.owner = owner;
        this.observer = observer;
    }

    /**
     * Both kinds make the same call, so kind does not change what happens; a non-null value that
     * is not a User fails with ClassCastException.
     */
    public final Object emit(Object value, Continuation c) {
        switch (this.kind) {
            case 0:
                TokenSessionObserver.restartSession(this.owner, this.observer, (User) value);
                return Unit.INSTANCE;
            default:
                TokenSessionObserver.restartSession(this.owner, this.observer, (User) value);
                return Unit.INSTANCE;
        }
    }
}
