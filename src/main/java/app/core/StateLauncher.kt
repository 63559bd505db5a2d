/*
 * Has the view model execute the Firebase manager instance with this initializer's event holder.
 */
package app.core

internal suspend fun FirebaseInitializer.launchState() {
    serviceManagerViewModel.execute(
        FirebaseManager.instance,
        EventHolder(this)
    )
}
