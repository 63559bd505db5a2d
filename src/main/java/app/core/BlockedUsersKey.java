/*
 * Singleton ManagerKey for the BlockedUsersManager; any BlockedUsersKey instance counts as equal,
 * whatever name it was built with, which agrees with the fixed hashCode and toString text.
 */
package app.core;

public final class BlockedUsersKey extends ManagerKey {
    public static final BlockedUsersKey key = new BlockedUsersKey("BlockedUsersManager");

    public BlockedUsersKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BlockedUsersKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -709576268;
    }

    @Override
    public final String toString() {
        return "BlockedUsersManager";
    }
}
