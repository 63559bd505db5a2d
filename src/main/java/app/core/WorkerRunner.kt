/*
 * Suspends while the home view model collects its onboarding flow.
 */
package app.core

private suspend fun WorkerRunner(worker: HomeViewModel) = worker.collectOnboardingFlow()
