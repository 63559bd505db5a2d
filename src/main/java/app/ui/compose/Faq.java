/*
 * Defines the FAQ screen route as a ScreenRoute with route string "faq". The shared instance is
 * kept in route3.
 */
package app.ui.compose;

public final class Faq extends ScreenRoute {
    public static final Faq route3 = new Faq("faq");

    public Faq(String route) {
        super(route);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every Faq instance equals every other Faq, matching the fixed hashCode, so all instances
        // behave as one key in sets and maps.
        if (!(obj instanceof Faq)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1361863600;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FAQ";
    }
}
