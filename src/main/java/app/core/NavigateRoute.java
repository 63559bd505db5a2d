/*
 * SubscriptionEvent with no fields that always refers to SettingsDestination.settings. Any two
 * NavigateRoute objects compare equal, the hash is a fixed constant and toString embeds the text
 * of settings.
 */
package app.core;

import app.ui.compose.SettingsDestination;

public final class NavigateRoute extends SubscriptionEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateRoute)) {
            return false;
        }
        if (!SettingsDestination.settings.equals(SettingsDestination.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SettingsDestination settings = SettingsDestination.settings;
        // The hash ignores settings, so it stays 1387191081 for every instance.
        return 1387191081;
    }

    @Override
    public final String toString() {
        return "Navigate(navRoute=" + SettingsDestination.settings + ")";
    }
}
