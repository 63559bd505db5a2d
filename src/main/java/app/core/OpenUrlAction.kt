/*
 * Compared, hashed and printed by url alone, so two actions with the same url are equal.
 */
package app.core

internal class OpenUrlAction(val url: String) : SubscriptionEvent() {
    override fun equals(other: Any?): Boolean = if (this === other) true else other is OpenUrlAction && url == other.url
    override fun hashCode(): Int = url.hashCode()
    override fun toString(): String = "OpenUrl(url=$url)"
}
