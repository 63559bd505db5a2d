/*
 * Singleton navigation route for the manage-account screen. Equality depends only on the type, so
 * every instance equals every other instance and all of them share a single hash.
 */
package app.ui.compose;

public final class ManageAccountRoute extends ScreenRoute {
    /**
     * The route string given to the superclass differs from the name toString returns.
     */
    public static final ManageAccountRoute instance = new ManageAccountRoute("manage_account");

    public ManageAccountRoute(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check is only a shortcut; any ManageAccountRoute, even a separately built
        // one, ends up returning true.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageAccountRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the type-only equals above.
        return 292154818;
    }

    @Override
    public final String toString() {
        return "ManageAccount";
    }
}
