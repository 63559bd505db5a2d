/*
 * Route value whose instances all compare equal, share one fixed hash code and print as
 * ShowFollowing; SHOW_FOLLOWING is the shared instance.
 */
package app.ui.compose;

public final class ShowFollowingAction extends ScreenRoute {
    public static final ShowFollowingAction SHOW_FOLLOWING = new ShowFollowingAction("show_following");

    public ShowFollowingAction(String route) {
        super(route);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ShowFollowingAction);
    }

    public int hashCode() {
        return 1446615246;
    }

    public String toString() {
        return "ShowFollowing";
    }
}
