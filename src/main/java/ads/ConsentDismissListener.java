package ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.telvorix.alledor.domain.use_case.ResumeIfActiveKt;

import kotlin.Unit;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ConsentDismissListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        // A non-null FormError resumes the waiter with a failure carrying its message; null means
        // the form closed normally.
        if (formError != null) {
            Object failure = kotlin.ResultKt.createFailure(new RuntimeException(formError.getMessage()));
            // resumeIfActive is used because the waiting coroutine may already have been cancelled
            // when the form closes.
            ResumeIfActiveKt.resumeIfActive(continuation, new kotlin.Result(failure));
            return;
        }
        ResumeIfActiveKt.resumeIfActive(continuation, new kotlin.Result(Unit.INSTANCE));
    }
}
