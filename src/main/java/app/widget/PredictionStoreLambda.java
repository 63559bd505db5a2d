package app.widget;

import android.content.Context;

import com.telvorix.alledor.domain.model.Estimate;
import com.telvorix.alledor.domain.model.Prediction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Stores the prediction's status, image URL, estimate and creation time in the prediction_widget
 * preferences, where PredictionWidgetReader reads them back for the widget.
 */
public final class PredictionStoreLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Prediction prediction;
  public final Context context;

  public PredictionStoreLambda(Prediction prediction, Context context, Continuation continuation) {
    super(2, continuation);
    this.prediction = prediction;
    this.context = context;
  }

  @Override // SuspendLambda
  public final Continuation create(Object obj, Continuation continuation) {
    // Each run gets a new instance that carries the same prediction and context.
    return new PredictionStoreLambda(this.prediction, this.context, continuation);
  }

  @Override // Function2
  public final Object invoke(Object obj, Object obj2) {
    return ((PredictionStoreLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override // SuspendLambda
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failure passed in as the resume value. There is no suspension point, so the body
    // runs straight through once.
    ResultKt.throwOnFailure(obj);
    // The estimate is the whole expected wait, queue and job together, as the progress
    // notification counts it.
    Estimate estimate = this.prediction.getEstimate();
    // Mode 0 is MODE_PRIVATE. apply() updates the in-memory values at once and writes them to disk
    // in the background. The stored estimate is the sum of the two times, for example 30000 +
    // 45000 gives 75000. The creation time is stored as epoch milliseconds.
    this.context.getSharedPreferences("prediction_widget", 0).edit()
        .putString("status", this.prediction.getStatus())
        .putString("imageUrl", this.prediction.getPublicUrl())
        .putLong("estimate", estimate.getQueueWaitTime() + estimate.getJobTime())
        .putLong("creationTime", this.prediction.getCreationTime().toDate().getTime())
        .apply();
    return Unit.INSTANCE;
  }
}
