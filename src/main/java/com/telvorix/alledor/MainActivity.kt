package com.telvorix.alledor

import aiedit.AiEditLauncher
import androidx.activity.ComponentActivity
import app.auth.GoogleSignInHandler
import app.core.ActivityNavigator
import app.core.AppDependencies
import app.core.AppUpdateHandler
import app.core.ExitHandler
import app.core.ImagePickerHost
import app.core.InAppReviewLauncher
import app.core.NotificationPermissionRequester
import app.core.UserProvider
import app.core.ViewModelRegistry

/**
 * The activity that starts the program. Members that hold an activity-result launcher register it
 * on construction, so they are built here, before the activity is started.
 */
class MainActivity : ComponentActivity() {
    val viewModelRegistry = ViewModelRegistry(this)
    val viewModelProvider = AppDependencies(viewModelRegistry)
    val appUpdateHandler = AppUpdateHandler(this)
    val googleSignInHandler = GoogleSignInHandler(this)
    val notificationPermissionRequester = NotificationPermissionRequester(this)
    val inAppReviewLauncher = InAppReviewLauncher(this)
    val camera = UserProvider(this)
    val activityNavigator = ActivityNavigator(this)
    val imagePickerHost = ImagePickerHost(this)
    val exitHandler = ExitHandler(this)

    // The AI editor's tips and its install job share one launcher: the edit data that the tip
    // handler stores is what the install job reads.
    val tipTracker = AiEditLauncher(this)
    val editorInstaller: AiEditLauncher
        get() = tipTracker

    fun openChannelSettings() = app.core.openChannelSettings(this)
}
