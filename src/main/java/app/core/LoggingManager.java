/*
 * Singleton key named "LoggingManager". Equals accepts any LoggingManager, so every instance
 * matches, including ones built through the constructor, and the constant hashCode stays
 * consistent with that.
 */
package app.core;

public final class LoggingManager extends ManagerKey {
    public static final LoggingManager instance = new LoggingManager("LoggingManager");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoggingManager)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1089145781;
    }

    @Override
    public final String toString() {
        return "LoggingManager";
    }

    public LoggingManager(String name) {
        super(name);
    }
}
