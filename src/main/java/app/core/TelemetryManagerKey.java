package app.core;

/**
 * Key for the TelemetryManager manager. All instances compare equal, so the shared key and any new one
 * address the same entry.
 */
public final class TelemetryManagerKey extends ManagerKey {
    /**
     * The shared key; equality and hashing ignore the constructor's name argument.
     */
    public static final TelemetryManagerKey key = new TelemetryManagerKey("TelemetryManager");

    public TelemetryManagerKey(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TelemetryManagerKey;
    }

    @Override
    public final int hashCode() {
        // Constant, so every instance lands in the same hash bucket, matching equals.
        return 1521913835;
    }

    @Override
    public final String toString() {
        return "TelemetryManager";
    }
}
