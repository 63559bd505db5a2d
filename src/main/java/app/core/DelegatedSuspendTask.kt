/*
 * A suspending entry point that only asks the diagnostics observer to update the DNS status.
 */
package app.core

class DelegatedSuspendTask(private val owner: DiagnosticsObserver) {
    suspend fun run() {
        owner.updateDnsStatus()
    }
}
