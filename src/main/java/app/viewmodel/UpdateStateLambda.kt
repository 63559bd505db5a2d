/*
 * Acts as a suspending two-argument reducer that merges a new part into a current state, with the
 * part chosen by the constructor's variant. Each invoke copies its arguments into a fresh instance
 * and runs invokeSuspend there, so concurrent calls don't share the state and payload fields.
 * Variants 0 to 17 replace one field of a UiStates copy. Any other value merges preference
 * settings into a SharedPreferencesView snapshot.
 */
package app.viewmodel

import app.ui.compose.AddPredictionViewState
import app.ui.compose.ChatViewState
import app.ui.compose.CropViewState
import app.ui.compose.EditBirthdayDialogState
import app.ui.compose.ContentViewState
import app.ui.compose.EditProfileViewState
import app.ui.compose.LoadingViewState
import app.ui.compose.LandingPageState
import app.ui.compose.LoginViewState
import app.ui.compose.NsfwViewState
import app.ui.compose.OnboardingViewState
import app.ui.compose.PaywallHolder
import app.ui.compose.PhotoEditorViewState
import app.ui.compose.PredictionEstimateViewState
import app.ui.compose.ProfilePageState
import app.ui.compose.SettingsViewState
import app.ui.compose.StylesViewState
import androidx.datastore.migrations.SharedPreferencesView as PredictionState
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.floatPreferencesKey as floatKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey
import androidx.datastore.preferences.core.Preferences as PredictionSettings
import androidx.datastore.preferences.core.Preferences.Key as SettingKey

/** Builds an updated state from a current state and a new part; [variant] selects which part is replaced. */
class UpdateStateLambda(private val variant: Int) : suspend (Any?, Any?) -> Any? {
    /**
     * Set only on the per-call copy made by invoke; the instance the caller holds keeps both
     * fields null.
     */
    private var state: Any? = null
    private var payload: Any? = null
    /**
     * p1 is the current state and p2 the new part. Their types must match what the variant
     * expects, or the casts below throw ClassCastException.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = UpdateStateLambda(variant)
        lambda.state = p1
        lambda.payload = p2
        return lambda.invokeSuspend()
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeSuspend(): Any? {
        // For example, variant 7 returns a UiStates copy with chatViewState replaced by the
        // payload and every other field unchanged.
        return when (variant) {
            0 -> (state as UiStates).copy(
                predictionEstimateViewState = payload as PredictionEstimateViewState
            )

            1 -> (state as UiStates).copy(paywallHolder = payload as PaywallHolder)
            2 -> (state as UiStates).copy(cropViewState = payload as CropViewState)
            3 -> (state as UiStates).copy(photoEditorViewState = payload as PhotoEditorViewState)
            4 -> (state as UiStates).copy(loginViewState = payload as LoginViewState)
            5 -> (state as UiStates).copy(editProfileViewState = payload as EditProfileViewState)
            6 -> (state as UiStates).copy(mainContentViewState = payload as ContentViewState)
            7 -> (state as UiStates).copy(chatViewState = payload as ChatViewState)
            8 -> (state as UiStates).copy(nsfwViewState = payload as NsfwViewState)
            9 -> (state as UiStates).copy(createButtonState = payload as CreateButtonState)
            10 -> (state as UiStates).copy(settingsViewState = payload as SettingsViewState)
            11 -> (state as UiStates).copy(profilePageState = payload as ProfilePageState)
            12 -> (state as UiStates).copy(editBirthdayDialogState = payload as EditBirthdayDialogState)
            13 -> (state as UiStates).copy(onboardingViewState = payload as OnboardingViewState)
            14 -> (state as UiStates).copy(loadingViewState = payload as LoadingViewState)
            15 -> (state as UiStates).copy(landingPageState = payload as LandingPageState)
            16 -> (state as UiStates).copy(addPredictionViewState = payload as AddPredictionViewState)
            17 -> (state as UiStates).copy(stylesViewState = payload as StylesViewState)
            else -> {
                // Any variant outside 0 to 17, negatives included, lands here; p1 must be a
                // SharedPreferencesView and p2 a Preferences.
                val currentState = state as PredictionState
                val newSettings = payload as PredictionSettings
                // Only key names are compared, so any new key with the same name overrides an old
                // entry, whatever either value's type.
                val newSettingKeys = newSettings.asMap().keys.map { it.name }

                val oldNonPredictionSettings = currentState.getAll().filterKeys { key ->
                    key !in newSettingKeys
                }
                // Starting from a copy of the new settings keeps every new entry, so new values
                // win. For example, old {a=1, b=true} with new {b=false, c="x"} gives {b=false,
                // c="x", a=1}. Old values of types outside the six handled below are dropped
                // without error.
                val newState = newSettings.toMutablePreferences()
                // copy the old entries whose keys are not in the new settings
                oldNonPredictionSettings.forEach { (key, any) ->
                    when (any) {
                        is Boolean -> newState[booleanKey(key)] = any
                        is Float -> newState[floatKey(key)] = any
                        is Int -> newState[intKey(key)] = any
                        is Long -> newState[longKey(key)] = any
                        is String -> newState[stringKey(key)] = any
                        is Set<*> -> newState[stringSetKey(key)] = any as Set<String>
                    }
                }
                // Freezes the merged result into read-only Preferences, which is returned as the
                // new state.
                newState.toPreferences()
            }
        }
    }
}
