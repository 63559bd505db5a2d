/*
 * FlowCollector that turns prediction estimate updates into one running job on a
 * MessageRelayService. Each emitted item replaces the service's estimateJob: the old job is
 * cancelled, and a new EstimateNotificationJob is handed to qb.E_2.A with the estimate and the
 * time it was received.
 */
package app.core;

import com.telvorix.alledor.MessageRelayService;
import com.telvorix.alledor.domain.logic.PredictionUpdate;
import com.telvorix.alledor.domain.model.Estimate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class PredictionUpdateCollector implements FlowCollector {
    public final MessageRelayService this$0;

    public PredictionUpdateCollector(MessageRelayService messageRelayService) {
        this.this$0 = messageRelayService;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires every emitted item to be a PredictionUpdate.PredictionEstimate; any
        // other type throws ClassCastException before the old job is touched.
        Estimate estimate = ((PredictionUpdate.PredictionEstimate) obj).getEstimate();
        Job job = this.this$0.estimateJob;
        // Cancels the previous job first, so at most one estimate job stays referenced; on the
        // first emit the field is null and nothing is cancelled.
        if (job != null) {
            job.cancel(null);
        }
        // Captured when the update arrives and passed on to the new job, so each job gets its own
        // receipt time.
        long currentTimeMillis = System.currentTimeMillis();
        MessageRelayService service = this.this$0;
        // Whatever qb.E_2.A returns replaces estimateJob, and the next emit cancels it.
        service.estimateJob = qb.E_2.A(androidx.lifecycle.c0_2.f((androidx.lifecycle.D_2) service.lifecycleHolder.owner),
                null, null, new EstimateNotificationJob(service, estimate, currentTimeMillis, null), 3);
        return Unit.INSTANCE;
    }
}
