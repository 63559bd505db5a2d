package app.core;

/**
 * Managers that drive what the screen shows (navigation, paywall, onboarding, ...).
 */
public abstract sealed class EditorState extends ManagerKey permits
        MessageRelayManager,
        MonaiUpdateManager,
        NavigationManager,
        NoneManager,
        NotificationManagerKey,
        OnBoardingManagerKey,
        PaywallManagerKey,
        PermissionsManagerKey {
    /**
     * Only the permitted subclasses can extend this; the name is kept by ManagerKey.
     */
    public EditorState(String name) {
        super(name);
    }
}
