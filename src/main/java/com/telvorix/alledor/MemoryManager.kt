/*
 * Routes the app to a screen named in the launching intent and runs memory monitoring while the
 * owner lives. On ON_CREATE, it reads the navigation extra, launches a MemoryCoroutine in the
 * owner's lifecycleScope and starts the monitor built at construction. On ON_DESTROY, it
 * interrupts that monitor.
 */
package com.telvorix.alledor

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.ui.NavigationDestination
import d1.MemoryMonitorTask
import d7.c_2
import kotlinx.coroutines.launch
import qd.MemoryCoroutine
import qd.RemoteConfigViewModel
import td.EventLogger
import td.EventTracker
import td.NavigationViewModel
import xn.z0_2

class MemoryManager(
    private val activity: Activity,
    private val navigationViewModel: NavigationViewModel,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    eventLogger: EventLogger,
) : LifecycleEventObserver {

    private val eventLogger: EventTracker = eventLogger

    /**
     * Built during construction with a MemoryMonitorTask that holds this manager and the number
     * 20.
     */
    private val memoryMonitorThread = c_2().also {
        it.h = null
        it.c = MemoryMonitorTask(this, 20)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // A missing extras bundle or missing key gives null. A null value, or any value other
            // than the five names below, leaves navigation unchanged.
            val navItem = activity.intent.extras?.getString("navigation")
            when (navItem) {
                "loading_prediction" -> {
                    navigationViewModel.navigate(NavigationDestination.LoadingPrediction)
                }

                "personal_profile" -> {
                    navigationViewModel.navigate(NavigationDestination.PersonalProfile)
                }

                "landing_page" -> {
                    navigationViewModel.navigate(NavigationDestination.LandingPage)
                }

                "nsfw_view" -> {
                    navigationViewModel.navigate(NavigationDestination.NsfwView)
                }

                "edit_prediction" -> {
                    navigationViewModel.navigate(NavigationDestination.EditPrediction)
                }
            }

            // The navigate call above runs synchronously, before MemoryCoroutine is launched.
            owner.lifecycleScope.launch(z0_2.a) {
                MemoryCoroutine(
                    activity,
                    navigationViewModel,
                    remoteConfigViewModel,
                    eventLogger,
                ).invoke()
            }
            memoryMonitorThread.start()
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            memoryMonitorThread.interrupt()
        }
    }
}
