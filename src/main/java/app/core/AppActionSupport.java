package app.core;

/**
 * Asks the activity to open support (BusinessActionHandler variant 12).
 */
public final class AppActionSupport extends SubscriptionEvent {
    /**
     * The only instance, since the constructor is private; equality is by identity.
     */
    public static final AppActionSupport instance = new AppActionSupport();

    private AppActionSupport() {
    }
}
