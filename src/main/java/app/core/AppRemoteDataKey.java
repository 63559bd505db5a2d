/*
 * Singleton ManagerKey for the AppRemoteDataManager; equals accepts any AppRemoteDataKey, whatever
 * name it holds, which keeps it consistent with the constant hashCode and fixed toString text.
 */
package app.core;

public final class AppRemoteDataKey extends ManagerKey {
    public static final AppRemoteDataKey key = new AppRemoteDataKey("AppRemoteDataManager");

    public AppRemoteDataKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppRemoteDataKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1499207577;
    }

    @Override
    public final String toString() {
        return "AppRemoteDataManager";
    }
}
