/*
 * Shared EditorState named "None", kept in instance. Equality depends only on type and the hash is
 * constant, and its text form is "None" rather than the class name.
 */
package app.core;

public final class NoneManager extends EditorState {
    public static final NoneManager instance = new NoneManager("None");

    public NoneManager(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneManager)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1970460555;
    }

    @Override
    public final String toString() {
        // The text differs from the class name, so logs show None for this state.
        return "None";
    }
}
