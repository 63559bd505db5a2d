/*
 * Fetches the user, billing and history view models from the provider and passes all three
 * together to the activity binder's bindAll.
 */
package app.core

import com.telvorix.alledor.MainActivity

suspend fun MainActivity.bindViewModels() {
    val bindings = activityBinder
    val user = viewModelProvider.getUserViewModel()
    val billing = viewModelProvider.getBillingViewModel()
    val history = viewModelProvider.getHistoryViewModel()
    bindings.bindAll(user, billing, history)
}
