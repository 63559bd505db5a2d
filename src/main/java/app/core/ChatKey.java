/*
 * Singleton ManagerKey for the ChatManager; equals accepts any ChatKey regardless of the name it
 * holds, consistent with the constant hashCode and fixed toString text.
 */
package app.core;

public final class ChatKey extends ManagerKey {
    public static final ChatKey key = new ChatKey("ChatManager");

    public ChatKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChatKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1516029608;
    }

    @Override
    public final String toString() {
        return "ChatManager";
    }
}
