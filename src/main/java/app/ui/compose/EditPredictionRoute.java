package app.ui.compose;

/**
 * Route singleton for "edit_prediction", the editing screen of the prediction being made; all
 * instances are equal and share a constant hash.
 */
public final class EditPredictionRoute extends ScreenRoute {
    public static final EditPredictionRoute INSTANCE = new EditPredictionRoute("edit_prediction");

    public EditPredictionRoute(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object object) {
        // Every EditPredictionRoute equals every other whatever route string it holds; the
        // constant hash keeps hashCode consistent with that.
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditPredictionRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1736219225;
    }

    @Override
    public final String toString() {
        // Returns the class name, not the route string.
        return "EditPrediction";
    }
}
