/*
 * Holds three immutable flags compared by value. equals and hashCode both use showNavBar,
 * showNavRail and addPadding, so instances with the same three flags are interchangeable wherever
 * equality or hashing is used.
 */
package app.ui.compose;

public final class ContentViewState {
    /**
     * Shared instance from the no-argument constructor: showNavBar true, showNavRail false,
     * addPadding true.
     */
    public static final ContentViewState DEFAULT = new ContentViewState();
    public final boolean showNavBar;
    public final boolean showNavRail;
    public final boolean addPadding;

    public ContentViewState() {
        this(true, false, true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentViewState)) {
            return false;
        }
        ContentViewState contentViewState = (ContentViewState) other;
        return this.showNavBar == contentViewState.showNavBar && this.showNavRail == contentViewState.showNavRail && this.addPadding == contentViewState.addPadding;
    }

    @Override
    public final int hashCode() {
        // Combines the flags in the order showNavBar, showNavRail, addPadding with multiplier 31.
        // For DEFAULT, Boolean.hashCode gives 1231 for true and 1237 for false, so the result is
        // (1231*31+1237)*31+1231 = 1222569.
        return Boolean.hashCode(this.addPadding) + (Boolean.hashCode(this.showNavBar) * 31 + Boolean.hashCode(this.showNavRail)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MainContentViewState(showNavBar=").append(this.showNavBar).append(", showNavRail=")
                .append(this.showNavRail).append(", addPadding=").append(this.addPadding).append(")").toString();
    }

    public ContentViewState(boolean showNavBar, boolean showNavRail, boolean addPadding) {
        this.showNavBar = showNavBar;
        this.showNavRail = showNavRail;
        this.addPadding = addPadding;
    }
}
