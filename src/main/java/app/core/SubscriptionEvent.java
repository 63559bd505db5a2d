/*
 * Abstract AppAction subtype with no members, extended by UpdateSubscriptionPremium.
 */
package app.core;

public abstract class SubscriptionEvent extends AppAction {
}
