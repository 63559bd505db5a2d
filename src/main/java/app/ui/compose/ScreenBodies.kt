/*
 * Maps an integer screenIndex to one fixed UI body and emits it when invoked with a composer and a
 * changed-flags integer. The class implements the two-argument U9.n_2 interface: callers construct
 * it with an index, and invoke later receives both values as Any? and casts them. Every branch
 * first tests the low bits of changed through composer.N, then either emits its content or calls
 * composer.Q. Several branches build a layout node inline before emitting children, and indexes 5
 * and 23 keep an object in the composer between invocations through composer.K and composer.i0.
 */
package app.ui.compose

import androidx.compose.foundation.layout.e_2
import com.telvorix.alledor.domain.model.UserProfile as DomainUserProfile

// Each instance renders one fixed composable body, picked by screenIndex.
class ScreenBodies(
    @JvmField val screenIndex: Int,
) : U9.n_2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerParam: Any?, changedParam: Any?): Any? {
        // Both casts assume the caller passes an i0.r_2 and a boxed Int. Any other argument throws
        // ClassCastException here, before any branch runs.
        val composer = composerParam as i0.r_2
        val changed = changedParam as Int
        // Indexes 0 through 28 have explicit branches. Negative or larger indexes take the else
        // branch, so an out-of-range index still emits content instead of failing.
        when (screenIndex) {
            0 -> {
                // The second argument is false only when the two lowest bits of changed are
                // exactly binary 10. For example, changed = 2 gives (2 and 3) = 2, so N gets 0 and
                // false; changed = 0 gives 0 and true; changed = 3 gives 1 and true. Every branch
                // repeats this same test.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    EmptyStateContent(composer, 0)
                } else {
                    // Every branch pairs its content with this composer.Q call on the other path.
                    composer.Q()
                }
            }
            1 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // S6.b_2.P resolves a drawable id, and e_2.l sizes u0.p_2.b to 24. Indexes 4
                    // and 19 make the same call with other ids, and index 19 also passes a text
                    // argument.
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231070, composer, 6), null, e_2.l(u0.p_2.b, 24), 0L, composer, 432, 8)
                } else {
                    composer.Q()
                }
            }
            2 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    PredictionScreens.PredictionScreen(composer, 0)
                } else {
                    composer.Q()
                }
            }
            3 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.SectionTitle(T3.g_2.S(composer, 2131886666), composer, 0)
                } else {
                    composer.Q()
                }
            }
            4 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231221, composer, 6), null, e_2.l(u0.p_2.b, 24), 0L, composer, 432, 8)
                } else {
                    composer.Q()
                }
            }
            5 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // A new DomainUserProfile is built on every run of this branch, unlike the
                    // object below, which is kept in the composer.
                    val _apiProfile = DomainUserProfile()
                    var tmp = composer.K()
                    // The value from composer.K is replaced only when it equals i0.l.a. In that
                    // case E.v0_2(13) is built and passed to composer.i0, and on later runs
                    // whatever K returns is used as it is.
                    if (tmp == i0.l.a) {
                        tmp = E.v0_2(13)
                        composer.i0(tmp)
                    }

                    // Because generics are erased, only the raw type U9.a_2 is checked at runtime.
                    // A stored value of another class throws here.
                    UserProfileCard(48, tmp as U9.a_2<D9.v_2>, _apiProfile, composer)
                } else {
                    composer.Q()
                }
            }
            6 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    PredictionPlaceholder(composer, 0)
                } else {
                    composer.Q()
                }
            }
            7 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Index 7 emits the same EmptyStateContent as index 0.
                    EmptyStateContent(composer, 0)
                } else {
                    composer.Q()
                }
            }
            8 -> {
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
            }
            // Indexes 9, 10 and 11 each emit one ComposeComponents section, header, body and
            // footer, with no arguments beyond the composer.
            9 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.HeaderSection(composer, 0)
                } else {
                    composer.Q()
                }
            }
            10 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.BodySection(composer, 0)
                } else {
                    composer.Q()
                }
            }
            11 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ComposeComponents.FooterSection(composer, 0)
                } else {
                    composer.Q()
                }
            }
            12 -> {
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
            }
            13 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        // The inline layout follows a fixed order. First it gathers a measure
                        // policy, the composer's local map and a modifier. Then it opens the node
                        // and sets those values, then emits the children, and finally calls
                        // composer.p(true). Indexes 16 and 23 use E.z_2.a with other alignments
                        // instead of E.j0_2.a.
                        val _measurePolicy = E.j0_2.a(E.k.a, u0.c_2.k, composer, 48)
                        // Long.hashCode xors the high and low 32 bits of composer.T. For example,
                        // T = (1L shl 32) or 5L gives 1 xor 5 = 4.
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.T)
                        val _localMap = composer.l()
                        val _modifier = v8.w_2.G(composer, u0.p_2.b)
                        val factory = T0.j_2.b
                        // composer.b0 runs before the branch on composer.S. When S is true, the
                        // factory T0.j_2.b goes to composer.k; otherwise composer.l0 is called.
                        // The setters below run on both paths.
                        composer.b0()
                        if (composer.S) composer.k(factory) else composer.l0()
                        // The measure policy, local map, hash and modifier are applied in the same
                        // order, under the same T0.j_2 keys, in every inline layout in this file.
                        i0.y_2.B(T0.j_2.e, composer, _measurePolicy)
                        i0.y_2.B(T0.j_2.d, composer, _localMap)
                        val key = T0.j_2.f
                        // o2.x_2.t runs only when composer.S is true or the value from composer.K
                        // differs from the hash. An unchanged hash skips the call.
                        if (composer.S || composer.K() != _compositeKeyHash) {
                            o2.x_2.t(_compositeKeyHash, composer, _compositeKeyHash, key)
                        }
                        i0.y_2.B(T0.j_2.c, composer, _modifier)
                        // The literal "Crop" is passed separately here and to Label below, so
                        // editing one leaves the other unchanged.
                        app.ui.composables.N0_2.a(S6.b_2.P(2131230973, composer, 6), "Crop", e_2.l(u0.p_2.b, 32), 0L, composer, 432, 8)
                        // E.y0_2.b gets an 8-sized modifier from e_2.p and is placed between the
                        // image and the label.
                        E.y0_2.b(composer, e_2.p(u0.p_2.b, 8))
                        ComposableHelpers.Label("Crop", composer, 6)
                        // composer.p(true) is the last call in each inline layout, after every
                        // child has been emitted.
                        composer.p(true)
                    }
                } else {
                    composer.Q()
                }
            }
            14 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Index 14 passes only a resolved string, with null or zero for every optional
                    // argument. Indexes 18 and 22 do the same with other ids.
                    d0.o4_2.b(T3.g_2.S(composer, 2131886576), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.Q()
                }
            }
            15 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // composer.j(d0.v4_2.a) is cast to d0.u4_2, and its field j supplies the
                    // style. Indexes 20, 23 and 24 read fields n, j and k of the same object. This
                    // call also passes i1.B_2.h, so its flag integers differ from index 14.
                    d0.o4_2.b(T3.g_2.S(composer, 2131886314), null, 0L, 0L, i1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.j(d0.v4_2.a) as d0.u4_2).j, composer, 196608, 0, 65502)
                } else {
                    composer.Q()
                }
            }
            16 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = E.z_2.a(E.k.c, u0.c_2.m, composer, 0)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.T)
                        val _localMap = composer.l()
                        val _modifier = v8.w_2.G(composer, u0.p_2.b)
                        val factory = T0.j_2.b
                        composer.b0()
                        if (composer.S) composer.k(factory) else composer.l0()
                        i0.y_2.B(T0.j_2.e, composer, _measurePolicy)
                        i0.y_2.B(T0.j_2.d, composer, _localMap)
                        val key = T0.j_2.f
                        if (composer.S || composer.K() != _compositeKeyHash) {
                            o2.x_2.t(_compositeKeyHash, composer, _compositeKeyHash, key)
                        }
                        i0.y_2.B(T0.j_2.c, composer, _modifier)
                        // The typography object is read twice through composer.j, once per text.
                        // The first text takes field k and the second takes field o.
                        val _text = T3.g_2.S(composer, 2131886298)
                        val typography = d0.v4_2.a
                        d0.o4_2.b(_text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.j(typography) as d0.u4_2).k, composer, 0, 0, 65534)
                        // A.t0_2.i takes u0.p_2.b, 16 and a resource id and produces the second
                        // text, which is passed straight to d0.o4_2.b.
                        d0.o4_2.b(A.t0_2.i(u0.p_2.b, 16, composer, 2131886299, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.j(typography) as d0.u4_2).o, composer, 0, 0, 65534)
                        composer.p(true)
                    }
                } else {
                    composer.Q()
                }
            }
            17 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = E.j0_2.a(E.k.a, u0.c_2.k, composer, 48)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.T)
                        val _localMap = composer.l()
                        val _modifier = v8.w_2.G(composer, u0.p_2.b)
                        val factory = T0.j_2.b
                        composer.b0()
                        if (composer.S) composer.k(factory) else composer.l0()
                        i0.y_2.B(T0.j_2.e, composer, _measurePolicy)
                        i0.y_2.B(T0.j_2.d, composer, _localMap)
                        val key = T0.j_2.f
                        if (composer.S || composer.K() != _compositeKeyHash) {
                            o2.x_2.t(_compositeKeyHash, composer, _compositeKeyHash, key)
                        }
                        i0.y_2.B(T0.j_2.c, composer, _modifier)
                        app.ui.composables.N0_2.a(S6.b_2.P(2131231236, composer, 6), null, e_2.l(u0.p_2.b, 32), 0L, composer, 432, 8)
                        // A.i_2.l builds the label text from u0.p_2.b, 16 and a resource id. Index
                        // 25 uses the same call with 8 and passes the result to Caption.
                        ComposableHelpers.Label(A.i_2.l(u0.p_2.b, 16, composer, 2131886691, composer), composer, 0)
                        composer.p(true)
                    }
                } else {
                    composer.Q()
                }
            }
            18 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    d0.o4_2.b(T3.g_2.S(composer, 2131886338), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.Q()
                }
            }
            19 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231221, composer, 6), "null", e_2.l(u0.p_2.b, 24), 0L, composer, 432, 8)
                } else {
                    composer.Q()
                }
            }
            20 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    d0.o4_2.b(T3.g_2.S(composer, 2131886758), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.j(d0.v4_2.a) as d0.u4_2).n, composer, 0, 0, 65534)
                } else {
                    composer.Q()
                }
            }
            21 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Index 21 delegates entirely to PromptComposablesKt.PromptContent.
                    PromptComposablesKt.PromptContent(composer, 0)
                } else {
                    composer.Q()
                }
            }
            22 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    d0.o4_2.b(T3.g_2.S(composer, 2131886337), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.Q()
                }
            }
            23 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = E.z_2.a(E.k.c, u0.c_2.n, composer, 48)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.T)
                        val _localMap = composer.l()
                        val _modifier = v8.w_2.G(composer, u0.p_2.b)
                        val factory = T0.j_2.b
                        composer.b0()
                        if (composer.S) composer.k(factory) else composer.l0()
                        i0.y_2.B(T0.j_2.e, composer, _measurePolicy)
                        i0.y_2.B(T0.j_2.d, composer, _localMap)
                        val key = T0.j_2.f
                        if (composer.S || composer.K() != _compositeKeyHash) {
                            o2.x_2.t(_compositeKeyHash, composer, _compositeKeyHash, key)
                        }
                        i0.y_2.B(T0.j_2.c, composer, _modifier)
                        // The heading uses field j of the typography object, and E.y0_2.b then
                        // adds a 16-sized spacer from e_2.f before the button.
                        d0.o4_2.b(T3.g_2.S(composer, 2131886336), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.j(d0.v4_2.a) as d0.u4_2).j, composer, 0, 0, 65534)
                        E.y0_2.b(composer, e_2.f(u0.p_2.b, 16))
                        // The value from composer.j(U0.z0_2.r) is cast to U0.h0_2, and a different
                        // type throws here.
                        val clipboardManager = composer.j(U0.z0_2.r) as U0.h0_2
                        val _text = T3.g_2.S(composer, 2131886905)
                        // The non-short-circuit or ensures that composer.f and composer.h both run
                        // even when the first returns true. invalid is true if either one returns
                        // true.
                        val invalid = composer.f(_text) or composer.h(clipboardManager)
                        val tmp: Any?
                        val it = composer.K()
                        // A new TextFieldState is built from the text, the clipboard value and 3
                        // when invalid is true or the stored value equals i0.l.a. Otherwise the
                        // stored object is reused, so a changed text or clipboard value yields a
                        // fresh one.
                        if (invalid || it == i0.l.a) {
                            tmp = TextFieldState(_text, clipboardManager, 3)
                            composer.i0(tmp)
                        } else {
                            tmp = it
                        }
                        // The kept object becomes the first argument of d0.x2_2.a, and
                        // ButtonDefaults.copyButtonContent is passed as its content.
                        d0.x2_2.a(tmp as U9.a_2<D9.v_2>, null, false, null, null, null, null, null, ButtonDefaults.copyButtonContent, composer, 805306368, 510)
                        composer.p(true)
                    }
                } else {
                    composer.Q()
                }
            }
            24 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Index 24 passes i1.B_2.h together with field k of the typography object,
                    // which is why its flags match index 15 rather than index 20.
                    d0.o4_2.b(T3.g_2.S(composer, 2131886558), null, 0L, 0L, i1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.j(d0.v4_2.a) as d0.u4_2).k, composer, 196608, 0, 65502)
                } else {
                    composer.Q()
                }
            }
            25 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    kotlin.run {
                        val _measurePolicy = E.j0_2.a(E.k.a, u0.c_2.k, composer, 48)
                        val _compositeKeyHash = java.lang.Long.hashCode(composer.T)
                        val _localMap = composer.l()
                        val _modifier = v8.w_2.G(composer, u0.p_2.b)
                        val factory = T0.j_2.b
                        composer.b0()
                        if (composer.S) composer.k(factory) else composer.l0()
                        i0.y_2.B(T0.j_2.e, composer, _measurePolicy)
                        i0.y_2.B(T0.j_2.d, composer, _localMap)
                        val key = T0.j_2.f
                        if (composer.S || composer.K() != _compositeKeyHash) {
                            o2.x_2.t(_compositeKeyHash, composer, _compositeKeyHash, key)
                        }
                        i0.y_2.B(T0.j_2.c, composer, _modifier)
                        // s7.u0_2.c receives a drawable and a 48-sized modifier, with null and
                        // zero for its remaining options.
                        s7.u0_2.c(S6.b_2.P(2131230927, composer, 6), null, e_2.l(u0.p_2.b, 48), null, null, 0.0f, null, composer, 432, 120)
                        ComposableHelpers.Caption(A.i_2.l(u0.p_2.b, 8, composer, 2131886572, composer), composer, 0)
                        composer.p(true)
                    }
                } else {
                    composer.Q()
                }
            }
            26 -> {
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
            }
            27 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Index 27 and the else branch resolve the same string id, the first as a
                    // section title and the second as the text argument of N0_2.a.
                    ComposeComponents.SectionTitle(T3.g_2.S(composer, 2131886369), composer, 0)
                } else {
                    composer.Q()
                }
            }
            28 -> {
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Passing a resolved string rather than null as the second argument comes with
                    // flag 384 instead of 432, both here and in the else branch.
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231083, composer, 6), T3.g_2.S(composer, 2131886375), e_2.l(u0.p_2.b, 32), 0L, composer, 384, 8)
                } else {
                    composer.Q()
                }
            }
            else -> {
                // Every index outside 0 to 28, including negative ones, ends up here and emits
                // this drawable.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231076, composer, 6), T3.g_2.S(composer, 2131886369), e_2.l(u0.p_2.b, 32), 0L, composer, 384, 8)
                } else {
                    composer.Q()
                }
            }
        }
        return D9.v_2.a
    }
}
