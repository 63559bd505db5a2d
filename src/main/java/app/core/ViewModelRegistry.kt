/*
 * Gives MainActivity one place to reach its ViewModels. Each property is a lazy viewModels
 * delegate, so its ViewModel is created on first read and kept in the activity's ViewModelStore.
 * It survives configuration changes and is shared with any other viewModels lookup of the same
 * type on this activity. The type argument, not the property name, decides which ViewModel a
 * property returns.
 */
package app.core

import androidx.activity.viewModels
import app.viewmodel.ApiService
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AttributesViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.BillingState
import app.viewmodel.BlockedUsersViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.CropImageViewModel
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.DownloadManager
import app.viewmodel.ErrorState
import app.viewmodel.FirebaseViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.OnboardingViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReachabilityState
import app.viewmodel.SelectProfileViewModel
import app.viewmodel.SubscriptionStatusViewModel
import app.viewmodel.UserPreferencesViewModel
import app.viewmodel.AlleDorViewModel
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import com.telvorix.alledor.feature.follow_stats.presentation.FollowStatsViewModel
import com.telvorix.alledor.feature.followers.presentation.FollowersViewModel
import com.telvorix.alledor.feature.likes.presentation.LikesViewModel
import com.telvorix.alledor.feature.uploads.presentation.UploadsViewModel

/**
 * The delegates only capture the activity. Reading any property before the activity is attached to
 * its Application throws, so the registry can be built early but read only from onCreate onward.
 */
class ViewModelRegistry(activity: MainActivity) {
    /**
     * This property reads PredictionViewModel. The first read of each property in this list
     * creates its instance with the activity's default factory.
     */
    val accountViewModel       by activity.viewModels<PredictionViewModel>()
    val homeViewModel          by activity.viewModels<AuthViewModel>()
    val feedViewModel          by activity.viewModels<FeedViewModel>()
    val createViewModel        by activity.viewModels<MainViewModel>()
    val profileViewModel       by activity.viewModels<DownloadManager>()
    val billingViewModel       by activity.viewModels<AnalyticsTrackerImpl>()
    val promptViewModel        by activity.viewModels<ProfileViewModel>()
    val followStatsViewModel   by activity.viewModels<FollowStatsViewModel>()
    val followersViewModel     by activity.viewModels<FollowersViewModel>()
    val likesViewModel         by activity.viewModels<LikesViewModel>()
    val uploadsViewModel       by activity.viewModels<UploadsViewModel>()
    val galleryViewModel       by activity.viewModels<ReachabilityState>()
    val detailViewModel        by activity.viewModels<UserPreferencesViewModel>()
    val imageViewModel         by activity.viewModels<BlockedUsersViewModel>()
    /**
     * RemoteConfigViewModel and the other unimported types below resolve from the app.core
     * package.
     */
    val notificationViewModel  by activity.viewModels<RemoteConfigViewModel>()
    val searchViewModel        by activity.viewModels<NavigationViewModel>()
    val generatorViewModel     by activity.viewModels<ApiService>()
    val styleViewModel         by activity.viewModels<DiagnosticsViewModel>()
    val subscriptionViewModel  by activity.viewModels<BillingState>()
    val userViewModel          by activity.viewModels<AppActionViewModel>()
    val sessionViewModel       by activity.viewModels<UserMessageViewModel>()
    val authViewModel          by activity.viewModels<InputValidationViewModel>()
    /**
     * This is the same instance as any other viewModels<AdManagerViewModel>() on this activity, so
     * keys added by setManager and snack bar events are shared with those callers.
     */
    val adManagerViewModel     by activity.viewModels<AdManagerViewModel>()
    val shareViewModel         by activity.viewModels<AttributesViewModel>()
    /**
     * The fully qualified name selects the DeviceViewModel in app.viewmodel.
     */
    val deviceViewModel        by activity.viewModels<app.viewmodel.DeviceViewModel>()
    val tagViewModel           by activity.viewModels<SubscriptionStatusViewModel>()
    val adViewModel            by activity.viewModels<ErrorState>()
    val tutorialViewModel      by activity.viewModels<AlleDorViewModel>()
    val reportViewModel        by activity.viewModels<OnboardingViewModel>()
    val draftViewModel         by activity.viewModels<SelectProfileViewModel>()
    val cameraViewModel        by activity.viewModels<CropImageViewModel>()
    val filterViewModel        by activity.viewModels<ChatViewModel>()
    /**
     * Two properties of one type would return the same instance, because the store keys ViewModels
     * by class.
     */
    val historyViewModel       by activity.viewModels<FirebaseViewModel>()
}
