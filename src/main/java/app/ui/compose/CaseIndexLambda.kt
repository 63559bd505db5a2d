/*
 * Maps one argument to one result, with the mapping chosen once by the case index given at
 * construction, so a single class can serve as many different one-argument callbacks. Most cases
 * cast the argument to UiState and return a single field of it. The remaining cases cast to
 * another type and return a value, a formatted string or Unit. Every cast is unchecked, so an
 * argument of the wrong type makes invoke throw ClassCastException.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telvorix.alledor.domain.model.ProfileValidationError
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.domain.use_case.generateMd5
import com.telvorix.alledor.unsplash.UnsplashPhoto

/**
 * Cases 0 and 9 both return userProfile, cases 1, 12 and 13 all return currentUser, and cases 8
 * and 14 both return supportViewState.
 */
internal class CaseIndexLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> (p1 as UiState).userProfile
            1 -> (p1 as UiState).currentUser
            2 -> (p1 as UiState).preferences.isAgreeNSFW
            3 -> (p1 as UiState).generalState
            4 -> (p1 as UiState).badges
            // Only the type check matters here; the result is always Unit.
            5 -> { p1 as ScreenRoute
                Unit
            }
            6 -> {
                // Returns only the prompt's text, not the whole addPredictionState.
                val part = (p1 as UiState).addPredictionState
                val prompt = part.prompt
                prompt.text
            }
            7 -> (p1 as UiState).stylesViewState
            8 -> (p1 as UiState).supportViewState
            9 -> (p1 as UiState).userProfile
            10 -> (p1 as UiState).diagnostics
            11 -> (p1 as UiState).remoteConfig
            12 -> (p1 as UiState).currentUser
            13 -> (p1 as UiState).currentUser
            14 -> (p1 as UiState).supportViewState
            15, 16 -> { p1 as z0.r_2
                Unit
            }
            17 -> { p1 as LazyGridItemSpanScope
                // Makes the item span three grid cells.
                GridItemSpan(3)
            }
            18 -> (p1 as HeaderItem2).headerId
            19 -> (p1 as UiState).viewPredictionViewState
            20 -> (p1 as UiState).personalFeedState.imagesPerRow
            21 -> (p1 as UiState).personalFeedState.maxImagesPerRow
            22 -> (p1 as UiState).feedPredictionState
            23 -> (p1 as ProfileValidationError).msg
            24 -> FirebaseDatasource.applyCacheMetadata(p1 as com.google.firebase.storage.e_2)
            25 -> generateMd5(p1 as Byte)
            26 -> (p1 as UnsplashPhoto).id
            27 -> {
                // Builds a half-open range label, for example b = 1 and c = 5 give "[1, 5)".
                val range = p1 as e1.q_2
                "[" + range.b + ", " + range.c + ')'
            }
            28 -> {
                // Expects at least two elements. A null in either position throws
                // NullPointerException, and only the first element feeds the result.
                val list = p1 as List<Any>
                val first = list[0] as Boolean?
                val firstValue = first!!
                (list[1] as e1.i_2?)!!
                e1.w_2(firstValue)
            }
            else -> q1.e_2(p1 as Int)
        }
    }
}
