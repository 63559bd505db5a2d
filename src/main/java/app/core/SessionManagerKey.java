package app.core;

/**
 * Key for the SessionManager manager. All instances compare equal, so the shared key and any new one
 * address the same entry.
 */
public final class SessionManagerKey extends ManagerKey {
    /**
     * The shared key; the name given to the constructor affects neither equality nor hashing.
     */
    public static final SessionManagerKey key = new SessionManagerKey("SessionManager");

    public SessionManagerKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SessionManagerKey;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, as equals requires.
        return 694498952;
    }

    @Override
    public final String toString() {
        return "SessionManager";
    }
}
