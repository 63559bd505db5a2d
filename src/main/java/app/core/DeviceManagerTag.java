package app.core;

/**
 * Key for the DeviceManager manager. All instances compare equal, so the shared DEVICE_MANAGER and any new one
 * address the same entry.
 */
public final class DeviceManagerTag extends ManagerKey {
    public static final DeviceManagerTag DEVICE_MANAGER = new DeviceManagerTag("DeviceManager");

    public DeviceManagerTag(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches every DeviceManagerTag, whatever name it was built with.
        return obj instanceof DeviceManagerTag;
    }

    @Override
    public final int hashCode() {
        // Any fixed value keeps hashCode consistent with equals, since every instance is equal.
        return 297813955;
    }

    @Override
    public final String toString() {
        return "DeviceManager";
    }
}
