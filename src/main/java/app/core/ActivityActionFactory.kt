package app.core

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.MainActivity
import app.ui.MainScreenViewModel
import kotlinx.coroutines.launch

/**
 * One invokable covering several actions, chosen by id; any id above 6 builds a PromptViewModel.
 */
class ActivityActionFactory(
    private val activity: MainActivity,
    private val id: Int
) : () -> Any {
    /**
     * Ids 0 to 2 return Unit after starting work; ids 3 to 6 and above return a newly built view
     * model.
     */
    override operator fun invoke(): Any {
        return when (id) {
            0 -> {
                // The task is tied to the activity lifecycle, so it is cancelled when the activity
                // is destroyed.
                activity.lifecycleScope.launch(block = ActivityStartTask(activity))
                Unit
            }
            1 -> {
                activity.lifecycleScope.launch(block = ActivityRefreshTask(activity))
                Unit
            }
            2 -> {
                // Sends the app to the home screen, or moves the task back if that is not allowed.
                val host = activity.exitHandler.activity
                // ACTION_MAIN with CATEGORY_HOME opens the launcher; NEW_TASK is needed because
                // the launcher runs in its own task.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    host.startActivity(intent)
                } catch (e: SecurityException) {
                    // Fallback if starting the home intent throws SecurityException: the task is
                    // moved back, so the activity is kept rather than finished.
                    host.moveTaskToBack(true)
                }
                Unit
            }
            3 -> {
                val provider = activity.viewModelProvider
                ArtworkViewModel(
                    activity.applicationContext,
                    provider.artworkRepository,
                    provider.userRepository,
                    provider.serviceManager,
                    provider.analyticsRepository
                )
            }
            4 -> {
                val provider = activity.viewModelProvider
                GenerationViewModel(
                    provider.generationRepository,
                    provider.userRepository,
                    provider.settingsStore,
                    provider.serviceManager,
                    provider.profileRepository,
                    provider.analyticsRepository,
                    provider.feedRepository
                )
            }
            5 -> {
                val provider = activity.viewModelProvider
                FirebaseInitializer(
                    provider.firebaseRepository,
                    provider.serviceManager,
                    provider.analyticsRepository
                )
            }
            6 -> {
                val provider = activity.viewModelProvider
                MainScreenViewModel(
                    activity,
                    provider.profileRepository,
                    provider.serviceManager,
                    provider.userRepository
                )
            }
            else -> {
                // Every dependency comes from the same provider, so this view model shares
                // repositories with the others built here.
                val provider = activity.viewModelProvider
                val promptRepository = provider.promptRepository
                val subscriptionRepository = provider.subscriptionRepository
                val configRepository = provider.configRepository
                val socialRepository = provider.socialRepository
                val settingsStore = provider.settingsStore
                val userRepository = provider.userRepository
                val moderationRepository = provider.moderationRepository
                val serviceManager = provider.serviceManager
                val analyticsRepository = provider.analyticsRepository
                val profileRepository = provider.profileRepository
                // The argument order must match the constructor; profileRepository comes before
                // serviceManager here, unlike the other view models.
                PromptViewModel(
                    promptRepository,
                    subscriptionRepository,
                    configRepository,
                    socialRepository,
                    settingsStore,
                    userRepository,
                    moderationRepository,
                    profileRepository,
                    serviceManager,
                    analyticsRepository
                )
            }
        }
    }
}
