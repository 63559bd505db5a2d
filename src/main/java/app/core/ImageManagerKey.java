/*
 * Singleton key named "ImageManager". Because equals accepts any ImageManagerKey, every instance
 * matches, even one built through the public constructor, and the constant hashCode keeps hashing
 * consistent with that.
 */
package app.core;

public final class ImageManagerKey extends ManagerKey {
    public static final ImageManagerKey instance = new ImageManagerKey("ImageManager");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageManagerKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 596688399;
    }

    @Override
    public final String toString() {
        return "ImageManager";
    }

    public ImageManagerKey(String name) {
        super(name);
    }
}
