/*
 * Singleton ManagerKey for the AuthManager; equality depends only on the class, matching the
 * constant hash, so any AuthKey equals key whatever name it was given.
 */
package app.core;

public final class AuthKey extends ManagerKey {
    public static final AuthKey key = new AuthKey("AuthManager");

    public AuthKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AuthKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 102413576;
    }

    @Override
    public final String toString() {
        return "AuthManager";
    }
}
