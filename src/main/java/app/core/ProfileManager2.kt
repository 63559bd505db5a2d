package app.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.ProfileViewModel
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.toSubscriptionProfile
import com.telvorix.alledor.domain.use_case.ProfileUseCase
import com.telvorix.alledor.domain.use_case.CacheDatabaseImpl
import com.telvorix.alledor.domain.use_case.FirebaseProfileData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Manages synchronization and caching of user profiles and statistics.
 */
class ProfileManager2(
    private val appContext: Context,
    private val profileViewModel: ProfileViewModel,
    private val authViewModel: AuthViewModel,
    firebaseViewModel: FirebaseViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val deviceViewModel: DeviceViewModel,
    private val statsSender: MainActivityLaunchCoroutine,
    private val syncScheduler: ViewModelFactory,
    private val eventLogger: AnalyticsTracker,
) : LifecycleEventObserver {
    /**
     * Builds a use case once per non-null Firestore client, so first() here waits until firebase
     * has supplied one and never returns null.
     */
    private val profileUseCaseFlow: Flow<ProfileUseCase> = firebaseViewModel.firestore
        .filterNotNull()
        .map { firestore ->
            ProfileUseCase(FirebaseProfileData(firestore, eventLogger = eventLogger), CacheDatabaseImpl(appContext))
        }.distinctUntilChanged()
    /**
     * The use case is the stats saver (its cacheStats), so this waits on the same use case as
     * profileUseCaseFlow.
     */
    private val profileStatsFlow: Flow<ProfileUseCase> = profileUseCaseFlow
        .filterNotNull()
        .map { useCase ->
            useCase
        }.distinctUntilChanged()

    /**
     * Waits until the stats saver is available, then has statsSender (the image picker) ask for the
     * given user's avatar.
     */
    private suspend fun reportUserStats(
        user: User,
    ) {
        // Only waits for the saver to exist; its value is dropped.
        profileStatsFlow.first()
        statsSender(
            Avatar(
                user.id
            )
        )
    }

    /**
     * Validates and updates the profile; on success sets it on the profile view model and caches it.
     */
    private suspend fun updateProfile(profile: UserProfile) {
        // An empty id is reported and dropped before validation, so nothing is written to the view
        // model or the cache.
        if (profile.id.isEmpty()) {
            eventLogger.reportError(
                IllegalStateException("Profile id is empty during updateProfile"),
                "ProfileManager.updateProfile"
            )
            return
        }
        // Suspends until a use case is available, so an update made before firebase is ready waits
        // instead of failing.
        val result: ProfileValidation = profileUseCaseFlow
            .first().updateProfile(profile)
        // The validation result is published even when invalid, so the UI can show why the update
        // was refused.
        profileViewModel.setValidation(result)
        if (result.valid) {
            // Update local UI immediately on success
            profileViewModel.setProfile(profile)
            // Cache the updated profile and its stats
            cacheProfileAndStats(profile)
        }
    }

    /**
     * Cache profile and stats
     */
    private suspend fun cacheProfileAndStats(profile: UserProfile) {
        // Stats are cached before the profile under the same id, both through the current use
        // case.
        with(profileUseCaseFlow.first()) {
            cacheStats(profile.id, profile.userStats)
            cacheProfile(profile)
        }
    }


    /**
     * Syncs the user profile with the firebase and cache.
     * When [cloudOnly] is set, the cloud profile is also fetched after a short delay.
     */
    private suspend fun syncUserProfile(user: User, cloudOnly: Boolean) {
        // Sets the id and premium flag on the current profile first, so the UI shows the right
        // user before any cache or cloud read finishes.
        profileViewModel.setProfile(profileViewModel.profileState.value.copy(id = user.id, premium = user.isPremium))
        serviceManagerViewModel.setManager(ProfileManager.INSTANCE)
        val profileUseCase = profileUseCaseFlow.first()
        val cachedValue: Result<UserProfile> =
            profileUseCase.getCachedProfile(user.id, user.isPremium)

        if (cachedValue.isSuccess) {
            // The id comes from the user, never from the cached record, so a stale cached id
            // cannot replace it.
            profileViewModel.setProfile(cachedValue.getOrThrow().copy(id = user.id))
        }
        if (cloudOnly) {
            // Waits 2000 ms before the cloud read, so the cached profile is shown first.
            delay(2000L)
            val cloudValue: Result<UserProfile> =
                profileUseCase.getCloudProfile(user.id, user.isPremium)

            if (cloudValue.isSuccess) {
                val cloudData = cloudValue.getOrThrow().copy(id = user.id)
                profileViewModel.setProfile(cloudData)
                // A cloud success overwrites the cache, so the next cached read returns this
                // profile.
                cacheProfileAndStats(cloudData)
            }
            // Only when both reads fail is the profile reset to a blank one holding just the id
            // and premium flag.
            if (cloudValue.isFailure && cachedValue.isFailure) {
                profileViewModel.setProfile(UserProfile(id = user.id, premium = user.isPremium))
            }
        }
    }

    /**
     * Observes the navigation flow of the profile view model.
     */
    private suspend fun observeCachedProfile() {
        // Each non-null navigation value triggers a full sync including the cloud read.
        profileViewModel.navigationFlow.collect {
            if (it != null) {
                syncUserProfile(User(id = it.id, claims = mapOf("premium" to it.premium.toString())), true)
            }
        }
    }

    private suspend fun observeAuthState() {
        authViewModel.userAsSignedInUdcFlow
            .collect { user ->
                if (user is User) {
                    // Auth updates sync from cache only; the cloud read runs only on the
                    // navigation path.
                    syncUserProfile(user, false)
                }
            }
    }

    /**
     * An avatar asked for (selectAvatar) opens the image picker for the signed-in user's avatar.
     */
    private suspend fun observeAvatarRequests() {
        profileViewModel.avatarUpdates.collect {
            reportUserStats(authViewModel.userAsSignedInUdcFlow.first())
        }
    }

    private suspend fun observeDeviceState() {
        profileViewModel.blockUpdates.collect { (userId, profile) ->
            profileUseCaseFlow.first().saveSubscriptionStatus(userId, profile.toSubscriptionProfile())
        }
    }

    private suspend fun observeFirebaseState() {
        profileViewModel.validationUpdates.collect { blocks ->
            // The avatar is saved remotely first, then the local profile copy takes the same url.
            profileUseCaseFlow.first().updateAvatar(blocks.userId, blocks.url)
            profileViewModel.setProfile(profileViewModel.profileState.value.copy(photoUrl = blocks.url))
        }
    }

    private suspend fun observeServiceState() {
        profileViewModel.logoutResults.collect {
            // Profiles without an id or with no predictions yet are not uploaded.
            val userProfile = profileViewModel.profileState.value
            if (userProfile.id.isNotEmpty() && userProfile.userStats.totalPredictions > 0) {
                profileUseCaseFlow.first().saveProfileToCloud(userProfile)
            }

        }
    }

    private suspend fun observeLogState() {
        profileViewModel.loginResults.collect {
            // The validation carries the attempt's id, so the waiting login call can match it.
            profileViewModel.setValidation(profileUseCaseFlow.first().validateLoginInfo(it.loginInfo).copy(id = it.id))
        }
    }

    /**
     * Each observer gets its own coroutine, so one long-running collect does not block the others;
     * all stop with the owner's lifecycle.
     */
    private fun LifecycleOwner.observeState() {
        lifecycleScope.launch { observeAuthState() }
        lifecycleScope.launch { observeAvatarRequests() }
        lifecycleScope.launch {  observeDeviceState() }
        lifecycleScope.launch {  observeFirebaseState() }
        lifecycleScope.launch {  observeServiceState() }
        lifecycleScope.launch { observeLogState() }
        lifecycleScope.launch { observeCachedProfile() }
        lifecycleScope.launch { profileViewModel.profileEdits.collect { updateProfile(it) } }
        lifecycleScope.launch { syncScheduler() }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Observers start only on ON_CREATE; a second ON_CREATE on the same observer would
            // start a second set.
            source.lifecycleScope.launch { with(source) { observeState() } }
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Runs in the view model scope so the re-set finishes even if the lifecycle owner is
            // torn down after pausing.
            profileViewModel.viewModelScope.launch {
                profileViewModel.setProfile(profileViewModel.profileState.value)
                profileViewModel.setValidation(profileViewModel.validationState.value)
            }
        }
    }
}
