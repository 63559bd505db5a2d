/*
 * Returns a new a_2 on each call, so no two callers share an instance.
 */
package app.ui.content2

import C2.a_2

object ObjectFactory : () -> a_2 {
    override fun invoke(): a_2 {
        return a_2()
    }
}
