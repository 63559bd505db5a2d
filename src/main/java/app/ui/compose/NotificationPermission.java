/*
 * Stateless singleton Permission; equality depends on type alone, with a constant hash code and
 * the class name as its string form.
 */
package app.ui.compose;

public final class NotificationPermission extends Permission {
    public static final NotificationPermission INSTANCE = new NotificationPermission();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any NotificationPermission equals any other, since there are no fields to compare.
        if (!(object instanceof NotificationPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -883105640;
    }

    @Override
    public final String toString() {
        return "NotificationPermission";
    }
}
