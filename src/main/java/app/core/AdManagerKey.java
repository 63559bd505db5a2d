/*
 * Identifies the AdManager as a ManagerKey singleton; equality goes by class alone, matching the
 * constant hash, so any AdManagerKey equals key whatever name it was built with.
 */
package app.core;

public final class AdManagerKey extends ManagerKey {
    public static final AdManagerKey key = new AdManagerKey("AdManager");

    public AdManagerKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdManagerKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1051132653;
    }

    @Override
    public final String toString() {
        return "AdManager";
    }
}
