/*
 * A single shared route object is built with the string show_likes, and its equality depends only
 * on its type.
 */
package app.ui.compose;

public final class ShowLikesSetting extends ScreenRoute {
    public static final ShowLikesSetting INSTANCE = new ShowLikesSetting("show_likes");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowLikesSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 903123065;
    }

    @Override
    public final String toString() {
        return "ShowLikes";
    }

    public ShowLikesSetting(String s) {
        super(s);
    }
}
