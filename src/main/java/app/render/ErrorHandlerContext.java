package app.render;

import coroutinecontext.ContextElementBase;
import coroutinecontext.ContextKey;
import coroutinecontext.ExecutionContext;

import tasks.ExceptionHandler;

/**
 * A context element whose exception handler does nothing.
 */
public final class ErrorHandlerContext extends ContextElementBase implements ExceptionHandler {
    public final int variant;

    public ErrorHandlerContext(ContextKey contextKey, int i) {
        super(contextKey);
        this.variant = i;
    }

    private final void onHandled(ExecutionContext context, Throwable th) {
    }

    /**
     * No-op; nothing reaches it from handleException.
     */
    private final void onSuppressed(ExecutionContext context, Throwable th) {
    }

    // Exceptions are ignored for every variant.
    @Override // tasks.ExceptionHandler
    public final void handleException(ExecutionContext context, Throwable th) {
        switch (this.variant) {
        }
    }
}
