package app.core;

/**
 * Key for the DiagnosticsManager manager. All instances compare equal, so the shared DIAGNOSTICS_MANAGER and any new one
 * address the same entry.
 */
public final class DiagnosticsManagerTag extends ManagerKey {
    public static final DiagnosticsManagerTag DIAGNOSTICS_MANAGER = new DiagnosticsManagerTag("DiagnosticsManager");

    public DiagnosticsManagerTag(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DiagnosticsManagerTag;
    }

    @Override
    public final int hashCode() {
        // Every instance is equal, so all must hash alike; any fixed value works, as long as it
        // never depends on the name.
        return 1195842393;
    }

    @Override
    public final String toString() {
        return "DiagnosticsManager";
    }
}
