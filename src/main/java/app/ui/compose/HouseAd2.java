/*
 * Defines the house-ad screen route as a ScreenRoute with route string "house_ad". The shared
 * instance is kept in route4.
 */
package app.ui.compose;

public final class HouseAd2 extends ScreenRoute {
    public static final HouseAd2 route4 = new HouseAd2("house_ad");

    public HouseAd2(String route) {
        super(route);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // All HouseAd2 instances compare equal and share one constant hash code, so equality never
        // depends on the route string.
        if (!(obj instanceof HouseAd2)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1653174173;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HouseAd";
    }
}
