/*
 * Jetpack Compose UI for showing a generated prediction, its prompt, its image and the actions
 * around it. PredictionContent picks one of three layouts from the listing: a full card when the
 * prediction has a public URL and an id and is not in error, a status card for the owner
 * otherwise, and a placeholder for everyone else. Callers pass in the slot lambdas and callbacks,
 * while the composables here hold only local UI state such as dialog, menu, line-count, publish
 * and like state. That local state is seeded from the listing at first composition and reaches the
 * outside only through the callbacks. Ownership is decided throughout by comparing the listing's
 * user profile id with the current profile id.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.isPublishable
import com.telvorix.alledor.domain.model.zoomState
import com.telvorix.alledor.domain.use_case.isValidUrl
import net.engawapg.lib.zoomable.zoomable

/**
 * Lays out one listing from caller-supplied slots. Whether bottomContent or extraContent runs
 * depends on whether the viewer owns the listing, and isNsfw suppresses the prompt, the zoomable
 * image and trailingContent.
 */
@Composable
fun PredictionContent(
    listing: PredictionListing,
    profile: UserProfile,
    onPredictionAction: (PredictionListing) -> Unit,
    onAppAction: (PredictionListing) -> Unit,
    topContent: @Composable () -> Unit,
    middleContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    showPrompt: Boolean,
    extraContent: @Composable () -> Unit,
    isNsfw: Boolean,
    trailingContent: @Composable () -> Unit,
    onClickNSFW: (Prediction) -> Unit
) {
    // The image may grow up to the height of the window.
    val windowHeight = LocalWindowInfo.current.containerSize.height
    // containerSize is in pixels, so it goes through the current density; for example, 2400 px at
    // density 3 becomes an 800.dp cap on the image height.
    val maxImageHeight = with(LocalDensity.current) { windowHeight.toDp() }
    // showPrompt takes precedence over everything else: when true, only a centred title from a
    // string resource is drawn and the listing is not read at all.
    if (showPrompt) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131886634),
                style = MaterialTheme.typography.titleLarge
            )
        }
    } else {
        Column {
            val prediction = listing.prediction
            val userProfile = listing.userProfile
            // All three checks must pass for the full card. A prediction with status ERROR falls
            // through to the owner or placeholder branches even when it has a URL and an id.
            if (prediction.publicUrl.isNotEmpty() &&
                prediction.id.isNotEmpty() &&
                prediction.status != PredictionState.ERROR
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.size(16.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.size(8.dp))
                        topContent()
                        Column {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The weight lets middleContent take whatever width the trailing
                                // owner or non-owner slot leaves.
                                Column(modifier = Modifier.weight(1f)) {
                                    middleContent()
                                }
                                // The owner gets bottomContent next to the header; any other
                                // viewer gets extraContent in the same place.
                                if (userProfile.id == profile.id) {
                                    bottomContent()
                                } else {
                                    extraContent()
                                }
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            // The bordered prompt box appears only for non-NSFW predictions with
                            // non-empty prompt text.
                            if (!isNsfw && prediction.prompt.prompt.isNotEmpty()) {
                                PromptSection(
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    prediction = prediction
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    if (!isNsfw) {
                        // The zoom state comes from the prompt and is applied to the Box. zIndex 1
                        // makes the zoomed image draw above the later siblings in this Column,
                        // such as trailingContent.
                        val zoomState = prediction.prompt.zoomState()
                        Box(
                            modifier = Modifier
                                .zIndex(1f)
                                .zoomable(zoomState)
                        ) {
                            // Clicks only reach the image while it is not zoomed.
                            val notZoomed = zoomState.scale == 1f
                            val indication = ripple()
                            // Remembered so that press and ripple state survive recomposition
                            // instead of starting over each frame.
                            val interactionSource = remember { MutableInteractionSource() }
                            // Keyed on the listing and the callback, so the click lambda is
                            // rebuilt only when one of them changes.
                            val onImageClick = remember(listing, onPredictionAction) {
                                { onPredictionAction(listing) }
                            }
                            // Modifier order matters: clickable is outermost, so the ripple covers
                            // the padding. The clip comes after the padding, so only the inner
                            // image area gets rounded corners.
                            PredictionPreview(
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = indication,
                                        enabled = notZoomed,
                                        onClick = onImageClick
                                    )
                                    .heightIn(max = maxImageHeight)
                                    .padding(horizontal = 8.dp)
                                    .clip(RoundedCornerShape(12.dp)),
                                prediction = prediction,
                                overlay = { PredictionOverlay(prediction, listing) }
                            )
                        }
                    } else {
                        // For NSFW predictions, a fixed 200.dp image from a drawable resource
                        // stands in for the real one and is not clickable.
                        Image(
                            painter = painterResource(2131230993),
                            contentDescription = null,
                            modifier = Modifier.height(200.dp)
                        )
                    }
                    if (!isNsfw) {
                        trailingContent()
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            } else if (userProfile.id == profile.id) {
                // Both handlers are remembered so the status card gets stable lambdas across
                // recompositions while the listing is unchanged.
                val appActionHandler = remember(onAppAction, listing) {
                    { onAppAction(listing) }
                }
                val predictionActionHandler = remember(onPredictionAction, profile, listing) {
                    { onPredictionAction(listing) }
                }
                PredictionStatusCard(
                    Modifier.fillMaxWidth(),
                    prediction,
                    appActionHandler,
                    onClickNSFW,
                    predictionActionHandler
                )
            } else {
                // A viewer who is not the owner, and whose listing lacks a displayable image, sees
                // only the placeholder.
                PredictionStatusPlaceholder(Modifier.fillMaxWidth(), prediction)
            }
        }
    }
}

/**
 * Shows the remote image at publicUrl inside a Column sized by aspectRatio. A spinner fills the
 * loading slot and the caller's content fills the error slot.
 */
@Composable
fun PredictionImageFrame(
    modifier: Modifier,
    publicUrl: String,
    aspectRatio: Float,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The image forwards its clicks to the passed onClick.
    val clickHandler: () -> Unit = onClick
    // The second argument of aspectRatio is matchHeightConstraintsFirst, so enabled here decides
    // whether height constraints are tried before width when sizing the frame.
    Column(modifier = modifier.aspectRatio(aspectRatio, enabled)) {
        RemoteImage(
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
            loading = { CircularProgressIndicator() },
            error = { content() },
            onClick = { clickHandler() },
            url = publicUrl
        )
    }
}

/**
 * Draws a centred placeholder drawable over half the available height. Below it is either the last
 * status or an error line with the URL.
 */
@Composable
fun PredictionImage(
    modifier: Modifier = Modifier,
    publicUrl: String,
    predictionStatus: String,
    errorText: String? = null
) {
    val uriHandler = LocalUriHandler.current
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(32.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131230995),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
            )
            Spacer(modifier = Modifier.height(32.dp))
            val text = buildAnnotatedString {
                // The status line is used only when both tests hold. For example, a prediction
                // still in a non-COMPLETE state whose URL fails isValidUrl shows "Last status:
                // <status>". A COMPLETE prediction always gets the error text plus the URL, even
                // if that URL is not valid.
                if (predictionStatus != PredictionState.COMPLETE && !isValidUrl(publicUrl)) {
                    append("Last status: ")
                    append(predictionStatus)
                } else {
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // With no errorText, a default message is used; the newline puts the URL
                        // on its own line within the three-line limit.
                        append(errorText ?: "Could not load image from: ")
                        append("\n")
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.Blue,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(publicUrl)
                    }
                }
            }
            // Tapping opens publicUrl only when it is a valid URL; otherwise the tap does nothing.
            Text(
                text = text,
                modifier = Modifier.clickable { if (isValidUrl(publicUrl)) uriHandler.openUri(publicUrl) },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Shows the prompt in a light-grey rounded border. Taps expand or collapse it, and the text stays
 * selectable.
 */
@Composable
fun PromptSection(
    modifier: Modifier,
    prediction: Prediction
) {
    Box(modifier = modifier.border(2.dp, Color.LightGray, RoundedCornerShape(8.dp))) {
        // Starts collapsed at 3 lines; each tap swaps between 3 and Int.MAX_VALUE, so tap one
        // shows the full prompt and tap two collapses it again.
        var maxLines by remember { mutableStateOf(3) }
        SelectionContainer {
            Text(
                text = prediction.prompt.prompt,
                modifier = Modifier.clickable { maxLines = if (maxLines == 3) Int.MAX_VALUE else 3 },
                maxLines = maxLines
            )
        }
    }
}

/**
 * Asks for confirmation before publishing. The button is enabled only when publishable is true,
 * and the modifier sizes the label, 24.dp by default.
 */
@Composable
fun PublishButton(
    modifier: Modifier = Modifier.size(24.dp),
    publishable: Boolean,
    onPublishPrediction: () -> Unit
) {
    var showDialog by remember { mutableStateOf(false) }
    // On confirm the dialog is hidden first and then onPublishPrediction runs; dismissing only
    // hides it.
    ConfirmationDialog(
        showDialog,
        {
            showDialog = false
            onPublishPrediction()
        },
        { showDialog = false },
        { Text(text = "Publish this prediction?") }
    ) {
        Text(text = "Publish")
    }
    // checked is fixed at true, so the toggle is used purely as a button that opens the dialog.
    IconToggleButton(
        checked = true,
        onCheckedChange = { showDialog = true },
        enabled = publishable
    ) {
        Text(text = "Publish", modifier = modifier)
    }
}

/**
 * Shows a "!" badge next to a message loaded from a string resource.
 */
@Composable
fun EmptyState() {
    Row {
        StatusBadge {
            Text(text = "!")
        }
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(2131886647),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}


/**
 * Row of actions for one listing. What appears depends on ownership, publish state, showDetails,
 * isLoading and showReportButton.
 */
@Composable
fun PredictionDetail(
    modifier: Modifier,
    currentUser: UserProfile,
    predictionListing: PredictionListing,
    onLikePrediction: (Boolean) -> Unit,
    onCopyPrediction: () -> Unit,
    onSharePrediction: () -> Unit,
    onDownloadPrediction: () -> Unit,
    onPublishPrediction: () -> Unit,
    onSharePredictionLink: () -> Unit,
    onEditPrediction: (AiEditMenuItem) -> Unit,
    onSendPrediction: () -> Unit,
    showReportButton: Boolean,
    showDetails: Boolean,
    isLoading: Boolean,
    aiEditMenuItems: List<AiEditMenuItem>
    ) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (currentUser.id == predictionListing.userProfile.id) {
            // Seeded once from the prediction at first composition and set to true after
            // publishing, so the publish button is replaced straight away. If the owner's
            // prediction is published and showDetails is false, this slot stays empty.
            var published by remember { mutableStateOf(predictionListing.prediction.published) }
            if (!published) {
                PublishButton(
                    publishable = predictionListing.prediction.publicUrl.isPublishable(),
                    onPublishPrediction = {
                        onPublishPrediction()
                        published = true
                    }
                )
            } else if (showDetails) {
                PredictionLikes(
                    predictionListing = predictionListing,
                    onLike = rememberCallback { liked: Boolean -> onLikePrediction(liked) }
                )
            }
        } else {
            // Viewers who do not own the listing always see the like control, whatever showDetails
            // says.
            PredictionLikes(
                predictionListing = predictionListing,
                onLike = rememberCallback { liked: Boolean -> onLikePrediction(liked) }
            )
        }
        // Copy is offered when the prompt has no init_image, or to the owner regardless of that.
        if (predictionListing.prediction.prompt.init_image.isEmpty() || predictionListing.userProfile.id == currentUser.id) {
            IconToggleButton(checked = true, onCheckedChange = { onCopyPrediction() }) {
                Text(text = "Copy")
            }
        }

        // Sharing the prediction and sharing its link are both handed to PredictionActions.
        PredictionActions(onSharePrediction, onSharePredictionLink)

        PredictionActionButton(onClick = { onDownloadPrediction() }) {
            Text(text = "Download")
        }

        // The edit menu shows only once isLoading is false and the report button is not shown, so
        // it never appears next to Send.
        if (!isLoading && !showReportButton) {
            AiEditMenu(onEditPrediction, aiEditMenuItems)
        }
        // Send appears only when showReportButton is true, which is exactly when the edit menu
        // above is hidden.
        if (showReportButton) {
            IconToggleButton(checked = true, onCheckedChange = { onSendPrediction() }) {
                Text(text = "Send")
            }
        }
    }
}

/**
 * Fixed 128.dp tall full-width box with a centred spinner, used as a loading row.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(128.dp)
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}


/**
 * Like toggle with a counter that updates locally before notifying the caller. Both values are
 * seeded from the listing only at first composition.
 */
@Composable
fun PredictionLikes(
    predictionListing: PredictionListing,
    onLike: (Boolean) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        var userLike by remember { mutableStateOf(predictionListing.userLike) }
        var likes by remember { mutableStateOf(predictionListing.likes) }
        // Each tap flips the like and adjusts the count: with likes 5 and userLike false, one tap
        // gives userLike true, likes 6 and onLike(true), and a second tap returns to 5 and calls
        // onLike(false).
        val onClick = remember {
            {
                val liked = !userLike
                userLike = liked
                likes += if (liked) 1 else -1
                onLike(liked)
            }
        }
        val primary = MaterialTheme.colorScheme.primary
        // Both the tint and the icon are recomputed when likes changes. Every tap changes likes
        // together with userLike, so the icon follows the like state.
        val colorFilter = remember(likes) { ColorFilter.tint(primary) }
        val iconRes by remember(likes) { derivedStateOf { likeIconRes(userLike) } }
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ResourceIcon(
                modifier = Modifier.size(24.dp),
                contentDescription = "like",
                colorFilter = colorFilter,
                id = iconRes
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = likes.toString(),
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * Report button that opens a dropdown of report, un-report and block actions for the listing.
 */
@Composable
fun ReportPredictionSection(
    onReportPrediction: (PredictionListing) -> Unit,
    onRemoveReportPrediction: (PredictionListing) -> Unit,
    onBlockUser: (UserProfile) -> Unit,
    predictionListing: PredictionListing
) {
    Box {
        // Tracks whether the dropdown is open. The button opens it, and either dismissal or the
        // menu content closes it.
        var expanded by remember { mutableStateOf(false) }
        IconToggleButton(checked = true, onCheckedChange = { expanded = true }) {
            Text(text = "Report")
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // The trailing lambda is handed to ReportMenuContent so that it can close the dropdown
            // by setting expanded to false.
            ReportMenuContent(
                predictionListing,
                onRemoveReportPrediction,
                onReportPrediction,
                onBlockUser
            ) { expanded = false }
        }
    }
}
