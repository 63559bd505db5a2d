package app.core

import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AttributesViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.CropImageViewModel
import app.viewmodel.FirebaseViewModel

/**
 * The activity's view models under the names that its jobs ask for. Every member reads through
 * the registry, so nothing is created before it is first asked for, and each name yields the
 * registry's one instance of its type.
 */
class AppDependencies(private val registry: ViewModelRegistry) {
    /**
     * Several names give one instance: eventLogger, getBillingViewModel and errorReporter all
     * return billingViewModel.
     */
    val eventLogger: AnalyticsTrackerImpl
        get() = registry.billingViewModel

    /** Holds the crop requests that open the cropper. */
    val mediaViewModel: CropImageViewModel
        get() = registry.cameraViewModel

    fun getUserViewModel(): AppActionViewModel = registry.userViewModel

    fun getBillingViewModel(): AnalyticsTrackerImpl = registry.billingViewModel

    /**
     * getHistoryViewModel and datasourceViewModel return the same instance.
     */
    fun getHistoryViewModel(): FirebaseViewModel = registry.historyViewModel

    fun errorReporter(): AnalyticsTrackerImpl = registry.billingViewModel

    fun authViewModel(): AuthViewModel = registry.homeViewModel

    /** Supplies the Firebase datasource once Firebase is up. */
    fun datasourceViewModel(): FirebaseViewModel = registry.historyViewModel

    fun messageViewModel(): UserMessageViewModel = registry.sessionViewModel

    /** The ephemeral data, where the dialogs' flags are kept. */
    fun ephemeralDataViewModel(): AttributesViewModel = registry.shareViewModel

    fun notificationViewModel(): RemoteConfigViewModel = registry.notificationViewModel
}
