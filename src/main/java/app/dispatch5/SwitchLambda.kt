/*
 * Packs many small callbacks into one Function0 whose invoke picks a branch by kind and casts the
 * two captured values to the types that branch expects. Some branches build lazy list, grid or
 * staggered item providers from content and the nearest scroll range. Others build a JSON
 * alternate-name map, decode an image into a drawable, sync text field state, apply text
 * transforms or compute selection handle positions. The remaining branches open links, launch
 * coroutines or forward UI events to callbacks and the app controller. Nothing is cached between
 * calls, and a kind paired with wrongly typed values fails with ClassCastException only when
 * invoked.
 */
package app.dispatch5

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.alledor.core.ClipboardManager2
import app.coords.NodeCoordinates
import app.core.BackAction
import app.core.OpenUrlAction
import app.dispatch2.ActivityOptionsSupport
import app.events.EventPayload
import app.events.EventSource
import app.events.EventSourceImpl
import app.framedelay.FrameDelaySources
import app.geometry.PointOffset
import app.grid.GridIntervalContent
import app.grid.GridItemProvider
import app.grid.GridScrollState
import app.imagedecode.AnimatedImageDecoder
import app.imagedecode.HeaderDecodedListener
import app.imagesources.ImageDecoderSources
import app.layout.RangeState
import app.nodes.PositionedNode
import app.popup.PopupController
import app.popup.PopupControllerImpl
import app.rounding.OffsetRounding
import app.selection.FieldSelectionController
import app.selection.SelectionController
import app.selection.SelectionHandles
import app.staggered.StaggeredGridState
import app.staggered.StaggeredIntervalContent
import app.staggered.StaggeredItemProvider
import app.state.ValueSource
import app.support.JsonNamesSupport
import app.support.KeyIndexMap
import app.text.AnnotatedRange
import app.text.AnnotatedText
import app.text.ClickLink
import app.text.LinkTarget
import app.text.UrlLink
import app.ui.compose.AppController
import app.ui.compose.BackAfterDelay
import app.ui.compose.FabData
import app.ui.compose.LinkOpener
import app.ui.compose.ManageAccountRoute
import app.ui.compose.PredictionHandler
import app.ui.compose.PredictionKey
import app.ui.compose.SettingsViewState
import app.ui.compose.SignUpRoute
import app.ui.compose.UserItem
import app.ui2.HandleKind
import app.ui2.NavigationHost
import app.ui2.TextTransformScope
import app.unit.ElementOffset
import app.unit.ElementSize
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.HouseAd
import com.telvorix.alledor.domain.model.ImageEditorState
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.NegativePromptSuggestion
import com.telvorix.alledor.domain.model.Tag
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import ja.burhanrashid52.photoeditor.shape.ArrowPointerLocation
import ja.burhanrashid52.photoeditor.shape.ShapeType
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException

