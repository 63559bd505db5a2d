/*
 * Saves the state of one WidgetRefresher.refresh call across suspensions, with its locals such as
 * an iterator, a GlanceId and counters kept in the fields. On resume, invokeSuspend stores the
 * result and calls refresh again with this object.
 */
package app.widget;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

import refresh.WidgetRefresher;

import androidx.glance.GlanceId;

public final class UpdateWidgetContinuation extends ContinuationImpl {
  public Context context;
  public PredictionWidget state;
  public Iterator iterator;
  public GlanceId image;
  public long timestamp;
  public int index;
  public int count;
  public Object result;
  public int labelBits;
  public final WidgetRefresher repository;

  public UpdateWidgetContinuation(WidgetRefresher widgetRefresher, ContinuationImpl continuation) {
    super(continuation);
    this.repository = widgetRefresher;
  }

  @Override // ContinuationImpl
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Flag the resume so the refresh call continues from its saved state.
    this.labelBits |= Integer.MIN_VALUE;
    // A null first argument is passed on resume, and refresh's return value becomes this step's
    // result.
    return this.repository.refresh(null, this);
  }
}
