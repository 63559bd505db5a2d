/*
 * A subscription event carrying the text of a chat message to send.
 */
package app.core

data class SendChatMessage(val message: String) : SubscriptionEvent()
