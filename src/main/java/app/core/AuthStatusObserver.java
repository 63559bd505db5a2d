/*
 * Collector that logs every AuthStatus it receives, not only failures. It wraps the text of the
 * status's state in an IllegalStateException, reports that to the host's eventLogger under the tag
 * observeAuthStatus, and returns Unit without suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.telvorix.alledor.domain.model.AuthStatus;
import kotlinx.coroutines.flow.FlowCollector;

public final class AuthStatusObserver implements FlowCollector {
    public final ViewModelLifecycleObserver host;

    public AuthStatusObserver(ViewModelLifecycleObserver viewModelLifecycleObserver) {
        this.host = viewModelLifecycleObserver;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        AuthStatus authStatus = (AuthStatus) obj;
        this.host.eventLogger.reportError(new IllegalStateException(authStatus.getState().toString()), "observeAuthStatus");
        return Unit.INSTANCE;
    }
}
