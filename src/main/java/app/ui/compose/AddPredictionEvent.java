/*
 * Singleton screen route whose shared INSTANCE carries the route "add_prediction"; equality
 * depends on type alone, with a constant hash code and a short display name.
 */
package app.ui.compose;

public final class AddPredictionEvent extends ScreenRoute {
    public static final AddPredictionEvent INSTANCE = new AddPredictionEvent("add_prediction");

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddPredictionEvent)) {
            return false;
        }
        // Equality ignores the route given to the constructor, so instances built with different
        // routes still compare equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1791681334;
    }

    @Override
    public final String toString() {
        return "AddPrediction";
    }

    public AddPredictionEvent(String route) {
        super(route);
    }
}
