/*
 * ManagerType marker with a shared INSTANCE named "RemoteConfigManager". Equality depends only on
 * the class, and both hashCode and toString return fixed values.
 */
package app.core;

public final class RemoteConfigManager extends ManagerType {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager("RemoteConfigManager");

    public RemoteConfigManager(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteConfigManager)) {
            return false;
        }
        // Any instance equals any other, so a separately built RemoteConfigManager still matches
        // INSTANCE in equals and hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1788474504;
    }

    @Override
    public final String toString() {
        return "RemoteConfigManager";
    }
}
