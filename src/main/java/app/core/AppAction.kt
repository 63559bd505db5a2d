package app.core

/**
 * An action for the activity to carry out (show a message, open a profile, navigate, ...),
 * dispatched through AppActionViewModel. Its subclasses come in two families, CallbackCommand and
 * SubscriptionEvent.
 */
abstract class AppAction {
    /**
     * Dispatched once at start when the stored preferences carry no install version yet.
     */
    object FirstInstall : AppAction()
}
