/*
 * Builds the screen that shows one generated image with its prompt, author and actions, along with
 * the small pieces that screen is made from. PredictionScreen reads the landing-page state from
 * the handler's state holder. It also keeps the open or closed flags for the image menu, the
 * prompt dialog and the report dialog, and passes each screen section into PredictionLayout as a
 * composable slot. PredictionLayout then puts the slots either in one scrolling column or in a
 * two-pane row, and only decides where they go, not what they draw. PredictionContent chooses
 * between the zoomable image, a placeholder and a spinner, and overlays the options menu only
 * while the image is unzoomed; taps in the menu and dialogs reach the handler as PredictionAction
 * values or as profile and paywall calls.
 */
@file:JvmName("PredictionComposablesKt")

package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.core.AppActionProfile
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.zoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * The handler is cast to BaseViewModels both for state collection and for the upgrade callback.
 * The select function maps the shared UiState down to the LandingPageState this screen draws, and
 * by default it reads landingPageState.
 */
@Composable
fun PredictionScreen(
    handler: PredictionHandler,
    select: (UiState) -> LandingPageState = { it.landingPageState },
) {
    // Because of the cast, a handler that is not also a BaseViewModels fails with a
    // ClassCastException the first time this composes.
    val state = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle(select)
    val predictionId = state.predictionListing.prediction.id
    // Keyed on the prediction id, so a view is recorded once per prediction shown rather than on
    // every recomposition or state update. Moving to another id launches it again with the listing
    // held by the state at that moment.
    LaunchedEffect(predictionId) {
        handler.onPredictionAction(PredictionAction.AddView(state.predictionListing))
    }
    // Keyed on state, so each new LandingPageState resets the local selection to
    // state.selectedEditAction. Between updates, the buttons, side menu and message sections all
    // share and may change this one MutableState.
    val selectedEditAction = remember(state) { mutableStateOf(state.selectedEditAction) }
    // These flags live only in this composition and not in the handler's state, so they are lost
    // when the screen leaves composition.
    var showImageOptions by remember { mutableStateOf(false) }
    var showPromptDialog by remember { mutableStateOf(false) }
    var showReportDialog by remember { mutableStateOf(false) }

    // The flags above are captured by the slot lambdas, so whichever layout is chosen, opening or
    // closing a dialog only flips a local flag and recomposes the slot that reads it.
    PredictionLayout(
        state,
        onUpgradeToPremium = { (handler as BaseViewModels).onAppAction(AppActionProfile(PaywallPlacementLocation.LandingPage)) },
        actionButtons = { modifier -> PredictionActionButtons(modifier, state, handler, selectedEditAction) },
        sideMenu = { modifier -> AiMenu(modifier, state, handler, selectedEditAction) },
        messageContent = { modifier -> PredictionMessage(modifier, state, handler, selectedEditAction) },
        header = { PredictionHeader(state, handler) },
        profileCard = { UserProfileCard(state.userProfile) { handler.onProfileView(state.userProfile) } },
        promptContent = {
            PromptText(state.predictionListing.prediction) { showPromptDialog = true }
            PromptDialog(showPromptDialog, state, handler, onDismiss = { showPromptDialog = false })
        },
        predictionContent = {
            val prediction = state.predictionListing.prediction
            PredictionContent(state.loading, prediction, state, { showImageOptions = true }) {
                // Passed as the overlay content of PredictionContent, so the menu anchors to the
                // image's bottom-start corner and exists only while the image is unzoomed. Report
                // image just opens the confirmation dialog below, and the ReportImage action is
                // sent from that dialog's onReport.
                ImageOptionsDialog(
                    showImageOptions,
                    onDismiss = { showImageOptions = false },
                    onShareImage = { handler.onPredictionAction(PredictionAction.Share(prediction)) },
                    onShareLink = { handler.onPredictionAction(PredictionAction.ShareLink(prediction, state.userProfile.id)) },
                    onReportImage = { showReportDialog = true }
                )
            }
            ReportImageDialog(
                showReportDialog,
                onDismiss = { showReportDialog = false },
                onReport = { handler.onPredictionAction(PredictionAction.ReportImage(prediction)) }
            )
        }
    )
}

/**
 * Height bounds come from the screen height, so on an 800 dp tall screen the column stays between
 * 400 and 480 dp.
 */
