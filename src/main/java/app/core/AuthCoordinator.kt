/*
 * Coordinates every sign-in, sign-up, sign-out, password-reset, email-update and account-deletion
 * call for the screens, turning their results into updates on the auth, profile, preference and
 * app-action view models. Once its lifecycle owner is created, it starts three coroutines. One
 * reads stored preferences and then follows the repository's auth state. One runs each queued
 * AuthAction. One signs out on every logout signal. Each I/O step first awaits the current
 * repository or use case from flows built once from FirebaseViewModel in the constructor.
 */
package app.core

import app.auth.GoogleSignInHandler
import android.app.Activity
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthAction
import app.viewmodel.AuthViewModel
import app.viewmodel.ClaimsUpdated
import app.viewmodel.DeleteAccount
import app.viewmodel.DeviceViewModel
import app.viewmodel.EmailUpdate
import app.viewmodel.EmailVerifiedUpdate
import app.viewmodel.FirebaseViewModel
import app.viewmodel.ForgotPassword
import app.viewmodel.GoogleSignIn
import app.viewmodel.IdUpdate
import app.viewmodel.LogIn
import app.viewmodel.LoginEvent
import app.viewmodel.NewUser
import app.viewmodel.ProfileViewModel
import app.viewmodel.SignOut
import app.viewmodel.SignOutEvent
import app.viewmodel.SignUp
import app.viewmodel.SignUpEvent
import app.viewmodel.StateUpdated
import app.viewmodel.UpdateEmail
import app.viewmodel.UserPreferencesViewModel
import app.viewmodel.UserUpdated
import com.google.firebase.auth.GetTokenResult
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.LoginInfo
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.ProfileValidationError
import com.telvorix.alledor.domain.model.UpdateEmailResult
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.isPremiumOrGrace
import com.telvorix.alledor.domain.use_case.DeleteAccountUseCase
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.domain.use_case.UpdateEmailUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Owns all auth I/O. Backed by FirebaseViewModel, from which the use cases and the
 * auth repository are taken as flows.
 *
 * Lifecycle: starts observing once its lifecycle owner is created.
 */
