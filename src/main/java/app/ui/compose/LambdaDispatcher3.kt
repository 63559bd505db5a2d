/*
 * Routes one two-argument call to one of many behaviours, chosen by the kind fixed at
 * construction. Most kinds treat the arguments as a composer and change flags, and they render a
 * composable body through render. Other kinds compare two users, read a field from the second
 * argument, or build a pair from a saver scope and a value. Rendering kinds return Unit, while the
 * rest return what they build or read, so a caller has to know the kind to use the result.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.User

class LambdaDispatcher3(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The extra argument is dropped; only kind is kept.
     */
    constructor(extra: Int, kind: Int) : this(kind)

    /**
     * Arguments are unchecked, and each branch casts them to the types it needs. An argument of
     * the wrong type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Kinds 10 to 12 draw a 19 dp icon, and only kind 10 tints it with the theme's
            // onPrimary colour.
            10 -> render(first, second) {
                Icon(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = "clear text",
                    modifier = Modifier.size(19.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
            11 -> render(first, second) {
                Icon(
                    painter = painterResource(R.drawable.ic_refresh),
                    contentDescription = "clear text",
                    modifier = Modifier.size(19.dp)
                )
            }
            12 -> render(first, second) {
                Icon(
                    painter = painterResource(R.drawable.mic_close),
                    contentDescription = "close text",
                    modifier = Modifier.size(19.dp)
                )
            }
            // Kinds 0, 1, 2, 5, 8, 13, 15 and 16 render an empty body, but they still go through
            // render with the given composer and flags.
            0 -> render(first, second) {}
            1 -> render(first, second) {}
            2 -> render(first, second) {}
            3 -> render(first, second) {
                ExampleSection()
            }
            4 -> render(first, second) {
                PreviewPredictionScreen()
            }
            5 -> render(first, second) {}
            6 -> render(first, second) {
                ComposeComponents.ProfilePreview()
            }
            7 -> render(first, second) {
                ComposeComponents.ExpandableIconButtonDefault()
            }
            8 -> render(first, second) {}
            9 -> render(first, second) {
                HelpSection()
            }
            13 -> render(first, second) {}
            14 -> render(first, second) {
                BodyText(text = stringResource(R.string.loading_message))
            }
            15 -> render(first, second) {}
            16 -> render(first, second) {}
            17 -> render(first, second) {
                BodyText(text = stringResource(R.string.loading_images))
            }
            18 -> render(first, second) {
                UpdateExistingUser()
            }
            // Kinds 19, 21 and 22 ignore the second argument and pass 1 as the flags.
            19 -> render(first, 1) {
                ContentSection()
            }
            // Kind 20 renders nothing. It returns the result of calling through a field of the
            // second argument.
            20 -> (second as y.J0_2).a.g()
            21 -> render(first, 1) {
                ImageAspectRatio()
            }
            22 -> render(first, 1) {
                UpdateExistingUser()
            }
            // Kind 23 returns true only when the two users match on id, premium flag, token
            // subscription flag and claims. Two users that differ only in other fields therefore
            // count as equal.
            23 -> {
                val oldUser = first as User
                val newUser = second as User
                oldUser.id == newUser.id && oldUser.isPremium == newUser.isPremium && oldUser.token.isSubscribed == newUser.token.isSubscribed && oldUser.claims == newUser.claims
            }
            // Kinds 24, 26, 27 and the default each return v3.r_2.d applied to two values taken
            // from the second argument. Kinds 24 and 27 and the default first pass a value through
            // e1.E_2.a with the saver scope.
            24 -> {
                val scope = first as SaverScope
                val annotated = second as e1.f_2
                v3.r_2.d(annotated.b, e1.E_2.a(annotated.a, e1.E_2.a, scope))
            }
            25 -> (second as q1.l).a
            26 -> {
                val transform = second as q1.p_2
                v3.r_2.d(transform.a, transform.b)
            }
            // Both fields of the indent are wrapped in r1.o_2 and saved with the same unitSaver,
            // in first-then-second order.
            27 -> {
                val scope = first as SaverScope
                val indent = second as q1.q_2
                val unitSaver = e1.E_2.q
                val firstLine = e1.E_2.a(r1.o_2(indent.a), unitSaver, scope)
                v3.r_2.d(firstLine, e1.E_2.a(r1.o_2(indent.b), unitSaver, scope))
            }
            // Kinds 25 and 28 return field a of the second argument and ignore the first.
            28 -> (second as i1.B_2).a
            else -> {
                // Any kind not listed above, including negative kinds and kinds above 28, lands
                // here. It expects a SaverScope as the first argument and an e1.k as the second.
                val scope = first as SaverScope
                val link = second as e1.k
                v3.r_2.d(link.c(), e1.E_2.a(link.b(), e1.E_2.i, scope))
            }
        }
    }

    // Runs the content with the given composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun render(composer: Any?, flags: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, flags as Int)
    }
}
