package app.core;

/**
 * Managers that load a piece of app data (preferences, remote config, profile, ...).
 */
public abstract sealed class ManagerType extends ManagerKey permits
        PredictionStatusManager,
        PreferencesManager,
        ProfileManager,
        RatingPromptManager,
        RemoteConfigManager,
        ShareManager {
    /**
     * Only the listed subclasses can extend this; the name goes to ManagerKey.
     */
    public ManagerType(String name) {
        super(name);
    }
}