class AuthCoordinator(
    private val authService: Activity,
    private val authViewModel: AuthViewModel,
    private val profileViewModel: ProfileViewModel,
    private val preferencesViewModel: UserPreferencesViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val appActionViewModel: AppActionViewModel,
    private val deviceViewModel: DeviceViewModel,
    firebaseViewModel: FirebaseViewModel,
    private val googleSignInHandler: GoogleSignInHandler,
    eventLogger: AnalyticsTracker,
) : LifecycleEventObserver {
    private val eventLogger: AnalyticsTracker = eventLogger
    /**
     * Built once at construction. Both use-case flows below wrap whatever datasource it emits, so
     * they follow datasource changes.
     */
    private val datasourceFlow: Flow<FirebaseDatasource> = firebaseViewModel.datasource(this.eventLogger)
    /**
     * Supplies the DeleteAccountUseCase that the DeleteAccount branch awaits with first().
     */
    private val userIdFlow: Flow<DeleteAccountUseCase> =
        datasourceFlow.map { DeleteAccountUseCase(it) }.distinctUntilChanged()
    private val profileUpdateFlow: Flow<UpdateEmailUseCase> =
        datasourceFlow.map { UpdateEmailUseCase(it) }.distinctUntilChanged()
    /**
     * Null auth values are dropped, so every currentUserFlow.first() in this class suspends until
     * FirebaseViewModel exposes a non-null auth.
     */
    private val currentUserFlow: Flow<AuthRepository> =
        firebaseViewModel.auth.filterNotNull().map { AuthRepository(it) }.distinctUntilChanged()

    // ── Auth action handling ──────────────────────────────────────────────────

    private suspend fun handleAuthAction(authAction: AuthAction) {
        // Handles one AuthAction per call. observeUserChanges calls it serially, so a slow branch
        // delays the actions queued behind it.
        when (authAction) {
            is LogIn -> {
                // The value is discarded. The call only makes login wait until userState has
                // emitted at least once.
                authViewModel.userState.first()
                // Sign-in runs in either of two cases. The first is a fully valid profile. The
                // second is an invalid one with no email errors and a non-empty password, for
                // example valid=false, emailErrors=[] and password "x". A failed login Result
                // skips sign-in entirely.
                profileViewModel.login(authAction.loginInfo).onSuccess { errors ->
                    if (errors.valid) {
                        signIn(authAction.loginInfo)
                    } else if (errors.emailErrors.isEmpty() && authAction.loginInfo.password.isNotEmpty()) {
                        signIn(authAction.loginInfo)
                    }
                }
            }

            is SignUp -> {
                val loginInfo = authAction.loginInfo
                // An empty profile id is reported to analytics and ends the action, so no account
                // is created.
                if (loginInfo.profile.id.isEmpty()) {
                    eventLogger.reportError(
                        IllegalArgumentException("AuthAction.SignUp Profile id is empty"),
                        "AuthAction.SignUp"
                    )
                } else {
                    // Unlike LogIn, sign-up only needs the Result to succeed. The validation
                    // contents returned by login are ignored.
                    profileViewModel.login(loginInfo).onSuccess {
                        signUp(loginInfo)
                    }
                }
            }

            is ForgotPassword -> sendEmailVerification(authAction.loginInfo)
            SignOut -> signOut()
            DeleteAccount -> {
                // Reads the user id from the latest user state, deletes that account, then signs
                // out. Sign-out waits until deleteAccount returns.
                val user = authViewModel.userState.map { it.user }.first()
                val id = user.id
                val useCase = userIdFlow.first()
                useCase.deleteAccount(id)
                signOut()
            }
            // The handler's callback result goes to the app as UserSignedIn. The handler itself
            // does the sign-in work.
            GoogleSignIn -> googleSignInHandler.launchSignIn(eventLogger) { appActionViewModel.dispatch(UserSignedIn(it)) }
            is UpdateEmail -> {
                val user = authViewModel.userState.map { it.user }.first()
                val emailUseCase = profileUpdateFlow.first()
                val email = authAction.email
                val result = emailUseCase.updateEmail(user.id, email)

                // On error, the use case's message becomes the only email error. On success, the
                // new email is folded into the user, and a default ProfileValidation clears
                // earlier errors.
                when (result) {
                    is UpdateEmailResult.Error -> {
                        profileViewModel.setValidation(
                            ProfileValidation(
                                valid = false,
                                emailErrors =
                                    kotlin.collections.listOf(
                                        ProfileValidationError(
                                            msg = result.error
                                        )
                                    ).toImmutableList()
                            )
                        )
                    }

                    UpdateEmailResult.Success -> {
                        authViewModel.applyAuthActions(listOf(UserUpdated(listOf(EmailUpdate(email)))))
                        profileViewModel.setValidation(ProfileValidation())
                    }
                }
            }
            // Updates to the auth status itself are folded in by AuthViewModel; nothing to do here.
            is UserUpdated, is StateUpdated -> {}
        }
    }

    // ── Lifecycle flows ───────────────────────────────────────────────────────

    private suspend fun loadCurrentUser() {
        // Runs for every auth state that is not SignedIn. If anonymous sign-in fails, the user
        // resets to User.NONE and the state becomes Failed with the error message, or "Unknown"
        // when it has none.
        currentUserFlow.first().signInAnonymously().onFailure {
            authViewModel.applyAuthActions(
                listOf(
                    UserUpdated(listOf(NewUser(User.NONE))),
                    StateUpdated(AuthStatus.State.Failed(it.message ?: "Unknown")),
                )
            )
        }
    }

    /**
     * Stores the uid in preferences. It then applies id, email (empty string when null), verified
     * flag and LoggedIn as one batch, so the view model sees them together. Token claims follow in
     * a separate update.
     */
    private suspend fun handleSignedIn(signedIn: SignedIn) {
        val firebaseUser = signedIn.currentUser
        preferencesViewModel.addPreferenceUpdate(PreferenceUpdate.UserId(firebaseUser.uid))
        authViewModel.applyAuthActions(
            listOf(
                UserUpdated(
                    listOf(
                        IdUpdate(firebaseUser.uid),
                        EmailUpdate(firebaseUser.email ?: ""),
                        EmailVerifiedUpdate(firebaseUser.isEmailVerified)
                    )
                ),
                StateUpdated(AuthStatus.State.LoggedIn)
            )
        )
        val authRepo = currentUserFlow.first()
        authRepo.reloadUser(firebaseUser).onSuccess { tokenResult: GetTokenResult ->
            val claims = tokenResult.claims.map { it.key to it.value.toString() }.toMap()
            authViewModel.applyAuthActions(listOf(UserUpdated(listOf(ClaimsUpdated(claims)))))
        }.onFailure { throwable ->
            if (throwable.message?.contains("INVALID_REFRESH_TOKEN") == true) {
                signOut()
            }
            eventLogger.reportError(throwable, "handleSignedIn")
        }
    }

    /**
     * Reads the preference snapshot once through value rather than collecting it, so later
     * preference changes are not re-applied here.
     */
    private suspend fun observePreferences() {
        val prefs = preferencesViewModel.userPreferencesState.value
        if (prefs.userId.isNotEmpty()) {
            authViewModel.applyAuthActions(listOf(UserUpdated(listOf(IdUpdate(prefs.userId)))))
        }
        val premium = prefs.isPremiumOrGrace()
        authViewModel.setPremiumAndApply(emptyList(), premium)
        val authRepo = currentUserFlow.first()
        // Registered before collection starts, because the collect below does not return while the
        // auth state flow stays open.
        serviceManagerViewModel.setManager(AuthKey.key)
        // Reacts to every auth state change reported by the repository.
        authRepo.authStateFlow().collect { authState ->
            when (authState) {
                is SignedIn -> handleSignedIn(authState)
                else -> loadCurrentUser()
            }
        }
    }

    // ── User change observation ───────────────────────────────────────────────

    private suspend fun observeUserChanges() {
        // Null entries are skipped. Each action is handled to completion before the next one is
        // taken.
        authViewModel.authUpdates.filterNotNull().collect {
            handleAuthAction(it)
        }
    }

    private suspend fun observeAuthStatus() {
        // Each logout emission triggers a separate sign-out, including repeated ones.
        authViewModel.logoutFlow.collect {
            signOut()
        }
    }

    /**
     * Despite the name, it sends a password reset email. Only success is surfaced, as a message on
     * the main thread. Failure is dropped silently.
     */
    internal suspend fun sendEmailVerification(loginInfo: LoginInfo) {
        val result = currentUserFlow.first().sendPasswordResetEmail(loginInfo.email)
        if (result.isSuccess) {
            withContext(Dispatchers.Main) {
                verificationEmailTask()
            }
        }
    }

    /**
     * Tells the user that the password reset email is on its way.
     */
    private fun verificationEmailTask() {
        appActionViewModel.dispatch(ShowUserMessage(UserMessage("Password reset email sent. Please check your inbox.")))
    }

    /**
     * LoginEvent is logged after both success and failure. On failure, the exception message
     * becomes a login error, or a fixed fallback text when the message is null.
     */
    internal suspend fun signIn(loginInfo: LoginInfo) {
        val result = currentUserFlow
            .first()
            .signInWithEmailAndPassword(
                loginInfo.email, loginInfo.password
            )

        if (result.isSuccess) {
            // No credential or extra data is attached here. Success is signalled only by the
            // UserSignedIn action.
            appActionViewModel.dispatch(
                UserSignedIn(
                    SignInResult(null, null, false)
                )
            )
        } else {
            profileViewModel.setValidation(
                ProfileValidation(
                    valid = false,
                    loginErrors = listOf(
                        ProfileValidationError(
                            msg = result.exceptionOrNull()?.message
                                ?: "Sign in failed. Please try again."
                        )
                    ).toImmutableList()
                ))
        }
        eventLogger.logEvent(LoginEvent)
    }

    internal suspend fun signOut() {
        // Signs out through the repository's auth object, then logs SignOutEvent. No view model
        // state is changed here.
        currentUserFlow.first().auth.signOut()
        eventLogger.logEvent(SignOutEvent)
    }

    internal suspend fun signUp(loginInfo: LoginInfo) {
        // Links email and password on the current repository. The Activity is passed through to
        // linkEmailCredential.
        val signUpResult = currentUserFlow.first().linkEmailCredential(
            authService,
            loginInfo.email, loginInfo.password
        )
        if (signUpResult.isSuccess) {
            // getOrThrow cannot throw here, because the isSuccess check comes first.
            appActionViewModel.dispatch(
                UserSignedIn(
                    SignInResult(signUpResult.getOrThrow(), null, false)
                )
            )
        } else {
            val errorMessage = signUpResult.exceptionOrNull()?.message
                ?: "Sign up failed. Please try again."
            profileViewModel.setValidation(
                ProfileValidation(
                    valid = false,
                    emailErrors = listOf(
                        ProfileValidationError(msg = errorMessage)
                    ).toImmutableList()
                ))
            // The reported error text contains both the failure message and the user's email.
            // SignUpEvent is logged on both outcomes.
            eventLogger.reportError(
                RuntimeException("$errorMessage ${loginInfo.email}"),
                "signUpResult.isFailure"
            )
        }
        eventLogger.logEvent(SignUpEvent)
    }

    /**
     * Reacts only to ON_CREATE. The three child coroutines run in lifecycleScope, so they are
     * cancelled when the owner is destroyed.
     */
    override fun onStateChanged(parent: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                parent.lifecycleScope.launch {
                    // observePreferences runs inside the ad manager's collection for AuthKey.key,
                    // so that manager controls when and how often it starts.
                    launch { serviceManagerViewModel.collectManager(AuthKey.key) { observePreferences() } }
                    launch { observeUserChanges() }
                    launch { observeAuthStatus() }
                }
            }

            else -> {}
        }
    }
}
