/*
 * Route for the "select_prediction_image" path. Equality is by type alone, so every instance is
 * equal to every other and shares one fixed hash. toString gives a display name, not the route
 * string.
 */
package app.ui.compose;

public final class SelectPredictionImageRoute extends ScreenRoute {
    public static final SelectPredictionImageRoute SELECT_PREDICTION_IMAGE = new SelectPredictionImageRoute("select_prediction_image");

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectPredictionImageRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2121734186;
    }

    @Override
    public String toString() {
        return "SelectPredictionImage";
    }

    public SelectPredictionImageRoute(String route) {
        super(route);
    }
}
