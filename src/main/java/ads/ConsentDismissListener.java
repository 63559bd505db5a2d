/*
 * Bridges a consent form's dismissal callback to a waiting qb.n_2 continuation, going through
 * resumeIfActive. With a FormError it resumes with D9.l around what s7.u0_2.y returns for a
 * RuntimeException carrying the error's message; otherwise it resumes with D9.l around Unit.
 */
package ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.telvorix.alledor.domain.use_case.ResumeIfActiveKt;

import kotlin.Unit;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final qb.n_2 continuation;

    public ConsentDismissListener(qb.n_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        qb.n_2 continuation = this.continuation;
        if (formError != null) {
            D9.k failure = s7.u0_2.y(new RuntimeException(formError.getMessage()));
            ResumeIfActiveKt.resumeIfActive(continuation, new D9.l(failure));
            // The early return keeps each callback to a single resume call.
            return;
        }
        ResumeIfActiveKt.resumeIfActive(continuation, new D9.l(Unit.INSTANCE));
    }
}
