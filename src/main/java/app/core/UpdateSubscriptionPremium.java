/*
 * Event value with no fields. Every instance equals every other, hashes to Boolean.hashCode(true),
 * and prints the same fixed text.
 */
package app.core;

public final class UpdateSubscriptionPremium extends SubscriptionEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateSubscriptionPremium)) {
                return false;
            }
            ((UpdateSubscriptionPremium) obj).getClass();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the constant 1231 for every instance, which matches equals treating all
        // instances as equal.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "UpdateSubscription(premium=true)";
    }
}
