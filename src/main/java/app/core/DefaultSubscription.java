package app.core;

/**
 * The subscription event queued to run after sign-in, with the default paywall placement.
 */
public final class DefaultSubscription extends SubscriptionEvent {
    /**
     * The only instance, since the constructor is private; equality is by identity.
     */
    public static final DefaultSubscription instance = new DefaultSubscription();

    private DefaultSubscription() {
    }
}
