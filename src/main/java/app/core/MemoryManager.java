/*
 * Singleton key named "MemoryManager". Equals accepts any MemoryManager, so every instance
 * matches, including ones built through the constructor, and the constant hashCode stays
 * consistent with that.
 */
package app.core;

public final class MemoryManager extends ManagerKey {
    public static final MemoryManager instance = new MemoryManager("MemoryManager");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryManager)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1832906033;
    }

    @Override
    public final String toString() {
        return "MemoryManager";
    }

    public MemoryManager(String name) {
        super(name);
    }
}
