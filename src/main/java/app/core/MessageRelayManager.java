/*
 * Shared EditorState named "MessageRelayManager", kept in instance. Its equality depends only on
 * type, its hash is a fixed constant and its text form is its name.
 */
package app.core;

public final class MessageRelayManager extends EditorState {
    public static final MessageRelayManager instance = new MessageRelayManager("MessageRelayManager");

    public MessageRelayManager(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageRelayManager)) {
            return false;
        }
        // Any two instances compare equal, even if built with different names, which matches the
        // constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return -526215514;
    }

    @Override
    public final String toString() {
        return "MessageRelayManager";
    }
}
