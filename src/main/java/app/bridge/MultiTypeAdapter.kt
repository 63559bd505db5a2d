/*
 * Routes callbacks from many unrelated interfaces through a single class that holds one untyped
 * delegate, whose real type is fixed by the constructor that built the instance. Each method casts
 * the delegate to the type it needs, such as a rope stack, a notification Bundle, a consent
 * EnumMap, an ad holder, a WebView message listener or an analytics context. Calling a method on
 * an instance built for a different role therefore fails with a ClassCastException. The kind
 * number is chosen with the delegate and picks the branch in toString and in the ad callbacks.
 */
package app.bridge

import accessibility.Holder
import ads.AdHolder
import ads.RewardAdHolder
import binding.ViewBinder
import broadcast.BroadcastCompat
import callback.ResponseCallback
import clip.ClipUriDescription
import compat.AnalyticsTask
import compat.Binder2
import compat.InsetsCompat
import compat.Listener
import coordinator.BehaviorParams
import coroutine.ProviderWrapper
import coroutine.SuspendBlock
import coroutine.SuspendError
import app.dispatch3.DispatchRunnable2
import events.EventBus
import events.Subscriber
import factory.LazyValue
import factory.ProviderFactory
import filter.FilterFactory
import intent.IntentSenderHolder
import join.ProviderJoinHelper
import app.lambda.DelegateProvider
import app.lambda.ItemContext
import app.lambda.TransitionScope
import launcher.CoroutineLauncher
import mapper.ProviderMapper
import app.measurement.AnalyticsContext
import app.measurement.AnalyticsHost
import app.measurement.ConsentPurpose
import app.measurement.ConsentState
import app.measurement.ContextAware
import app.measurement.EventListener
import message.MessageListener
import message.MessagePayload
import app.dispatch5.ProviderHolder
import provider.Provider
import provider.Providers
import proxy.ProxyFactory
import request.StreamHeaders
import request.StreamRequest
import response.StreamResponse
import stream.StreamHandler
import stream.StreamResult
import token.TokenCallback
import tracer.Tracer
import transition.EventHandler
import transition.TransitionResult
import transition.Transitions
import units.TimeValue
import values.FloatRange
import values.ValueHolder
import web.WebMessageCallbackHolder
import web.WebMessageRequest

import android.app.BroadcastOptions
import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.v0_2

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.material.behavior.SwipeDismissBehavior

import java.lang.reflect.InvocationHandler
import java.util.Arrays
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.Stack

