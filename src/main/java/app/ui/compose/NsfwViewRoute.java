/*
 * Defines a single ScreenRoute for the route string nsfw_view, exposed as Instance.
 */
package app.ui.compose;

public final class NsfwViewRoute extends ScreenRoute {
    public static final NsfwViewRoute Instance = new NsfwViewRoute("nsfw_view");

    @Override
    public final boolean equals(Object obj) {
        // Any NsfwViewRoute equals any other, so the fixed hash code stays consistent with equals.
        return this == obj || (obj instanceof NsfwViewRoute);
    }

    @Override
    public final int hashCode() {
        return 1123582977;
    }

    @Override
    public final String toString() {
        return "NSFWView";
    }

    public NsfwViewRoute(String route) {
        super(route);
    }
}
