/*
 * A route built with the string support_view whose toString is Support. Every SupportRoute equals
 * every other, whatever its route string, and all share one constant hashCode.
 */
package app.ui.compose;

public final class SupportRoute extends ScreenRoute {
    public static final SupportRoute SUPPORT = new SupportRoute("support_view");

    public SupportRoute(String route) {
        super(route);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SupportRoute)) return false;

        return true;
    }

    public final int hashCode() {
        return -1302108151;
    }

    public final String toString() {
        return "Support";
    }
}
