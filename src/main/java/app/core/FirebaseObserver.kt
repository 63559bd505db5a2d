/*
 * On ON_CREATE, starts ServiceManagerInitCoroutine with this observer inside the owner's lifecycle
 * scope, so that work is cancelled when the owner is destroyed.
 */
package app.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.links.LinkGenerator
import app.viewmodel.FirebaseViewModel
import kotlinx.coroutines.launch

class FirebaseObserver(
    private val context: Context,
    val firebaseViewModel: FirebaseViewModel,
    val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {
    /**
     * Built once, from the given context, when the observer is constructed.
     */
    val linkGenerator = LinkGenerator(context)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch { ServiceManagerInitCoroutine(this@FirebaseObserver) }
        }
    }
}
