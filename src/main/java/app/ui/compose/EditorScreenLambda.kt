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
import shared.ComposableLambdas
import shared.PairLambdas
import widgets.DialogLambdas
import widgets.SelectionSource

/**
 * A single function object standing in for several composable bodies; kind picks the body, and f0
 * to f4 hold that body's captured values, so their types depend on kind.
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
     * Accepts and ignores the flags value; the result is the same as the main constructor with the
     * given kind.
     */
    constructor(
        f0: Any?,
        f1: Any?,
        f2: Any?,
        f3: Any?,
        f4: D9.c_2,
        flags: Int,
        kind: Int,
    ) : this(f0, f1, f2, f3, f4, kind)

    @Suppress("UNCHECKED_CAST", "LongMethod", "CyclomaticComplexMethod")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The kind selects which captured composable body runs.
        when (kind) {
            0 -> {
                // Every cast here must match what the creator stored for kind 0, or a
                // ClassCastException is thrown at call time.
                val promptExpanded = f0 as PromptPanelState
                val textStyle = f1 as q0.c_2
                val currentStyle = f2 as q0.c_2
                val promptState = f3 as q0.c_2
                val content = f4 as q0.c_2
                DatePickerParts.EditProfileBody(
                    promptExpanded,
                    textStyle,
                    currentStyle,
                    promptState,
                    content,
                    p1 as i0.m_2,
                    i0.y_2.E(28081),
                )
            }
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
                    p1 as i0.m_2,
                    i0.y_2.E(1),
                )
            }
            // Kind 2 is a two-argument callback: p1 is the URL string and p2 the confirmation
            // flag, not a composer.
            2 -> {
                val onImageSelected = f0 as (Any?) -> Any?
                val context = f1 as SelectionSource
                val currentUrl = f2 as i0.b0_2
                val showLinkDialog = f3 as i0.b0_2
                val linkDialogUrl = f4 as i0.b0_2
                val url = p1 as String
                val confirmed = p2 as Boolean
                val confirmedBoolean = confirmed
                // The three states are written before the check below, so they update even when
                // the URL is empty or unconfirmed.
                currentUrl.setValue(url)
                showLinkDialog.setValue(false)
                linkDialogUrl.setValue(confirmed)

                // A selection is reported only for a non-empty URL that was confirmed; otherwise
                // only the state writes above take effect.
                if (url.isNotEmpty() && confirmedBoolean) {
                    onImageSelected(
                        ImageSelection(
                            UrlImage(url),
                            context,
                        ),
                    )
                }
            }
            3 -> {
                val imageEditorViewModel = f0 as PredictionItem
                val showBrushSized = f1 as i0.b1_2
                val currentPainterBitmap = f2 as i0.b0_2
                val thumbnailState = f3 as ScreenModel
                val isProcessingRefresh = f4 as i0.b0_2
                val changed = p2 as Int
                // The low two bits of changed equal 2 only when nothing changed, so any other
                // value means the body must run.
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as i0.m_2 as i0.r_2
                // When the composer says the body may be skipped, Q is called instead so the
                // previous output is reused.
                if (composer.N(flags, skippable)) {
                    val showBrush = showBrushSized.value as Boolean
                    val prediction: Prediction = imageEditorViewModel.entry.prediction
                    // K returns the slot's stored value; the sentinel i0.l.a means nothing is
                    // stored yet, so the callback is built once and kept.
                    var remembered = composer.K()
                    if (remembered === i0.l.a) {
                        remembered = StateLambdas(currentPainterBitmap, 5)
                        composer.i0(remembered)
                    }
                    PredictionCardParts.PredictionCard(
                        showBrush,
                        prediction,
                        imageEditorViewModel,
                        remembered as () -> Any?,
                        q0.d_2.e(
                            -1941554647,
                            ComposableLambdas(imageEditorViewModel, thumbnailState, isProcessingRefresh, 10),
                            composer,
                        ),
                        composer,
                        27648,
                    )
                } else {
                    composer.Q()
                }
            }
            4 -> {
                val sdPrediction = f0 as Lora
                val selectedStyle = f1 as String
                val onDimissRequest = f2 as (Any?, Any?) -> Any?
                val updateLoraStrength = f3 as (Any?) -> Any?
                val currentLoraStrength = f4 as i0.f0_2
                val changed = p2 as Int
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as i0.m_2 as i0.r_2
                if (composer.N(flags, skippable)) {
                    val strength = currentLoraStrength.g()
                    // The dismiss handler is rebuilt when onDimissRequest changes, so it never
                    // calls a stale callback.
                    val dismissChanged = composer.f(onDimissRequest)
                    var dismissHandler = composer.K()
                    val empty = i0.l.a
                    if (dismissChanged || dismissHandler === empty) {
                        dismissHandler = DialogLambdas(2, onDimissRequest)
                        composer.i0(dismissHandler)
                    }
                    val dismiss = dismissHandler as (Any?, Any?) -> Any?
                    val strengthChanged = composer.f(updateLoraStrength)
                    var strengthHandler = composer.K()
                    if (strengthChanged || strengthHandler === empty) {
                        strengthHandler = CallbackLambdas(updateLoraStrength, 12)
                        composer.i0(strengthHandler)
                    }
                    val updateStrength = strengthHandler as (Any?) -> Any?
                    var valueHandler = composer.K()
                    // This handler depends only on currentLoraStrength and is kept after the first
                    // composition without change checks.
                    if (valueHandler === empty) {
                        valueHandler = FloatStateLambdas(currentLoraStrength, 1)
                        composer.i0(valueHandler)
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
                    composer.Q()
                }
            }
            5 -> {
                // The secondary constructor passes f1 and f2 before f0, so the argument order here
                // differs from the field order.
                val onPenSelected = f1 as q0.c_2
                val onEraserSelected = f2 as q0.c_2
                val onAutoColorSelected = f0 as () -> Any?
                val onFilterSelected = f3 as () -> Any?
                val onResetImage = f4 as () -> Any?
                EditorBars.EditImageBottomBar(
                    onPenSelected,
                    onEraserSelected,
                    onAutoColorSelected,
                    onFilterSelected,
                    onResetImage,
                    p1 as i0.m_2,
                    i0.y_2.E(55),
                )
            }
            6 -> {
                val brushSize = f0 as CanvasHolder
                val photoEditor = f1 as PhotoEditorHolder
                val currentPainterBitmap = f2 as i0.b0_2
                val shouldUpscale = f3 as i0.b0_2
                val showBrushSized = f4 as i0.b0_2
                val changed = p2 as Int
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as i0.m_2 as i0.r_2
                if (composer.N(flags, skippable)) {
                    val brushSizeValue = (currentPainterBitmap.value as ImageEditorState).getBrushColor_0d7_KjU()
                    val editorView = brushSize.editorView
                    // Here h is used instead of f for the change check; the drawing callback is
                    // rebuilt whenever photoEditor changes.
                    val editorChanged = composer.h(photoEditor)
                    var startDrawing = composer.K()
                    val empty = i0.l.a
                    if (editorChanged || startDrawing === empty) {
                        startDrawing = PairLambdas(29, photoEditor, currentPainterBitmap)
                        composer.i0(startDrawing)
                    }
                    val onStartDrawing = startDrawing as (Any?) -> Any?
                    var brushSelected = composer.K()
                    // The brush-selected and brush-size callbacks have no change check, so they
                    // keep the state objects from the first composition.
                    if (brushSelected === empty) {
                        brushSelected = EditorStateLambdas(shouldUpscale, showBrushSized, currentPainterBitmap, 1)
                        composer.i0(brushSelected)
                    }
                    val onBrushSelected = brushSelected as () -> Any?
                    var brushSized = composer.K()
                    if (brushSized === empty) {
                        brushSized = StateLambdas(currentPainterBitmap, 22)
                        composer.i0(brushSized)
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
                    composer.Q()
                }
            }
            7 -> {
                val onTrySearch = f0 as (Any?) -> Any?
                val userProfile = f1 as UserProfile
                val onUserClick = f2 as (Any?) -> Any?
                val listing = f3 as PredictionListing
                val searchState = f4 as i0.b0_2
                val changed = p2 as Int
                val skippable = (changed and 3) != 2
                val flags = changed and 1
                val composer = p1 as i0.m_2 as i0.r_2
                if (composer.N(flags, skippable)) {
                    val stateChanged = composer.f(searchState)
                    var trySearch = composer.K()
                    // The search callback is rebuilt when searchState changes so it writes to the
                    // current state.
                    if (stateChanged || trySearch === i0.l.a) {
                        trySearch = MutableStateLambdas(searchState, 4)
                        composer.i0(trySearch)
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
                    composer.Q()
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
                val composer = p1 as i0.m_2 as i0.r_2
                if (composer.N(flags, skippable)) {
                    EditorBars.SearchSheetSettings(
                        userProfile,
                        q0.d_2.e(1497312054, ComposableLambdas(badges, userProfile, onBadgeClick, 16), composer),
                        q0.d_2.e(379131541, ProfileLambdas(onProfileClick, userProfile, 0, 0.toByte()), composer),
                        q0.d_2.e(-739048972, ListingLambda(listing), composer),
                        composer,
                        3504,
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                val onTrySearch = f0 as (Any?) -> Any?
                val userProfile = f1 as UserProfile
                val isLoadingUrl = f2 as (Any?) -> Any?
                val circleState = f3 as PredictionListing
                val onResult = f4 as (Any?) -> Any?
                val composer = p1 as i0.m_2
                SearchSheet.SearchSheetContent(
                    onTrySearch,
                    userProfile,
                    isLoadingUrl,
                    circleState,
                    onResult,
                    composer,
                    i0.y_2.E(1),
                )
            }
        }
        // Every kind returns Unit; the results of the calls above are not passed on.
        return Unit
    }

    /**
     * Builds kind 5 with the bottom-bar callbacks; flags is ignored.
     */
    constructor(
        f1: q0.c_2,
        f2: q0.c_2,
        f0: () -> Any?,
        f3: () -> Any?,
        f4: () -> Any?,
        flags: Int,
    ) : this(f0, f1, f2, f3, f4, 5)
}
