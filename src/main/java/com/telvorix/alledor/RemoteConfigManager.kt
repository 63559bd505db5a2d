/*
 * On ON_CREATE, this sets up the Firebase Remote Config instance with settings and bundled
 * defaults. It then fetches and activates remote values and hands the config and owner to the view
 * model once that task completes.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import qd.RemoteConfigViewModel
import td.AuthViewModel
import td.EventLogger

class RemoteConfigManager(
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val analyticsViewModel: EventLogger,
    private val authViewModel: AuthViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            val remoteConfig = Firebase.remoteConfig
            // An empty builder leaves every setting at its library default.
            val configSettings = remoteConfigSettings { }
            remoteConfig.setConfigSettingsAsync(configSettings)
            // Defaults come from res/xml/remote_config_defaults.xml
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // The complete listener fires on failure as well as success, so onFetchComplete is
            // reached either way.
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                remoteConfigViewModel.onFetchComplete(remoteConfig, source)
            }
        }
    }
}
