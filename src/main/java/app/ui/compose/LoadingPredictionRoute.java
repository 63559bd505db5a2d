/*
 * Singleton ScreenRoute for the route string "loading_prediction", printed as "LoadingPrediction".
 */
package app.ui.compose;

public final class LoadingPredictionRoute extends ScreenRoute {
   public static final LoadingPredictionRoute INSTANCE = new LoadingPredictionRoute("loading_prediction");

   public LoadingPredictionRoute(String route) {
      super(route);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Any two LoadingPredictionRoute instances compare equal, whatever route string they were
      // built with.
      return other instanceof LoadingPredictionRoute;
   }

   @Override
   public int hashCode() {
      return -1785867611;
   }

   @Override
   public String toString() {
      return "LoadingPrediction";
   }
}