/**
 * kind selects the branch of invoke, and first and second are its operands, cast inside that
 * branch rather than checked here.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    /**
     * Keeps only the range and clipboard manager for the link-opening branch; the NavigationHost
     * argument is not stored.
     */
    constructor(first: NavigationHost, second: AnnotatedRange, third: ClipboardManager2) : this(7, second, third)

    /**
     * Binds a scope and a suspend block for the branch that launches the block undispatched.
     */
    constructor(first: CoroutineScope, second: suspend () -> Unit) : this(13, first, second)

    /**
     * Every call recomputes from the captured values, so repeated calls rebuild providers and
     * repeat side effects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val contentState = first as ValueSource
                val listState = second as ListScrollState
                val content = contentState.value as ListIntervalContent
                // The key index map covers only the range of indices nearest the current scroll
                // position, read from the RangeState.
                val range = (listState.scrollPosition.nearestRangeState as RangeState).value as IntRange
                val keyIndexMap = KeyIndexMap(range, content)
                // The provider joins scroll state, the latest content snapshot and that map;
                // branches 2 and 3 do the same for grid and staggered layouts.
                ListItemProvider(listState, content, keyIndexMap)
            }
            1 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val linkedHashMap = LinkedHashMap<String, Int>()
                JsonNamesSupport.prepare(descriptor, json)
                val elementsCount = descriptor.elementsCount

                for (i in 0 until elementsCount) {
                    // singleOrNull gives null when an element has no JsonNames annotation or more
                    // than one, so such elements add no alternate names.
                    val jsonNames = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()

                    if (jsonNames != null) {
                        val names = jsonNames.names

                        if (names != null) {
                            for (name in names) {
                                val entity = if (descriptor.kind != SerialKind.ENUM) "property" else "enum value"
                                // A name claimed by two elements is an error: if element 0 already
                                // mapped 'id' and element 2 also lists 'id', this throws and names
                                // both elements.
                                if (linkedHashMap.containsKey(name)) {
                                    throw JsonException("The suggested name '$name' for $entity ${descriptor.getElementName(i)} is already one of the names for $entity ${descriptor.getElementName(linkedHashMap.getValue(name))} in $descriptor")
                                }
                                // Each alternate name maps to the index of the element that
                                // declared it.
                                linkedHashMap[name] = i
                            }
                        }
                    }
                }

                // An empty result is returned as emptyMap instead of the empty mutable map.
                return if (linkedHashMap.isEmpty()) emptyMap<String, Int>() else linkedHashMap
            }
            2 -> {
                val contentState = first as ValueSource
                val gridState = second as GridScrollState
                val content = contentState.value as GridIntervalContent
                val keyIndexMap = KeyIndexMap((gridState.scrollPosition.nearestRangeState as RangeState).value as IntRange, content)
                GridItemProvider(gridState, content, keyIndexMap)
            }
            3 -> {
                val contentState = first as ValueSource
                val staggeredState = second as StaggeredGridState
                val content = contentState.value as StaggeredIntervalContent
                val keyIndexMap = KeyIndexMap((staggeredState.scrollPosition.nearestRangeState as RangeState).value as IntRange, content)
                StaggeredItemProvider(staggeredState, content, keyIndexMap)
            }
            4 -> {
                val decoder = first as AnimatedImageDecoder
                // The Ref goes to HeaderDecodedListener, so any change the listener makes is
                // visible to whoever created the Ref.
                val isSampled = second as Ref.BooleanRef
                // use closes the wrapped source once decoding returns or throws.
                FrameDelaySources.wrap(decoder.source, decoder.frameDelayOption).use { imageSource ->
                    // without a direct source, the whole stream is copied into a direct buffer
                    val decoderSource = ImageDecoderSources.toDecoderSourceOrNull(imageSource, decoder.options, true)
                        ?: imageSource.source().use { bufferedSource ->
                            bufferedSource.request(Long.MAX_VALUE)
                            // request(Long.MAX_VALUE) buffered the stream up to its end, so the
                            // buffer size here is the full length that sizes the direct buffer.
                            val directByteBuffer = ByteBuffer.allocateDirect(bufferedSource.buffer.size.toInt())
                            // Reads in chunks until the source's buffer is empty, moving every
                            // buffered byte into the direct buffer.
                            while (!bufferedSource.buffer.exhausted()) {
                                bufferedSource.buffer.read(directByteBuffer)
                            }
                            // flip sets the limit to the bytes written and the position to zero,
                            // so ImageDecoder reads from the start.
                            directByteBuffer.flip()
                            ImageDecoder.createSource(directByteBuffer)
                        }
                    // Decoding runs synchronously inside use, so the source stays open while the
                    // drawable is built.
                    ImageDecoder.decodeDrawable(decoderSource, HeaderDecodedListener(decoder, isSampled))
                }
            }
            5 -> {
                val textFieldValue = first as TextFieldValue
                val mutableState = second as MutableState<TextFieldValue>
                // The whole value is written, but only when selection or composition differs; a
                // text-only difference with equal selection and composition causes no write.
                if (textFieldValue.selection != mutableState.value.selection || textFieldValue.composition != mutableState.value.composition) {
                    mutableState.value = textFieldValue
                }
                Unit
            }
             6 ->{
                 // A null host leaves the captured text as the result.
                 val navigationHost = first as NavigationHost?
                 var resultText = second as AnnotatedText?
                 if (navigationHost != null) {
                     val transforms = navigationHost.transforms
                     // With no transforms the stored text passes through unchanged.
                     val transformedText: AnnotatedText? = if (transforms.isEmpty()) {
                         navigationHost.annotatedText
                     } else {
                         // Transforms mutate one scope in list order, so each later transform sees
                         // the output of the earlier ones.
                         val transformScope = TextTransformScope(navigationHost.annotatedText)
                         for (index in 0 until transforms.size) {
                             (transforms[index] as Function1<TextTransformScope, Any?>).invoke(transformScope)
                         }
                         transformScope.text
                     }
                     // The result is written back to the host, so a later call starts from this
                     // output.
                     navigationHost.annotatedText = transformedText
                     // A null transformed text keeps the captured fallback as the result.
                     if (transformedText != null) {
                         resultText = transformedText
                     }
                 }
                 resultText
             }
            7 ->{
                val annotatedRange = first as AnnotatedRange
                val clipboardManager2 = second as ClipboardManager2
                // A link's own listener takes precedence over opening its URL; ClickLink and any
                // other target do nothing here.
                when (val link = annotatedRange.item as LinkTarget) {
                    is UrlLink -> {
                        val listener = link.listener
                        if (listener != null) {
                            listener.onClick(link)
                        } else {
                            // An IllegalArgumentException from openUri is caught and ignored, so
                            // the click simply has no effect.
                            try {
                                clipboardManager2.openUri(link.url)
                            } catch (_: IllegalArgumentException) {
                            }
                        }
                    }
                    is ClickLink -> Unit
                    else -> Unit
                }
                Unit
            }
            8 -> {
                val objectRef = first as Ref.ObjectRef<Any?>
                val producer = second as Function0<Any?>
                // Stores the producer's result for later readers of the Ref, while the branch
                // itself returns Unit.
                objectRef.element = producer.invoke()
                Unit
            }
            9 -> {
                val node = first as PositionedNode
                val coordinatesProvider = second as Function0<Any?>
                // Gives the node's position relative to the supplied coordinates, rounded and
                // returned as a packed ElementOffset.
                val packedOffset = OffsetRounding.round(node.positionOf(coordinatesProvider.invoke() as NodeCoordinates))
                ElementOffset(packedOffset)
            }
            10 -> {
                val eventSource = first as EventSource
                val payload = second as EventPayload
                (eventSource as EventSourceImpl).handler.invoke(payload)
                Unit
            }
            11 -> {
                val context = first as Context
                val textClassification = second as TextClassification
                val text = textClassification.text
                // The request code is the text's hash, or 0 when the text is null, so different
                // texts usually get separate PendingIntents.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    textClassification.intent,
                    201326592
                )
                // From API 34 the send carries options prepared by ActivityOptionsSupport, and a
                // cancelled intent is only logged; below 34 a plain send is used.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsSupport.prepare(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            12 -> {
                val selectionController = first as SelectionController
                val packedSize = (second as MutableState<ElementSize>).value.packedValue
                // packed form of an unspecified position
                var packedPosition = 9205357640488583168L
                // Without a selection, or when no handle is being dragged, the result stays the
                // unspecified position.
                val selection = selectionController.currentSelection()
                if (selection != null) {
                    when (selectionController.draggingHandle()) {
                        null -> Unit
                        // The position follows whichever handle is dragged, computed from that
                        // handle's text offset and the packed size.
                        HandleKind.SelectionStart -> packedPosition = SelectionHandles.handlePosition(selectionController, packedSize, selection.start)
                        HandleKind.SelectionEnd -> packedPosition = SelectionHandles.handlePosition(selectionController, packedSize, selection.end)
                        // A cursor handle is rejected with IllegalStateException.
                        HandleKind.Cursor -> error("SelectionContainer does not support cursor")
                    }
                }
                PointOffset(packedPosition)
            }
            13 -> {
                val coroutineScope = first as CoroutineScope
                val block = second as suspend () -> Unit
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            14 ->{
                val selectionController = first as FieldSelectionController
                val packedSize = (second as MutableState<ElementSize>).value.packedValue
                // packed form of an unspecified position
                var packedPosition = 9205357640488583168L
                // A missing drag position, empty transformed text, absent handle, field state or
                // layout leaves the position unspecified.
                val dragPosition = selectionController.dragPosition()
                if (dragPosition != null) {
                    val dragOffset = dragPosition.packedValue
                    val transformedText = selectionController.transformedText()
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = selectionController.draggingHandle.value as HandleKind?
                        if (handle != null) {
                            val rawTextOffset = when (handle) {
                                // Cursor and start handles both track selection.start.
                                HandleKind.Cursor, HandleKind.SelectionStart -> selectionController.textFieldValue().selection.start
                                HandleKind.SelectionEnd -> selectionController.textFieldValue().selection.end
                            }
                            val fieldState = selectionController.fieldState
                            if (fieldState != null) {
                                val layoutState = fieldState.layoutState()
                                if (layoutState != null) {
                                    val currentFieldState = selectionController.fieldState
                                    if (currentFieldState != null) {
                                        val untransformedText = currentFieldState.textDelegate.text
                                        if (untransformedText != null) {
                                            // Maps the raw offset into the transformed text, then
                                            // clamps it to the text length; an offset of 12 on a
                                            // 10-character text becomes 10.
                                            val textOffset = selectionController.offsetMapping
                                                .originalToTransformed(rawTextOffset)
                                                .coerceIn(0, untransformedText.text.length)
                                            // The high 32 bits of the packed inner offset hold the
                                            // float bits of the drag x coordinate.
                                            val dragX = Float.fromBits((layoutState.toInnerOffset(dragOffset) shr 32).toInt())
                                            val layout = layoutState.layout
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.lineForOffset(textOffset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // Clamps drag x to the line's horizontal span, using
                                            // min and max so the clamp still holds when lineLeft
                                            // exceeds lineRight.
                                            val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // too far from the drag point for the given size: stays unspecified
                                            if (packedSize == 0L
                                                || !(abs(dragX - centerX) > ((packedSize shr 32).toInt() / 2).toFloat())) {
                                                // Reached when the size is zero or clamping moved x
                                                // by at most half the width; with width 40, drag x
                                                // 110 and a line spanning 0 to 100, x moves 10,
                                                // within 20, so x becomes 100.
                                                val lineTop = paragraphs.lineTop(line)
                                                // The vertical center is the line top plus half the
                                                // line height.
                                                val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                // Puts x's raw bits in the high 32 bits and y's in
                                                // the low 32; masking y stops sign extension from
                                                // overwriting x.
                                                packedPosition = (centerX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PointOffset(packedPosition)
            }
            15 ->{
                val function1 = first as Function1<Badge, Unit>
                val badge = second as Badge
                function1.invoke(badge)
                Unit
            }
            16 ->{
                val function0 = first as Function0<Unit>
                val popupController = second as PopupController
                // The callback runs before the popup is hidden, and hiding it needs the concrete
                // PopupControllerImpl.
                function0.invoke()
                (popupController as PopupControllerImpl).setShowing(false)
                Unit
            }
            17 ->{
                val function1 = first as Function1<UserProfile, Unit>
                val userItem = second as UserItem
                // Only the item's profile is passed on, not the whole item.
                function1.invoke(userItem.profile)
                Unit
            }
            18 ->{
                val ad = first as HouseAd
                val clipboardManager2 = second as ClipboardManager2
                // Opens the ad's URL through LinkOpener with the captured clipboard manager.
                LinkOpener.open(clipboardManager2, ad.url)
                Unit
            }
            19 ->{
                val str = first as String
                val logic: BusinessLogic = second as PredictionHandler
                // A non-empty string sets the mask image to an empty string, and an empty one sets
                // the init image to an empty string instead.
                if (str.isNotEmpty()) {
                    logic.updatePrompt(PromptUpdate.MaskImage(""))
                } else {
                    logic.updatePrompt(PromptUpdate.InitImage(""))
                }
                Unit
            }
            20 ->{
                val predictionHandler = first as PredictionHandler
                // Navigates to the route carried by the FAB data, which requires the handler to be
                // an AppController.
                val route = (second as FabData).route
                (predictionHandler as AppController).navigate(route)
                Unit
            }
            21 ->{
                val function1 = first as Function1<NegativePromptSuggestion, Unit>
                val negativePromptSuggestion = second as NegativePromptSuggestion
                function1.invoke(negativePromptSuggestion)
                Unit
            }
            22 ->{
                val predictionHandler = first as PredictionHandler
                val userProfile = second as UserProfile
                (predictionHandler as AppController).onShowFollowing(userProfile)
                Unit
            }
            23 ->{
                val function1 = first as Function1<ShapeType, Unit>
                val imageEditorState = second as ImageEditorState
                // Cycles the shape: Brush, Oval, Rectangle, Line, Arrow at START, Arrow at BOTH,
                // then Brush; an Arrow with any other pointer location also goes to Brush.
                val shapeType = imageEditorState.shapeType
                function1.invoke(
                when {
                    shapeType == ShapeType.Brush -> ShapeType.Oval
                    shapeType == ShapeType.Oval -> ShapeType.Rectangle
                    shapeType == ShapeType.Rectangle -> ShapeType.Line
                    shapeType == ShapeType.Line -> ShapeType.Arrow(ArrowPointerLocation.START)
                    shapeType is ShapeType.Arrow -> {
                        if (shapeType.pointerLocation == ArrowPointerLocation.START) {
                            ShapeType.Arrow(ArrowPointerLocation.BOTH)
                        } else {
                            ShapeType.Brush
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                )
                Unit
            }
            24->{
                val function1 = first as Function1<PredictionAction, Unit>
                val predictionKey = second as PredictionKey
                // Only the key's feed id is used, wrapped in a view-by-feed action.
                function1.invoke(PredictionAction.ViewByFeedId(predictionKey.feedId))
                Unit
            }
            25 ->{
                val modelHolder = first as ModelHolder
                val clipboardManager2 = second as ClipboardManager2
                // Opens the model's wiki URL taken from its metadata.
                LinkOpener.open(clipboardManager2, modelHolder.modelData.metadata.wiki_url)
                Unit
            }
            26 -> {
                val user = first as User
                val predictionHandler = second as PredictionHandler
                // Anonymous users go to sign-up and all others to account management.
                if (user.isAnonymous) {
                    (predictionHandler as AppController).navigate(SignUpRoute)
                } else {
                    (predictionHandler as AppController).navigate(ManageAccountRoute)
                }
                Unit
            }
            27 -> {
                val predictionHandler = first as PredictionHandler
                val settingsViewState = second as SettingsViewState
                // The free-week URL is wrapped in an app action for the controller instead of
                // being opened here.
                val action = OpenUrlAction(settingsViewState.freeWeekUrl)
                (predictionHandler as AppController).onAppAction(action)
                Unit
            }
            28 -> {
                val predictionHandler = first as PredictionHandler
                val coroutineScope = second as CoroutineScope
                val appController = predictionHandler as AppController
                // The back action is sent at once, then a coroutine in the given scope runs
                // BackAfterDelay with the same controller.
                appController.onAppAction(BackAction)
                coroutineScope.launch(block = BackAfterDelay(appController, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> {
                // Every kind not matched above, including negative values and values past 28,
                // lands here and passes the tag's name to the callback.
                val function1 = first as Function1<String, Unit>
                val tag = second as Tag
                function1.invoke(tag.name)
                Unit
            }
        }
    }
}
