/*
 * Wraps the callback-based Selnodex SDK in suspending calls and builds paywall data for the UI
 * from the results. activate runs first with an application context. awaitSelnodexResult turns
 * each SDK callback into a Result, getPaywallHolder chains those for one paywall, and
 * createPaywallHolders runs that for many paywalls at once. getPaywallIds reads only RemoteConfig
 * and DeviceInfo to choose which placement ids to request, while the view model's Firebase
 * analytics supplies the instance id that initializeIntegrations registers.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import app.ui.compose.PaywallHolder
import app.viewmodel.AnalyticsTracker
import app.viewmodel.FirebaseViewModel
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.FileLocation
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.RemoteConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

class SelnodexUseCase(
    private val firebaseViewModel: FirebaseViewModel,
) {

    /**
     * Null emissions are skipped, so a consumer such as getFirebaseInstanceId suspends until the
     * view model exposes a non-null analytics instance.
     */
    private val firebaseAnalyticsFlow = firebaseViewModel.firebaseAnalytics
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Activates the SDK with the given context and then registers a fallback loaded from a bundled
     * asset file.
     */
    fun activate(applicationContext: Context) {
        Selnodex.setLogLevel(SelnodexLogLevel.VERBOSE)
        Selnodex.activate(
            context = applicationContext,
            selnodexConfig = SelnodexConfig.Builder("YOUR_SELNODEX_PUBLIC_SDK_KEY")
                .withObserverMode(false)
                .build(),
        )
        val fallbackLocation = FileLocation.fromAsset("android_3_8.0_fallback.json")
        Selnodex.setFallback(fallbackLocation) {

        }
    }

    suspend fun createPaywallHolders(
        selnodexPaywalls: List<SelnodexPaywall>,
        eventLogger: AnalyticsTracker,
    ): List<PaywallHolder> {
        // All paywalls are resolved in parallel inside one scope, so a thrown Selnodex error cancels
        // the siblings and propagates; only failures returned as Result are logged and dropped.
        return coroutineScope {
            // The results keep the input order, because awaitAll returns values in the order of
            // its deferreds.
            selnodexPaywalls.map { paywall ->
                async {
                    // Holders without products are treated as empty
                    getPaywallHolder(paywall).getOrElse { error ->
                        error.let {
                            // Each error is reported once under the tag createPaywallHolders
                            // before the paywall is replaced by DEFAULT.
                            eventLogger.reportError(it, "createPaywallHolders")
                        }
                        // A failed or productless paywall becomes DEFAULT and is then filtered out,
                        // so the returned list can be shorter than the input or empty, but never
                        // holds DEFAULT.
                        PaywallHolder.DEFAULT
                    }.takeIf { !it.products.isNullOrEmpty() } ?: PaywallHolder.DEFAULT
                }
            }
        }.awaitAll().filter { it != PaywallHolder.DEFAULT }
    }

    suspend fun getProfile(): Result<SelnodexProfile> {
        // A profile error is thrown to the caller rather than returned as a failed Result.
        return awaitSelnodexResult { Selnodex.getProfile(it) }.onFailure { throw it }
    }

    /**
     * An identify error is thrown from this call through resumeWithException, so the returned
     * Result is only ever a success.
     */
    suspend fun updateUserId(userId: String): Result<Unit> {
        return suspendCancellableCoroutine {
            Selnodex.identify(userId) { error ->
                error?.let { selnodexError ->
                    it.resumeWithException(selnodexError)
                } ?: it.resumeIfActive(Result.success(Unit))
            }
        }
    }

    /**
     * Errors never reach the caller. A missing instance id is reported under
     * initializeIntegrations, and an SDK error under setIntegrationIdentifier, rewrapped as a
     * plain Exception that carries only the message. The identifier callback is not awaited, so
     * this function can return before it runs.
     */
    suspend fun initializeIntegrations(eventLogger: AnalyticsTracker) {
        getFirebaseInstanceId().onSuccess { selnodexIntegrationValue ->
            Selnodex.setIntegrationIdentifier(
                "firebase_app_instance_id",
                selnodexIntegrationValue,
            ) { selnodexError ->
                selnodexError?.let {
                    eventLogger.reportError(Exception(it.message), "setIntegrationIdentifier")
                }
            }
        }.onFailure {
            it.let { error ->
                eventLogger.reportError(error, "initializeIntegrations")
            }
        }

    }

    /**
     * Collects candidate ids from each paywall ad's unit id with its sized variant and from every
     * configured placement id with its sized variant. Configured ids come first, distinct keeps
     * the first occurrence, and the literal id "paywall" is dropped. For example, if
     * getAllPlacementIds returns ["x"], one paywall ad has unit id "x", and the sized id for "x"
     * is "xs", then appkeyIds is ["x","xs"], adIds is ["xs","x"], and the result is ["x","xs"].
     */
    fun getPaywallIds(remoteConfig: RemoteConfig, deviceInfo: DeviceInfo): List<String> {
        val paywallAds = remoteConfig.adRemoteData.adData.filter { it.isPaywall() }
        val adIds = paywallAds.flatMap {
            arrayOf(
                remoteConfig.paywallPlacementIds.getSizedPlacementId(
                    placementId = it.adUnitId,
                    deviceInfo = deviceInfo,
                ),
                it.adUnitId,
            ).toList()
        }.distinct()
        val appkeyIds =
            remoteConfig.paywallPlacementIds.getAllPlacementIds().flatMap {
                arrayOf(
                    it,
                    remoteConfig.paywallPlacementIds.getSizedPlacementId(
                        placementId = it,
                        deviceInfo = deviceInfo,
                    ),
                ).toList()
            }
        return (appkeyIds + adIds).distinct()
            .filter { it != "paywall" }
    }

    /**
     * An SDK error comes back as a failed Result rather than being thrown, unlike getProfile.
     */
    suspend fun getPaywall(paywallId: String): Result<SelnodexPaywall> =
        awaitSelnodexResult { Selnodex.getPaywall(paywallId, callback = it) }

    private suspend fun getFirebaseInstanceId(): Result<String> {
        // Waits for the first non-null analytics instance and then waits on its instance id task.
        val firebaseAnalytics = firebaseAnalyticsFlow.first()
        return suspendCancellableCoroutine { continuation ->
            firebaseAnalytics.appInstanceId.addOnCompleteListener { task1 ->
                if (task1.isSuccessful) {
                    val result = task1.result
                    if (result != null) {
                        continuation.resumeIfActive(Result.success(result))
                    } else {
                        // A successful task that yields a null id still counts as a failure.
                        continuation.resumeIfActive(Result.failure(RuntimeException("Firebase instance id is null")))                }
                } else {
                    // A failed task with no attached exception gets a generic RuntimeException, so
                    // the failure always carries a cause.
                    continuation.resumeIfActive(Result.failure(task1.exception ?: RuntimeException("Unknown error")))
                }
            }
        }
    }

    /**
     * Runs sequentially. If the view configuration fails, the function returns at once and never
     * requests products. Any exception thrown while building the PaywallHolder also becomes a
     * failed Result. An empty product list still succeeds here, and createPaywallHolders filters
     * it out.
     */
    private suspend fun getPaywallHolder(selnodexPaywall: SelnodexPaywall): Result<PaywallHolder> {
        val viewConfiguration = getViewConfiguration(selnodexPaywall)
            .getOrElse { return Result.failure(it) }
        val products = getSelnodexProducts(selnodexPaywall)
            .getOrElse { return Result.failure(it) }
        return try {
            Result.success(
                PaywallHolder(
                    placementId = selnodexPaywall.placement.id,
                    products = products,
                    viewConfig = viewConfiguration,
                ),
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun getViewConfiguration(
        paywall: SelnodexPaywall,
    ): Result<SelnodexUI.LocalizedViewConfiguration> {
        return awaitSelnodexResult { SelnodexUI.getViewConfiguration(paywall, callback = it) }
    }

    private suspend fun getSelnodexProducts(paywall: SelnodexPaywall): Result<List<SelnodexPaywallProduct>> {
        return awaitSelnodexResult { Selnodex.getPaywallProducts(paywall, it) }
    }

    // Turns an Selnodex callback call into a suspending call
    private suspend fun <T> awaitSelnodexResult(
        block: (((SelnodexResult<T>) -> Unit) -> Unit),
    ): Result<T> {
        // Failures are delivered as Result.failure, so callers awaiting these helpers get a
        // failed Result for Selnodex errors instead of an exception.
        return suspendCancellableCoroutine { cont ->
            block { result ->
                when (result) {
                    is SelnodexResult.Success -> cont.resumeIfActive(Result.success(result.value))
                    is SelnodexResult.Error -> cont.resumeIfActive(Result.failure(result.error))
                }
            }
        }
    }
}
