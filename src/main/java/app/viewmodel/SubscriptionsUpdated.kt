package app.viewmodel

/**
 * Account event carrying the updated subscriptions value.
 */
data class SubscriptionsUpdated(val subscriptions: lb.b_2): AccountEvent()
