/*
 * Route value whose instances all compare equal, share one fixed hash code and print as
 * ShowFollowers; SHOW_FOLLOWERS is the shared instance.
 */
package app.ui.compose;

public final class ShowFollowersAction extends ScreenRoute {
    public static final ShowFollowersAction SHOW_FOLLOWERS = new ShowFollowersAction("show_followers");

    public ShowFollowersAction(String route) {
        super(route);
    }

    public boolean equals(Object obj) {
        return this == obj || obj instanceof ShowFollowersAction;
    }

    public int hashCode() {
        return 1446611538;
    }

    public String toString() {
        return "ShowFollowers";
    }
}