import kotlin.jvm.internal.y_2

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MultiTypeAdapter : WebMessageListenerBoundaryInterface, EventHandler, StreamHandler, Listener, Provider, BiddingTokenCallback, PAGInterstitialAdInteractionListener, PAGRewardedAdInteractionListener, Subscriber, Binder2, ContextAware, EventListener, Holder {
    companion object {
        /**
         * Drops a leading "gcm.n." so log messages show the short key; for example "gcm.n.title"
         * becomes "title", and any other key is returned unchanged.
         */
        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring("gcm.n.".length) else key
        }

        /**
         * Balances both ropes onto p's shared stack, then folds the stack from the top down. Each
         * popped element becomes the left child of the result built so far, so the left-to-right
         * order is kept. p must have been built with a Stack delegate, and that stack should be
         * empty on entry, because any leftover entries would be folded into the result too.
         */
        @JvmStatic
        fun concatRopes(p: MultiTypeAdapter, left: RopeBaseAlias, right: RopeBaseAlias): RopeBaseAlias {
            p.pushRope(left)
            p.pushRope(right)
            val stack = p.delegate as Stack<RopeBaseAlias>
            var result = stack.pop()
            while (stack.isNotEmpty()) {
                val prev = stack.pop()
                result = rope.RopeNode(prev, result)
            }
            return result
        }

        /**
         * Reports true when the flag is "1" under either the short "gcm.n.e" key or the long
         * "gcm.notification.e" key, so both key styles are accepted.
         */
        @JvmStatic
        fun isLocalNotification(data: Bundle): Boolean {
            val noPrefix = "gcm.n.e"
            val prefix = "gcm.notification."
            return "1" == data.getString(noPrefix) || "1" == data.getString(noPrefix.replace("gcm.n.", prefix))
        }
    }

    /**
     * Fixed at construction and read by toString and the ad callbacks to decide how the delegate
     * is interpreted. Kind 10 means an AdHolder in the ad callbacks, and kinds 16 and 20 get
     * custom text in toString.
     */
    @JvmField
    val kind: Int

    /**
     * The single backing object for whatever role this instance plays. Every method casts it to
     * its expected type, so it must match the constructor or setDelegate call that set it.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves delegate null, so the caller must assign it through the field or setDelegate before
     * any method that casts it is used.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 13 gets a ViewBinder that points back to this instance, and kind 20 gets an empty
     * consent map. Every other kind gets an empty rope stack, which is what pushRope and
     * concatRopes expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> delegate = ViewBinder(this)
            20 -> {
                val enumMap = EnumMap<ConsentPurpose, ConsentState>(ConsentPurpose::class.java)
                delegate = enumMap
            }
            else -> delegate = Stack<RopeBaseAlias>()
        }
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Builds a provider chain around the given LazyValue. A kind-5 helper exposes the value
     * through getValue, and two factories read from that helper. One of them is wrapped in a
     * DelegateProvider, the two results are joined, and the join is mapped, so delegate ends up as
     * the final wrapped provider.
     */
    constructor(delegate: LazyValue) {
        kind = 6
        val helper = MultiTypeAdapter(delegate, 5)
        val wrapped = Providers.wrap(ProviderFactory(helper, 1))
        val wrapped1 = Providers.wrap(DelegateProvider(5, helper, wrapped))
        val wrapped3 = Providers.wrap(ProviderFactory(helper, 0))
        val wrapped4 = Providers.wrap(ProviderJoinHelper(wrapped1, wrapped3, helper, 3))
        this.delegate = Providers.wrap(ProviderMapper(wrapped4, 6))
    }

    /**
     * Copies the given states into a fresh EnumMap, so later setConsentState calls never change
     * the caller's map.
     */
    constructor(states: EnumMap<ConsentPurpose, ConsentState>) {
        kind = 20
        delegate = EnumMap<ConsentPurpose, ConsentState>(ConsentPurpose::class.java)
        (this.delegate as EnumMap<ConsentPurpose, ConsentState>).putAll(states)
    }

    /**
     * The ProviderWrapper gets a reference back to this instance along with the flag.
     */
    constructor(flag: Boolean) {
        kind = 14
        this.delegate = ProviderWrapper(this, flag)
    }

    /**
     * Copies the bundle's entries, so keys the caller later adds or removes do not affect the
     * lookups below.
     */
    constructor(data: Bundle) {
        kind = 26
        delegate = Bundle(data)
    }

    /**
     * From API 25 the URIs and description go into a ClipUriDescription. Older releases keep them
     * in a ProviderJoinHelper instead.
     */
    constructor(srcUri: Uri?, description: ClipDescription?, targetUri: Uri?) {
        kind = 17
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = ClipUriDescription(srcUri, description, targetUri)
        } else {
            delegate = ProviderJoinHelper(srcUri, description, targetUri, 12)
        }
    }

    constructor(view: ContentInfo) {
        kind = 16
        delegate = view
    }

    /**
     * Launches the block with this instance as its owner. A SuspendError raised by this same
     * instance is treated as a normal stop and swallowed. Errors owned by anything else are
     * rethrown.
     */
    suspend fun runSuspending(index: Int, action: Function1<*, *>) {
        try {
            CoroutineLauncher.launch(SuspendBlock(this, index, action, null))
        } catch (e: SuspendError) {
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * Calls the provider's action with the offset and expects a list of (Number, TimeValue) pairs.
     * Each pair is turned into one item through the holder's factory, with an ItemContext that
     * carries the full list, the offset and the invoker. If no invoker is available, the result is
     * an empty list. The trace section is closed in the finally block, so it ends even when the
     * cast or the factory throws.
     */
    fun collectItems(offset: Int): ArrayList<*> {
        val result = ArrayList<Any?>()
        val holder = delegate as ProviderHolder
        val section = Tracer.currentSection()
        val dispatch = if (section != null) section.block else null
        val token = Tracer.beginSection(section)
        try {
            // Uses the cached value when the holder says it has one; otherwise it reads through
            // the lazy reference.
            val invoker = if (holder.cached) holder.value else holder.lazy.value
            if (invoker != null) {
                val context = y_2()
                context.a = 1
                val pairs = invoker.action.invoke(offset) as List<Pair<*, *>>
                val size = pairs.size
                for (i in 0 until size) {
                    val pair = pairs[i]
                    result.add(holder.factory.create((pair.first as Number).toInt(), (pair.second as TimeValue).value, false, ItemContext(null, context, pairs, offset, invoker)))
                }
            }
        } finally {
            Tracer.endSection(section, token, dispatch)
        }
        return result
    }

    // Pushes a rope onto the balancing stack, merging neighbours that are too short.
    fun pushRope(rope: RopeBaseAlias) {
        // Leaves go through depth-bin balancing. Inner nodes are split recursively into their left
        // and right halves, so only leaves ever reach the stack.
        if (rope.isLeaf) {
            val depth = rope.size()
            val stack = RopeNodeAlias.depthBins
            // When the size is not in the table, binarySearch returns -(insertionPoint) - 1, and
            // the fix-up turns that into the index of the largest entry below the size. For
            // example, -5 gives insertion point 4, so index becomes 3.
            var index = Arrays.binarySearch(stack, depth)
            if (index < 0) {
                index = -index - 1 - 1
            }
            // The next bin's threshold decides whether the new leaf can sit on top as it is. The
            // stack is kept so that each element is at least as large as the one above it allows.
            val minLen = stack[index + 1]
            val target = delegate as Stack<RopeBaseAlias>
            if (target.isEmpty() || target.peek().size() >= minLen) {
                target.push(rope)
                return
            }
            // Merges every short neighbour below the popped top into one node before attaching the
            // new leaf, which keeps the left-to-right order.
            val binIdx2 = stack[index]
            var temp = target.pop()
            while (target.isNotEmpty() && target.peek().size() < binIdx2) {
                val prev = target.pop()
                temp = RopeNodeAlias(prev, temp)
            }
            var combined = RopeNodeAlias(temp, rope)
            // After each merge, the combined size may move into a higher bin. Merging continues
            // until the element below is at least as large as that bin's next threshold, or the
            // stack is empty.
            while (target.isNotEmpty()) {
                val prevBins = RopeNodeAlias.depthBins
                var insertionPoint = Arrays.binarySearch(prevBins, combined.size())
                if (insertionPoint < 0) {
                    insertionPoint = -insertionPoint - 1 - 1
                }
                val matchDepth = prevBins[insertionPoint + 1]
                if (target.peek().size() >= matchDepth) {
                    break
                }
                val nextNode = target.pop()
                combined = RopeNodeAlias(nextNode, combined)
            }
            target.push(combined)
        } else if (rope is RopeNodeAlias) {
            pushRope(rope.left)
            pushRope(rope.right)
        } else {
            // Any rope that is neither a leaf nor a RopeNode cannot be split or measured here, so
            // it is rejected.
            throw IllegalArgumentException("Has a new type of ByteString been created? Found " + rope.javaClass.toString())
        }
    }

    /**
     * Unwraps the boundary message, turning each of its ports into a v0_2 that holds the port
     * proxy. A MessagePayload is then built either from the typed payload or, when the
     * array-buffer feature is off, from the plain string data.
     */
    override fun onPostMessage(webView: WebView?, message: InvocationHandler?, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: InvocationHandler?) {
        val messageBoundary = ProxyFactory.asProxy(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = messageBoundary.getPorts()
        val platMessagePorts = arrayOfNulls<v0_2>(ports.size)
        for (i in ports.indices) {
            val port = v0_2(22, false)
            port.c = ProxyFactory.asProxy(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
            platMessagePorts[i] = port
        }
        var messagePayload: MessagePayload? = null
        // With the feature on, type 0 is read as a string and type 1 as an array buffer. Any other
        // type leaves the payload null, so the listener is not called at all.
        if (FeatureFlags.arrayBufferFeature.isEnabled()) {
            val payload = ProxyFactory.asProxy(WebMessagePayloadBoundaryInterface::class.java, messageBoundary.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            val type = payload.getType()
            if (type != 0) {
                messagePayload = when (type) {
                    1 -> {
                        val data = payload.getAsArrayBuffer()
                        MessagePayload(data, platMessagePorts)
                    }
                    else -> null
                }
            } else {
                val data = payload.getAsString()
                messagePayload = MessagePayload(data, platMessagePorts)
            }
        } else {
            val data = messageBoundary.getData()
            messagePayload = MessagePayload(data, platMessagePorts)
        }
        if (messagePayload != null) {
            // Creates or reuses a reply peer bound to the JS reply proxy, so the listener can
            // answer the page that sent the message.
            val replyBoundary: IsomorphicObjectBoundaryInterface = ProxyFactory.asProxy(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = replyBoundary.getOrCreatePeer(ResponseCallback(replyBoundary, 6)) as JsReplyPeer
            (delegate as MessageListener).onPostMessage(webView, messagePayload, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * The four content accessors require a ContentInfo delegate, which only the kind-16
     * constructor supplies.
     */
    override fun getContentClip(): ClipData? {
        return (delegate as ContentInfo).getClip()
    }

    override fun getContentFlags(): Int {
        return (delegate as ContentInfo).getFlags()
    }

    override fun getContentSource(): Int {
        return (delegate as ContentInfo).getSource()
    }

    override fun getContentInfo(): ContentInfo {
        return delegate as ContentInfo
    }

    /**
     * Runs only when behavior.r accepts the child, and returns false without touching the view
     * otherwise. The view moves left by its own width when the behavior's mode is 0 in RTL or 1 in
     * LTR; in every other case it moves right. It is then made fully transparent and the dismiss
     * listener is told.
     */
    override fun slideOutView(child: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.r(child)) {
            val isRtl = child.getLayoutDirection() == 1
            val s = behavior.d
            // For example, mode 0 with RTL layout gives offset 1, so the view moves left by its
            // width, while mode 0 in LTR gives 0 and the view moves right.
            val offset = if (s == 0 && isRtl) 1 else (if (s == 1 && !isRtl) 1 else 0)
            child.offsetLeftAndRight(if (offset != 0) -child.getWidth() else child.getWidth())
            child.setAlpha(0F)
            behavior.listener?.onDismiss(child)
            return true
        }
        return false
    }

    /**
     * Lists the two WebView message features that onPostMessage can handle.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Only a change in insets updates the coordinator's stored insets and draw flag and requests a
     * new layout. Equal insets are returned untouched, with no layout pass.
     */
    override fun onApplyWindowInsets(view: View?, insets: InsetsCompat): InsetsCompat {
        val platInsets = insets.info
        val coordinator = delegate as CoordinatorLayout
        val currentInsets = coordinator.n
        if (currentInsets != insets) {
            coordinator.n = insets
            coordinator.o = insets.inset() > 0
            // The layout skips drawing only when the flag just computed is false and it has no
            // background to paint.
            coordinator.setWillNotDraw(!coordinator.o && coordinator.getBackground() == null)
            if (!platInsets.isConsumed) {
                var childIdx = 0
                val childCount = coordinator.getChildCount()
                while (childIdx < childCount) {
                    val child = coordinator.getChildAt(childIdx)
                    if (child.getFitsSystemWindows()) {
                        val params = child.getLayoutParams() as BehaviorParams
                        if (params.behavior != null && platInsets.isConsumed) {
                            break
                        }
                    }
                    childIdx++
                }
            }
            coordinator.requestLayout()
        }
        return insets
    }

    /**
     * Accepts only HTTP 200, 204 or 304 with no error; anything else falls through to the failure
     * report at the end. On success, settings are enabled before the body is checked. An empty
     * body or an empty "deeplink" field is logged and dropped, and malformed JSON is logged as a
     * warning.
     */
    override fun handleDeepLinkResponse(statusCode: Int, error: Throwable?, body: ByteArray?) {
        val context = delegate as AnalyticsContext
        val diagnostics = context.diagnostics
        if (statusCode == 200 || statusCode == 204 || statusCode == 304) {
            if (error == null) {
                val engineConfig = context.engineConfig
                AnalyticsContext.checkComponent(engineConfig)
                engineConfig.settings.setEnabled(true)
                if (body == null || body.isEmpty()) {
                    AnalyticsContext.checkLogger(diagnostics)
                    diagnostics.infoLog.info("Deferred Deep Link response empty.")
                    return
                }
                val responseString = String(body)
                try {
                    val json = JSONObject(responseString)
                    val deeplink = json.optString("deeplink", "")
                    if (TextUtils.isEmpty(deeplink)) {
                        AnalyticsContext.checkLogger(diagnostics)
                        diagnostics.infoLog.info("Deferred Deep Link is empty.")
                        return
                    }
                    val gclid = json.optString("gclid", "")
                    val gbraid = json.optString("gbraid", "")
                    val gadSource = json.optString("gad_source", "")
                    // The timestamp defaults to 0.0 when the field is absent, and it is stored
                    // further down as the raw bits of a double.
                    val doubleValue = json.optDouble("timestamp", 0.0)
                    val params = Bundle()
                    val deepLinkState = context.deepLinkState
                    AnalyticsContext.checkComponent(deepLinkState)
                    val owner = deepLinkState.owner as AnalyticsContext
                    if (!TextUtils.isEmpty(deeplink)) {
                        val appContext = owner.appContext
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(deeplink))
                        val packageManager = appContext.getPackageManager()
                        // The link is used only if at least one activity can handle a VIEW intent
                        // for it. Otherwise execution falls through to the validation error below,
                        // which reports gclid, gbraid and the link.
                        val resolveList = packageManager.queryIntentActivities(intent, 0)
                        if (resolveList != null && resolveList.isNotEmpty()) {
                            // gbraid and gad_source are added only when they are non-empty, while
                            // gclid is always put, even as an empty string, before the campaign
                            // event is logged.
                            if (!TextUtils.isEmpty(gbraid)) {
                                params.putString("gbraid", gbraid)
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                params.putString("gad_source", gadSource)
                            }
                            params.putString("gclid", gclid)
                            params.putString("_cis", "ddp")
                            context.analytics.logEvent("auto", "_cmp", params)

                            if (!TextUtils.isEmpty(deeplink)) {
                                try {
                                    val prefs = appContext.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
                                    val editor = prefs.edit()
                                    editor.putString("deeplink", deeplink)
                                    // The double is stored as a long through doubleToRawLongBits.
                                    // A reader must use longBitsToDouble to get it back, for
                                    // example to recover 1.5 from the stored bits.
                                    editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(doubleValue))
                                    // If the commit reports failure, the method returns quietly
                                    // and no broadcast is sent; only an exception gets logged.
                                    if (!editor.commit()) {
                                        return
                                    }
                                } catch (e2: RuntimeException) {
                                    val ownerDiagnostics = (deepLinkState.owner as AnalyticsContext).diagnostics
                                    AnalyticsContext.checkLogger(ownerDiagnostics)
                                    ownerDiagnostics.logger.warn(e2, "Failed to persist Deferred Deep Link. exception")
                                    return
                                }
                                val playStoreDeepLinkIntent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                                // On API 34 and later the broadcast is sent with options built
                                // through BroadcastCompat. Earlier releases use a plain
                                // sendBroadcast.
                                if (Build.VERSION.SDK_INT >= 34) {
                                    val compatOptions = BroadcastOptions.makeBasic()
                                    val options = BroadcastCompat.options(compatOptions)
                                    val bundle = options.toBundle()
                                    BroadcastCompat.send(appContext, playStoreDeepLinkIntent, bundle)
                                } else {
                                    appContext.sendBroadcast(playStoreDeepLinkIntent)
                                }
                            }
                            return
                        }
                    }
                    AnalyticsContext.checkLogger(diagnostics)
                    diagnostics.errorLog.reportValidation("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deeplink)
                    return
                } catch (e: JSONException) {
                    AnalyticsContext.checkLogger(diagnostics)
                    diagnostics.logger.warn(e, "Failed to parse the Deferred Deep Link response. exception")
                    return
                }
            }
        }
        AnalyticsContext.checkLogger(diagnostics)
        diagnostics.errorLog.report(statusCode, "Network Request for Deferred Deep Link failed. response, exception", error)
    }

    override fun onCompleted() {
    }

    override fun onStreamEvent(request: StreamRequest, response: StreamResponse) {
    }

    override fun onMessage(request: StreamRequest, frame: Any?) {
    }

    override fun openStream(handler: StreamHeaders?, request: StreamRequest): StreamHandler? {
        return null
    }

    /**
     * Only requests whose method is exactly "b" get a handler; every other method yields null.
     */
    override fun findHandler(request: StreamRequest): StreamResult? {
        if ("b" == request.getMethod()) {
            return FilterFactory(this, 2)
        }
        return null
    }

    override fun onStreamLinked(request: StreamRequest, headers: StreamHeaders?, target: StreamRequest) {
    }

    /**
     * Requires a LazyValue delegate, as set by the kind-5 helper built in the LazyValue
     * constructor.
     */
    override fun getValue(): Any? {
        return (delegate as LazyValue).value
    }

    override suspend fun animateFloat(scope: TransitionScope, initialValue: Float, targetValue: Float, block: Function1<*, *>): TransitionResult {
        // Animates from initialValue towards targetValue, driving the ValueHolder delegate through
        // a FloatRange made with the fixed settings shown.
        return Transitions.animate(scope, initialValue, FloatRange.create(28, 0.0f, targetValue), delegate as ValueHolder, block)
    }

    /**
     * Kind 10 reads an AdHolder and every other kind reads a RewardAdHolder. When a listener
     * exists, it is told the ad opened, and then an impression is reported.
     */
    override fun onAdShowed() {
        if (kind == 10) {
            val holder = delegate as AdHolder
            val listener = holder.listener
            if (listener != null) {
                listener.onAdOpened()
                holder.listener.reportAdImpression()
            }
        } else {
            val holder = delegate as RewardAdHolder
            val listener = holder.listener
            if (listener != null) {
                listener.onAdOpened()
                holder.listener.reportAdImpression()
            }
        }
    }

    /**
     * Lets a delegate be attached after construction, which createRequest then relies on.
     */
    fun setDelegate(callbackHolder: WebMessageCallbackHolder) {
        delegate = callbackHolder
    }

    /**
     * Maps a numeric code to a consent state: 0 and -20 give API, 30 gives INITIALIZATION, -10
     * gives MANIFEST and -30 gives TCF. Any other code, such as 5, stores UNSET. Requires the
     * EnumMap delegate of kind 20.
     */
    fun setConsentFromCode(consent: ConsentPurpose, offset: Int) {
        val state = when (offset) {
            0 -> ConsentState.API
            30 -> ConsentState.INITIALIZATION
            -10 -> ConsentState.MANIFEST
            -20 -> ConsentState.API
            -30 -> ConsentState.TCF
            else -> ConsentState.UNSET
        }
        (delegate as EnumMap<ConsentPurpose, ConsentState>).put(consent, state)
    }

    /**
     * A non-empty type hands the event to the host's task runner, so it is logged off the calling
     * thread. A null or empty type is only warned about, and only when the host has a context;
     * otherwise the event is silently dropped.
     */
    override fun logEvent(type: String?, section: String?, infoFrom: Bundle?) {
        val host = delegate as AnalyticsHost
        if (!TextUtils.isEmpty(type)) {
            host.getTaskRunner().submit(AnalyticsTask(this, type, section, infoFrom, 8, false))
        } else {
            val ctx = host.context
            if (ctx != null) {
                val diagnostics = ctx.diagnostics
                AnalyticsContext.checkLogger(diagnostics)
                diagnostics.logger.warn(section, "AppId not known when logging event")
            }
        }
    }

    fun setConsentState(consent: ConsentPurpose, state: ConsentState) {
        (delegate as EnumMap<ConsentPurpose, ConsentState>).put(consent, state)
    }

    /**
     * Posts a DispatchRunnable2 that points back to this instance to the EventBus delegate under
     * the given label.
     */
    override fun run() {
        (delegate as EventBus).post("build overlays", DispatchRunnable2(this, 6))
    }

    /**
     * Uses the same kind split as onAdShowed, and does nothing when the holder has no listener.
     */
    override fun onAdClicked() {
        if (kind == 10) {
            val listener = (delegate as AdHolder).listener
            listener?.reportAdClicked()
        } else {
            val listener = (delegate as RewardAdHolder).listener
            listener?.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        if (kind == 10) {
            val listener = (delegate as AdHolder).listener
            listener?.onAdClosed()
        } else {
            val listener = (delegate as RewardAdHolder).listener
            listener?.onAdClosed()
        }
    }

    /**
     * Passes the token, which may be null, straight to the TokenCallback delegate.
     */
    override fun onBiddingTokenCollected(token: String?) {
        (delegate as TokenCallback).onSuccess(token)
    }

    /**
     * Always casts to RewardAdHolder whatever the kind, so it needs a reward-ad delegate.
     */
    override fun onUserEarnedReward(reward: PAGRewardItem?) {
        val listener = (delegate as RewardAdHolder).listener
        listener?.onUserEarnedReward()
    }

    /**
     * Only logs the failure type and message; no listener is told.
     */
    override fun onUserEarnedRewardFail(type: Int, message: String?) {
        val msg = "Failed to reward user: " + message
        Log.d(PangleMediationAdapter.TAG, kotlin.jvm.internal.k.q(type, msg).toString())
    }

    // Looks the key up as given, then under the legacy "gcm.notification." prefix.
    fun getStringParam(key: String): String? {
        // For example, if "gcm.n.title" is missing but "gcm.notification.title" is present, the
        // value of the long key is returned. If neither key exists, getString of the original key
        // gives null.
        val bundle = delegate as Bundle
        var targetKey = key
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            var altKey = key
            if (key.startsWith("gcm.n.")) {
                altKey = key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(altKey)) {
                targetKey = altKey
            }
        }
        return bundle.getString(targetKey)
    }

    /**
     * Keeps only keys that start with "google.c.a." plus the "from" key. It loops over the
     * source's key set while removing from the copy, so the set being iterated is never changed.
     */
    fun stripNonGoogleKeys(): Bundle {
        val source = delegate as Bundle
        val copy = Bundle(source)
        val keys = source.keySet()
        val iterator = keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (!key.startsWith("google.c.a.") && key != "from") {
                copy.remove(key)
            }
        }
        return copy
    }

    /**
     * True for "1", or for "true" in any letter case; a missing key gives null, which parseBoolean
     * treats as false.
     */
    fun getBooleanParam(key: String): Boolean {
        val value = getStringParam(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * A missing or empty value gives null quietly. A value that is not an integer, such as "abc",
     * also gives null but logs a warning with the short key.
     */
    fun getIntegerParam(key: String): Int? {
        val value = getStringParam(key)
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            return Integer.parseInt(value)
        } catch (e: NumberFormatException) {
            val displayKey = stripGcmPrefix(key)
            Log.w("NotificationParams", "Couldn't parse value of $displayKey($value) into an int")
            return null
        }
    }

    /**
     * Returns null for a missing or empty value, and also for text that is not a JSON array, which
     * is logged as malformed.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val value = getStringParam(key)
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            return JSONArray(value)
        } catch (e: JSONException) {
            val displayKey = stripGcmPrefix(key)
            Log.w("NotificationParams", "Malformed JSON for key " + displayKey + ": " + value + ", falling back to default")
            return null
        }
    }

    /**
     * Kind 16 wraps the ContentInfo's own text. Kind 20 writes "1" followed by one state code for
     * each purpose in enum order, using UNSET's code for any purpose missing from the map. Every
     * other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "ContentInfoCompat{" + delegate + "}"
            20 -> {
                val builder = StringBuilder("1")
                val values = ConsentPurpose.values()
                val size = values.size
                var i = 0
                while (i < size) {
                    val purpose = values[i]
                    val map = delegate as EnumMap<ConsentPurpose, ConsentState>
                    val consentState = map[purpose] ?: ConsentState.UNSET
                    builder.append(consentState.code)
                    i++
                }
                builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * A direct value for the key wins. Otherwise key + "_loc_key" must name a string resource in
     * the package, and key + "_loc_args" may give a JSON array of format arguments. For example,
     * with no body text, a loc key of "welcome" and args ["3"], the result is that resource
     * formatted with "3". A missing resource or a missing format argument gives null.
     */
    fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
        val value = getStringParam(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = key + "_loc_key"
        val resourceKey = getStringParam(locKey)
        if (TextUtils.isEmpty(resourceKey)) {
            return null
        }
        val resId = resources.getIdentifier(resourceKey, "string", packageName)
        if (resId == 0) {
            val fullKey = stripGcmPrefix(key + "_loc_key")
            Log.w("NotificationParams", fullKey + " resource not found: " + key + " Default value will be used.")
            return null
        }
        val argsKey = key + "_loc_args"
        val args = getJsonArrayParam(argsKey)
        var argArray: Array<String?>? = null
        if (args != null) {
            val length = args.length()
            var stringIndex = 0
            argArray = arrayOfNulls(length)
            while (stringIndex < length) {
                // optString turns each element into text, including numbers, so a JSON array such
                // as [3, true] becomes the strings "3" and "true".
                val arg = args.optString(stringIndex)
                argArray[stringIndex] = arg
                stringIndex++
            }
        }
        if (argArray == null) {
            return resources.getString(resId)
        }
        try {
            return resources.getString(resId, *argArray)
        } catch (e: MissingFormatArgumentException) {
            val stripped = stripGcmPrefix(key)
            Log.w("NotificationParams", "Missing format argument for $stripped: ${Arrays.toString(argArray)} Default value will be used.", e)
            return null
        }
    }

    /**
     * Requires a WebMessageCallbackHolder delegate, typically attached through setDelegate.
     */
    fun createRequest(): WebMessageRequest {
        return WebMessageRequest(delegate as WebMessageCallbackHolder)
    }

    /**
     * Requires an IntentSender delegate, which is wrapped with null fill-in data and zero flags.
     */
    fun createSender(): IntentSenderHolder {
        return IntentSenderHolder(delegate as IntentSender, null, 0, 0)
    }
}

/**
 * These private aliases shorten the rope types used by pushRope and concatRopes.
 */
private typealias RopeBaseAlias = rope.RopeBase

private typealias RopeNodeAlias = rope.RopeNode
