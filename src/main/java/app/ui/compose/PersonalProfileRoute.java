/*
 * Singleton route for the path "personal_profile". Every PersonalProfileRoute equals every other,
 * whatever string it was built with; the hash is a fixed constant to match, and toString prints
 * "PersonalProfile".
 */
package app.ui.compose;

public final class PersonalProfileRoute extends ScreenRoute {
    public static final PersonalProfileRoute INSTANCE = new PersonalProfileRoute("personal_profile");

    public PersonalProfileRoute(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalProfileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1122270845;
    }

    @Override
    public final String toString() {
        return "PersonalProfile";
    }
}
