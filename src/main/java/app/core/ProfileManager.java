/*
 * ManagerType marker with a shared INSTANCE named "ProfileManager". Any two instances are equal,
 * hashCode is a constant, and toString returns the fixed name.
 */
package app.core;

public final class ProfileManager extends ManagerType {
    public static final ProfileManager INSTANCE = new ProfileManager("ProfileManager");

    public ProfileManager(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileManager)) {
            return false;
        }
        // True for every ProfileManager, so extra instances from the public constructor match
        // INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1032687935;
    }

    @Override
    public final String toString() {
        return "ProfileManager";
    }
}
