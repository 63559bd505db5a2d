/*
 * Route for the "search" path. Equality is by type alone, so any two SearchRoute instances are
 * equal and share one fixed hash, whatever string they were built with.
 */
package app.ui.compose;

public final class SearchRoute extends ScreenRoute {
    public static final SearchRoute SEARCH = new SearchRoute("search");

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -611414482;
    }

    @Override
    public String toString() {
        return "Search";
    }

    public SearchRoute(String route) {
        super(route);
    }
}
