/*
 * Singleton ScreenRoute for the diagnostics screen, with route string diagnostics. All Diagnostics
 * instances compare equal and return one fixed hash, regardless of the route given to the
 * constructor.
 */
package app.ui.compose;

public final class Diagnostics extends ScreenRoute {
    public static final Diagnostics INSTANCE = new Diagnostics("diagnostics");

    public Diagnostics(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Diagnostics)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -984820506;
    }

    @Override
    public final String toString() {
        return "Diagnostics";
    }
}
