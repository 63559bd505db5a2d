/*
 * Routes e1.k links by kind. Kind 0 opens link.a through PredictionScreens.openUri on target, and
 * any other kind calls target with link.a. All other links are ignored.
 */
package app.ui.compose

class LinkConsumer(
    val target: Any?, val kind: Int,
) {
    fun onLink(link: e1.l) {
        when (kind) {
            0 -> {
                val handler = target as U0.h0_2
                if (link is e1.k) PredictionScreens.openUri(handler, link.a)
            }

            else -> {
                val action = target as Function1<Any?, Any?>
                if (link is e1.k) action(link.a)
            }
        }
    }
}
