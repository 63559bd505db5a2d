/*
 * Dispatches one function object across seventeen behaviours selected by caseIndex: painter
 * placement, showcase target capture, inset and cutout values during placement, component-callback
 * registration, listener removal, composition content updates, prediction state pairing, outline
 * drawing, file-name signalling, queue draining, and two class-resolution lookups. Each instance
 * holds two captured values, and invoke casts them and its argument to the types its case expects.
 * A mismatched caseIndex and capture pair fails with ClassCastException. Case 11 builds a case-10
 * instance as its draw callback, so those two cases work as one path.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Rect
import app.animation.IntroShowcaseHolder
import app.animation.IntroShowcaseStyle
import app.animation.IntroShowcaseTargets
import effects.EnsureValidPredictionContinuation
import effects.PredictionPair
import effects.SubmitPredictionContinuation
import layout.ChildLayoutInfo
import layout.ContentSlot
import layout.LayoutNodeWrapper
import layout.ValidatePromptContinuation
import platform.LifecycleComposition
import runtime.MutableState
import theme.ColorSource
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Arity-1 lambda whose behaviour is fixed at construction by caseIndex; captured1 and captured2
 * mean something different in every case.
 */
class SwitchLambda(val caseIndex: Int, val captured1: Any?, val captured2: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a case-8 instance with owner as captured1 and arguments as captured2; invoking it
     * calls owner.compute() and returns null, and typeHolder and nullable are not stored.
     */
    constructor(typeHolder: types.TypeHolder, owner: types.Owner, arguments: List<*>, nullable: Boolean) : this(8, owner, arguments)

    @Override
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            (arg as layout.Painter).placeWithLayer(captured1 as layout.PainterResource, 0, 0, (captured2 as DispatchConfig).layerBlock)
            Unit
        }
        1 -> {
            (arg as layout.Painter).placeWithLayer(captured1 as layout.PainterResource, 0, 0, (captured2 as DispatchState).layerBlock)
            Unit
        }
        2 -> {
            val coordinates = arg as layout.LayoutCoordinates
            val targets = (captured1 as IntroShowcaseHolder).targets
            // Records the target under key 0, pairing the received coordinates with the captured
            // style.
            targets.put(0, IntroShowcaseTargets(coordinates, captured2 as IntroShowcaseStyle))
            Unit
        }
        3 -> {
            val scope = arg as node.PlacementScope
            val wrapper = captured1 as LayoutNodeWrapper
            // With no inset listeners registered, nothing is marked active or provided; the branch
            // is a no-op.
            if (wrapper.insets.listenerCount.value() > 0) {
                scope.active = true
                val coordinator = scope.coordinator
                val coordinates = coordinator.coordinates
                // The position still holds the "not yet measured" marker
                if (unit.Unspecified.isEqual(scope.position, 9223372034707292159L)) {
                    // The root-relative position of the local origin is rounded and cached
                    // together with the size, so later passes skip this step.
                    scope.position = util.IndexOverflows.round(coordinates.localToRoot(0L))
                    scope.size = coordinates.size
                }
                // Observation happens before any ruler values are read.
                coordinator.layoutNode.rulerTracker.observe()
                val size = coordinates.size
                val values = (captured2 as layout.RenderContext).insetValues
                // Size is packed as width in the high 32 bits and height in the low 32; for
                // example, 0x0000006400000032 gives width 100 and height 50.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val rulers = androidx.compose.ui.layout.b_2.b
                var slotIndex = 0
                // For each ruler slot, the current and maximum values are always provided, while
                // source and target values are provided only while the slot's info reports it is
                // animating.
                while (slotIndex < rulers.size) {
                    val slot: ContentSlot = rulers[slotIndex]
                    // The !! throws NullPointerException if a ruler slot has no entry in the inset
                    // values.
                    val value = values.get(slot)!!
                    val info = value as ChildLayoutInfo
                    val pair = slot as ValidatePromptContinuation
                    androidx.compose.ui.layout.b_2.a(scope, pair.current, info.currentValue, width, height)
                    if (info.isAnimating.value as Boolean) {
                        androidx.compose.ui.layout.b_2.a(scope, info.sourceRuler, info.sourceValue, width, height)
                        androidx.compose.ui.layout.b_2.a(scope, info.targetRuler, info.targetValue, width, height)
                    }
                    androidx.compose.ui.layout.b_2.a(scope, pair.maximum, info.maximumValue, width, height)
                    slotIndex++
                }
                if (wrapper.insets.cutoutRects.isNotEmpty()) {
                    val rects = wrapper.insets.cutoutRects
                    val elements = rects.elements
                    val count = rects.count
                    var index = 0
                    // The loop is bounded by count rather than the array length; cutout i pairs
                    // rect state i with ruler bounds i.
                    while (index < count) {
                        val rectState = elements[index] as MutableState
                        val bounds = wrapper.insets.cutoutRulers.get(index) as layout.LayoutBounds
                        val rect = rectState.value as Rect
                        // Each cutout contributes four values, one per edge of its current Rect.
                        scope.provides(bounds.left, rect.left)
                        scope.provides(bounds.top, rect.top)
                        scope.provides(bounds.right, rect.right)
                        scope.provides(bounds.bottom, rect.bottom)
                        index++
                    }
                }
            }
            Unit
        }
        4 -> {
            val context = captured1 as Context
            val applicationContext = context.applicationContext
            val callbacks = captured2 as platform.MemoryCallbacks
            // Registration happens on the application context; the returned variant-3 continuation
            // keeps both context and callbacks.
            applicationContext.registerComponentCallbacks(callbacks)
            EnsureValidPredictionContinuation(3, context, callbacks)
        }
        5 -> {
            val context = captured1 as Context
            val applicationContext = context.applicationContext
            val callbacks = captured2 as platform.ConfigCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            // Same as case 4, but with configuration callbacks and continuation variant 4.
            EnsureValidPredictionContinuation(4, context, callbacks)
        }
        6 -> {
            val activeSet = captured1 as platform.ActiveSet
            val listener = captured2 as platform.Listener
            // The removal runs under activeSet.lock, so it is serialized with any other code that
            // mutates listeners while holding the same lock.
            synchronized(activeSet.lock) {
                activeSet.listeners.remove(listener)
            }
            Unit
        }
        7 -> {
            val owners = arg as platform.FlowCollector
            val content = captured2 as (Any?, Any?) -> Any?
            val composition = captured1 as LifecycleComposition
            // A disposed composition ignores new content entirely.
            if (!composition.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                // lastContent is updated before either branch, so it holds the newest content even
                // when nothing is set right now.
                composition.lastContent = content
                // On the first call, the lifecycle is recorded and handed the composition. Later
                // calls set content directly only once the state is at least CREATED; otherwise
                // only lastContent changes.
                if (composition.addedLifecycle == null) {
                    composition.addedLifecycle = lifecycle
                    lifecycle.a(composition)
                }
                else if ((lifecycle as androidx.lifecycle.LifecycleRegistry).d.compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0) {
                    val original = composition.original
                    val wrappedContent = platform.CompositionContent(composition, content, 1)
                    // The content is wrapped with the composition and passed to the underlying
                    // composition's setContent.
                    original.setContent(lambdas.ComposableLambda(1330788943, wrappedContent, true))
                }
            }
            Unit
        }
        8 -> {
            (captured1 as types.Owner).compute()
            null
        }
        9 -> {
            val current = arg as SubmitPredictionContinuation
            val holder = captured1 as holders.StateHolder
            val previous = captured2 as SubmitPredictionContinuation
            // The captured earlier continuation becomes the first element and the incoming one the
            // second; the pair replaces the holder's state.
            val combined = PredictionPair(previous, current)
            holder.state.value = combined
            Unit
        }
        10 -> {
            // The colour is read from the ColorSource at every draw, not when the lambda is built.
            Surface.draw(arg as drawscope.Canvas, captured1 as Outline, (captured2 as ColorSource).color(), 60)
            Unit
        }
        11 -> {
            val drawParams = arg as draw.DrawParams
            // The outline is rebuilt from the cache size and layout direction each time this
            // callback runs. The draw-behind step then draws it through a case-10 lambda.
            val outline = (captured1 as OutlineProvider).createOutline(drawParams.cacheParams.size, drawParams.cacheParams.layoutDirection, drawParams)
            val colorSource = captured2 as ColorSource
            val drawer = SwitchLambda(10, outline, colorSource)
            drawParams.onDrawBehind(adapters.Wrapper(drawer, 27))
        }
        12 -> {
            val unitValue = Unit
            // Only an exact match with the captured file's name signals; any other string returns
            // Unit without sending.
            if ((arg as String) == (captured1 as File).name) {
                val signal = (captured2 as channels.ScopeSignal) as channels.CoroutineScopeWrapper
                val sendResult = signal.channel.trySend(unitValue)
                // A non-pending result means trySend already delivered the Unit, so nothing more
                // is done.
                if (sendResult !is channels.Pending) {
                    val sent = sendResult as Unit
                }
                else {
                    // The channel is full: fall back to a blocking send
                    val blockingSend = channels.Suspended(signal, null)
                    val blockingResult = (coroutines.CoroutineLauncher.runBlocking(coroutinecontext.Context.EMPTY, blockingSend) as channels.Result).holder
                }
            }
            unitValue
        }
        13 -> {
            val unitValue = Unit
            val cause = arg as Throwable?
            (captured1 as adapters.Wrapper).invoke(cause)
            val handler = captured2 as handlers.GoogleSignInHandler
            val messages = handler.messages as channels.DataStoreHandler
            // After closing, nothing new can be enqueued, so the drain loop below sees only the
            // updates already queued.
            messages.closeOrCancel(false, cause)
            var received: Unit?
            // Fail every update still waiting in the queue
            do {
                val message = channels.Result.valueOrNull(messages.tryReceive())
                if (message != null) {
                    (message as datastore.Job).ack.completeExceptionally(if (cause == null) CancellationException("DataStore scope was cancelled before updateData could complete") else cause)
                    received = unitValue
                }
                else {
                    received = null
                }
            } while (received != null)
            unitValue
        }
        14 -> {
            (arg as layout.Painter).place(captured1 as layout.PainterResource, 0, 0, (captured2 as hosting.ComposeHost).zIndex.floatValue())
            Unit
        }
        15 -> {
            val name = arg as names.StreamRequest
            val resolverContext = captured2 as resolution.RenderContext
            val scope = captured1 as scopes.ScopeHolder
            val nestedNames = scope.nestedClassNames
            val owner = scope.owner
            // Names are checked in a fixed order: nested classes, then generated names, then enum
            // entries; the first set containing the name decides the result.
            if ((nestedNames.invoke() as Set<*>).contains(name)) {
                val finder = (resolverContext.host as resolve.Host).classFinder
                val ownerId = descriptorutil.DescriptorIds.classIdOf(owner)!!
                val nestedId = ownerId.nested(name)
                val packageName = nestedId.packageName()
                // The binary name joins nested levels with '$'. For package a.b and relative name
                // Outer.Inner it is "a.b.Outer$Inner", while in the root package it is just
                // "Outer$Inner".
                val relative = text.IntParsers.replace(nestedId.relativeName().asString(), '.', '$')
                val binaryName = if (!packageName.isRoot()) packageName.asString() + "." + relative else relative
                val loaded = loading.ScrollHelpers.tryLoadClass(finder.classLoader, binaryName)
                var container: reflection.Container? = null
                if (loaded != null) {
                    container = reflection.Container(loaded)
                }
                // A class that cannot be loaded yields null rather than an error.
                if (container != null) {
                    val lazyEntry = scopes.LazyClassEntry(resolverContext, owner, container, null)
                    lazyEntry
                }
                else {
                    null
                }
            }
            else if ((scope.generatedNames.invoke() as Set<*>).contains(name)) {
                val builder = util.IndexOverflows.newSetBuilder()
                val built = util.IndexOverflows.build(builder)
                // Zero generated matches give null, exactly one gives that entry, and two or more
                // throw IllegalStateException listing them.
                when (built.elementCount()) {
                    0 -> {
                        null
                    }
                    1 -> {
                        collections.CollectionHelpers.single(built) as descriptors.Entry
                    }
                    else -> {
                        val message = ("Multiple classes with same name are generated: " + built).toString()
                        throw IllegalStateException(message)
                    }
                }
            }
            else {
                val field = (scope.enumEntries.invoke() as Map<*, *>).get(name) as reflection.EnumField?
                if (field != null) {
                    // An enum entry descriptor is built with lazily computed values, the
                    // annotations resolved for the field, and a source element for it.
                    val resolverHost = resolverContext.host as resolve.Host
                    val storageManager = resolverHost.storage
                    val callback = callbacks.ScopeCallback(scope, 5)
                    val lockedStorage = storageManager as storage.LockedStorage
                    val lazyValues = storage.LazyValue(lockedStorage, callback)
                    entries.EnumEntryDescriptor.create(resolverHost.storage, scope.owner, name, lazyValues, annotation.AnnotationResolver.resolve(resolverContext, field), resolverHost.sourceFactory.source(field))
                }
                else {
                    null
                }
            }
        }
        else -> {
            // The else branch handles every other caseIndex, including negative values.
            val request = arg as scopes.ClassRequest
            val resolverContext = captured2 as resolution.RenderContext
            val resolverHost = resolverContext.host as resolve.Host
            val packageScope = captured1 as scopes.PackageScope
            val scopeContext = packageScope.context
            val fragment = packageScope.packageFragment
            val packageName = fragment.packageName
            val className = request.name
            val classId = names.StreamHeaders(packageName, className)
            val container = request.container
            // With a container, the class is loaded by its qualified name and wrapped only if a
            // Kotlin class can be created from it. Without one, the finder searches by class id at
            // the current metadata version.
            val found = if (container != null) {
                val kotlinFinder = resolverHost.kotlinClassFinder
                val configuration = (scopeContext.host as resolve.Host).descriptorResolver.components().configuration
                val qualified = container.qualifiedName().asString()
                val loaded = loading.ScrollHelpers.tryLoadClass(kotlinFinder.classLoader, qualified)
                if (loaded != null) {
                    val kotlinClass = kotlinclass.KotlinClassFactory.create(loaded)
                    if (kotlinClass != null) adapters.Holder(kotlinClass, 0) else null
                }
                else {
                    null
                }
            }
            else {
                val kotlinFinder = resolverHost.kotlinClassFinder
                val configuration = (scopeContext.host as resolve.Host).descriptorResolver.components().configuration
                val version = metadata.MetadataVersion.CURRENT
                kotlinFinder.findKotlinClass(classId, version)
            }
            val kotlinClass = if (found != null) found.value as finders.KotlinClass else null
            // A missing Kotlin class leaves foundId null, and that still passes the check below so
            // the fallback path can run.
            val foundId = if (kotlinClass != null) reflection.ClassIds.classIdOf(kotlinClass.klass) else null
            // Only top-level, non-local classes are resolved here
            if (foundId == null || (foundId.relative.parent().isRoot() && !foundId.isLocal)) {
                val lookup = if (kotlinClass == null) {
                    scopes.NotFoundResult
                }
                else if (kotlinClass.header.kind == header.ClassKind.CLASS) {
                    var deserialized: descriptors.Entry? = null
                    val resolver = (scopeContext.host as resolve.Host).descriptorResolver
                    val classData = resolver.readClassData(kotlinClass)
                    if (classData != null) {
                        deserialized = resolver.components().deserializer.deserialize(reflection.ClassIds.classIdOf(kotlinClass.klass), classData)
                    }
                    if (deserialized == null) scopes.NotFoundResult else scopes.FoundResult(deserialized)
                }
                else {
                    scopes.SyntheticResult
                }
                when (lookup) {
                    is scopes.FoundResult -> {
                        lookup.entry
                    }
                    is scopes.NotFoundResult -> {
                        // Not-found falls back to the request's container, or else to loading the
                        // class by its binary name, built the same way as in case 15.
                        val lookedUp = if (container != null) container else {
                            val classFinder = resolverHost.classFinder
                            val packageOfClass = classId.packageName()
                            val relative = text.IntParsers.replace(classId.relativeName().asString(), '.', '$')
                            val binaryName = if (!packageOfClass.isRoot()) packageOfClass.asString() + "." + relative else relative
                            val loaded = loading.ScrollHelpers.tryLoadClass(classFinder.classLoader, binaryName)
                            if (loaded != null) {
                                reflection.Container(loaded)
                            }
                            else {
                                null
                            }
                        }
                        val containerName = if (lookedUp != null) lookedUp.qualifiedName() else null
                        // The class is accepted only when its qualified name's parent equals the
                        // fragment's package. For example, p.q.C in fragment p.q is accepted,
                        // while p.q.Outer.Inner, whose parent is p.q.Outer, is rejected.
                        if (containerName == null || containerName.isRoot() || containerName.parent() != fragment.packageName) {
                            null
                        }
                        else {
                            val lazyEntry = scopes.LazyClassEntry(resolverContext, fragment, lookedUp, null)
                            lazyEntry
                        }
                    }
                    else -> {
                        // A synthetic result resolves to null; any other result type throws
                        // NoWhenBranchMatchedException.
                        if (lookup !is scopes.SyntheticResult) {
                            throw kotlin.NoWhenBranchMatchedException()
                        }
                        null
                    }
                }
            }
            else {
                null
            }
        }
    }
}
