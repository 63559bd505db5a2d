/*
 * Command value carrying a list of actions, with equality, hashing and text all derived from that
 * list.
 */
package app.core

internal class SetPostSignInActions(actions: List<*>) : CallbackCommand() {
    private val actions: List<*> = actions

    fun getActions(): List<*> {
        return this.actions
    }

    override fun equals(p0: Any?): Boolean {
        if (this === p0) {
            return true
        }
        if (p0 !is SetPostSignInActions) {
            return false
        }
        // List equality compares elements pairwise and in order, so the same actions in a
        // different order make two commands unequal.
        if (this.actions != p0.actions) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.actions.hashCode()
    }

    override fun toString(): String {
        return "SetPostSignInActions(actions=" + this.actions + ")"
    }
}
