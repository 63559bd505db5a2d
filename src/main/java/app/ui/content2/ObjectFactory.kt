package app.ui.content2

import app.ui.content2.EmittableText

/**
 * Every call returns a new a_2 instance; nothing is shared between callers.
 */
object ObjectFactory : () -> EmittableText {
    override fun invoke(): EmittableText {
        return EmittableText()
    }
}
