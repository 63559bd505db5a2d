/*
 * Account event carrying the updated subscriptions as an immutable list of strings.
 */
package app.viewmodel

import kotlinx.collections.immutable.ImmutableList

data class SubscriptionsUpdated(val subscriptions: ImmutableList<String>): AccountEvent()
