/*
 * Wraps a single CancellableContinuation reference, set once in the constructor and never
 * reassigned.
 */
package ads;

public final class ResumeHolder {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ResumeHolder(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
