/*
 * Route value compared purely by type, with one shared instance built for the route string
 * "create_email_account".
 */
package app.ui.compose;

public final class CreateEmailAccount extends ScreenRoute {
    public static final CreateEmailAccount CREATE_EMAIL_ACCOUNT = new CreateEmailAccount("create_email_account");

    public CreateEmailAccount(String route) {
        super(route);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any CreateEmailAccount counts as equal whatever route it was given, which is why
        // hashCode can return one fixed value.
        return other instanceof CreateEmailAccount;
    }

    @Override
    public int hashCode() {
        return -632309357;
    }

    @Override
    public String toString() {
        return "CreateEmailAccount";
    }
}
