/*
 * Shared EditorState named "MonaiUpdateManager", held in instance. Any two objects of this type
 * are equal, the hash is a fixed constant and toString returns the name.
 */
package app.core;

public final class MonaiUpdateManager extends EditorState {
    public static final MonaiUpdateManager instance = new MonaiUpdateManager("MonaiUpdateManager");

    public MonaiUpdateManager(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonaiUpdateManager)) {
            return false;
        }
        // Type alone decides equality, so a second instance with another name still equals the
        // shared one.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1776597325;
    }

    @Override
    public final String toString() {
        return "MonaiUpdateManager";
    }
}
