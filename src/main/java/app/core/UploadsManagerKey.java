package app.core;

/**
 * Key for the UploadsFeedManager; its one instance is the only key of that manager.
 */
public final class UploadsManagerKey extends ManagerKey {
    public static final UploadsManagerKey key = new UploadsManagerKey();

    /**
     * Private, so key stays the only instance of this class.
     */
    private UploadsManagerKey() {
        super("UploadsFeedManager");
    }
}
