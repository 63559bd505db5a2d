/*
 * Maps one argument to one result using the selector index fixed at construction. Most indices
 * read a field or nested field of UiState, and indices 2, 10, 23 and 27 pass a fixed label to
 * b1.v_2.b and return Unit. Indices 19 and 20 return an Int or its negation, 28 hands an Int to
 * y.J0_2, and 22 builds an enter/exit pair from two slide specs.
 */
package app.ui.compose

/**
 * Function chosen by [primary]: reads a part of [UiState], sets a semantics
 * description, negates or passes an offset, or builds the AnimatedContent transform.
 */
class UiStateSelector(
    val primary: Int
) : Function1<Any?, Any?> {

    /**
     * Each call casts its argument for the chosen index without checks. Indices 5 and 18 both
     * return promptState, and any index outside 0 to 28 falls through to navigationState.
     */
    override fun invoke(primary: Any?): Any? {
        return when (this.primary) {
            0 -> (primary as UiState).screenState
            1 -> (primary as UiState).creationState
            2 -> {
                b1.v_2.b(primary as b1.k, "Advanced Options")
                Unit
            }
            3 -> (primary as UiState).creationState.progress
            4 -> (primary as UiState).dialogState
            5 -> (primary as UiState).promptState
            6 -> (primary as UiState).modelState
            7 -> (primary as UiState).creationState.request.prompt
            8 -> (primary as UiState).creationState.request.negativePrompt
            9 -> (primary as UiState).creationState.request.settings.stepCount
            10 -> {
                b1.v_2.b(primary as b1.k, "Create Image Button")
                Unit
            }
            11 -> (primary as UiState).creationState.request.modelId
            12 -> (primary as UiState).creationState.request.styleId
            13 -> (primary as UiState).creationState.request.settings.seed
            14 -> (primary as UiState).creditState
            15 -> (primary as UiState).subscriptionState
            16 -> (primary as UiState).noticeState
            17 -> (primary as UiState).selectionState
            18 -> (primary as UiState).promptState
            19 -> primary as Int
            // With an Int offset of 300, selector 19 returns 300 and selector 20 returns -300;
            // branch 22 uses them for entering and leaving content.
            20 -> -(primary as Int)
            21 -> (primary as UiState).feedState
            22 -> {
                primary as v.o_2
                // Slides the new content in from below and the old content out to the top
                val slideInOffset = UiStateSelector(19)
                v.J_2.a
                val one = 1L
                // Packs 1 into both 32-bit halves: a low half of 1 or (1 shl 32) gives
                // 0x1_0000_0001.
                val threshold = (one and 0xffffffffL) or (one shl 32)
                val enterSpec = w.d_2.o(400.0f, r1.j_2(threshold), 1)
                val enterOffset = v.I_2(slideInOffset, 1)
                val enter = v.O_2(v.f0_2(null, v.d0_2(enterOffset, enterSpec), null, null, null, 61))
                val slideOutOffset = UiStateSelector(20)
                // The exit uses the same 400.0f and threshold values as the enter spec, so both
                // directions run alike.
                val exitSpec = w.d_2.o(400.0f, r1.j_2(threshold), 1)
                val exitOffset = v.I_2(slideOutOffset, 2)
                val exit = v.P_2(v.f0_2(null, v.d0_2(exitOffset, exitSpec), null, null, null, 61))
                androidx.compose.animation.a_2.b
                v.A_2(enter, exit)
            }
            23 -> {
                b1.v_2.b(primary as b1.k, "Accept")
                Unit
            }
            24 -> (primary as UiState).sheetState
            // True when the user is not anonymous.
            25 -> !(primary as UiState).user.isAnonymous()
            26 -> (primary as UiState).creationState.request.settings.guidanceScale
            27 -> {
                b1.v_2.b(primary as b1.k, "Prompt Text")
                Unit
            }
            28 -> y.J0_2(primary as Int)
            else -> (primary as UiState).navigationState
        }

    }
    
}
