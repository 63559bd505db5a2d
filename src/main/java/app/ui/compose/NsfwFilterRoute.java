/*
 * Singleton navigation route for the NSFW filter settings screen. Equality depends only on the
 * type, so every instance equals every other instance and all of them share a single hash.
 */
package app.ui.compose;

public final class NsfwFilterRoute extends ScreenRoute {
    /**
     * The route string passed to the superclass differs from the display name toString returns.
     */
    public static final NsfwFilterRoute instance = new NsfwFilterRoute("nsfw_filter_settings");

    public NsfwFilterRoute(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check is only a shortcut; any NsfwFilterRoute, even a separately built one,
        // ends up returning true.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NsfwFilterRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the type-only equals above.
        return -2010564073;
    }

    @Override
    public final String toString() {
        return "NSFWFilterSettings";
    }
}
