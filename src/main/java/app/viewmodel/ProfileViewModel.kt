/*
 * Holds the current profile and the latest profile validation, and exposes event streams that the
 * helper emitter and job classes write through internal fields. login is a request and reply: it
 * emits a ValidateLoginInfo on loginResults, then waits on validationState until setValidation
 * supplies a validation whose id matches the attempt. Every event stream is a shared flow without
 * replay, so each emit reaches only collectors active at that moment and suspends until they take
 * it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.model.LoginInfo
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProfileViewModel(
    app: Application
) : AndroidViewModel(app) {
    internal val _profileState: MutableStateFlow<UserProfile> = MutableStateFlow(UserProfile())
    val profileState: StateFlow<UserProfile> = _profileState.asStateFlow()
    internal val _profileUpdateEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val profileUpdates: Flow<Unit?> = _profileUpdateEvents.asSharedFlow()
    /** Edited profiles to validate and save (ProfileManager2 collects them). */
    internal val _profileEditEvents: MutableSharedFlow<UserProfile> = MutableSharedFlow()
    val profileEdits: Flow<UserProfile> = _profileEditEvents.asSharedFlow()

    /**
     * Latest validation; since first checks the current value before waiting, a validation set
     * before login with the same id answers that login at once.
     */
    private val _validationState: MutableStateFlow<ProfileValidation> = MutableStateFlow(ProfileValidation())
    val validationState: StateFlow<ProfileValidation> = _validationState.asStateFlow()

    internal val _validationEvents: MutableSharedFlow<AvatarUpdate> = MutableSharedFlow()
    val validationUpdates: Flow<AvatarUpdate> = _validationEvents.asSharedFlow()

    internal val _avatarUpdateEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val avatarUpdates: Flow<Unit?> = _avatarUpdateEvents.asSharedFlow()

    internal val _blockEvents: MutableSharedFlow<SubscriptionStatusSave> = MutableSharedFlow()
    val blockUpdates: Flow<SubscriptionStatusSave> = _blockEvents.asSharedFlow()

    private val _loginEvents: MutableSharedFlow<ValidateLoginInfo> = MutableSharedFlow()
    val loginResults: Flow<ValidateLoginInfo> = _loginEvents.asSharedFlow()

    private val _logoutEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val logoutResults: Flow<Unit?> = _logoutEvents.asSharedFlow()

    internal val _navigationEvents: MutableSharedFlow<UserProfile> = MutableSharedFlow()
    val navigationFlow: Flow<UserProfile> = _navigationEvents.asSharedFlow()

    fun setProfile(profile: UserProfile) {
        _profileState.value = profile
    }

    /**
     * Suspends twice, first until loginResults collectors take the attempt and then until a
     * matching validation arrives, with no timeout on either wait.
     */
    suspend fun login(info: LoginInfo): Result<ProfileValidation> {
        val profile = ValidateLoginInfo(info)
        _loginEvents.emit(profile)
        // Wait for the validation answering this login attempt
        return _validationState.first { value -> ProfileValidationCheck(profile).check(value) }.let { profileValidation ->
            if (profileValidation.valid) {
                Result.success(profileValidation)
            } else {
                // Errors a and b give the message "a, b", the default joinToString separator.
                Result.failure(Exception(profileValidation.loginErrors.joinToString { error -> error.toString() }))
            }
        }
    }

    /**
     * Resumes a pending login only when this validation's id matches its attempt; a value equal to
     * the current one does not notify collectors.
     */
    fun setValidation(profileValidation: ProfileValidation) {
        _validationState.value = profileValidation
    }

    /**
     * Asks for a new avatar: a signal on avatarUpdates, which has no replay, so a request made
     * while nothing collects is lost.
     */
    fun selectAvatar() {
        viewModelScope.launch { ProfileRefreshEmitter(this@ProfileViewModel).run() }
    }
}
