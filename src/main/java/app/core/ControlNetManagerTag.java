package app.core;

/**
 * Key for the ControlNetManager manager. All instances compare equal, so the shared CONTROL_NET_MANAGER and any new one
 * address the same entry.
 */
public final class ControlNetManagerTag extends ManagerKey {
    public static final ControlNetManagerTag CONTROL_NET_MANAGER = new ControlNetManagerTag("ControlNetManager");

    public ControlNetManagerTag(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches every ControlNetManagerTag, whatever name it was built with.
        return obj instanceof ControlNetManagerTag;
    }

    @Override
    public final int hashCode() {
        // Any fixed value keeps hashCode consistent with equals, since every instance is equal.
        return -1162231827;
    }

    @Override
    public final String toString() {
        return "ControlNetManager";
    }
}
