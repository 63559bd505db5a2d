package app.core;

import D9.Unit;
import J9.Continuation;
import com.telvorix.alledor.domain.model.AuthStatus;
import tb.FlowCollector;

/**
 * Reports every auth status it receives as an error, with the state text as the message.
 */
public final class AuthStatusObserver implements FlowCollector {
    public final ViewModelLifecycleObserver host;

    public AuthStatusObserver(ViewModelLifecycleObserver viewModelLifecycleObserver) {
        this.host = viewModelLifecycleObserver;
    }

    @Override // tb.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        AuthStatus authStatus = (AuthStatus) obj;
        // A null state would throw here before anything is logged.
        this.host.eventLogger.reportError(new IllegalStateException(authStatus.getState().toString()), "observeAuthStatus");
        return Unit.INSTANCE;
    }
}
