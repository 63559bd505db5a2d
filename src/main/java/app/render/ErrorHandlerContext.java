/*
 * Coroutine context element that acts as an exception handler stored under the given context key.
 * It records a variant, but the handler body is the same for every variant.
 */
package app.render;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandlerContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int variant;

    public ErrorHandlerContext(CoroutineContext.Key contextKey, int i) {
        // The key given to the superclass decides which context slot this element occupies, so a
        // lookup by that key returns this handler.
        super(contextKey);
        this.variant = i;
    }

    private final void onHandled(CoroutineContext context, Throwable th) {
    }

    private final void onSuppressed(CoroutineContext context, Throwable th) {
    }

    // Exceptions are ignored for every variant.
    @Override // tasks.ExceptionHandler
    public final void handleException(CoroutineContext context, Throwable th) {
        switch (this.variant) {
        }
    }
}
