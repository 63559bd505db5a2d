/*
 * Singleton route for the path "paywall". Any two PaywallRoute objects are equal and share a
 * constant hash, and toString prints "Paywall" rather than the path.
 */
package app.ui.compose;

public final class PaywallRoute extends ScreenRoute {
    public static final PaywallRoute INSTANCE = new PaywallRoute("paywall");

    public PaywallRoute(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaywallRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -233728340;
    }

    @Override
    public final String toString() {
        return "Paywall";
    }
}
