/*
 * Lifecycle observer that launches loadStyles on the owner's lifecycleScope, using the z0_2.a
 * context, once the owner reports ON_CREATE; destroying the owner cancels an unfinished load.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import fn.z0_2
import core.loadStyles
import kotlinx.coroutines.launch
import viewmodel.AuthViewModel
import viewmodel.StyleViewModel

class StylesManager(
    val styleViewModel: StyleViewModel,
    val authViewModel: AuthViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any other event is ignored, so a load starts once per owner creation.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(z0_2.a) {
                loadStyles()
            }
        }
    }
}
