// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// the user has paid for nothing. No server is reached: the paywalls are those of the fallback file
// that setFallback names (a placement it lacks is "not found"), the profile has no access level
// and no subscription, and only a test's own call to setTestProfile can give it one.
package com.selnodex

import android.content.Context
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPlacement
import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.FileLocation
import com.selnodex.utils.SelnodexError
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.UUID

object Selnodex {
    private var logLevel: SelnodexLogLevel? = null
    private var context: Context? = null
    private var config: SelnodexConfig? = null
    private var customerUserId: String? = null
    private val integrationIdentifiers = mutableMapOf<String, String>()
    private var fallbackPaywalls = emptyList<SelnodexPaywall>()
    private var profile = SelnodexProfile(UUID.randomUUID().toString(), emptyMap(), emptyMap())

    @JvmStatic
    fun setLogLevel(level: SelnodexLogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun activate(context: Context, selnodexConfig: SelnodexConfig) {
        this.context = context.applicationContext
        config = selnodexConfig
    }

    /** The paywalls of the fallback file in the app's assets: {"paywalls": [{"placement_id", "products": [{"vendor_product_id"}]}]}. */
    @JvmStatic
    fun setFallback(location: FileLocation, callback: ((SelnodexResult<Unit>) -> Unit)? = null) {
        val appContext = context
        val result: SelnodexResult<Unit> = if (appContext == null) {
            SelnodexResult.Error(SelnodexError("Selnodex is not activated"))
        } else {
            try {
                val paywalls = JSONObject(appContext.assets.open(location.assetName).reader().use { it.readText() }).getJSONArray("paywalls")
                fallbackPaywalls = (0 until paywalls.length()).map { paywalls.getJSONObject(it) }.map { paywall ->
                    val products = paywall.getJSONArray("products")
                    SelnodexPaywall(
                        SelnodexPlacement(paywall.getString("placement_id")),
                        (0 until products.length()).map { SelnodexPaywallProduct(products.getJSONObject(it).getString("vendor_product_id")) },
                    )
                }
                SelnodexResult.Success(Unit)
            } catch (e: IOException) {
                SelnodexResult.Error(SelnodexError("Fallback file ${location.assetName} not found"))
            } catch (e: JSONException) {
                SelnodexResult.Error(SelnodexError("Fallback file ${location.assetName}: ${e.message}"))
            }
        }
        callback?.invoke(result)
    }

    @JvmStatic
    fun getProfile(callback: (SelnodexResult<SelnodexProfile>) -> Unit) {
        callback(SelnodexResult.Success(profile))
    }

    @JvmStatic
    fun identify(customerUserId: String, callback: (SelnodexError?) -> Unit) {
        this.customerUserId = customerUserId
        callback(null)
    }

    @JvmStatic
    fun setIntegrationIdentifier(key: String, value: String, callback: (SelnodexError?) -> Unit) {
        integrationIdentifiers[key] = value
        callback(null)
    }

    @JvmStatic
    fun getPaywall(placementId: String, callback: (SelnodexResult<SelnodexPaywall>) -> Unit) {
        val paywall = fallbackPaywalls.find { it.placement.id == placementId }
        callback(
            if (paywall != null) SelnodexResult.Success(paywall)
            else SelnodexResult.Error(SelnodexError("No paywall for placement $placementId on this machine. Code: 404"))
        )
    }

    @JvmStatic
    fun getPaywallProducts(paywall: SelnodexPaywall, callback: (SelnodexResult<List<SelnodexPaywallProduct>>) -> Unit) {
        callback(SelnodexResult.Success(paywall.products))
    }

    /** For tests only, and the only way a purchase is ever set: the profile that getProfile answers from now on. */
    @JvmStatic
    fun setTestProfile(profile: SelnodexProfile) {
        this.profile = profile
    }
}
