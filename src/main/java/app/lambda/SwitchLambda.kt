/*
 * Runs one of 30 bodies, chosen by the operation code fixed at construction, and casts context and
 * input to the types that body expects. A context or input of the wrong type for the chosen code
 * fails at its cast. The bodies do not share state and cover list scrolling, layout placement,
 * preference migration, usage counting, update analytics and recomposer shutdown. Bodies that only
 * have side effects return Unit, and the others return a computed value, a new callback or null.
 * Any code outside 0..28 falls through to the last branch, which rebuilds session data after a
 * corruption error.
 */
package app.lambda

import analytics.Analytics
import analytics.AnalyticsLambda
import analytics.UpdateAcceptedEvent
import analytics.UpdateDeclinedEvent

import android.content.Context
import android.util.Log

import androidx.datastore.core.CorruptionException

import canvas.DrawContext
import checks.Preconditions
import draw.DrawNode
import effects.DisposeCallback
import effects.EffectHost
import effects.EffectOwner
import effects.ScrollNotifications
import entries.Entry
import focus.FocusController
import focus.FocusControllerImpl
import fonts.FontRequest
import fonts.FontResolver
import geometry.PackedOffset
import graphics.LayerScope
import graphics.LayerScopeImpl
import handles.HandleOwner
import layout.Coordinates
import layout.Placeable
import layout.PlacementScope
import lazylist.ItemProvider
import lazylist.ListScrollState
import lazylist.MeasureResult
import lists.Lists
import migration.MigrationFilter
import migration.MigrationKeys
import node.NodeLocals
import preferences.MutablePrefs
import preferences.PrefKey
import prefs.PreferencesConfig
import queries.QueryCallable
import runtime.ReadRecorder
import runtime.Recomposer
import runtime.RecomposerState
import runtime.ValueHolder
import saveable.ValueFilter
import screens.UpdateScreenModel
import screens.UpdateStarter
import sessions.SessionData
import sessions.SessionStore
import sets.ObjectCollector
import sharedprefs.MigrationDefaults
import sharedprefs.SharedPrefsMigration
import snapshots.ReadTracked
import sqlite.SqlDatabase
import storage.DiskStore
import tasks.TaskErrors
import textinput.TextScrollState
import updates.UpdateAccepted
import updates.UpdateAction
import updates.UpdateCallback
import updates.UpdateChoice
import updates.UpdatePrompt
import usage.DailyUsageTracker

import kotlin.math.abs

/**
 * Function that runs one of several bodies, chosen by [operation], on [context].
 */
