/*
 * Maps an integer kind, fixed at construction, to one of many unrelated single-argument operations
 * chosen by the when in invoke. Each branch casts p1 to the type it expects, so an argument of
 * another type throws ClassCastException. Some branches return constants or Unit and ignore the
 * argument. Others read a state object and build a value from it: offset differences from a text
 * state, a filtered list of text-processing activities, a styled copy of a range, or lists of
 * B0.x_2 values.
 */
package app.lambda

import A.d_2
import A.h_2
import A.r0_2
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * kind is read on every invoke call to pick the branch, and values outside 0 to 28 fall to else
 * and return Unit.
 */
class SwitchingFunction1(val kind: Int) : Function1<Any?, Any?> {
    constructor(kind: Int, chat: G.t_2) : this(4)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as i0.o0_2
                // The Context is read from the scope through the composition-local lookup before
                // any system feature is queried.
                val context = i0.y_2.y(scope, AndroidCompositionLocals_androidKt.b) as Context
                // TV devices get the pivot variant
                if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return d_2.c
                }
                return h_2.b
            }

            1 -> {
                return Unit
            }

            2 -> {
                return true
            }

            3 -> {
                return Unit
            }

            4 -> {
                return Unit
            }

            5 -> {
                return H.c_2(aa.J_2.b(H.D_2.b))
            }

            6 -> {
                val list = p1 as List<*>
                // Expects at least two numeric entries, and Number.toInt truncates, so 2.7 becomes
                // 2.
                val first = (list[0] as Number).toInt()
                val second = (list[1] as Number).toInt()
                return H.L_2(first, second)
            }

            7 -> {
                return E9.x_2.a
            }

            8 -> {
                return -1
            }

            9 -> {
                val sliderState = p1 as H4.l
                // Returns the value in h as a Float, while kinds 10 and 12 read g and kind 11
                // reads i from the same type.
                return (sliderState.h.getValue() as Number).toFloat()
            }

            10 -> {
                val sliderState = p1 as H4.l
                // Both array entries come from the same value a, passed to B0.x_2.b with 0.0f and
                // then with 1.0f, so only that second argument differs.
                val color = (sliderState.g.getValue() as B0.x_2).a
                return v3.r_2.D(
                    arrayOf(
                        B0.x_2(B0.x_2.b(color, 0.0f)),
                        B0.x_2(B0.x_2.b(color, 1.0f))
                    )
                )
            }

            11 -> {
                val sliderState = p1 as H4.l
                return (sliderState.i.getValue() as Number).toFloat()
            }

            12 -> {
                val sliderState = p1 as H4.l
                return v3.r_2.D(
                    arrayOf(
                        B0.x_2(B0.x_2.b),
                        sliderState.g.getValue() as B0.x_2
                    )
                )
            }

            13 -> {
                val list = p1 as List<*>
                // list[0] becomes the first IntArray argument and list[1] the second, and a
                // shorter list throws IndexOutOfBoundsException.
                return J.A_2(list[0] as IntArray, list[1] as IntArray)
            }

            14 -> {
                val list = p1 as List<*>
                val page = list[0] as Int
                val offset = list[1] as Float
                // The argument order differs from the list order: offset goes first and page
                // second, and r0_2 gets the whole list with index 3.
                return K.b_2(offset, page, r0_2(list, 3))
            }

            15 -> {
                (p1 as b1.k).j(b1.t_2.e, Unit)
                return Unit
            }

            16 -> {
                return Unit
            }

            17 -> {
                // Only a boxed Long passes this cast, and an Int argument throws
                // ClassCastException.
                return p1 as Long
            }

            18 -> {
                val state = p1 as Z.w0_2
                val text = state.g.b
                val selection = state.f
                // Only the low 32 bits of the packed selection f are used, so f =
                // 0x0000000300000007 gives an offset of 7.
                val offset = (selection and 0xFFFFFFFFL).toInt()
                var command: k1.f_2? = null
                val previous: Int
                // At offset 0 nothing lies before it, so previous stays -1 and the branch returns
                // null.
                if (offset > 0) {
                    val breakIterator = Vb.b_2.q0()
                    if (breakIterator == null) {
                        // With no break iterator it steps back one code point, so a surrogate pair
                        // counts as a single step.
                        previous = if (offset > 0) Character.offsetByCodePoints(text, offset, -1) else -1
                    } else {
                        // The iterator is asked from offset - 1, and a negative answer falls back
                        // to the one-code-point step.
                        val candidate = breakIterator.b(text, offset - 1)
                        previous = if (candidate < 0) {
                            if (offset > 0) Character.offsetByCodePoints(text, offset, -1) else -1
                        } else {
                            candidate
                        }
                    }
                } else {
                    previous = -1
                }
                if (previous != -1) {
                    // The first argument is the distance back to previous, so offset 7 with
                    // previous 5 gives k1.f_2(2, 0).
                    command = k1.f_2((state.f and 0xFFFFFFFFL).toInt() - previous, 0)
                }
                return command
            }

            19 -> {
                val state = p1 as Z.w0_2
                val next = state.e()
                if (next != -1) {
                    // A found position becomes a forward distance in the second argument: next 9
                    // with a low half of h() equal to 4 gives k1.f_2(0, 5), while -1 means none
                    // and yields null.
                    return k1.f_2(0, next - (state.h() and 0xFFFFFFFFL).toInt())
                }
                return null
            }

            20 -> {
                val state = p1 as Z.w0_2
                val target: Number? = state.g()
                if (target != null) {
                    // As in kind 22, a backward distance from the low half of h() goes in the
                    // first argument, and a null target yields null.
                    return k1.f_2((state.h() and 0xFFFFFFFFL).toInt() - target.toInt(), 0)
                }
                return null
            }

            21 -> {
                val state = p1 as Z.w0_2
                val target: Number? = state.f()
                if (target != null) {
                    // As in kind 23, a forward distance goes in the second argument, so target 12
                    // with a low half of 10 gives k1.f_2(0, 2).
                    return k1.f_2(0, target.toInt() - (state.h() and 0xFFFFFFFFL).toInt())
                }
                return null
            }

            22 -> {
                val state = p1 as Z.w0_2
                val target: Number? = state.d()
                if (target != null) {
                    return k1.f_2((state.h() and 0xFFFFFFFFL).toInt() - target.toInt(), 0)
                }
                return null
            }

            23 -> {
                val state = p1 as Z.w0_2
                val target: Number? = state.c()
                if (target != null) {
                    return k1.f_2(0, target.toInt() - (state.h() and 0xFFFFFFFFL).toInt())
                }
                return null
            }

            24 -> {
                val range = p1 as e1.d_2
                val item = range.a
                if (item is e1.l) {
                    val styles = item.b()
                    // A copy is added only when item.b() has at least one of its four fields a, b,
                    // c or d set.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val linkStyles = (range.a as e1.l).b()
                        var style: e1.H_2? = linkStyles?.a
                        if (style == null) {
                            // When field a is null, a default e1.H_2 is built so that the extra
                            // range still carries a style.
                            style = e1.H_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535
                            )
                        }
                        // The original range comes first, followed by the styled copy that spans
                        // the same b and c bounds.
                        return v3.r_2.d(arrayOf(range, e1.d_2(style, range.b, range.c)))
                    }
                }
                // Every other range, including items that are not e1.l, comes back as a
                // single-element list.
                return v3.r_2.d(arrayOf(range))
            }

            25 -> {
                (p1 as b1.k).j(b1.t_2.z, Unit)
                return Unit
            }

            26 -> {
                val context = p1 as Context
                val list =
                    context.getPackageManager().queryIntentActivities(Intent().setAction(
                        "android.intent.action.PROCESS_TEXT"
                    ).setType(
                        "text/plain"
                    ), 0)
                // The list is presized to the query count because filtering can only remove
                // entries.
                return list.size.let { i ->
                    val destination = ArrayList<ResolveInfo>(i)
                    for (item in list) {
                        // Activities from this app's own package are kept without the exported and
                        // permission checks.
                        if (!context.getPackageName().equals(item.activityInfo.packageName)) {
                            if (!item.activityInfo.exported) {
                                continue
                            }
                            // A required permission must be granted to this app, and
                            // checkSelfPermission returns 0 for granted, so any other result drops
                            // the activity.
                            if (item.activityInfo.permission != null && context.checkSelfPermission(
                                    item.activityInfo.permission
                                )
                                != 0
                            ) {
                                continue
                            }
                        }
                        destination.add(item)
                    }
                    destination
                }
            }

            27 -> {
                val entry = p1 as Ub.h_2
                return p9.c_2.c(entry.a)
            }

            28 -> {
                return true
            }

            else -> {
                return Unit
            }
        }
    }
}
