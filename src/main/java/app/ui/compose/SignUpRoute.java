package app.ui.compose;

/**
 * Singleton route; every instance is equal to every other.
 */
public final class SignUpRoute extends ScreenRoute
{

    public static final SignUpRoute INSTANCE = new SignUpRoute("sign_up");

    public SignUpRoute(String s)
    {
        super(s);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof SignUpRoute))
            return false;
        else
            return true;
    }

    @Override
    public final int hashCode()
    {
        return -1903754677;
    }

    @Override
    public final String toString()
    {
        // The display name does not match the "sign_up" route string.
        return "CreateAccount";
    }
}
