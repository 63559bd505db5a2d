/*
 * Singleton ManagerKey for the AppActionManager; equals checks only the class, consistent with the
 * fixed hash, so every AppActionKey instance equals key regardless of the name passed in.
 */
package app.core;

public final class AppActionKey extends ManagerKey {
    public static final AppActionKey key = new AppActionKey("AppActionManager");

    public AppActionKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppActionKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -577283661;
    }

    @Override
    public final String toString() {
        return "AppActionManager";
    }
}
