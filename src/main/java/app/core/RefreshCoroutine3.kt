/*
 * Suspending wrapper that only delegates to the presenter's refresh.
 */
package app.core

private suspend fun refreshAd(presenter: AdPresenter) {
    presenter.refresh()
}
