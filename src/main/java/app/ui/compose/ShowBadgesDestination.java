/*
 * Route singleton for "show_badges". equals compares by type, so any two ShowBadgesDestination
 * instances are equal, and hashCode returns one constant to match.
 */
package app.ui.compose;

public final class ShowBadgesDestination extends ScreenRoute {
    public static final ShowBadgesDestination showBadges = new ShowBadgesDestination("show_badges");

    public ShowBadgesDestination(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ShowBadgesDestination);
    }

    @Override
    public final int hashCode() {
        return 1933124627;
    }

    @Override
    public final String toString() {
        return "ShowBadges";
    }
}
