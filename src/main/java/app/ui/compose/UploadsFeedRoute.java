/*
 * A route built with the string uploads_feed whose toString is UploadsFeed. Equality checks only
 * the class, so all UploadsFeedRoute instances compare equal and return the same constant
 * hashCode.
 */
package app.ui.compose;

public final class UploadsFeedRoute extends ScreenRoute {
    public static final UploadsFeedRoute UPLOADS_FEED = new UploadsFeedRoute("uploads_feed");

    public UploadsFeedRoute(String route) {
        super(route);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadsFeedRoute)) return false;

        return true;
    }

    public final int hashCode() {
        return 837660298;
    }

    public final String toString() {
        return "UploadsFeed";
    }
}
