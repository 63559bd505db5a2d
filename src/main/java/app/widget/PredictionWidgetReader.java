/*
 * A suspend block that loads saved prediction state from the private prediction_widget preferences
 * file and returns it as a PredictionWidgetState. invoke runs the body at once, and since the body
 * never suspends, the state itself comes back rather than a suspension marker.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PredictionWidgetReader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;

  public PredictionWidgetReader(Context context, Continuation continuation) {
    super(2, continuation);
    this.context = context;
  }

  @Override // SuspendLambda
  public final Continuation create(Object obj, Continuation continuation) {
    // The coroutine scope argument is ignored; only the context is carried over.
    return new PredictionWidgetReader(this.context, continuation);
  }

  @Override // Function2
  public final Object invoke(Object obj, Object obj2) {
    return ((PredictionWidgetReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override // SuspendLambda
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    SharedPreferences sharedPreferences = this.context.getSharedPreferences("prediction_widget", 0);
    String string = sharedPreferences.getString("status", "");
    // getString may hand back null, so a missing or null status becomes the empty string, as does
    // imageUrl below.
    if (string == null) {
      string = "";
    }
    String string2 = sharedPreferences.getString("imageUrl", "");
    // An absent estimate or creationTime reads as 0.
    return new PredictionWidgetState(string, string2 != null ? string2 : "", sharedPreferences.getLong("estimate", 0L), sharedPreferences.getLong("creationTime", 0L));
  }
}
