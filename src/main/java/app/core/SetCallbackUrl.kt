/*
 * A CallbackCommand that holds only a URL, so two commands are equal when their URLs are equal.
 */
package app.core

data class SetCallbackUrl(val url: String) : CallbackCommand()
