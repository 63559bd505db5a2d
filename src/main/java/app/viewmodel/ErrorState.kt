package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Passed to AppLaunchObserver as appStateViewModel; no member of it is read yet.
 */
class ErrorState : ViewModel()
