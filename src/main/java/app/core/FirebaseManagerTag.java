package app.core;

/**
 * Key for the FirebaseManager manager. All instances compare equal, so the shared FIREBASE_MANAGER and any new one
 * address the same entry.
 */
public final class FirebaseManagerTag extends ManagerKey {
    public static final FirebaseManagerTag FIREBASE_MANAGER = new FirebaseManagerTag("FirebaseManager");

    public FirebaseManagerTag(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FirebaseManagerTag;
    }

    @Override
    public final int hashCode() {
        // Every instance compares equal, so every instance must return this same hash, whatever
        // name it was built with.
        return -785094092;
    }

    @Override
    public final String toString() {
        return "FirebaseManager";
    }
}
