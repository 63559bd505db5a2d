package app.core

/**
 * Auth state with no current user; AuthCoordinator answers it with an anonymous sign-in.
 */
object SignedOut : ApiBase2() {
    /**
     * A readable name in logs in place of the default class-and-hash text.
     */
    override fun toString(): String = "SignedOut"
}
