package app.widget;

import android.content.Context;

import async.CoroutineLauncher;
import async.DispatcherHolder;

import com.telvorix.alledor.domain.model.Prediction;

import app.ui.compose.IconComposables;

import dispatchers.DefaultDispatcher;
import dispatchers.IODispatcher;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import tasks.PredictionContinuation;

public abstract class WidgetUpdater {
  /**
   * Returns the suspended marker when the IO work has not finished, so the caller must resume
   * later; otherwise returns Unit once the store step completed inline.
   */
  public static Object updatePrediction(Context context, Prediction prediction, PredictionContinuation continuation) {
    // The application context is passed on so the background step holds no reference to a
    // short-lived caller context.
    Context applicationContext = context.getApplicationContext();
    DefaultDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
    // Runs the store step on the IO dispatcher.
    Object result = CoroutineLauncher.withContext(IODispatcher.INSTANCE, new PredictionStoreLambda(prediction, applicationContext, null), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Each lambda pairs a fixed group key with an icon variant index; the keys must stay stable for
   * composition to match groups across recompositions.
   */
  public static final ComposableLambda LAMBDA_1 = new ComposableLambda(-977427607, new IconComposables(20), false);
  public static final ComposableLambda LAMBDA_2 = new ComposableLambda(250143879, new IconComposables(21), false);
  public static final ComposableLambda LAMBDA_3 = new ComposableLambda(589833650, new IconComposables(22), false);
  public static final ComposableLambda LAMBDA_4 = new ComposableLambda(1162187728, new IconComposables(23), false);
  public static final ComposableLambda LAMBDA_5 = new ComposableLambda(-1961286103, new IconComposables(24), false);
  public static final ComposableLambda LAMBDA_6 = new ComposableLambda(-1684831033, new IconComposables(25), false);
}
