/*
 * Route object that passes the key "badge_celebrate" to ScreenRoute. Equality checks only the
 * type, so any two BadgeCelebrateRoute instances are equal and share one fixed hash code.
 */
package app.ui.compose;

public final class BadgeCelebrateRoute extends ScreenRoute
{

    public static final BadgeCelebrateRoute INSTANCE = new BadgeCelebrateRoute("badge_celebrate");

    public BadgeCelebrateRoute(String s)
    {
        super(s);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof BadgeCelebrateRoute))
            return false;
        else
            return true;
    }

    @Override
    public final int hashCode()
    {
        return 2021757418;
    }

    @Override
    public final String toString()
    {
        // The display name differs from the route key given to the superclass.
        return "BadgeCelebrate";
    }
}
