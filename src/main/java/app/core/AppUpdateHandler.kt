package app.core

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.telvorix.alledor.domain.model.AppUpdateRules

/**
 * Asks Google Play for an update of the app and starts its flow. Must be constructed before the
 * activity is started, since the update flow's launcher is registered on construction.
 */
class AppUpdateHandler(
    private val activity: ComponentActivity,
) {
    /**
     * Created on first use, so an activity that never checks for updates never creates the
     * manager.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    /**
     * The user's answer needs no handling: a declined flexible update is offered again on the next
     * check, and a stalled immediate one is resumed by [checkForUpdate].
     */
    private val updateLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    /**
     * Offers the update that the remote rules call for; does nothing unless the rules turn update
     * checks on and Play has an update. [onUpdateDownloaded] runs once a flexible update has been
     * downloaded and waits to be installed.
     */
    suspend fun handleUpdate(rules: AppUpdateRules, onUpdateDownloaded: () -> Unit) {
        if (!rules.checkForUpdates) return
        val info = appUpdateManager.requestAppUpdateInfo()
        // Any other availability, an update already in progress included, ends here;
        // checkForUpdate resumes that case.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return
        // Play gives no staleness until it knows when the update reached the device; that counts
        // as released today.
        val daysSinceRelease = info.clientVersionStalenessDays() ?: 0
        // The rules pick the update type from staleness and the installed version code.
        val updateType = rules.getAppUpdateType(daysSinceRelease, installedVersionCode())
        // Play may not allow the chosen type for this update; then nothing is offered.
        if (!info.isUpdateTypeAllowed(updateType)) return
        // The listener is registered before the flow starts, so a quick download is not missed.
        if (updateType == AppUpdateType.FLEXIBLE) {
            // The listener removes itself once the download has finished.
            appUpdateManager.registerListener(object : InstallStateUpdatedListener {
                override fun onStateUpdate(state: com.google.android.play.core.install.InstallState) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        // Removed before the callback, so onUpdateDownloaded runs once per
                        // registration.
                        appUpdateManager.unregisterListener(this)
                        onUpdateDownloaded()
                    }
                }
            })
        }
        appUpdateManager.startUpdateFlowForResult(
            info,
            updateLauncher,
            AppUpdateOptions.newBuilder(updateType).build()
        )
    }

    /**
     * Resumes an immediate update that was started earlier and left unfinished, such as one whose
     * screen the user left.
     */
    suspend fun checkForUpdate() {
        val info = appUpdateManager.requestAppUpdateInfo()
        // Only an app-started update left unfinished is resumed; a new one waits for handleUpdate.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            appUpdateManager.startUpdateFlowForResult(
                info,
                updateLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        }
    }

    /** Installs a downloaded flexible update; the app restarts into it. */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    private fun installedVersionCode(): Int {
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // The long version code holds versionCodeMajor in its high 32 bits; toInt keeps only the
        // low 32, the versionCode.
        return PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
    }
}
