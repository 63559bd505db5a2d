/*
 * Holds one shared instance whose route string is view_profile; equality depends on type alone.
 */
package app.ui.compose;

/**
 * Route to view a user profile
 */
public final class ViewProfileRoute extends ScreenRoute {
    public static final ViewProfileRoute INSTANCE = new ViewProfileRoute("view_profile");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ViewProfileRoute equals any other regardless of its route string, which keeps equals
        // consistent with the constant hashCode.
        if (!(other instanceof ViewProfileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -563425666;
    }

    @Override
    public final String toString() {
        // Returns ViewProfile, not the route string.
        return "ViewProfile";
    }

    public ViewProfileRoute(String route) {
        super(route);
    }
}
