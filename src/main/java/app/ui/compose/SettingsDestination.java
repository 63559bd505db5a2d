/*
 * Settings route singleton with type-based equality: any SettingsDestination equals any other, and
 * all of them share one constant hash.
 */
package app.ui.compose;

public final class SettingsDestination extends ScreenRoute {
    public static final SettingsDestination settings = new SettingsDestination("settings");

    public SettingsDestination(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SettingsDestination);
    }

    @Override
    public final int hashCode() {
        return 1387191081;
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
