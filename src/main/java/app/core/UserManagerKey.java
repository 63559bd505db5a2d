package app.core;

/**
 * Key for the UserManager manager. All instances compare equal, so the shared key and any new one
 * address the same entry.
 */
public final class UserManagerKey extends ManagerKey {
    /**
     * The shared key; other instances built with any name still equal it.
     */
    public static final UserManagerKey key = new UserManagerKey("UserManager");

    public UserManagerKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UserManagerKey;
    }

    @Override
    public final int hashCode() {
        // Same for every instance, keeping hashCode consistent with equals.
        return -2047349315;
    }

    @Override
    public final String toString() {
        return "UserManager";
    }
}
