package app.ui.compose;

/**
 * Singleton route; every instance is equal to every other.
 */
public final class ChatRoute extends ScreenRoute
{

    public static final ChatRoute INSTANCE = new ChatRoute("chat");

    public ChatRoute(String s)
    {
        super(s);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof ChatRoute))
            return false;
        else
            return true;
    }

    @Override
    public final int hashCode()
    {
        return 731850078;
    }

    @Override
    public final String toString()
    {
        // The display name differs from the "chat" route string passed to super.
        return "Chat";
    }
}
