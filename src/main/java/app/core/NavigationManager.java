/*
 * Shared EditorState named "NavigationManager", stored in instance. Equality checks only the type,
 * the hash never varies and toString returns the name.
 */
package app.core;

public final class NavigationManager extends EditorState {
    public static final NavigationManager instance = new NavigationManager("NavigationManager");

    public NavigationManager(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationManager)) {
            return false;
        }
        // Every NavigationManager equals every other, which is consistent with the single constant
        // hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1325395748;
    }

    @Override
    public final String toString() {
        return "NavigationManager";
    }
}
