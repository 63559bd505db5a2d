/*
 * Packs ten composable or callback bodies into one two-argument function object: invoke picks a
 * body by kind and casts the five captured fields f0 to f4 to the types that body needs. Kinds 0,
 * 1, 5 and the fallback call a composable directly with a fixed flag value passed through
 * updateChangedFlags. Kinds 3, 4, 6, 7 and 8 read p2 as the changed mask, may skip, and cache
 * callback objects in the composer. Kind 2 is a plain callback taking a URL and a Boolean. Every
 * path returns Unit.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.ImageEditorState
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import images.UrlImage
import app.ui.compose.ComposableLambdas
import shared.PairLambdas
import widgets.DialogLambdas
import widgets.SelectionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags

/**
 * The casts in each branch fix what the creator must pass for a given kind; a mismatched value
 * fails with ClassCastException only when invoke runs, not when the object is built.
 */
class EditorScreenLambda(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val f4: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Secondary form that requires f4 to be a Function and builds the same object as the primary
     * constructor with the given kind.
     */
    constructor(
        f0: Any?,
        f1: Any?,
        f2: Any?,
        f3: Any?,
        f4: Function<*>,
        flags: Int,
        kind: Int,
    ) : this(f0, f1, f2, f3, f4, kind)

    @Suppress("UNCHECKED_CAST", "LongMethod", "CyclomaticComplexMethod")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The kind selects which captured composable body runs.
        when (kind) {
            // This branch does not read p2 and has no skip check of its own; the fields go to
            // EditProfileBody in field order, with p1 as the composer.
            0 -> {
                val promptExpanded = f0 as PromptPanelState
                val textStyle = f1 as androidx.compose.runtime.internal.ComposableLambda
                val currentStyle = f2 as androidx.compose.runtime.internal.ComposableLambda
                val promptState = f3 as androidx.compose.runtime.internal.ComposableLambda
                val content = f4 as androidx.compose.runtime.internal.ComposableLambda
                DatePickerParts.EditProfileBody(
                    promptExpanded,
                    textStyle,
                    currentStyle,
                    promptState,
                    content,
                    p1 as Composer,
                    updateChangedFlags(28081),
                )
            }
            // Same direct-call pattern as kind 0, here with updateChangedFlags(1).
            1 -> {
                val screenModel = f0 as ScreenModel
                val onFollowersClick = f1 as (Any?) -> Any?
                val stats = f2 as FollowStats
                val onFollowingClick = f3 as (Any?) -> Any?
                val onRefresh = f4 as (Any?) -> Any?
                FollowStatsContentImpl.FollowStatsContent(
                    screenModel,
                    onFollowersClick,
                    stats,
                    onFollowingClick,
                    onRefresh,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
            }
            // Used as a result callback: p1 must be a String URL and p2 a Boolean, not a Composer.
            2 -> {
                val onImageSelected = f0 as (Any?) -> Any?
                val context = f1 as SelectionSource
                val currentUrl = f2 as androidx.compose.runtime.MutableState
                val showLinkDialog = f3 as androidx.compose.runtime.MutableState
                val linkDialogUrl = f4 as androidx.compose.runtime.MutableState
                val url = p1 as String
                val confirmed = p2 as Boolean
                val confirmedBoolean = confirmed
                // All three states are written before the check below, so the dialog closes and
                // the URL is stored even when no selection is sent.
                currentUrl.setValue(url)
                showLinkDialog.setValue(false)
                // linkDialogUrl receives the Boolean, not the URL.
                linkDialogUrl.setValue(confirmed)

                // Example: ("", true) and ("img", false) send nothing; only a non-empty URL with
                // true builds an ImageSelection from UrlImage(url) and the captured
                // SelectionSource.
                if (url.isNotEmpty() && confirmedBoolean) {
                    onImageSelected(
                        ImageSelection(
                            UrlImage(url),
                            context,
                        ),
                    )
                }
            }
            // First of the skippable kinds: p1 is the composer and p2 the changed mask.
            3 -> {
                val imageEditorViewModel = f0 as PredictionItem
                val showBrushSized = f1 as androidx.compose.runtime.State<*>
                val currentPainterBitmap = f2 as androidx.compose.runtime.MutableState
                val thumbnailState = f3 as ScreenModel
                val isProcessingRefresh = f4 as androidx.compose.runtime.MutableState
                val changed = p2 as Int
                // Worked example: p2 = 2 gives (2 and 3) = 2, so skippable is false and flags 0;
                // p2 = 3 gives 3, so skippable is true and flags 1. shouldExecute decides from
                // these whether the body runs; kinds 4, 6, 7 and 8 use the same test.
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as Composer as Composer
                if (composer.shouldExecute(skippable, flags)) {
                    val showBrush = showBrushSized.value as Boolean
                    val prediction: Prediction = imageEditorViewModel.entry.prediction
                    var remembered = composer.rememberedValue()
                    // rememberedValue returns Composer.Empty only the first time this slot is
                    // reached, so the StateLambdas is built once and reused; it is not rebuilt if
                    // a different currentPainterBitmap is captured later.
                    if (remembered === Composer.Empty) {
                        remembered = StateLambdas(currentPainterBitmap, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    // The last slot gets a ComposableLambdas kept under a fixed key by
                    // rememberComposableLambda, so the same lambda object survives recompositions
                    // while its captured values are updated.
                    PredictionCardParts.PredictionCard(
                        showBrush,
                        prediction,
                        imageEditorViewModel,
                        remembered as () -> Any?,
                        rememberComposableLambda(
                            -1941554647,
                            ComposableLambdas(imageEditorViewModel, thumbnailState, isProcessingRefresh, 10),
                            composer,
                        ),
                        composer,
                        27648,
                    )
                } else {
                    // When shouldExecute returns false, the whole group, including the remembered
                    // slot above, is skipped and left as it was.
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val sdPrediction = f0 as Lora
                val selectedStyle = f1 as String
                val onDimissRequest = f2 as (Any?, Any?) -> Any?
                val updateLoraStrength = f3 as (Any?) -> Any?
                val currentLoraStrength = f4 as MutableFloatState
                val changed = p2 as Int
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as Composer as Composer
                if (composer.shouldExecute(skippable, flags)) {
                    // Reading floatValue during composition ties this body to currentLoraStrength,
                    // so a new strength recomposes it.
                    val strength = currentLoraStrength.floatValue
                    // composer.changed and rememberedValue each take the next slot, so the two
                    // change checks and three remembered values must run in this order on every
                    // pass; inserting or reordering a call shifts later reads onto the wrong slot.
                    val dismissChanged = composer.changed(onDimissRequest)
                    var dismissHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The DialogLambdas wrapper is rebuilt when onDimissRequest is not equal to
                    // the last value passed; otherwise the cached one is reused.
                    if (dismissChanged || dismissHandler === empty) {
                        dismissHandler = DialogLambdas(2, onDimissRequest)
                        composer.updateRememberedValue(dismissHandler)
                    }
                    val dismiss = dismissHandler as (Any?, Any?) -> Any?
                    val strengthChanged = composer.changed(updateLoraStrength)
                    var strengthHandler = composer.rememberedValue()
                    if (strengthChanged || strengthHandler === empty) {
                        strengthHandler = CallbackLambdas(updateLoraStrength, 12)
                        composer.updateRememberedValue(strengthHandler)
                    }
                    val updateStrength = strengthHandler as (Any?) -> Any?
                    var valueHandler = composer.rememberedValue()
                    // This handler wraps only the float state and has no change check, so it is
                    // created once.
                    if (valueHandler === empty) {
                        valueHandler = FloatStateLambdas(currentLoraStrength, 1)
                        composer.updateRememberedValue(valueHandler)
                    }
                    DatePickerParts.LoraSelectDialog(
                        strength,
                        sdPrediction,
                        selectedStyle,
                        dismiss,
                        updateStrength,
                        valueHandler as (Any?) -> Any?,
                        composer,
                        196608,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Objects built through the last constructor land here: there the two ComposableLambda
            // arguments become f1 and f2 and the first plain callback becomes f0, which is why
            // these casts do not follow field order.
            5 -> {
                val onPenSelected = f1 as androidx.compose.runtime.internal.ComposableLambda
                val onEraserSelected = f2 as androidx.compose.runtime.internal.ComposableLambda
                val onAutoColorSelected = f0 as () -> Any?
                val onFilterSelected = f3 as () -> Any?
                val onResetImage = f4 as () -> Any?
                EditorBars.EditImageBottomBar(
                    onPenSelected,
                    onEraserSelected,
                    onAutoColorSelected,
                    onFilterSelected,
                    onResetImage,
                    p1 as Composer,
                    updateChangedFlags(55),
                )
            }
            6 -> {
                val brushSize = f0 as CanvasHolder
                val photoEditor = f1 as PhotoEditorHolder
                val currentPainterBitmap = f2 as androidx.compose.runtime.MutableState
                val shouldUpscale = f3 as androidx.compose.runtime.MutableState
                val showBrushSized = f4 as androidx.compose.runtime.MutableState
                val changed = p2 as Int
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as Composer as Composer
                if (composer.shouldExecute(skippable, flags)) {
                    // Read from the state's current ImageEditorState on each run; the cast fails
                    // if the state holds any other type.
                    val brushSizeValue = (currentPainterBitmap.value as ImageEditorState).getBrushColor_0d7_KjU()
                    val editorView = brushSize.editorView
                    // changedInstance compares by identity, so only a different PhotoEditorHolder
                    // object, not an equal one, rebuilds the PairLambdas start handler.
                    val editorChanged = composer.changedInstance(photoEditor)
                    var startDrawing = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (editorChanged || startDrawing === empty) {
                        startDrawing = PairLambdas(29, photoEditor, currentPainterBitmap)
                        composer.updateRememberedValue(startDrawing)
                    }
                    val onStartDrawing = startDrawing as (Any?) -> Any?
                    var brushSelected = composer.rememberedValue()
                    // The two handlers below capture only state objects and are created once; both
                    // read the same currentPainterBitmap state.
                    if (brushSelected === empty) {
                        brushSelected = EditorStateLambdas(shouldUpscale, showBrushSized, currentPainterBitmap, 1)
                        composer.updateRememberedValue(brushSelected)
                    }
                    val onBrushSelected = brushSelected as () -> Any?
                    var brushSized = composer.rememberedValue()
                    if (brushSized === empty) {
                        brushSized = StateLambdas(currentPainterBitmap, 22)
                        composer.updateRememberedValue(brushSized)
                    }
                    EditorCanvasParts.DrawingCanvas(
                        onStartDrawing,
                        brushSizeValue,
                        onBrushSelected,
                        brushSized as () -> Any?,
                        editorView,
                        composer,
                        3456,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val onTrySearch = f0 as (Any?) -> Any?
                val userProfile = f1 as UserProfile
                val onUserClick = f2 as (Any?) -> Any?
                val listing = f3 as PredictionListing
                val searchState = f4 as androidx.compose.runtime.MutableState
                val changed = p2 as Int
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as Composer as Composer
                if (composer.shouldExecute(skippable, flags)) {
                    // The MutableStateLambdas is rebuilt when searchState differs from the last
                    // value passed; the other four fields go straight through.
                    val stateChanged = composer.changed(searchState)
                    var trySearch = composer.rememberedValue()
                    if (stateChanged || trySearch === Composer.Empty) {
                        trySearch = MutableStateLambdas(searchState, 4)
                        composer.updateRememberedValue(trySearch)
                    }
                    SearchSheet.SearchSheetContent(
                        onTrySearch,
                        userProfile,
                        onUserClick,
                        listing,
                        trySearch as (Any?) -> Any?,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val userProfile = f0 as UserProfile
                val badges = f1 as Badges
                val onBadgeClick = f2 as (Any?) -> Any?
                val onProfileClick = f3 as (Any?) -> Any?
                val listing = f4 as PredictionListing
                val changed = p2 as Int
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as Composer as Composer
                if (composer.shouldExecute(skippable, flags)) {
                    // Each rememberComposableLambda key must stay constant and distinct, because
                    // it selects which cached lambda the new ComposableLambdas, ProfileLambdas or
                    // ListingLambda block updates.
                    EditorBars.SearchSheetSettings(
                        userProfile,
                        rememberComposableLambda(1497312054, ComposableLambdas(badges, userProfile, onBadgeClick, 16), composer),
                        rememberComposableLambda(379131541, ProfileLambdas(onProfileClick, userProfile, 0, 0.toByte()), composer),
                        rememberComposableLambda(-739048972, ListingLambda(listing), composer),
                        composer,
                        3504,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every kind other than 0 to 8 lands here. It makes the same call as kind 7 but
                // without a skip check: p2 is not read, and f4 goes through unchanged instead of a
                // remembered MutableStateLambdas.
                val onTrySearch = f0 as (Any?) -> Any?
                val userProfile = f1 as UserProfile
                val isLoadingUrl = f2 as (Any?) -> Any?
                val circleState = f3 as PredictionListing
                val onResult = f4 as (Any?) -> Any?
                val composer = p1 as Composer
                SearchSheet.SearchSheetContent(
                    onTrySearch,
                    userProfile,
                    isLoadingUrl,
                    circleState,
                    onResult,
                    composer,
                    updateChangedFlags(1),
                )
            }
        }
        // Every branch reaches this line, so callers get Unit, even from the URL callback of kind
        // 2.
        return Unit
    }

    /**
     * Fixes kind to 5 and reorders the arguments: the first becomes f1, the second f2 and the
     * third f0.
     */
    constructor(
        f1: androidx.compose.runtime.internal.ComposableLambda,
        f2: androidx.compose.runtime.internal.ComposableLambda,
        f0: () -> Any?,
        f3: () -> Any?,
        f4: () -> Any?,
        flags: Int,
    ) : this(f0, f1, f2, f3, f4, 5)
}