@Composable
fun PredictionPlaceholder() {
    val configuration = LocalConfiguration.current
    val minHeight = configuration.screenHeightDp * 0.5f // 50% of screen height
    val maxHeight = configuration.screenHeightDp * 0.6f // 60% of screen height

    Column(
        modifier = Modifier
            .heightIn(min = minHeight.dp, max = maxHeight.dp), // Dynamic height
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center // Ensures content is centered vertically
    ) {
        Image(painterResource(2131231226), null, Modifier.padding(32.dp))
        Text(
            text = stringResource(2131886634),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.ExtraBold)
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Chooses between the two arrangements from state.layout and forwards the same slots to either
 * one; it draws nothing itself.
 */
@Suppress("LocalVariableName")
@Composable
fun PredictionLayout(
    state: LandingPageState,
    onUpgradeToPremium: () -> Unit,
    actionButtons: @Composable (Modifier) -> Unit,
    sideMenu: @Composable (Modifier) -> Unit,
    messageContent: @Composable (Modifier) -> Unit,
    header: @Composable () -> Unit,
    profileCard: @Composable () -> Unit,
    promptContent: @Composable () -> Unit,
    predictionContent: @Composable () -> Unit,
) {
    // Only the portrait layout uses the scrolling compact arrangement, and only it receives
    // the upgrade callback; every other layout value goes to the two-pane expanded view.
    if (state.layout == DefaultOnboardingLayout) {
        // The compact layout takes the upgrade callback before state while the expanded one starts
        // with state, so these positional arguments must follow each signature.
        CompactPredictionLayout(
            onUpgradeToPremium,
            state,
            actionButtons,
            sideMenu,
            messageContent,
            header,
            profileCard,
            promptContent,
            predictionContent
        )
    } else {
        ExpandedPredictionLayout(
            state,
            actionButtons,
            sideMenu,
            messageContent,
            header,
            profileCard,
            promptContent,
            predictionContent
        )
    }
}

/**
 * Splits the width 65 to 35, so in a 1000 dp wide row the image column gets 650 dp and the side
 * column 350 dp before their padding.
 */
@Composable
fun ExpandedPredictionLayout(
    state: LandingPageState,
    actionButtons: @Composable (Modifier) -> Unit,
    sideMenu: @Composable (Modifier) -> Unit,
    messageContent: @Composable (Modifier) -> Unit,
    header: @Composable () -> Unit,
    profileCard: @Composable () -> Unit,
    promptContent: @Composable () -> Unit,
    predictionContent: @Composable () -> Unit,
) {
    Row {
        // zIndex 1 makes this column draw above its sibling wherever the two overlap.
        Column(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxHeight()
                .weight(0.65f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            predictionContent()
        }
        Column(
            modifier = Modifier
                .weight(0.35f)
                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            header()
            profileCard()
            // This weighted spacer takes all leftover height, keeping header and profile at the
            // top of the side column and pushing the prompt and actions to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            promptContent()
            // IntrinsicSize.Min gives the row the height of its tallest child, so the side menu's
            // fillMaxHeight matches the buttons plus any message below them.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    actionButtons(Modifier.fillMaxWidth())
                    // An empty status message drops both the gap and the message slot.
                    if (state.statusMessage.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        messageContent(Modifier.fillMaxWidth())
                    }
                }
                // With editing off, the side menu and its gap are left out and the button column
                // takes the whole row width.
                if (state.editEnabled) {
                    Spacer(modifier = Modifier.width(16.dp))
                    sideMenu(Modifier.fillMaxHeight())
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Stacks every section in one vertically scrolling column; the action row is the only place where
 * slots sit side by side.
 */
@Composable
fun CompactPredictionLayout(
    onUpgradeToPremium: () -> Unit,
    state: LandingPageState,
    actionButtons: @Composable (Modifier) -> Unit,
    sideMenu: @Composable (Modifier) -> Unit,
    messageContent: @Composable (Modifier) -> Unit,
    header: @Composable () -> Unit,
    profileCard: @Composable () -> Unit,
    promptContent: @Composable () -> Unit,
    predictionContent: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Keyed on maxValue, so whenever the scrollable height changes, for example when the image
    // replaces the placeholder, the column jumps back to the top.
    LaunchedEffect(scrollState.maxValue) {
        scrollState.scrollTo(0)
    }
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            header()
        }
        profileCard()
        predictionContent()
        promptContent()
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two outer 0.1 spacers leave the middle 0.8 of the width for the actions. Inside
            // it, weights are relative: with buttons and side menu only, 0.6, 0.1 and 0.2 share
            // the remaining width as 2/3, 1/9 and 2/9.
            Spacer(modifier = Modifier.weight(0.1f))
            Row(
                modifier = Modifier.weight(0.8f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 64 dp tile and its 16 dp gap are unweighted, so they are measured first and
                // the weighted children split only what is left.
                if (state.showUpgradeToPremium) {
                    UpgradeToPremiumTile(Modifier.size(64.dp), onUpgradeToPremium)
                    Spacer(modifier = Modifier.width(16.dp))
                }
                actionButtons(Modifier.weight(0.6f).fillMaxHeight())
                if (state.editEnabled) {
                    Spacer(modifier = Modifier.weight(0.1f))
                    sideMenu(Modifier.weight(0.2f).fillMaxHeight())
                }
                // Unlike the expanded layout, the status message sits beside the buttons in the
                // same row rather than beneath them.
                if (state.statusMessage.isNotEmpty()) {
                    Spacer(modifier = Modifier.weight(0.1f))
                    messageContent(Modifier.weight(0.6f).fillMaxHeight())
                }
            }
            Spacer(modifier = Modifier.weight(0.1f))
        }
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The image branch needs both loading to be false and a non-empty status on the prediction; the
 * status text itself is not compared with any value.
 */
@Composable
fun PredictionContent(
    isLoading: Boolean,
    currentPrediction: Prediction,
    landingPageState: LandingPageState,
    shareImage: () -> Unit,
    content: @Composable () -> Unit
) {
    if (!isLoading && currentPrediction.status.isNotEmpty()) {
        Box(
            modifier = Modifier
                .zIndex(1f)
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(2))
        ) {
            // Zoom state comes from the listing inside landingPageState rather than from
            // currentPrediction. When called from PredictionScreen, both refer to the same
            // prediction.
            val zoomState = landingPageState.predictionListing.prediction.prompt.zoomState()
            val onImageClick = remember { { shareImage() } }
            // A tap on the image calls shareImage, which PredictionScreen wires to open the image
            // options menu.
            ZoomablePredictionImage(
                Modifier.zoomable(zoomState).clickable { onImageClick() },
                currentPrediction,
                0,
                currentPrediction.prompt.aspectRatio,
            )
            // The overlay is composed only at scale 1f, so any zoom removes the options menu
            // together with its anchor.
            if (zoomState.scale == 1f) {
                Box(modifier = Modifier.align(Alignment.BottomStart)) {
                    content()
                }
            }
        }
    } else if (isLoading) {
        PredictionPlaceholder()
    } else {
        LoadingIndicator()
    }
}

/**
 * Layers the sign-in card over the bottom-start corner of the box that holds the top bar.
 */
@Composable
fun EmptyStateContent() {
    Box {
        AlleDorLogoTopAppBar()
        Box(modifier = Modifier.align(Alignment.BottomStart)) {
            GoogleSignInCard()
        }
    }
}

/**
 * Every item calls onDismiss before its action, so the menu flag is already cleared when the
 * action opens something else, such as the report dialog.
 */
@Composable
fun ImageOptionsDialog(
    showImageDetailDialog: Boolean,
    onDismiss: () -> Unit,
    onShareImage: () -> Unit,
    onShareLink: () -> Unit,
    onReportImage: () -> Unit
) {
    DropdownMenu(expanded = showImageDetailDialog, onDismissRequest = onDismiss) {
        DropdownMenuItem(
            text = { Text("Share image") },
            onClick = {
                onDismiss()
                onShareImage()
            }
        )
        DropdownMenuItem(
            text = { Text("Share link") },
            onClick = {
                onDismiss()
                onShareLink()
            }
        )
        DropdownMenuItem(
            text = { Text("Report image") },
            onClick = {
                onDismiss()
                onReportImage()
            }
        )
    }
}

/**
 * The prompt is limited to three lines; the click lets the caller show the whole text, which
 * PredictionScreen does by opening the prompt dialog.
 */
@Composable
fun PromptText(
    currentPrediction: Prediction,
    onClick: () -> Unit,
) {
    Text(
        text = currentPrediction.prompt.prompt,
        modifier = Modifier
            .padding(8.dp)
            .clickable { onClick() },
        fontWeight = FontWeight.ExtraBold,
        maxLines = 3,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Uses the same 50 to 60 percent screen-height bounds as PredictionPlaceholder, so swapping one
 * for the other keeps the image area at about the same height.
 */
@Composable
private fun LoadingIndicator() {
    val configuration = LocalConfiguration.current
    val minHeight = configuration.screenHeightDp * 0.5f
    val maxHeight = configuration.screenHeightDp * 0.6f

    Column(
        modifier = Modifier.heightIn(min = minHeight.dp, max = maxHeight.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * clickable comes before padding, so the 8 dp padding is part of the tap area.
 */
@Composable
fun UserProfileCard(userProfile: UserProfile, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(8.dp)
    ) {
        AvatarContent(Modifier.size(50.dp), userProfile)
        Spacer(modifier = Modifier.width(8.dp))
        ProfileDisplayName(userProfile)
    }
}

/**
 * Feeds PredictionLayout a minimal state with a prompt and a completed status, so
 * PredictionContent takes the image branch when state.loading is false. Every other slot is an
 * empty spacer or does nothing.
 */
@AndroidPreviews
@Composable
fun PreviewPredictionScreen() {
    val prediction = Prediction(
        prompt = Prompt(
            prompt = "Text description of the image created by the user for the AI to use as a prompt."
        ),
        status = "completed"
    )
    val predictionListing = PredictionListing(prediction = prediction)
    val userProfile = UserProfile()
    // These items only fill aiEditMenuItems; the side menu slot here is a Spacer, so they are
    // never drawn.
    val menuItems = listOf(AIEditAction.Upscale, AIEditAction.RemoveBackground, AIEditAction.Canvas)
    val state = LandingPageState(
        predictionListing = predictionListing,
        userProfile = userProfile,
        aiEditMenuItems = menuItems
    )
    PredictionLayout(
        state,
        onUpgradeToPremium = {},
        actionButtons = { modifier -> Spacer(modifier) },
        sideMenu = { modifier -> Spacer(modifier) },
        messageContent = { modifier -> Spacer(modifier) },
        header = {},
        profileCard = { UserProfileCard(state.userProfile) {} },
        promptContent = {},
        predictionContent = {
            PredictionContent(state.loading, state.predictionListing.prediction, state, {}) {}
        }
    )
}
