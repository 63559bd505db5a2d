/*
 * Wraps one captured object and an integer kind, and acts as a two-argument callable whose
 * behaviour is fixed when it is built. On each call, invoke switches on kind, casts target and
 * both arguments to the types that branch expects, and then does one of three things: renders a UI
 * item with p1 as the composer, updates captured state, or computes a value. Branches 1, 6, 21 and
 * 22 return their own results, which may be null. Every other branch returns D9.v_2.a. Nothing
 * checks that kind and target match, so a mismatch only shows up as a ClassCastException when
 * invoke runs.
 */
package app.lambda

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.ui.BadgeComposables
import app.ui.EstimateComposables
import app.ui.ImageComposables
import app.ui.PredictionCardComposables
import app.ui.ProfileComposables
import app.ui.ProfileEntry
import app.ui.ProfileSection
import app.ui.StyleTemplateComposables
import app.ui.UserComposables
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.Estimate
import com.telvorix.alledor.domain.model.FAQ
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionTimestamp
import com.telvorix.alledor.domain.model.ProfileValidationError
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.User
import app.ui.composables.o3_2
import app.ui.composables.o4_2
import app.ui.composables.u4_2
import app.ui.composables.v3_2
import app.ui.composables.v4_2

// Two-argument lambda whose body is chosen by [kind]; [target] is the captured value.
class DispatchingLambda : U9.n_2 {
    /**
     * Selects the branch in invoke. Values 0 through 22 have their own branches, and any other
     * value, including a negative one, goes to the final else branch.
     */
    @JvmField val kind: Int
    /**
     * Read with a different cast in each branch, so its runtime type must be the one that kind's
     * branch expects.
     */
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The middle Int is never stored or read, so this builds the same object as the two-argument
     * constructor.
     */
    constructor(target: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The meaning of p1 and p2 depends on kind. The UI branches take p1 as the composer, and most
     * of them ignore p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val floatRef = target as kotlin.jvm.internal.x_2
                val change = p1 as N0.r_2
                val value = p2 as Float
                // change.a() runs before the float is written into floatRef.a, so that order is
                // kept for every call.
                change.a()
                floatRef.a = value
            }
            1 -> {
                val registrar = target as Z.q0_2
                val id = p2 as Long
                // Returns the same id only when Z.s0_2.a accepts it for this registrar. Otherwise
                // it returns null.
                return if (!Z.s0_2.a(registrar, id)) null else id
            }
            2 -> {
                val state = target as Z.I0_2
                O.k0_2.k(state, p1 as i0.m_2, i0.y_2.E(1))
            }
            3 -> {
                val textState = target as O.C0_2
                // Uses only the a field of p2, and p1 is ignored here.
                textState.e((p2 as A0.b_2).a)
            }
            4 -> {
                val content = target as O.c1_2
                content.a(p1 as i0.m_2, i0.y_2.E(1))
            }
            5 -> {
                val manager = target as Z.l0_2
                val menuScope = p1 as Q.a_2
                val context = p2 as Context
                // If f() returns null, both selection components are passed on as null.
                val selection = manager.f()
                Z.A_2.a(menuScope, context, false, selection?.a as e1.f_2?, selection?.b as e1.O_2?,
                        manager.w, CapturingLambda(22, manager, context))
            }
            6 -> {
                val containerCoordinates = target as R0.x_2
                val firstCoordinates = (p1 as Z.p_2).d()
                val secondCoordinates = (p2 as Z.p_2).d()
                // Coordinates that d() returns as null count as position 0L, the same as x = 0f
                // and y = 0f.
                var secondPosition = 0L
                val firstPosition: Long
                if (firstCoordinates != null) {
                    firstPosition = containerCoordinates.K(firstCoordinates, 0L)
                } else {
                    firstPosition = 0L
                }
                if (secondCoordinates != null) {
                    secondPosition = containerCoordinates.K(secondCoordinates, 0L)
                }
                // Positions are packed with x in the high 32 bits and y in the low 32 bits:
                // order by y, and by x when y is equal.
                val firstY = (firstPosition and 0xffffffffL).toInt()
                // Masking keeps the low 32 bits, and toInt then holds the exact bit pattern of the
                // y float.
                val secondY = (0xffffffffL and secondPosition).toInt()
                // Float equality treats -0f and 0f as equal, but NaN never equals itself, so a NaN
                // y always uses the y comparison. For example, positions (3f, 5f) and (1f, 5f)
                // have equal y, so R5.g_2.q receives 3f and 1f.
                return if (Float.fromBits(firstY) == Float.fromBits(secondY))
                    // The arithmetic shift copies the sign into the top bits, but toInt keeps only
                    // the low 32 bits, which are exactly the x float's bits.
                    R5.g_2.q(Float.fromBits((firstPosition shr 32).toInt()),
                            Float.fromBits((secondPosition shr 32).toInt()))
                else
                    R5.g_2.q(Float.fromBits(firstY), Float.fromBits(secondY))
            }
            7 -> {
                val estimate = target as Estimate
                EstimateComposables.EstimateContent(estimate, p1 as i0.m_2, i0.y_2.E(1))
            }
            8 -> {
                val image = target as com.google.android.gms.ads.nativead.d_2
                // p1 must be an i0.r_2 as well as an i0.m_2. Otherwise the second cast throws.
                val composer = p1 as i0.m_2 as i0.r_2
                val changed = p2 as Int
                // Skip when the parameters are unchanged and the composer is skipping
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The !! throws a NullPointerException when the native ad image has no
                    // drawable.
                    val drawable: Drawable = image.drawable!!
                    ImageComposables.DrawableImage(
                            v8.w_2.q(androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 40f), N.g_2.c(8)), null,
                            null, null, null, drawable, composer, 48, 28)
                } else {
                    composer.Q()
                }
                // Returns the same value as the shared return at the end, just earlier.
                return D9.v_2.a
            }
            9 -> {
                val entry = target as ProfileEntry
                ProfileComposables.ProfileEntryContent(entry, p1 as i0.m_2, i0.y_2.E(1))
            }
            10 -> {
                val error = target as ProfileValidationError
                ProfileComposables.ValidationErrorText(error, p1 as i0.m_2, i0.y_2.E(1))
            }
            11 -> {
                val faq = target as FAQ
                ProfileComposables.FaqItem(faq, p1 as i0.m_2, i0.y_2.E(1))
            }
            12 -> {
                val section = target as ProfileSection
                ProfileComposables.ProfileSectionContent(section, p1 as i0.m_2, i0.y_2.E(1))
            }
            13 -> {
                val lora = target as Lora
                val composer = p1 as i0.m_2 as i0.r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Only the lora's name is shown. The text style is field o of the object that
                    // composer.j(v4_2.a) returns.
                    o4_2.b(lora.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.j(v4_2.a) as u4_2).o, composer, 0, 0, 65534)
                } else {
                    composer.Q()
                }
                return D9.v_2.a
            }
            14 -> {
                val prediction = target as Prediction
                val composer = p1 as i0.m_2 as i0.r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The prediction card gets a modifier built from u0.p_2.b with 1.0f, and the
                    // last argument is the fixed value 6.
                    PredictionCardComposables.PredictionCard(
                            androidx.compose.foundation.layout.e_2.e(u0.p_2.b, 1.0f), prediction, composer, 6)
                } else {
                    composer.Q()
                }
                return D9.v_2.a
            }
            15 -> {
                val timestamp = target as PredictionTimestamp
                BadgeComposables.TimestampText(timestamp, p1 as i0.m_2, i0.y_2.E(1))
            }
            16 -> {
                val badge = target as Badge
                BadgeComposables.BadgeView(badge, p1 as i0.m_2, i0.y_2.E(1))
            }
            17 -> {
                val badges = target as Badges
                BadgeComposables.BadgeRow(badges, p1 as i0.m_2, i0.y_2.E(1))
            }
            18 -> {
                val snackbarData = target as o3_2
                val composer = p1 as i0.m_2 as i0.r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The message is read through v3_2, so the o3_2 target must also be a v3_2. A
                    // null message is shown as an empty string rather than being skipped.
                    val message = (snackbarData as v3_2).a.a
                    val text = message ?: ""
                    // Unlike the Lora branch, this uses field j of the same composer lookup as its
                    // style.
                    val style = (composer.j(v4_2.a) as u4_2).j
                    o4_2.b(text, null, 0L, 0L, i1.B_2.h, null, 0L, null, null, 0L, 0, false, 1, 0, null, style,
                            composer, 196608, 3072, 57310)
                } else {
                    composer.Q()
                }
                return D9.v_2.a
            }
            19 -> {
                val template = target as StyleTemplate
                StyleTemplateComposables.StyleTemplateItem(template, p1 as i0.m_2, i0.y_2.E(1))
            }
            20 -> {
                val user = target as User
                UserComposables.UserItem(user, p1 as i0.m_2, i0.y_2.E(1))
            }
            21 -> {
                val mode = target as A2.N_2
                // Both RectF arguments are converted with B0.X_2.H before they are combined.
                val first = B0.X_2.H(p1 as RectF)
                val second = B0.X_2.H(p2 as RectF)
                // When mode.a is 27, the result is first.m(second). Any other mode gives
                // second.a(first.e()), so the operand order differs between the two cases.
                return when (mode.a) {
                    27 -> first.m(second)
                    else -> second.a(first.e())
                }
            }
            22 -> {
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The search starts at startIndex and passes false as the fourth argument.
                val index = jb.n_2.w0(sequence, delimiters, startIndex, false)
                // A negative index gives null. Otherwise the result is D9.i_2 built from the found
                // index and 1. For example, a delimiter found at index 4 gives D9.i_2(4, 1).
                return if (index < 0) null else D9.i_2(index, 1)
            }
            else -> {
                // Reached for every kind outside 0 to 22, so target must be a w.K_2 in those
                // cases.
                val content = target as w.K_2
                content.a(p1 as i0.m_2, i0.y_2.E(1))
            }
        }
        // The shared result for every branch that does not return earlier, including branch 0 and
        // all the content branches that take i0.y_2.E(1).
        return D9.v_2.a
    }
}
