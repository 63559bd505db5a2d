package app.widget;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the update call's state between suspensions.
 */
public final class RefreshContinuation extends ContinuationImpl {
  public Context context;
  public PredictionWidgetState state;
  public Object result;
  public int labelBits;
  public final PredictionWidget repository;

  public RefreshContinuation(PredictionWidget predictionWidget, ContinuationImpl continuation) {
    super(continuation);
    this.repository = predictionWidget;
  }

  @Override // ContinuationImpl
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Flag the resume so the update call continues from its saved state.
    this.labelBits |= Integer.MIN_VALUE;
    // Reports to the caller whatever the update call returned.
    return this.repository.update(null, this);
  }
}
