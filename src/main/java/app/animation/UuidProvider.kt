/*
 * Singleton function that returns a new random version 4 UUID on each call.
 */
package app.animation

import java.util.UUID

object UuidProvider : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()
}
