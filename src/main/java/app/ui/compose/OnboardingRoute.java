/*
 * Defines a single ScreenRoute for the route string onboarding, exposed as Instance.
 */
package app.ui.compose;

public final class OnboardingRoute extends ScreenRoute {
    public static final OnboardingRoute Instance = new OnboardingRoute("onboarding");

    @Override
    public final boolean equals(Object obj) {
        // Any OnboardingRoute equals any other, so the constant hash code below agrees with
        // equals.
        return this == obj || (obj instanceof OnboardingRoute);
    }

    @Override
    public final int hashCode() {
        return 1675799457;
    }

    @Override
    public final String toString() {
        return "Onboarding";
    }

    public OnboardingRoute(String route) {
        super(route);
    }
}
