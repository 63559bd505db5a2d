/*
 * Keeps the default allowed package names that are installed on the device and publishes them as
 * the device view model's allowedPackages.
 */
package app.core

import android.content.Context
import app.alledor.core.ModelHolder2
import app.viewmodel.DeviceViewModel
import com.telvorix.alledor.domain.model.UserProfileRule

class AllowedPackagesLoader(val owner: ModelHolder2) {
    suspend fun load() {
        val context = owner.activity as Context
        val candidates = UserProfileRule.DEFAULT_ALLOWED_PACKAGES
        // If the package query throws a RuntimeException, the set is empty and an empty list is
        // published.
        val installed = try {
            context.packageManager.getInstalledApplications(0).map { it.packageName }.toSet()
        } catch (_: RuntimeException) {
            emptySet()
        }
        val allowed = candidates.filter(installed::contains)
        (owner.deviceViewModel as DeviceViewModel).allowedPackages.value = allowed
    }
}
