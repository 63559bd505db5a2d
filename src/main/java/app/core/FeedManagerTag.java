package app.core;

/**
 * Key for the FeedManager manager. All instances compare equal, so the shared FEED_MANAGER and any new one
 * address the same entry.
 */
public final class FeedManagerTag extends ManagerKey {
    public static final FeedManagerTag FEED_MANAGER = new FeedManagerTag("FeedManager");

    public FeedManagerTag(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FeedManagerTag;
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so they must share one hash; the constant may change but must
        // stay fixed.
        return 441261323;
    }

    @Override
    public final String toString() {
        return "FeedManager";
    }
}