class SwitchLambda(
    val context: Any?,
    val operation: Int
) : (Any?) -> Any? {

    constructor(function: () -> Any?) : this(function as kotlin.jvm.internal.n_2, 28)

    override fun invoke(input: Any?): Any? {
        return when (operation) {
            0 -> {
                val host = context as PlacementHost
                val coordinates = input as Coordinates
                // Stores the new coordinates on the viewport node. Only when a check is pending
                // does it go further: it asks for an update if visible bounds exist and fall
                // outside the viewport size.
                val node = host.viewportNode
                node.coordinates = coordinates
                if (node.pendingCheck) {
                    val bounds = node.visibleBounds()
                    if (bounds != null && !node.isInside(node.viewportSize, bounds)) {
                        node.needsUpdate = true
                        node.requestUpdate()
                    }
                }
                // Clears the pending flag whether or not the bounds test ran, so the test does not
                // repeat until something sets the flag again.
                node.pendingCheck = false
                Unit
            }
            1 -> {
                val transformer = context as OffsetTransformer
                val offset = input as PackedOffset
                // Maps the packed offset from the transformer's source to its target and wraps the
                // packed result as a new offset.
                val packed = transformer.transform(transformer.source, offset.packed, transformer.target)
                PackedOffset(packed)
            }
            2 -> {
                val config = context as PreferencesConfig
                val appContext = input as Context
                val name = config.sharedPreferencesName
                // Returns a one-element list with a single shared-preferences migration over the
                // configured file name. The migration uses a filter built from the fixed migration
                // keys, a migrate function and the default keys.
                val keys = MigrationKeys.all
                val filter = MigrationFilter(keys, null)
                val migrate = AnalyticsLambda(3, null, 18)
                val defaults = MigrationDefaults.keys
                Lists.of(SharedPrefsMigration(appContext, name, defaults, filter, migrate))
            }
            3 -> {
                val provider = context as ItemProvider
                // The input is treated as an item index and resolved against the provider's
                // current content.
                provider.itemFor(input as Int, provider.content)
            }
            4 -> {
                val state = context as ListScrollState
                // The drag amount is negated here and negated again on return, so the caller gets
                // back the consumed part in its own sign.
                var delta = -(input as Float)
                // A negative delta needs forward scrolling and a positive one needs backward
                // scrolling. If that direction is blocked, nothing is consumed and zero is
                // returned.
                if (delta < 0f && !state.canScrollForward() || delta > 0f && !state.canScrollBackward()) {
                    delta = 0f
                } else {
                    // A drag may only start with at most 0.5 of scroll left pending from earlier,
                    // otherwise the precondition fails.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    state.scrollInProgress = true
                    state.pendingScroll += delta
                    // Only amounts above 0.5 trigger a shift, and the shift uses the rounded
                    // value; smaller amounts stay pending.
                    if (abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val round = Math.round(pending)
                        // First tries to shift the current measure result by the rounded amount,
                        // passing the negated lookahead flag, so no full remeasure is needed.
                        var result = (state.layoutResult.value as MeasureResult).shiftedBy(round, !state.lookahead)
                        if (result != null) {
                            val lookaheadResult = state.lookaheadResult
                            // When a lookahead result exists it must shift as well. If it cannot,
                            // the shifted main result is discarded and the slow path below runs.
                            if (lookaheadResult != null) {
                                val shifted = lookaheadResult.shiftedBy(round, true)
                                if (shifted != null) {
                                    state.lookaheadResult = shifted
                                } else {
                                    result = null
                                }
                            }
                        }
                        if (result != null) {
                            // Fast path: applies the shifted result, signals prefetch and reports
                            // the consumed amount as the drop in pending scroll.
                            state.applyResult(result, state.lookahead, true)
                            ScrollNotifications.dispatch(state.prefetchSignal)
                            state.notifyScrolled(pending - state.pendingScroll, result)
                        } else {
                            // Slow path: asks for remeasurement if a remeasurement handle is set,
                            // then reports the consumed amount against the current result.
                            state.remeasurement?.remeasure()
                            state.notifyScrolled(pending - state.pendingScroll, state.currentResult())
                        }
                    }
                    // Whatever could not be consumed is handed back to the caller.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        // Example: for an input of 10, delta is -10. If -3 is still pending, delta
                        // becomes -7, pending is reset to 0 and the branch returns 7.
                        delta -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                }
                -delta
            }
            // Codes 5, 6 and 12 ignore the input and return a new dispose callback around the
            // context, each with its own tag.
            5 -> DisposeCallback(context as EffectOwner, 0)
            6 -> DisposeCallback(context as EffectHost, 2)
            // A null filter accepts every value; otherwise the filter's answer is returned.
            7 -> (context as ValueFilter?)?.accepts(input) ?: true
            8 -> {
                val store = context as DiskStore
                // Only sets the store's IO-failure flag; the input is ignored.
                store.ioFailed = true
                Unit
            }
            9 -> {
                val scrollState = context as TextScrollState
                var floatValue = input as Float
                val offset = scrollState.offset
                // Clamps the requested delta so the offset stays within 0..maximum, then applies
                // it and returns the amount actually applied. Example: with offset 90, maximum 100
                // and input 25, the target is 115, so 10 is applied and returned.
                val target = offset.getFloat() + floatValue
                val maximum = scrollState.maximum
                if (target > maximum.getFloat()) {
                    floatValue = maximum.getFloat() - offset.getFloat()
                } else if (target < 0.0f) {
                    floatValue = -offset.getFloat()
                }
                offset.setFloat(offset.getFloat() + floatValue)
                floatValue
            }
            10 -> {
                val node = context as DrawNode
                val drawContext = input as DrawContext
                // Calls the node's draw callback with the draw context and the node-local value
                // currently resolved for this node.
                node.onDraw.invoke(drawContext, NodeLocals.currentValue(node, androidx.compose.ui.platform.b))
                Unit
            }
            11 -> {
                val tracker = context as DailyUsageTracker
                val prefs = input as MutablePrefs
                val countKey = DailyUsageTracker.COUNT_KEY
                var count = 0L
                // Keeps only set-valued entries that contain today's day key and resets each one
                // to a set holding just that day. Other set-valued entries are removed, and
                // entries that are not sets are left untouched.
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PrefKey
                        val value = entry.value as Set<*>
                        val day = tracker.dayKey(System.currentTimeMillis())
                        if (value.contains(day)) {
                            prefs.set(key, StringSets.of(day))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                // The number of kept entries is written under the count key, or the key is removed
                // when none were kept. The branch returns null because its result lives in the
                // mutated preferences.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs.set(countKey, count)
                }
                null
            }
            12 -> DisposeCallback(context as HandleOwner, 6)
            13 -> {
                // Reports the thrown error to analytics with a fixed location tag.
                val starter = context as UpdateStarter
                (starter.analytics as Analytics).reportError(input as Throwable, "MonaiUpdateManager.onCreate")
                Unit
            }
            14 -> {
                val model = context as UpdateScreenModel
                val action = input as UpdateAction
                val analytics = model.analytics
                // Any action other than the accepted one is logged as declined.
                if (action == UpdateAccepted) {
                    analytics.logEvent(UpdateAcceptedEvent)
                } else {
                    analytics.logEvent(UpdateDeclinedEvent)
                }
                Unit
            }
            15 -> {
                val counter = context as kotlin.jvm.internal.y_2
                val entry = input as Entry
                "${counter.a++}:${entry.label()}"
            }
            16 -> {
                val placeables = context as ArrayList<*>
                val scope = input as PlacementScope
                val size = placeables.size
                // Places every placeable at the scope's origin, in list order.
                for (i in 0 until size) {
                    PlacementScope.place(scope, placeables[i] as Placeable, 0, 0)
                }
                Unit
            }
            17 -> {
                val prompt = context as UpdatePrompt
                // Forwards the chosen option to the prompt's choice handler.
                prompt.choiceHandler.onChoice(input as UpdateChoice)
                Unit
            }
            18 -> {
                // Clears focus with the flag set. The cast requires the controller to be the
                // concrete implementation type.
                val controller = context as FocusController
                (controller as FocusControllerImpl).clear(true)
                Unit
            }
            19 -> {
                val holder = context as ValueHolder
                val scope = input as LayerScope
                // Reads the holder's current value as a number and applies it to the layer scope
                // as a float.
                val floatValue = (holder.value as Number).toFloat()
                (scope as LayerScopeImpl).applyValue(floatValue)
                Unit
            }
            // Runs the query and returns its result; the input is ignored.
            20 -> (context as QueryCallable).call()
            21 -> {
                val delegate = context as androidx.room.z_2
                delegate.g = input as SqlDatabase
                Unit
            }
            22 -> (context as androidx.room.G_2).createOpenHelper(input as androidx.room.b_2)
            // Calls the stored zero-argument function and returns its result; the input is
            // ignored.
            23 -> (context as () -> Any?).invoke()
            // Records the input as a read on the recorder.
            24 -> {
                (context as ReadRecorder).record(input)
                Unit
            }
            25 -> {
                val recomposer = context as Recomposer
                val cause = input as Throwable
                // Builds a cancellation that carries the effect job's failure as its cause, then
                // updates state under the recomposer's lock.
                val cancellation = TaskErrors.cancellation("Recomposer effect job completed", cause)
                synchronized(recomposer.lock) {
                    val runnerTask = recomposer.runnerTask
                    // With a runner task, the state moves to shutting down, the task is cancelled,
                    // pending work is dropped and a completion callback gets the original cause.
                    // Without one, the cancellation is stored as the close cause and the state
                    // goes straight to shut down.
                    if (runnerTask != null) {
                        recomposer.stateHolder.update(null, RecomposerState.ShuttingDown)
                        runnerTask.cancel(cancellation)
                        recomposer.pendingWork = null
                        runnerTask.invokeOnCompletion(UpdateCallback(27, recomposer, cause))
                    } else {
                        recomposer.closeCause = cancellation
                        recomposer.stateHolder.update(null, RecomposerState.ShutDown)
                    }
                }
                Unit
            }
            26 -> {
                val collector = context as ObjectCollector
                // Read-tracked inputs are marked before being added, and every input is added to
                // the collector.
                if (input is ReadTracked) {
                    input.markRead(4)
                }
                collector.add(input)
                Unit
            }
            27 -> {
                val resolver = context as FontResolver
                val request = input as FontRequest
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                // Resolves a copy of the request whose first argument is null but keeps its
                // weight, style, synthesis and cache key, and returns the resolved value.
                resolver.resolve(FontRequest(null, weight, style, synthesis, cacheKey)).value
            }
            28 -> {
                val lambda = context as kotlin.jvm.internal.n_2
                (lambda as () -> Any?).invoke()
            }
            else -> {
                // Reached for every code not matched above. Logs a warning about corrupted session
                // data and returns fresh session data with a newly generated first field and the
                // other two fields null.
                val store = context as SessionStore
                val exception = input as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                SessionData(store.generator.generate(null), null, null)
            }
        }
    }
}
