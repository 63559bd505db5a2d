/*
 * Requests GDPR consent through the owner's helper, activity and event logger.
 */
package ads

private class ServiceRefreshCoroutine(private val owner: AdConsentObserver) {
    suspend fun run() {
        owner.gdprHelper.requestConsent(owner.activity, owner.eventLogger)
    }
}
