/*
 * Singleton route for the path "public_feed". Any two PublicFeedRoute objects are equal with one
 * constant hash, and toString gives "PublicFeed" instead of the path.
 */
package app.ui.compose;

public final class PublicFeedRoute extends ScreenRoute {
    public static final PublicFeedRoute INSTANCE = new PublicFeedRoute("public_feed");

    public PublicFeedRoute(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicFeedRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -736221907;
    }

    @Override
    public final String toString() {
        return "PublicFeed";
    }
}
