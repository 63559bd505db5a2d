/*
 * Singleton key named "PermissionsManager". It compares equal to every instance of its own type,
 * returns one fixed hash code and prints as that name, so the type alone serves as the key.
 */
package app.core;

public final class PermissionsManagerKey extends EditorState {
    public static final PermissionsManagerKey instance = new PermissionsManagerKey("PermissionsManager");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PermissionsManagerKey;
    }

    @Override
    public final int hashCode() {
        return -785817338;
    }

    @Override
    public final String toString() {
        return "PermissionsManager";
    }

    public PermissionsManagerKey(String name) {
        super(name);
    }
}
