package app.core;

/**
 * An action that asks for nothing; BusinessActionHandler sends it before it queues the post sign-in
 * actions (variants 15 and 16).
 */
public final class AppActionNone extends CallbackCommand {
    /**
     * The only instance, since the constructor is private; equality is by identity.
     */
    public static final AppActionNone instance = new AppActionNone();

    private AppActionNone() {
    }
}
