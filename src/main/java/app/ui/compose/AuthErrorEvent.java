/*
 * Singleton screen route whose shared INSTANCE carries the route "auth_error"; equality depends on
 * type alone, with a constant hash code.
 */
package app.ui.compose;

public final class AuthErrorEvent extends ScreenRoute {
    public static final AuthErrorEvent INSTANCE = new AuthErrorEvent("auth_error");

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthErrorEvent)) {
            return false;
        }
        // Equality ignores the route given to the constructor, so any two AuthErrorEvent objects
        // match.
        return true;
    }

    @Override
    public final int hashCode() {
        return -33812742;
    }

    @Override
    public final String toString() {
        return "AuthError";
    }

    public AuthErrorEvent(String route) {
        super(route);
    }
}
