/*
 * Singleton key named "NotificationManager": instances compare equal to any other instance of the
 * type, share one fixed hash code and print as that name, so the type alone identifies the key.
 */
package app.core;

public final class NotificationManagerKey extends EditorState {
    public static final NotificationManagerKey instance = new NotificationManagerKey("NotificationManager");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NotificationManagerKey;
    }

    @Override
    public final int hashCode() {
        return 2046399845;
    }

    @Override
    public final String toString() {
        return "NotificationManager";
    }

    public NotificationManagerKey(String name) {
        super(name);
    }
}
