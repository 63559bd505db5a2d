/*
 * Bundles many unrelated single-argument callbacks into one function class, with the integer kind
 * choosing which body invoke runs. Kinds 0 through 27 each have their own branch, and any other
 * kind falls to the final else branch. The captured first and second values, and the argument p1,
 * are cast inside each branch to the types that branch expects, so a kind paired with the wrong
 * captures fails with a ClassCastException. Branches with side effects return Unit, while others
 * return a Boolean, an item key, a descriptor, a candidate list, a flag or a built helper object.
 */
package app.dispatch

import accessibility.AccessibilityStateTracker
import accessibility.ServicesRegistration
import accessibility.SizeSource
import android.os.Build
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkerStoppedException
import animation.AnimatedValue
import annotations.AnnotationApplicability
import annotations.AnnotationSearch
import builtins.BuiltinAnnotations
import builtins.BuiltinTypes
import channels.SendPort
import channels.SignalChannel
import completers.FutureCompleter
import composition.CompositionContext
import constants.ConstantResolver
import coroutines.DeferredResult
import coroutines.JobHandle
import coroutines.ScopeHandle
import descriptorfactory.DescriptorBase
import descriptorfactory.EntryDescriptors
import descriptorfactory.PropertyNode
import descriptors.SourceElements
import direction.LayoutDirectionKind
import drawhelpers.DrawHelpers
import drawscope.CanvasScope
import drawscope.ContentScope
import effects.DisposeAction
import focus.FocusSearch
import futures.CancellableFuture
import geometry.HitRegion
import geometry.PackedOffset
import geometry.PackedSize
import graphics.GraphicsFunctions
import graphics.LayerProperties
import graphics.LayerScope
import images.ParticleImageStore
import insets.Insets
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javadescriptors.JavaMemberScope
import javadescriptors.JavaTypeParameterElement
import javaelements.AnnotationOwner
import javamembers.JavaMember
import kotlin.jvm.internal.Lambda
import lazyscopes.LazyAnnotationList
import lazyscopes.LazyClassScope
import listeners.ListenerAdapters
import loadstates.StateCombiner
import material.ActionLambda
import material.OutlineDefaults
import material.ScaleCurves
import material.SheetLayout
import material.ViewCallback
import membercache.MemberIndex
import metadata.FlagTable
import metadata.FlagValue
import metadata.TypeInfo
import modifiers.LayerModifierNode
import modifiers.ModifierChain
import names.Identifier
import nodes.LayoutNodeHost
import nodes.NodeDrawScope
import nodes.WeakHandle
import offsets.FloatPacking
import paging.AccessorState
import paging.CombinedStates
import paging.ItemSnapshot
import paging.LoadKind
import paging.LoadStateSet
import paging.MediatorAccessor
import paging.PendingRequest
import paging.ViewportHint
import pagingitems.PagedItems
import pagingitems.PlaceholderKey
import particles.Particle
import placement.PlaceableItem
import placement.Placer
import platform.FrameCallbackHandler
import platform.FrameClockHost
import platform.IdMatcher
import platform.RecomposerHost
import platform.UiContext
import platform.ViewHost
import pointer.TouchDispatchState
import pointer.TouchFilter
import popups.PopupDisposeHandle
import popups.PopupWindowLayout
import popups.PositionProvider
import refinement.TypeRefiner
import runtime.EffectScope
import runtime.ValueHolder
import semantics.LabeledAction
import semantics.SemanticsActionKeys
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import sessions.SessionEvent
import shapes.Shapes
import sizes.SizeFactory
import snapshots.ObserverEntry
import storage.LazyValue
import storagemanager.ActionTarget
import storagemanager.StorageComponents
import touchstate.DispatchStateHolder
import typeenhancement.NullabilityExtractor
import types.KotlinTypeBase
import types.ResolvedType
import types.TypeProjectionHolder
import workers.BackgroundWorker

/**
 * Single-argument lambda whose body is chosen by [kind]; [first] and [second] hold the captured values.
 */
class SwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Always builds kind 14 and stores only type and arguments as first and second; resolver,
     * holder and flag are not kept.
     */
    constructor(
        resolver: ConstantResolver?,
        holder: TypeProjectionHolder?,
        type: ResolvedType?,
        arguments: List<*>?,
        flag: Boolean,
    ) : this(14, type, arguments)

    /**
     * Always builds kind 16 and stores only target and host; enabled, label, role and description
     * are not kept.
     */
    constructor(
        enabled: Boolean,
        label: String?,
        role: String?,
        description: String?,
        target: ActionTarget?,
        host: ViewHost?,
    ) : this(16, target, host)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // compareAndSet lets only the first call that flips this AtomicBoolean offer the
                // signal; later calls, or other lambdas sharing the same flag, see true and offer
                // nothing.
                if ((first as AtomicBoolean).compareAndSet(false, true)) {
                    (second as SignalChannel).offer(Unit)
                }
                Unit
            }
            1 -> {
                // The packed form of the pointer offset is what the hit region tests; a hit sets
                // the holder to true, and this branch never sets it back to false.
                val position = (p1 as PackedOffset).packed
                if ((first as HitRegion).contains(position)) {
                    (second as ValueHolder).value = true
                }
                Unit
            }
            // Draws each particle with its own rotation and horizontal scale, isolated from the
            // others by a canvas save and restore.
            2 -> {
                val scope = p1 as CanvasScope
                val particles = (first as ValueHolder).value as Iterable<Particle>
                val imageStore = second as ParticleImageStore
                for (particle in particles) {
                    // Canvas state and draw size are saved for each particle so that its rotation
                    // and scale do not pile onto the next particle's transform.
                    val drawContext = scope.drawContext
                    val savedSize = drawContext.size
                    drawContext.canvas.save()
                    val transform = drawContext.transform as transforms.CanvasTransform
                    val rotation = particle.rotation
                    val top = particle.y
                    val width = particle.width
                    val left = particle.x
                    val half = 2f
                    // The rotation pivot is the particle's centre, for example x 10, y 5, width 20
                    // and height 8 give a pivot of (20, 9).
                    val centerX = width / half + left
                    transform.rotate(FloatPacking.pack(centerX, particle.height / half + top), rotation)
                    // Scaling is horizontal only, with y scale 1, and pivots on the top-centre
                    // point (centerX, top) rather than on the rotation centre.
                    transform.scale(particle.scaleX, 1.0f, FloatPacking.pack(centerX, top))
                    val shape = particle.shape
                    val shapeTop = particle.y
                    val shapeLeft = particle.x
                    val color = particle.color
                    val size = particle.width
                    // A shape that is neither circle nor square draws nothing, but its save and
                    // restore still run.
                    if (shape == Shapes.CIRCLE) {
                        // The circle's diameter is the particle width and height is ignored, so x
                        // 10, y 5 and width 20 give radius 10 centred at (20, 15).
                        val radius = size / 2
                        scope.drawCircle(
                            GraphicsFunctions.color(color),
                            radius,
                            FloatPacking.pack(shapeLeft + radius, shapeTop + radius),
                        )
                    } else if (shape == Shapes.SQUARE) {
                        // The square branch sizes the rectangle from width and height, so unequal
                        // values draw a non-square rectangle.
                        scope.drawRect(
                            GraphicsFunctions.color(color),
                            FloatPacking.pack(shapeLeft, shapeTop),
                            SizeFactory.size(size, particle.height),
                        )
                    }
                    drawContext.canvas.restore()
                    // Canvas restore undoes the transforms, and the draw size is put back
                    // separately because it is tracked apart from the canvas.
                    drawContext.size = savedSize
                }
                Unit
            }
            3 -> {
                val event = p1 as MotionEvent
                val filter = second as TouchFilter
                // A masked action of 0 is MotionEvent's down action, so whether the filter
                // consumes the down event sets the dispatch state for the gesture; every later
                // event is forwarded without changing that state.
                if (event.actionMasked == 0) {
                    val holder = first as DispatchStateHolder
                    holder.state = if (filter.onTouchEvent(event)) {
                        TouchDispatchState.Dispatching
                    } else {
                        TouchDispatchState.NotDispatching
                    }
                } else {
                    filter.onTouchEvent(event)
                }
                Unit
            }
            // Rebuilds the combined load states after updating only the source set for the given
            // load type; with no previous value, source starts from DEFAULT and mediator stays
            // null.
            4 -> {
                val previous = p1 as CombinedStates?
                val loadType = first as LoadKind
                var mediator: LoadStateSet? = null
                val source = previous?.source ?: LoadStateSet.DEFAULT
                if (previous != null) {
                    mediator = previous.mediator
                }
                val updated = when (loadType.ordinal) {
                    // Load-type ordinal 0 applies flags 6, ordinal 1 applies 5 and ordinal 2
                    // applies 3; any other ordinal throws.
                    0 -> LoadStateSet.withFlags(source, 6)
                    1 -> LoadStateSet.withFlags(source, 5)
                    2 -> LoadStateSet.withFlags(source, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The previous combined value is passed along so the combiner can work from it,
                // while mediator is carried over unchanged.
                StateCombiner.combine(second as StateCombiner, previous, updated, mediator)
            }
            // Queues a boundary load request and returns true only when a brand-new request was
            // appended through the second path.
            5 -> {
                val accessor = p1 as AccessorState
                val loadType = first as LoadKind
                val hint = second as ViewportHint
                val refresh = LoadKind.REFRESH
                val pending = accessor.pendingRequests
                val existing = pending.firstOrNull { it.loadType == loadType }
                var added = false
                // A request already queued for this load type only gets its hint replaced, and the
                // branch returns false.
                if (existing != null) {
                    existing.hint = hint
                } else {
                    val blockState = accessor.blockStates[loadType.ordinal]
                    // Block state 3 for a non-refresh type appends the request but still returns
                    // false; block states other than 1 or 3 for non-refresh types queue nothing.
                    if (blockState == 3 && loadType != refresh) {
                        pending.addLast(PendingRequest(loadType, hint))
                    } else if (blockState == 1 || loadType == refresh) {
                        if (loadType == refresh) {
                            // Refresh clears its own stored error before the error check below
                            // runs.
                            accessor.setError(refresh, null)
                        }
                        // A load type that still holds an error is not queued, and the result
                        // stays false.
                        if (accessor.errors[loadType.ordinal] == null) {
                            pending.addLast(PendingRequest(loadType, hint))
                            added = true
                        }
                    }
                }
                added
            }
            // refreshAllowed is cleared before launching, so repeated calls start at most one
            // refresh boundary load until something sets the flag again.
            6 -> {
                val accessor = p1 as AccessorState
                if (accessor.refreshAllowed) {
                    accessor.refreshAllowed = false
                    val mediatorAccessor = first as MediatorAccessor
                    mediatorAccessor.launchBoundaryLoad(
                        mediatorAccessor.accessorState,
                        LoadKind.REFRESH,
                        second as ViewportHint,
                    )
                }
                Unit
            }
            7 -> {
                // Produces the item key for a list position, reading the current snapshot each
                // time.
                val index = (p1 as Number).toInt()
                val keyFactory = first as (Any?) -> Any?
                val item = ((second as PagedItems).snapshots.value as ItemSnapshot).get(index)
                // Empty slots get PlaceholderKey(index), for example PlaceholderKey(5) for an
                // unloaded item at index 5, so keyFactory only ever sees non-null items.
                if (item == null) PlaceholderKey(index) else keyFactory.invoke(item)
            }
            // Passes a deferred result's completion on to the future completer: a null error sets
            // the completed value, CancellationException cancels, and any other error becomes the
            // future's exception.
            8 -> {
                val error = p1 as Throwable?
                val completer = first as FutureCompleter
                if (error != null) {
                    if (error is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        // cancel(true) may interrupt the running delegate; when it returns false
                        // the completer's references are left in place.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(error)
                    }
                } else {
                    completer.set((second as DeferredResult).completedValue())
                }
                Unit
            }
            9 -> {
                // The scope argument is only cast; the host is built from the captured composition
                // context and a tag-8 TaggedLambda over the UI context.
                p1 as ScopeHandle
                RecomposerHost(first as CompositionContext, TaggedLambda(second as UiContext, 8))
            }
            10 -> {
                // Runs on completion whether or not an error is passed, and marks the host
                // disposed under its lock before flushing observers.
                p1 as Throwable?
                val host = first as RecomposerHost
                synchronized(host.lock) {
                    host.disposed = true
                    val observers = host.observers
                    val content = observers.content
                    val size = observers.size
                    for (index in 0 until size) {
                        // Observers are held weakly, so collected entries come back null and are
                        // skipped.
                        val entry = (content[index] as WeakHandle).get() as ObserverEntry?
                        if (entry != null) {
                            val pendingChange = entry.pendingChange
                            if (pendingChange != null) {
                                // The pending change is applied before it is cleared, so it is
                                // neither lost nor applied a second time.
                                entry.applyChange(pendingChange)
                                entry.pendingChange = null
                            }
                        }
                    }
                    host.observers.clear()
                }
                // Snapshot cleanup happens outside the lock, after the observer list has been
                // emptied.
                val snapshotState = (second as UiContext).snapshotState
                snapshotState.current.set(null)
                snapshotState.observer.dispose()
                Unit
            }
            11 -> {
                // Removes the frame callback whatever error is passed, including none.
                p1 as Throwable?
                ((first as FrameClockHost).choreographer as Choreographer)
                    .removeFrameCallback(second as FrameCallbackHandler)
                Unit
            }
            12 -> {
                // Returns whether the view found for p1's nextFocusForwardId equals the expected
                // view in second.
                var view = p1 as View
                val root = first as View
                val nextFocusForwardId = view.nextFocusForwardId
                val matcher = IdMatcher(nextFocusForwardId, 1)
                var skipped: View? = null
                var found: View? = null
                while (true) {
                    // Searches the current subtree first; on a miss it climbs to the parent and
                    // passes the child just searched as skipped so that subtree is not searched
                    // again.
                    val candidate = FocusSearch.findDescendant(view, matcher, skipped)
                    // Climbing stops at root or at a parent that is not a View; in both cases
                    // found stays null, so the result is true only when second is also null.
                    if (candidate == null && view != root) {
                        val parent = view.parent
                        if (parent != null && parent is View) {
                            skipped = view
                            view = parent
                            continue
                        }
                    } else {
                        found = candidate
                    }
                    break
                }
                found == second as View?
            }
            // Builds an enum-entry style descriptor for a Java member found by name; when no
            // member has that name, the result is null.
            13 -> {
                val name = p1 as Identifier
                val index = first as MemberIndex
                val member = (index.membersByName as LinkedHashMap<*, *>)[name] as JavaMember?
                var descriptor: Any? = null
                if (member != null) {
                    val scope = second as LazyClassScope
                    val context = scope.context
                    descriptor = EntryDescriptors.create(
                        (context.components as StorageComponents).storageManager,
                        scope,
                        name,
                        index.entryValues as LazyValue,
                        LazyAnnotationList(
                            (context.components as StorageComponents).storageManager,
                            KeyedLambda(9, scope, member),
                        ),
                        SourceElements.NONE,
                    )
                }
                descriptor
            }
            14 -> {
                // The refiner is only cast; the member scope is computed for its effect and the
                // branch returns null.
                p1 as TypeRefiner
                (first as ResolvedType).computeMemberScope()
                null
            }
            15 -> {
                // The effect scope is only cast; the result pairs the captured view and block in a
                // ViewCallback and wraps it in a DisposeAction of tag 4.
                p1 as EffectScope
                val callback = ViewCallback(first as View, second as () -> Unit)
                DisposeAction(callback, 4)
            }
            16 -> {
                // Built by the second constructor: sets role 6 and an unlabelled click action that
                // runs a TaggedLambda over the captured target and host.
                val receiver = p1 as SemanticsReceiver
                SemanticsSetters.setRole(receiver, 6)
                val action = TaggedLambda(first as ActionTarget, second as ViewHost)
                receiver.set(SemanticsActionKeys.onClick, LabeledAction(null, action))
                Unit
            }
            17 -> {
                val layer = p1 as LayerScope
                // Scales the sheet layer by animation progress, with a transform origin tied to
                // the sheet's anchor offset.
                val offset = (first as SheetLayout).anchors.offset.currentValue()
                val properties = layer as LayerProperties
                val height = PackedSize.height(properties.size)
                // NaN offset or height, or zero height, skips every update, which also keeps the
                // origin calculation from dividing by zero.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = ((second as AnimatedValue).value as Number).toFloat()
                    properties.setScaleX(ScaleCurves.scaleX(layer, progress))
                    properties.setScaleY(ScaleCurves.scaleY(layer, progress))
                    // The origin's x is always the centre; its y is (offset + height) / height, so
                    // offset 100 and height 400 give 1.25, below the layer's bottom edge.
                    properties.setTransformOrigin(
                        GraphicsFunctions.transformOrigin(0.5f, (offset + height) / height),
                    )
                }
                Unit
            }
            18 -> {
                val receiver = p1 as SemanticsReceiver
                // Sets traversal index 1.0 and the captured description, then an unlabelled click
                // action that runs ActionLambda of kind 1 over the captured block.
                SemanticsKeys.TRAVERSAL_INDEX.assign(receiver, 1.0f)
                SemanticsSetters.setDescription(receiver, first as String)
                val action = ActionLambda(1, second as () -> Unit)
                receiver.set(SemanticsActionKeys.onClick, LabeledAction(null, action))
                Unit
            }
            19 -> {
                // Clips the content around a label: with zero label width the content draws
                // unclipped, otherwise to a box around the label's width plus padding.
                val contentScope = p1 as ContentScope
                val labelSize = ((first as SizeSource).get() as PackedSize).packed
                val labelWidth = PackedSize.width(labelSize)
                if (labelWidth > 0.0f) {
                    val padding = OutlineDefaults.labelPadding
                    val nodeScope = contentScope as NodeDrawScope
                    val paddingPx = nodeScope.toPx(padding)
                    val canvasScope = nodeScope.canvasScope
                    // start is the start inset in pixels minus the padding, and right = start +
                    // labelWidth + 2 × padding; for example inset 16, padding 4 and width 50 give
                    // start 12 and right 70.
                    val start = nodeScope.toPx((second as Insets).start(nodeScope.layoutDirection)) - paddingPx
                    val two = 2f
                    var right = paddingPx * two + (labelWidth + start)
                    val layoutDirection = nodeScope.layoutDirection
                    // Mirror the cut-out horizontally for right-to-left layouts.
                    val left = when (layoutDirection) {
                        // With right-to-left layout and a canvas width of 300, those numbers give
                        // left 230 and right 288, the left-to-right box mirrored; a negative start
                        // is clamped to 0 in both directions.
                        LayoutDirectionKind.Rtl -> PackedSize.width(canvasScope.size()) - right
                        else -> if (start < 0.0f) 0.0f else start
                    }
                    when (nodeScope.layoutDirection) {
                        LayoutDirectionKind.Rtl ->
                            right = PackedSize.width(canvasScope.size()) - (if (!(start < 0.0f)) start else 0.0f)
                        else -> {}
                    }
                    val height = PackedSize.height(labelSize)
                    // The clip's vertical range runs from minus half to plus half the label
                    // height, centred on the top edge at y 0.
                    val top = -height / two
                    val bottom = height / two
                    val drawContext = canvasScope.context
                    val savedSize = drawContext.size
                    drawContext.canvas.save()
                    try {
                        (drawContext.transform as transforms.CanvasTransform).clipRect(left, top, right, bottom, 0)
                        nodeScope.drawContent()
                    } finally {
                        // Restoring in finally puts canvas state and size back even if drawContent
                        // throws.
                        DrawHelpers.restore(drawContext, savedSize)
                    }
                } else {
                    (contentScope as NodeDrawScope).drawContent()
                }
                Unit
            }
            20 -> {
                // Only ON_RESUME has any effect: current accessibility state is read into the
                // tracker and then its listeners are registered, and every other lifecycle event
                // is ignored.
                if (p1 as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val tracker = first as AccessibilityStateTracker
                    val manager = second as AccessibilityManager
                    val enabled = manager.isEnabled
                    // The value is stored before the listener is added, so the state is current
                    // even before the first change callback.
                    tracker.enabledState.value = enabled
                    manager.addAccessibilityStateChangeListener(tracker)
                    val touchListener = tracker.touchListener
                    if (touchListener != null) {
                        val touchExplorationEnabled = manager.isTouchExplorationEnabled
                        touchListener.state.value = touchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is registered only on API level 33 and above, and only
                    // when the tracker has one.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = tracker.servicesListener
                        if (servicesListener != null) {
                            val servicesEnabled = AccessibilityStateTracker.servicesEnabled(manager)
                            servicesListener.state.value = servicesEnabled
                            ServicesRegistration.register(manager, ListenerAdapters.wrap(servicesListener))
                        }
                    }
                }
                Unit
            }
            21 -> {
                (p1 as Placer).placeWithLayer(first as PlaceableItem, 0, 0, (second as LayerModifierNode).layerBlock)
                Unit
            }
            22 -> {
                val modifier = p1 as ModifierChain
                (first as LayoutNodeHost).setModifier(modifier.then(second as ModifierChain))
                Unit
            }
            23 -> {
                p1 as EffectScope
                // Installs the position provider and recomputes the popup position right away,
                // then returns a new PopupDisposeHandle.
                val popup = first as PopupWindowLayout
                popup.setPositionProvider(second as PositionProvider)
                popup.updatePosition()
                PopupDisposeHandle()
            }
            24 -> {
                // The worker is stopped with a reason only for WorkerStoppedException; the future
                // is cancelled without interruption in every case, including a null error.
                val error = p1 as Throwable?
                if (error is WorkerStoppedException) {
                    (first as BackgroundWorker).stop(error.reason)
                }
                (second as CancellableFuture).cancel(false)
                Unit
            }
            25 -> {
                val accessorName = p1 as Identifier
                val scope = second as JavaMemberScope
                val property: DescriptorBase = first as PropertyNode
                val candidates: List<*>
                // A name equal to the property's own name yields just that property; any other
                // name yields inherited accessors followed by declared ones.
                if (property.name == accessorName) {
                    candidates = listOf(property)
                } else {
                    val declared = JavaMemberScope.declaredAccessors(scope, accessorName)
                    candidates = JavaMemberScope.inheritedAccessors(scope, accessorName) + declared
                }
                candidates
            }
            26 -> {
                val event = p1 as SessionEvent
                (first as JobHandle).cancel(null)
                (second as SendPort).offer(event)
                Unit
            }
            27 -> {
                val index = (p1 as Number).toInt()
                val table = first as FlagTable?
                var flag: FlagValue?
                if (table != null) {
                    // A non-null cached flag is returned at once; a miss or a null table falls
                    // back to the array, and the fallback value is not written into the cache
                    // here.
                    flag = table.cache.get(index) as FlagValue?
                    if (flag != null) {
                        return flag
                    }
                }
                val values = second as Array<FlagValue>
                // Out-of-range indices such as -1 or values.size return FlagValue.DEFAULT instead
                // of throwing.
                flag = if (index >= 0 && index <= values.size - 1) {
                    values[index]
                } else {
                    FlagValue.DEFAULT
                }
                flag
            }
            else -> {
                // Decides whether the annotation owner counts for type enhancement and returns
                // true or false.
                val extractor = first as NullabilityExtractor
                val type = (second as TypeInfo).type
                val owner = p1 as AnnotationOwner
                if (owner is JavaTypeParameterElement) {
                    // Type parameter elements count when they are always enhanced or the extractor
                    // applies to type parameter bounds.
                    if (owner.alwaysEnhanced ||
                        extractor.applicability as AnnotationApplicability ==
                        AnnotationApplicability.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }
                // Otherwise only a type whose classifier is a primitive builtin is checked, and it
                // counts when the owner's Target annotation lists TYPE; a null type yields false.
                if (type != null) {
                    val classifier = (type as KotlinTypeBase).typeConstructor().declaredClassifier()
                    if (classifier != null && BuiltinTypes.primitiveTypeOf(classifier) != null) {
                        val target = AnnotationSearch.find(owner, BuiltinAnnotations.TARGET)
                        if (target != null) {
                            val targetNames = AnnotationSearch.targetNames(target, false)
                            if (targetNames.any { it == "TYPE" }) {
                                return true
                            }
                        }
                    }
                }
                false
            }
        }
    }
}
