package app.core;

/**
 * Start action of BusinessActionHandler variants 6 and 7.
 */
public final class AppActionStart extends SubscriptionEvent {
    /**
     * The only instance, since the constructor is private; equality is by identity.
     */
    public static final AppActionStart instance = new AppActionStart();

    private AppActionStart() {
    }
}
