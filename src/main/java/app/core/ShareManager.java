/*
 * ManagerType marker with a shared INSTANCE named "ShareManager". All instances are equal,
 * hashCode is constant, and toString gives the fixed name.
 */
package app.core;

public final class ShareManager extends ManagerType {
    public static final ShareManager INSTANCE = new ShareManager("ShareManager");

    public ShareManager(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareManager)) {
            return false;
        }
        // Only the class is checked, so a ShareManager built through the public constructor equals
        // INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return -419792117;
    }

    @Override
    public final String toString() {
        return "ShareManager";
    }
}
