/*
 * Holds a dismiss callback and a menu flag, with value equality over both fields.
 */
package app.ui.compose

class MenuToggle(val onDismiss: () -> Unit, val showMenu: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MenuToggle) {
            return false
        }
        if (showMenu != other.showMenu) {
            return false
        }
        return onDismiss == other.onDismiss
    }

    /**
     * Consistent with equals; for example, showMenu true gives 1231 * 31 plus the hash of
     * onDismiss.
     */
    override fun hashCode(): Int = showMenu.hashCode() * 31 + onDismiss.hashCode()

    override fun toString(): String = "MenuToggle(showMenu=$showMenu, onDismiss=$onDismiss)"
}
