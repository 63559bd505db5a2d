/*
 * Runs one of many small UI bodies, chosen by the index fixed at construction, each time it is
 * invoked with a composer and an Int of flags. invoke casts p1 to i0.r_2 and p2 to Int, derives
 * shouldCompose once from the low two flag bits, and then runs the matching when branch. Each
 * branch does its work only when shouldCompose is true (branches 4, 9 and 24 have no work) and
 * otherwise calls composer.Q. Most branches make one call to a shared helper such as N0_2.a,
 * d0.o4_2.b, TitleText or SectionHeader. Branches 2, 3, 13, 18 and 26 open a layout node with b0,
 * set its values, emit children and end with p(true), and branch 26 also keeps a click action in
 * the composer across calls.
 */
package app.ui.compose

/**
 * Several small composable bodies compiled into one class; [index] selects the body that runs.
 */
class ScreenContentLambda(@JvmField val index: Int) : (Any?, Any?) -> Unit {
    /**
     * Every numbered branch ends in an explicit return, and indices 0 through 28 each have their
     * own branch, so the else branch is reached only for an index outside that range.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Both casts throw before any branch runs if p1 is not an i0.r_2 or p2 is not a non-null
        // Int.
        val composer = p1 as i0.r_2
        val changed = p2 as Int
        // The first argument keeps only bit 0 of changed, and the second is false only when the
        // low two bits equal 2. So changed = 2 gives N(0, false), changed = 3 gives N(1, true),
        // and changed = 6 also gives N(0, false) because 6 and 3 is 2; higher bits never change
        // the result.
        val shouldCompose = composer.N(changed and 1, (changed and 3) != 2)
        // Branches are listed out of numeric order, so find a case by its label; the labels are
        // distinct constants, so their order in the source does not change which one runs.
        when (index) {
            0 -> {
                if (shouldCompose) {
                    // The text is what S returns for the given id, and every argument except the
                    // composer and the three trailing ints is a null, zero or false placeholder,
                    // the same pattern branches 14 and 23 follow.
                    d0.o4_2.b(T3.g_2.S(composer, 2131886648), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.Q()
                }
                return
            }
            2 -> {
                if (shouldCompose) {
                    // Branches 2, 3 and 13 share this row setup word for word up to the last B
                    // call; only the children emitted between that call and p(true) differ.
                    val verticalAlignment = u0.c_2.k
                    val measurePolicy = E.j0_2.a(E.k.a, verticalAlignment, composer, 48)
                    // Long.hashCode folds the 64-bit value into an Int by xoring its high and low
                    // halves, so T = 0x1_0000_0002 gives 1 xor 2 = 3.
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val baseModifier = u0.p_2.b
                    val materialized = v8.w_2.G(composer, baseModifier)
                    val factory = T0.j_2.b
                    // emit the row node
                    composer.b0()
                    // Exactly one of k(factory) or l0 runs, chosen by S.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    // The three B calls pass the measure policy, the local map and the
                    // materialized modifier, each paired with a different field of T0.j_2 (e, d,
                    // c); the keyHash step between them uses a fourth field, f.
                    i0.y_2.B(T0.j_2.e, composer, measurePolicy)
                    i0.y_2.B(T0.j_2.d, composer, localMap)
                    val setKeyHash = T0.j_2.f
                    // Calls t whenever S is true, and otherwise only when K returns something
                    // other than keyHash; with S false and an equal value the call is skipped.
                    if (composer.S || composer.K() != keyHash) {
                        o2.x_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.y_2.B(T0.j_2.c, composer, materialized)
                    // The icon and title differ from branch 3 only in the ids given to P and l; 24
                    // is the value passed to e_2.l with baseModifier.
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(baseModifier, 24)
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231222, composer, 6), "menu", iconModifier, 0L, composer, 432, 8)
                    TitleText(A.i_2.l(baseModifier, 4, composer, 2131886664, composer), composer, 0)
                    // Every branch that calls b0 (2, 3, 13, 18 and 26) calls p(true) after its
                    // last child, so new children belong above this line.
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return
            }
            4 -> {
                // With shouldCompose true, branches 4, 9 and 24 make no calls at all; composer.Q
                // is reached only on the false path.
                if (!shouldCompose) {
                    composer.Q()
                }
                return
            }
            5 -> {
                if (shouldCompose) {
                    // Passes the bare u0.p_2.b, unlike branch 13, which first gives it to e_2.p
                    // with 16.
                    E.y0_2.b(composer, u0.p_2.b)
                } else {
                    composer.Q()
                }
                return
            }
            6 -> {
                if (shouldCompose) {
                    val sendIcon = S6.b_2.P(2131231243, composer, 6)
                    // The tint is field b of the Z_2 read through composer.j(d0.b0_2.a); branches
                    // 1 and 17 read field a of that object and branch 13 reads field j. The cast
                    // throws if j returns another type.
                    val tint = (composer.j(d0.b0_2.a) as app.ui.composables.Z_2).b
                    // The content description here is a literal string, not an id looked up with
                    // S.
                    app.ui.composables.N0_2.a(sendIcon, "Send chat message", androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 20), tint,
                            composer, 432, 0)
                } else {
                    composer.Q()
                }
                return
            }
            9 -> {
                if (!shouldCompose) {
                    composer.Q()
                }
                return
            }
            17 -> {
                if (shouldCompose) {
                    // Passes null for both the description and the modifier, so unlike branches 1,
                    // 12 and 21 no e_2.l value is applied.
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231236, composer, 6), null, null, (composer.j(d0.b0_2.a) as app.ui.composables.Z_2).a, composer, 48, 4)
                } else {
                    composer.Q()
                }
                return
            }
            19 -> {
                if (shouldCompose) {
                    // SectionHeader, SectionLabel and TitleText each receive the S result for
                    // their id, the composer and 0.
                    SectionHeader(T3.g_2.S(composer, 2131886696), composer, 0)
                } else {
                    composer.Q()
                }
                return
            }
            21 -> {
                if (shouldCompose) {
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 32)
                    app.ui.composables.N0_2.a(S6.b_2.P(2131230947, composer, 6), "clear", iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.Q()
                }
                return
            }
            22 -> {
                if (shouldCompose) {
                    // Receives nothing but the composer and 0.
                    SelectPredictionGrid(composer, 0)
                } else {
                    composer.Q()
                }
                return
            }
            24 -> {
                if (!shouldCompose) {
                    composer.Q()
                }
                return
            }
            25 -> {
                if (shouldCompose) {
                    // Gets zero for its float and both long arguments.
                    LoadingIndicator(0.0f, 0L, 0L, composer, 0)
                } else {
                    composer.Q()
                }
                return
            }
            27 -> {
                if (shouldCompose) {
                    SectionLabel(T3.g_2.S(composer, 2131886264), composer, 0)
                } else {
                    composer.Q()
                }
                return
            }
            1 -> {
                if (shouldCompose) {
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 24)
                    // Same shape as branch 12 but with the description "menu" and a tint read from
                    // field a of Z_2 in place of 0L.
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231110, composer, 6), "menu", iconModifier, (composer.j(d0.b0_2.a) as app.ui.composables.Z_2).a, composer, 432, 0)
                } else {
                    composer.Q()
                }
                return
            }
            3 -> {
                if (shouldCompose) {
                    val verticalAlignment = u0.c_2.k
                    // Identical to branch 2's setup; branches 2 and 3 are the same body with
                    // different ids for the icon and the title.
                    val measurePolicy = E.j0_2.a(E.k.a, verticalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val baseModifier = u0.p_2.b
                    val materialized = v8.w_2.G(composer, baseModifier)
                    val factory = T0.j_2.b
                    // emit the row node
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    i0.y_2.B(T0.j_2.e, composer, measurePolicy)
                    i0.y_2.B(T0.j_2.d, composer, localMap)
                    val setKeyHash = T0.j_2.f
                    if (composer.S || composer.K() != keyHash) {
                        o2.x_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.y_2.B(T0.j_2.c, composer, materialized)
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(baseModifier, 24)
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231221, composer, 6), "menu", iconModifier, 0L, composer, 432, 8)
                    // A.i_2.l receives baseModifier, 4, the composer, an id and the composer
                    // again, and its result becomes the first argument to TitleText.
                    TitleText(A.i_2.l(baseModifier, 4, composer, 2131886665, composer), composer, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return
            }
            7 -> {
                if (shouldCompose) {
                    // Branches 7 and 8 make the same call with the same id, so they produce the
                    // same header.
                    SectionHeader(T3.g_2.S(composer, 2131886644), composer, 0)
                } else {
                    composer.Q()
                }
                return
            }
            8 -> {
                if (shouldCompose) {
                    SectionHeader(T3.g_2.S(composer, 2131886644), composer, 0)
                } else {
                    composer.Q()
                }
                return
            }
            10 -> {
                if (shouldCompose) {
                    val label = T3.g_2.S(composer, 2131886654)
                    // The style is field k of the d0.u4_2 read through composer.j(d0.v4_2.a); it
                    // and i1.B_2.h fill slots that branch 0 leaves null.
                    val style = (composer.j(d0.v4_2.a) as d0.u4_2).k
                    d0.o4_2.b(label, null, 0L, 0L, i1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                            196608, 0, 65502)
                } else {
                    composer.Q()
                }
                return
            }
            11 -> {
                if (shouldCompose) {
                    // The only text among these branches given as a literal string instead of
                    // being looked up with S.
                    d0.o4_2.b("Rate App", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.Q()
                }
                return
            }
            12 -> {
                if (shouldCompose) {
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 24)
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231217, composer, 6), null, iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.Q()
                }
                return
            }
            13 -> {
                if (shouldCompose) {
                    // Same row setup as branches 2 and 3; the children here are a title, an
                    // E.y0_2.b call and an icon, with the title and icon both tinted by field j of
                    // Z_2.
                    val verticalAlignment = u0.c_2.k
                    val measurePolicy = E.j0_2.a(E.k.a, verticalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val baseModifier = u0.p_2.b
                    val materialized = v8.w_2.G(composer, baseModifier)
                    val factory = T0.j_2.b
                    // emit the row node
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    i0.y_2.B(T0.j_2.e, composer, measurePolicy)
                    i0.y_2.B(T0.j_2.d, composer, localMap)
                    val setKeyHash = T0.j_2.f
                    if (composer.S || composer.K() != keyHash) {
                        o2.x_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.y_2.B(T0.j_2.c, composer, materialized)
                    val title = T3.g_2.S(composer, 2131886661)
                    val typographyLocal = d0.v4_2.a
                    // baseStyle and fontSize both come from field g of the same typography object;
                    // fontSize is g.a.b.
                    val baseStyle = (composer.j(typographyLocal) as d0.u4_2).g
                    val weight = i1.B_2.h
                    val fontSize = (composer.j(typographyLocal) as d0.u4_2).g.a.b
                    P5.b_2.h(fontSize)
                    // same text style with the font size scaled by 1.2
                    val scaledStyle = e1.P_2.a(baseStyle, 0L, P5.b_2.I(0xff00000000L and fontSize, (r1.o_2.c(fontSize) * 1.2).toFloat()), weight,
                            null, null, 0L, null, 0L, null, null, 16777209)
                    val colorLocal = d0.b0_2.a
                    // The title here and the icon below both use field j of Z_2, so they change
                    // together when that value changes.
                    d0.o4_2.b(title, null, (composer.j(colorLocal) as app.ui.composables.Z_2).j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, scaledStyle, composer, 0, 0, 65530)
                    E.y0_2.b(composer, androidx.compose.foundation.layout.e_2.p(baseModifier, 16))
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(baseModifier, 32)
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231188, composer, 6), null, iconModifier, (composer.j(colorLocal) as app.ui.composables.Z_2).j, composer, 432, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return
            }
            14 -> {
                if (shouldCompose) {
                    d0.o4_2.b(T3.g_2.S(composer, 2131886667), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.Q()
                }
                return
            }
            15 -> {
                if (shouldCompose) {
                    // Branches 15 and 16 differ only in the integer passed to ResourceImage; both
                    // pass e_2.e(u0.p_2.b, 1.0f) followed by four nulls.
                    ResourceImage(androidx.compose.foundation.layout.e_2.e(u0.p_2.b, 1.0f), null, null, null, null,
                            2131231226, composer, 196662, 28)
                } else {
                    composer.Q()
                }
                return
            }
            16 -> {
                if (shouldCompose) {
                    ResourceImage(androidx.compose.foundation.layout.e_2.e(u0.p_2.b, 1.0f), null, null, null, null,
                            2131231079, composer, 196662, 28)
                } else {
                    composer.Q()
                }
                return
            }
            18 -> {
                if (shouldCompose) {
                    // This column variant uses E.z_2.a with E.k.e and u0.c_2.n, where the rows use
                    // E.j0_2.a with E.k.a and u0.c_2.k, and it passes 54 where the rows pass 48.
                    val horizontalAlignment = u0.c_2.n
                    val measurePolicy = E.z_2.a(E.k.e, horizontalAlignment, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val baseModifier = u0.p_2.b
                    val materialized = v8.w_2.G(composer, baseModifier)
                    val factory = T0.j_2.b
                    // emit the column node
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    i0.y_2.B(T0.j_2.e, composer, measurePolicy)
                    i0.y_2.B(T0.j_2.d, composer, localMap)
                    val setKeyHash = T0.j_2.f
                    if (composer.S || composer.K() != keyHash) {
                        o2.x_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.y_2.B(T0.j_2.c, composer, materialized)
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(baseModifier, 48)
                    // The tint is the fixed value B0.x_2.b, not one read from the composer.
                    app.ui.composables.N0_2.a(S6.b_2.P(2131230920, composer, 6), null, iconModifier, B0.x_2.b, composer, 3504, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return
            }
            20 -> {
                if (shouldCompose) {
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 32)
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231237, composer, 6), null, iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.Q()
                }
                return
            }
            23 -> {
                if (shouldCompose) {
                    d0.o4_2.b(T3.g_2.S(composer, 2131886341), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.Q()
                }
                return
            }
            26 -> {
                if (shouldCompose) {
                    val horizontalAlignment = u0.c_2.n
                    // Uses E.k.c with the same alignment as branch 18, and unlike the other layout
                    // branches gives u0.p_2.b straight to G without naming it baseModifier.
                    val measurePolicy = E.z_2.a(E.k.c, horizontalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = v8.w_2.G(composer, u0.p_2.b)
                    val factory = T0.j_2.b
                    // emit the column node
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    i0.y_2.B(T0.j_2.e, composer, measurePolicy)
                    i0.y_2.B(T0.j_2.d, composer, localMap)
                    val setKeyHash = T0.j_2.f
                    if (composer.S || composer.K() != keyHash) {
                        o2.x_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.y_2.B(T0.j_2.c, composer, materialized)
                    // Unlike branch 0, this text passes field j of the d0.u4_2 typography object
                    // as its style.
                    d0.o4_2.b(T3.g_2.S(composer, 2131886342), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, (composer.j(d0.v4_2.a) as d0.u4_2).j, composer, 0, 0, 65534)
                    // The cast to U0.h0_2 throws if composer.j(U0.z0_2.r) returns another type.
                    val handler = composer.j(U0.z0_2.r) as U0.h0_2
                    val buttonText = T3.g_2.S(composer, 2131886904)
                    // Kotlin's or on Booleans does not short-circuit, so f and h are both called
                    // every time, even when f already returns true; with || the call to h would be
                    // skipped in that case.
                    val inputsChanged = composer.f(buttonText) or composer.h(handler)
                    // remembered click action, recreated when its inputs change
                    var onClick = composer.K()
                    // A new ActionLambda with index 5 is built and stored through i0 when either
                    // input changed or K returns i0.l.a. Otherwise the object from K is reused, so
                    // its captured buttonText and handler stay those of the last rebuild.
                    if (inputsChanged || onClick == i0.l.a) {
                        onClick = ActionLambda(buttonText, handler, 5)
                        composer.i0(onClick)
                    }
                    // The cast to U9.a_2 throws if the stored or newly built object is not one;
                    // the button's content comes from ScreenLambdas.buttonContent, not from this
                    // class.
                    d0.x2_2.a(onClick as U9.a_2, null, false, null, null, null, null, null, ScreenLambdas.buttonContent, composer, 805306368, 510)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return
            }
            28 -> {
                if (shouldCompose) {
                    val iconModifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 24)
                    // Same call as branch 21 except for the id, the description "share" and 24 in
                    // place of 32.
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231240, composer, 6), "share", iconModifier, 0L, composer, 432, 8)
                } else {
                    composer.Q()
                }
                return
            }
            else -> {
                if (shouldCompose) {
                    // Reached only for an index below 0 or above 28; it needs no return because
                    // nothing follows the when.
                    TitleText(T3.g_2.S(composer, 2131886719), composer, 0)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
