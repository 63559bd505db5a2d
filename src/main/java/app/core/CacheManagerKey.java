package app.core;

/**
 * Key for the CacheManager manager. All instances compare equal, so the shared key and any new one
 * address the same entry.
 */
public final class CacheManagerKey extends ManagerKey {
    public static final CacheManagerKey key = new CacheManagerKey("CacheManager");

    public CacheManagerKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches every CacheManagerKey, whatever name it was built with.
        return obj instanceof CacheManagerKey;
    }

    @Override
    public final int hashCode() {
        // Any fixed value keeps hashCode consistent with equals, since every instance is equal.
        return 1074898036;
    }

    @Override
    public final String toString() {
        return "CacheManager";
    }
}
