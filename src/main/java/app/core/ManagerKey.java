package app.core;

/**
 * One of the managers of the app's start sequence. AdManagerViewModel records each manager once
 * it is ready and releases the collectors waiting on it; the permitted list is the full set of
 * managers whose dependency it knows.
 */
public abstract sealed class ManagerKey permits
        ManagerType,
        EditorState,
        AdManagerKey,
        AppActionKey,
        AppRemoteDataKey,
        AuthKey,
        BlockedUsersKey,
        CacheManagerKey,
        ChatKey,
        ControlNetManagerTag,
        DeviceManagerTag,
        DiagnosticsManagerTag,
        FeedManagerTag,
        FirebaseManagerTag,
        ImageManagerKey,
        InitialNavigationManager,
        InputValidationManager,
        LoggingManager,
        MemoryManager,
        SessionManagerKey,
        TelemetryManagerKey,
        UploadsManagerKey,
        UserManagerKey {
    /**
     * Only a label: the tags that override equals compare by class alone, so instances with
     * different names are still the same key.
     */
    public final String name;

    public ManagerKey(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
