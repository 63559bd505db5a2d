/*
 * Singleton key named "InitialNavigationManager". Equals accepts any InitialNavigationManager, so
 * every instance matches, including ones built through the public constructor, and the fixed
 * hashCode keeps hashing consistent with that equality.
 */
package app.core;

public final class InitialNavigationManager extends ManagerKey {
    public static final InitialNavigationManager instance = new InitialNavigationManager("InitialNavigationManager");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialNavigationManager)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1413820626;
    }

    @Override
    public final String toString() {
        return "InitialNavigationManager";
    }

    public InitialNavigationManager(String name) {
        super(name);
    }
}
