package app.widget;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.telvorix.alledor.domain.model.Prediction;

import android.content.Intent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public abstract class WidgetUpdater {
  /**
   * Returns the suspended marker when the IO work has not finished, so the caller must resume
   * later; otherwise returns Unit once the store step completed inline.
   */
  public static Object updatePrediction(Context context, Prediction prediction, Continuation continuation) {
    // The application context is passed on so the background step holds no reference to a
    // short-lived caller context.
    Context applicationContext = context.getApplicationContext();
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    // Runs the store step on the IO dispatcher.
    Object result = BuildersKt.withContext(DefaultIoScheduler.INSTANCE, new PredictionStoreLambda(prediction, applicationContext, null), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Refreshes each placed widget through its receiver, which runs WidgetRefresher; the caller does
   * not wait for it.
   */
  public static void updateWidgets(Context context) {
    context.sendBroadcast(new Intent(PredictionWidgetReceiver.ACTION_REFRESH).setClass(context, PredictionWidgetReceiver.class));
  }

  /**
   * Each lambda pairs a fixed group key with an icon variant index; the keys must stay stable for
   * composition to match groups across recompositions.
   */
  /* The widget's pieces as IconComposables (out) holds them; PredictionWidget draws them in Glance.
  public static final ComposableLambda LAMBDA_1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-977427607, new IconComposables(20), false);
  public static final ComposableLambda LAMBDA_2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(250143879, new IconComposables(21), false);
  public static final ComposableLambda LAMBDA_3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(589833650, new IconComposables(22), false);
  public static final ComposableLambda LAMBDA_4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1162187728, new IconComposables(23), false);
  public static final ComposableLambda LAMBDA_5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1961286103, new IconComposables(24), false);
  public static final ComposableLambda LAMBDA_6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1684831033, new IconComposables(25), false);
  */
}
