/*
 * A route built with the string styles_route whose toString is Styles. Equality depends on type
 * alone, so any two StylesRoute objects are equal regardless of route, consistent with the
 * constant hashCode.
 */
package app.ui.compose;

public final class StylesRoute extends ScreenRoute {
    public static final StylesRoute STYLES = new StylesRoute("styles_route");

    public StylesRoute(String route) {
        super(route);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StylesRoute)) return false;

        return true;
    }

    public final int hashCode() {
        return -596852376;
    }

    public final String toString() {
        return "Styles";
    }
}
