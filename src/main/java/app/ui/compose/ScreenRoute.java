/*
 * Base for navigation routes, each holding its route string, plus two fixed lists of route names.
 */
package app.ui.compose;

import java.util.List;

public abstract class ScreenRoute {
    public final String route;

    public ScreenRoute(final String route) {
        this.route = route;
    }

    public static final List<String> mainRoutes = kotlin.collections.CollectionsKt.listOf(new String[]{
        "landing_page", "loading_prediction", "edit_prediction", "add_prediction", "public_feed", "personal_profile", "nsfw_view"
    });
    /**
     * Every name in this list also appears in mainRoutes.
     */
    public static final List<String> fullscreenRoutes = kotlin.collections.CollectionsKt.listOf(new String[]{
        "landing_page", "nsfw_view", "loading_prediction"
    });
}
