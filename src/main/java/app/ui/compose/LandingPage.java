/*
 * Defines the landing-page screen route as a ScreenRoute with route string "landing_page". The
 * shared instance is kept in route5.
 */
package app.ui.compose;

public final class LandingPage extends ScreenRoute {
    public static final LandingPage route5 = new LandingPage("landing_page");

    public LandingPage(String route) {
        super(route);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every LandingPage equals every other one, consistent with the constant hashCode, so
        // equality does not depend on the route string.
        if (!(obj instanceof LandingPage)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 252668032;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LandingPage";
    }
}
