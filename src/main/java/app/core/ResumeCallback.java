/*
 * One-argument callback that resumes a ResumableContinuation, with kind choosing how; invoke
 * always returns Unit.
 */
package app.core;

import app.coroutines.ResumableContinuation;
import app.loading.LoadedValue;
import app.result.ResultWrapper;
import com.telvorix.alledor.domain.use_case.ResumeIfActiveKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeCallback implements Function1 {
    public final int kind;
    public final ResumableContinuation continuation;

    public ResumeCallback(ResumableContinuation continuation, int i) {
        this.kind = i;
        this.continuation = continuation;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 wraps the LoadedValue in a ResultWrapper and resumes through resumeIfActive.
            case 0:
                ResultWrapper resultWrapper = new ResultWrapper((LoadedValue) obj);
                ResumeIfActiveKt.resumeIfActive(this.continuation, resultWrapper);
                return Unit.INSTANCE;
            default:
                // Any other kind takes a Throwable and resumes the continuation with Unit as its
                // value.
                Throwable e = (Throwable) obj;
                this.continuation.resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
