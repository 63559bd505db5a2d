/*
 * Defines the edit-profile screen route as a ScreenRoute with route string "edit_profile". The
 * shared instance is kept in route2.
 */
package app.ui.compose;

public final class EditProfile extends ScreenRoute {
    public static final EditProfile route2 = new EditProfile("edit_profile");

    public EditProfile(String route) {
        super(route);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two EditProfile instances are equal whatever their route strings, which keeps equals
        // consistent with the constant hashCode below.
        if (!(obj instanceof EditProfile)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1329196921;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EditProfile";
    }
}
