/*
 * Compose UI pieces for the prediction screens: the feed screens and their paging footer, a
 * profile header with follow counts, the loading animation and a live countdown of a prediction's
 * estimate, the review of NSFW-flagged results with blur and detection scores, rating and consent
 * dialogs, settings and onboarding rows. The screen-level functions cast the PredictionHandler to
 * BaseViewModels and read slices of its stateHolder with collectMappedWithLifecycle. They then
 * pass plain values and callbacks down to stateless children. Leaf composables keep only local UI
 * state, such as a blur radius, a visibility flag or a ticking clock, and report user actions
 * upward through lambdas. The estimate's delay, queue and job times drive both the countdown text
 * and the length of the progress bar animation.
 */
@file:JvmName("PredictionScreens")

package app.ui.compose

import android.os.Build
import android.os.SystemClock
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telvorix.alledor.domain.model.CfgRange
import com.telvorix.alledor.domain.model.NegativePromptSuggestion
import com.telvorix.alledor.domain.model.NsfwDetection
import com.telvorix.alledor.domain.model.NudeDetection
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.SelectedFeed
import com.telvorix.alledor.domain.model.StepRange
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.encodeIdInPercent
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import app.core.formatFloat
import app.core.EditBirthday
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import app.viewmodel.TimeStampedPredictionEstimate
import kotlin.math.max

/**
 * Wraps SettingsSwitchRow with its own checked flag, which starts as true and lives only in this
 * composition. A toggle stores the new value locally and then calls onCheckedChange with no
 * argument, so the caller learns that a change happened but not which way it went.
 */
@Composable
fun ToggleSwitch(onCheckedChange: () -> Unit, content: @Composable () -> Unit) {
    val isChecked = remember { mutableStateOf(true) }
    SettingsSwitchRow(
        enabled = true,
        onCheckedChange = {
            isChecked.value = it
            onCheckedChange()
        },
        checked = isChecked.value
    ) {
        content()
    }
}

@Composable
fun FeedFooter(feedItems: LazyPagingItems<*>) {
    // Reacts only to the append state, the loading of further pages at the end of the list;
    // refresh and prepend states draw nothing here.
    when (feedItems.loadState.append) {
        is LoadState.Loading -> {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                CircularProgressIndicator()
                Text("Loading more items...", style = MaterialTheme.typography.titleLarge)
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
        is LoadState.Error -> {
            // Tapping anywhere in the error row calls retry() on the paging items, which retries
            // the failed load.
            Box(
                modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { feedItems.retry() },
                contentAlignment = Alignment.Center
            ) {
                Text("Load failed. Tap to retry.")
            }
        }
        else -> {}
    }
}

/**
 * Shows a progress spinner that wobbles at first and eases into a full rotation once delayMillis
 * has passed.
 */
@Composable
fun SpinningLoader(modifier: Modifier, delayMillis: Long) {
    val isStarted = remember { mutableStateOf(false) }
    // Keyed on delayMillis, so a new delay restarts the wait. The flag stays true once set because
    // this effect never resets it.
    LaunchedEffect(delayMillis) {
        delay(delayMillis)
        isStarted.value = true
    }
    val transition = rememberInfiniteTransition()
    // Full turn every 3000 ms, restarting from 0 each cycle.
    val rotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(3000, easing = LinearEasing), RepeatMode.Restart)
    )
    // Swings between -20 and 20 degrees every 750 ms and reverses direction at each end.
    val wobble = transition.animateFloat(
        initialValue = -20f,
        targetValue = 20f,
        animationSpec = infiniteRepeatable(tween(750, easing = LinearEasing), RepeatMode.Reverse)
    )
    // Goes from 0 to 1 over 500 ms when the delay ends. At 0 only the wobble counts and at 1 only
    // the rotation, so the spinner avoids a jump in angle.
    val transitionFraction = animateFloatAsState(
        targetValue = if (isStarted.value) 1f else 0f,
        animationSpec = tween(500, easing = LinearEasing),
        label = "transitionFraction"
    )
    Box(
        modifier = modifier.graphicsLayer {
            // blends from a wobble into a full spin once started
            rotationZ = wobble.value * (1f - transitionFraction.value) + rotation.value * transitionFraction.value
        }
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Hosts the personal feed inside the main scaffold, with its grid state tied to the selected feed.
 */
@Composable
fun PersonalFeedScreen(
    appViewModel: PredictionHandler,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit
) {
    val feed: SelectedFeed = (appViewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.personalFeedState.selectedFeed }
    val feedViewModel: FeedViewModel = viewModel()
    // The key string embeds the selected feed, so each feed gets its own key and switching feeds
    // does not reuse the grid state of another feed.
    val gridState = rememberFeedGridState("PersonalFeed_$feed", feedViewModel)
    MainScreenScaffold(appViewModel, false) {
        PersonalFeed(appViewModel, content, header, gridState, footer)
    }
}

/**
 * Draws header, content and footer in that order, centred. Nothing is drawn while the profile id
 * is empty, so an unloaded profile shows a blank column.
 */
@Composable
fun ProfileContent(
    profile: UserProfile,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        if (profile.id.isNotEmpty()) {
            header()
            content()
            footer()
        }
    }
}

/**
 * Selection overlay for a grid tile. A tap reports the inverted value, and the caller must feed it
 * back through checked for the view to change.
 */
@Composable
fun SelectableCheckbox(modifier: Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Box(modifier = modifier.clickable { onCheckedChange(!checked) }) {
        // The checked flag selects which drawable both icon layers use.
        val icon = if (checked) 2131230985 else 2131230862
        // Darkens the whole tile by 60% black when checked and leaves it clear otherwise.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = if (checked) 0.6f else 0f), RectangleShape)
        )
        // dark copy underneath acts as a shadow for the white icon
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(4.dp)
                .padding(horizontal = 2.dp, vertical = 2.dp),
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.7f))
        )
        // White copy drawn last, so it sits above the dark copy. It carries the accessibility
        // label.
        Image(
            painter = painterResource(icon),
            contentDescription = if (checked) "selected" else "select",
            modifier = Modifier.align(Alignment.Center).padding(4.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

/**
 * Picks one of two images for a failed prediction, based on its error text.
 */
@Composable
fun PredictionErrorImage(modifier: Modifier, prediction: Prediction) {
    Column(
        modifier = modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Case-insensitive substring test: an error such as "NSFW content detected" takes the
        // first branch, and any other text takes the second.
        if (prediction.error.lowercase().contains("nsfw")) {
            Image(painterResource(2131230993), "null", Modifier.fillMaxWidth(0.3f))
        } else {
            Image(painterResource(2131230995), "null", Modifier.fillMaxWidth(0.3f))
        }
    }
}

/**
 * Reads the current estimate from view model state. The status line is shown only to users who are
 * not premium.
 */
@Composable
fun PredictionEstimateSection(appViewModel: PredictionHandler) {
    val estimateState = (appViewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.predictionEstimateViewState }
    PredictionEstimateProgress(estimateState.estimate, !estimateState.isPremium)
}

/**
 * Counts down a prediction estimate that was captured at uptimeMillis, re-rendering about every
 * 100 ms from a local clock.
 */
@Composable
fun PredictionEstimateProgress(timeStampedPredictionEstimate: TimeStampedPredictionEstimate, showStatus: Boolean) {
    val estimate = timeStampedPredictionEstimate.estimate
    val timestamp = timeStampedPredictionEstimate.uptimeMillis
    val tickMillis = remember { 100L }
    // Uses SystemClock.uptimeMillis, the same clock as the estimate's timestamp, so the
    // subtraction below gives the elapsed time since the estimate was taken.
    val now = remember { mutableLongStateOf(SystemClock.uptimeMillis()) }
    // Runs for as long as this composable stays in the composition. Each write to now triggers
    // recomposition, which refreshes every remaining time.
    LaunchedEffect(tickMillis) {
        while (true) {
            delay(tickMillis)
            now.longValue = SystemClock.uptimeMillis()
        }
    }
    // the estimate runs through delay, then queue, then job time; each phase counts down after the previous one
    val elapsed = now.longValue - timestamp
    // Example with delay 2000, queue 3000 and job 5000. At elapsed 1000: delay 1000 left, queue
    // 3000 and job 5000 still full. At 4000: delay 0, queue 3000 - (4000 - 2000) = 1000, job still
    // 5000. At 6000: queue 0, job 5000 - (6000 - 2000 - 3000) = 4000.
    val delayRemaining = max(0L, estimate.delayTime - elapsed)
    val queueRemaining = if (delayRemaining > 0L) {
        estimate.queueWaitTime
    } else {
        max(0L, estimate.queueWaitTime - (elapsed - estimate.delayTime))
    }
    // Job time counts down only after both earlier phases have reached zero, and it is clamped at
    // 0 once the estimate runs out.
    val jobRemaining = if (delayRemaining <= 0L && queueRemaining <= 0L) {
        max(0L, estimate.jobTime - (elapsed - estimate.delayTime - estimate.queueWaitTime))
    } else {
        estimate.jobTime
    }
    val isInQueue = queueRemaining > 0L
    // Re-created for each new estimate timestamp. Once an estimate with a non-zero queue wait is
    // seen, it stays true until the timestamp changes.
    val wasQueued = remember(timestamp) { mutableStateOf(false) }
    if (estimate.queueWaitTime > 0L) {
        wasQueued.value = true
    }
    val isDone = jobRemaining <= 0L
    // The derived value is always false here, so both countdowns use one decimal.
    val isCompact = remember { derivedStateOf { false } }
    val alpha = remember { Animatable(1f) }
    // Every new estimate snaps the block to invisible and fades it back in, which marks the update
    // to the user.
    LaunchedEffect(timestamp) {
        alpha.snapTo(0f)
        alpha.animateTo(1f)
    }
    // Each slot receives a lambda, so PredictionEstimateRows decides the order and spacing while
    // this function decides what each slot shows.
    Column(modifier = Modifier.alpha(alpha.value)) {
        PredictionEstimateRows(
            jobTime = {
                ElapsedTimeText(jobRemaining, if (isCompact.value) 0 else 1, isInQueue, isDone)
            },
            queueTime = {
                if (wasQueued.value) {
                    // Shown only when this estimate included a queue wait. It is bold while the
                    // queue is still counting down.
                    QueueTimeLabel(queueRemaining, if (isCompact.value) 0 else 1, isInQueue)
                }
            },
            delayTime = {
                if (delayRemaining > 0L) {
                    // Appears only during the initial delay, always bold and with no decimals.
                    QueueTimeLabel(delayRemaining, 0, true)
                }
            },
            status = {
                if (showStatus) {
                    // Bold only after the job finishes and the queue is empty, and only when this
                    // estimate went through a queue.
                    EstimateStatusText(isDone && !isInQueue && wasQueued.value)
                }
            }
        )
    }
}

/**
 * Fixed vertical order: queue, job, status, then delay. Spacers remain even when a slot draws
 * nothing.
 */
@Composable
fun PredictionEstimateRows(
    jobTime: @Composable () -> Unit,
    queueTime: @Composable () -> Unit,
    delayTime: @Composable () -> Unit,
    status: @Composable () -> Unit
) {
    Column {
        queueTime()
        Spacer(modifier = Modifier.height(4.dp))
        jobTime()
        Spacer(modifier = Modifier.height(8.dp))
        status()
        Spacer(modifier = Modifier.height(4.dp))
        delayTime()
    }
}

/**
 * While loading, only the placeholder is shown. Otherwise a square box shows the image and then
 * the overlay, and the overlay draws on top because it comes second.
 */
@Composable
fun PredictionImageFrame(
    isLoading: Boolean,
    overlay: @Composable (Modifier) -> Unit,
    image: @Composable (Modifier) -> Unit,
    placeholder: @Composable (Modifier) -> Unit
) {
    if (!isLoading) {
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            image(Modifier.fillMaxWidth().aspectRatio(1f))
            overlay(Modifier)
        }
    } else {
        placeholder(Modifier)
    }
}

/**
 * One Text with two spans: the prediction count in bold, then a space and a label in the regular
 * body style.
 */
@Composable
fun PredictionCountLabel(profile: UserProfile) {
    Text(
        text = buildAnnotatedString {
            withStyle(MaterialTheme.typography.bodyLarge.toSpanStyle().copy(fontWeight = FontWeight.Bold)) {
                append(profile.userStats.totalPredictions.toString())
            }
            withStyle(MaterialTheme.typography.bodyLarge.toSpanStyle()) {
                append(" ")
                append(stringResource(2131886636))
            }
        }
    )
}

/**
 * Full-width row that is clickable anywhere, with the premium icon centred beside its label.
 */
@Composable
fun PremiumBanner(onTap: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onTap() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(2131230974), "premium", Modifier.size(32.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(2131886374),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Profile header in two columns. The left column takes 60% of the width and holds avatar, name,
 * uploads and the following count. The right column holds the badge, the actions and the follower
 * count.
 */
@Composable
fun FollowStatsSection(
    profile: UserProfile,
    followStats: FollowStats,
    onShowFollowers: (UserProfile) -> Unit,
    onShowUploads: (UserProfile) -> Unit,
    actions: @Composable () -> Unit,
    badge: @Composable () -> Unit = {},
    avatar: @Composable () -> Unit,
    name: @Composable () -> Unit,
    onShowFollowing: () -> Unit,
    uploads: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // IntrinsicSize.Max sets the row to the taller column's height, so fillMaxHeight and
        // SpaceBetween in both columns spread their children over the same height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(0.6f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                avatar()
                Spacer(modifier = Modifier.height(8.dp))
                name()
                Spacer(modifier = Modifier.height(8.dp))
                // The uploads slot is wrapped so a tap passes this profile to onShowUploads. The
                // slot itself needs no click handling.
                Box(modifier = Modifier.clickable { onShowUploads(profile) }) {
                    uploads()
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The following count opens its list without an argument, while followers and
                // uploads receive the profile.
                Row(
                    modifier = Modifier.clickable { onShowFollowing() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = followStats.following.toString(),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = stringResource(2131886303), style = MaterialTheme.typography.bodyLarge)
                }
            }
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                // The badge stays at the top and the actions group stays at the bottom, because of
                // SpaceBetween on a column that fills the row's height.
                badge()
                Column(horizontalAlignment = Alignment.End) {
                    actions()
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.clickable { onShowFollowers(profile) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = followStats.followers.toString(),
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = stringResource(2131886302), style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        }
        HorizontalDivider()
    }
}

/**
 * Public feed inside the main scaffold, with grid state under a fixed key so it is shared across
 * recompositions.
 */
@Composable
fun PublicFeedScreen(appViewModel: PredictionHandler) {
    val feedViewModel: FeedViewModel = viewModel()
    val gridState = rememberFeedGridState("public_feed", feedViewModel)
    MainScreenScaffold(appViewModel, false) {
        PublicFeed(appViewModel, gridState)
    }
}

/**
 * The standard pull-to-refresh indicator in the theme's tertiary container colours. The caller
 * owns the state and the refreshing flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshIndicator(modifier: Modifier, isRefreshing: Boolean, state: PullToRefreshState) {
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = isRefreshing,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
        color = MaterialTheme.colorScheme.onTertiaryContainer
    )
}

/**
 * Converts milliseconds to seconds before formatting: 1500 ms with decimals 1 passes 1.5f and 1 to
 * formatFloat, which fills the string resource's placeholder.
 */
@Composable
fun QueueTimeLabel(queueMillis: Long, decimals: Int, highlighted: Boolean) {
    Text(
        text = stringResource(2131886649, formatFloat(queueMillis / 1000f, decimals)),
        fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Bold when highlighted. PredictionEstimateProgress highlights it once a queued job has finished.
 */
@Composable
fun EstimateStatusText(highlighted: Boolean) {
    Text(
        text = stringResource(2131886721),
        fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Blur range is 0 to 100. On Android 12 (API 31) and later there is a slider between the two
 * buttons, because Modifier.blur only has an effect on those versions. Older devices get two
 * buttons only.
 */
@Composable
fun BlurControls(
    modifier: Modifier,
    blurRadius: Int,
    onBlurChange: (Int) -> Unit,
    onClickDisabled: () -> Unit,
    enabled: Boolean,
    buttonsEnabled: Boolean
) {
    val range = 0f..100f
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (Build.VERSION.SDK_INT >= 31) {
            // The buttons jump to an end of the range rather than stepping. When buttonsEnabled is
            // false, a tap calls onClickDisabled instead of changing the blur.
            TextButton(
                onClick = { if (buttonsEnabled) onBlurChange(range.start.toInt()) else onClickDisabled() },
                enabled = blurRadius > 1,
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("-")
            }
            // Drag values are truncated to Int and applied only when enabled. On a disabled
            // slider, onClickDisabled fires once when the drag ends, not for each move.
            Slider(
                value = blurRadius.toFloat(),
                onValueChange = { if (enabled) onBlurChange(it.toInt()) },
                modifier = Modifier.fillMaxWidth(0.5f),
                valueRange = range,
                onValueChangeFinished = { if (!enabled) onClickDisabled() }
            )
            TextButton(
                onClick = { if (buttonsEnabled) onBlurChange(range.endInclusive.toInt()) else onClickDisabled() },
                enabled = blurRadius < range.endInclusive.toInt(),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("+")
            }
        } else {
            OutlinedButton(
                onClick = { if (buttonsEnabled) onBlurChange(range.start.toInt()) else onClickDisabled() },
                enabled = blurRadius > 1,
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("-")
            }
            Spacer(modifier = Modifier.width(32.dp))
            OutlinedButton(
                onClick = { if (buttonsEnabled) onBlurChange(range.endInclusive.toInt()) else onClickDisabled() },
                enabled = blurRadius < 1,
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("+")
            }
        }
    }
}

/**
 * Back press or a tap outside calls onDismiss, the same callback as the "Not now" button.
 */
@Composable
fun RateAppDialog(onRateApp: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = true)) {
        RateAppContent(onRateApp, onDismiss)
    }
}

/**
 * Connects the dialog to the view model: rating goes to onRateApp and any dismissal counts as a
 * decline.
 */
@Composable
fun RateAppScreen(appViewModel: PredictionHandler) {
    RateAppDialog(
        onRateApp = { appViewModel.onRateApp() },
        onDismiss = { appViewModel.onRateAppDecline() }
    )
}

@Composable
fun RateAppContent(onRateApp: () -> Unit, onCancel: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(onClick = onCancel) {
            Text("Not now")
        }
        PrimaryButton(modifier = Modifier.fillMaxWidth(), enabled = true, onClick = onRateApp) {
            Text("Rate")
        }
    }
}

/**
 * The visibility flag is read from the prediction's rating once, when first composed, and is not
 * keyed on the prediction. After a rating it animates out and stays hidden even if the same
 * prediction is passed again.
 */
@Composable
fun RatePredictionPanel(modifier: Modifier = Modifier, prediction: Prediction, onRatePrediction: (Int) -> Unit) {
    val isVisible = remember { mutableStateOf(!prediction.rating.isRated) }
    AnimatedVisibility(visible = isVisible.value, modifier = modifier) {
        PredictionRatingBar(
            prediction = prediction,
            onRate = { rating ->
                onRatePrediction(rating)
                isVisible.value = false
            }
        )
    }
}

/**
 * Shows the panel with a default Prediction and a rating callback that does nothing.
 */
@Composable
fun RatePredictionPreview() {
    RatePredictionPanel(prediction = Prediction(), onRatePrediction = {})
}

@Composable
fun ReportButton(onClick: () -> Unit) {
    SecondaryTextButton(onClick = onClick) {
        Text("Report")
    }
}

/**
 * PrimaryButton restyled with the theme's secondary colour and a fixed "Continue" label.
 */
@Composable
fun SecondaryActionButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    PrimaryButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary)
    ) {
        Text("Continue")
    }
}

/**
 * Stacks a fixed image with ProgressOverlay on top. The delay is cast to Int for TweenSpec, which
 * takes an Int delay.
 */
@Composable
fun AnimatedLoadingImage(modifier: Modifier, durationMillis: Int, delayMillis: Long) {
    Box(modifier = modifier) {
        LoadingImage(modifier = Modifier.fillMaxWidth(), drawableRes = 2131231078)
        ProgressOverlay(durationMillis, delayMillis.toInt())
    }
}

/**
 * Always enabled, and its click does nothing.
 */
@Composable
fun PlaceholderActionButton(modifier: Modifier) {
    SecondaryActionButton(modifier, true, {})
}

/**
 * Image at the given aspect ratio, zoomable up to 2x. matchHeightConstraintsFirst sizes from the
 * height first, so a tall image fits the available height before the width is filled.
 */
@Composable
fun ZoomablePredictionImage(
    modifier: Modifier,
    prediction: Prediction,
    blurRadius: Int,
    aspectRatio: Float
) {
    val imageModifier = modifier
        .fillMaxWidth()
        .aspectRatio(aspectRatio, matchHeightConstraintsFirst = true)
        .zoomable(rememberZoomState(maxScale = 2f))
    when {
        // Blur is applied only on Android 12 and later. Older versions show the image unblurred
        // whatever blurRadius is.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            PredictionImageCompat(imageModifier.blur(blurRadius.dp), prediction)
        }
        else -> {
            PredictionImageCompat(imageModifier, prediction)
        }
    }
}

/**
 * Overlaps the loading image, shifted 24 dp right, with the spinner, shifted 24 dp left. Both are
 * centred in the same box and share the same start delay.
 */
@Composable
fun LoadingAnimation(modifier: Modifier, durationMillis: Int, delayMillis: Long) {
    Box(modifier = modifier) {
        AnimatedLoadingImage(
            Modifier.align(Alignment.Center).fillMaxWidth(0.4f).offset(x = 24.dp),
            durationMillis,
            delayMillis
        )
        SpinningLoader(
            Modifier.align(Alignment.Center).fillMaxWidth(0.6f).offset(x = (-24).dp),
            delayMillis
        )
    }
}

/**
 * Image centred in a box, with the blur controls pinned to its bottom edge on a translucent
 * container. The same enabled flag gates both the slider and the buttons.
 */
@Composable
fun BlurredPredictionPreview(
    prediction: Prediction,
    blurRadius: Int,
    enabled: Boolean,
    onClickDisabled: () -> Unit,
    onBlurChange: (Int) -> Unit
) {
    Box {
        ZoomablePredictionImage(
            Modifier.align(Alignment.Center),
            prediction,
            blurRadius,
            prediction.prompt.aspectRatio
        )
        BlurControls(
            Modifier
                .align(Alignment.BottomCenter)
                .background(
                    MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.8f),
                    MaterialTheme.shapes.medium
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            blurRadius,
            onBlurChange,
            onClickDisabled,
            enabled,
            enabled
        )
    }
}

/**
 * Takes the loading animation's timing from the current estimate: completionTime sets the progress
 * bar duration and delayTime sets when it and the spinner start.
 */
@Composable
fun LoadingAnimationScreen(modifier: Modifier, appViewModel: PredictionHandler) {
    // completionTime is cast to Int because TweenSpec takes an Int duration.
    val durationMillis: Int = (appViewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.predictionEstimateViewState.estimate.estimate.completionTime.toInt() }
    val delayMillis: Long = (appViewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.predictionEstimateViewState.estimate.estimate.delayTime }
    LoadingAnimation(modifier, durationMillis, delayMillis)
}

/**
 * Icon and label row with the whole row clickable. EditProfileRow and OnboardingRow follow the
 * same pattern.
 */
@Composable
fun EditBirthdayRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(2131230990), null)
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = stringResource(2131886269), style = MaterialTheme.typography.labelLarge)
    }
}

@Composable
fun EmptyStateText() {
    Text(stringResource(2131886913), style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun EditProfileRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(2131230989), null)
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = stringResource(2131886271), style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Returns false for text that does not parse as a float. Both bounds are inclusive: for a range of
 * 1 to 10, "10" and "1.0" pass, while "10.5" and "abc" fail.
 */
fun isFloatInRange(range: CfgRange, value: String): Boolean {
    val floatValue = value.toFloatOrNull() ?: return false
    return floatValue in range.min..range.max
}

/**
 * Selection is shown only by font size, 28 sp when selected against 22 sp.
 */
@Composable
fun SelectableTitle(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable { onClick() },
        fontSize = if (selected) 28.sp else 22.sp
    )
}

/**
 * Same check for whole numbers. "7.5" fails because toIntOrNull accepts only integers, and both
 * bounds are inclusive.
 */
fun isIntInRange(range: StepRange, value: String): Boolean {
    val intValue = value.toIntOrNull() ?: return false
    return intValue in range.min..range.max
}

/**
 * Progress bar that stretches horizontally from 17% to 68% of its width over durationMillis, after
 * waiting delayMillis. It never reaches full width.
 */
@Composable
fun ProgressOverlay(durationMillis: Int, delayMillis: Int) {
    // Keyed on the duration, so a new duration yields a fresh false flag, which the effect below
    // sets to true again to start a new tween.
    val isStarted = remember(durationMillis) { mutableStateOf(false) }
    val progress = animateFloatAsState(
        targetValue = if (isStarted.value) 0.68f else 0.17f,
        animationSpec = TweenSpec(durationMillis, delayMillis, LinearEasing),
        label = "progressAnimation"
    )
    // Flipping the flag after the first frame is what makes animateFloatAsState animate. If the
    // target started at 0.68, the bar would appear at that size with no tween.
    LaunchedEffect(durationMillis) {
        isStarted.value = true
    }
    // scaleX scales around the layer's centre, the default transform origin, so the bar grows out
    // from the middle in both directions.
    Box(modifier = Modifier.graphicsLayer { scaleX = progress.value }) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Scores above 0.5 use full colour and any lower score uses 80% alpha. A score of exactly 0.5
 * counts as low.
 */
@Composable
fun scoreColor(score: Double): Color {
    return if (score > 0.5) {
        MaterialTheme.colorScheme.onSecondaryContainer
    } else {
        MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.8f)
    }
}

/**
 * Bold only while the job phase is actually running, meaning it is neither waiting in the queue
 * nor done. Seconds are formatted as in QueueTimeLabel.
 */
@Composable
fun ElapsedTimeText(elapsedMillis: Long, decimals: Int, isQueued: Boolean, isDone: Boolean) {
    Text(
        text = stringResource(2131886326, formatFloat(elapsedMillis / 1000f, decimals)),
        fontWeight = if (!isQueued && !isDone) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Same 0.5 threshold as scoreColor, so a score's colour and weight always change together.
 */
fun scoreFontWeight(score: Double): FontWeight {
    return if (score > 0.5) FontWeight.Bold else FontWeight.Normal
}

/**
 * Wires the settings layout to the view model: navigation for onboarding and edit profile, and an
 * EditBirthday action with 0L for the birthday row.
 */
@Composable
fun SettingsScreen(appViewModel: PredictionHandler) {
    SettingsContent(
        header = { ProfilePreview(appViewModel) },
        footer = { WebPageView(appViewModel) },
        onClickOnboarding = { appViewModel.navigate(OnboardingRoute.Instance) },
        onClickEditProfile = { appViewModel.navigate(EditProfile.route2) },
        onEditBirthday = { (appViewModel as BaseViewModels).onAppAction(EditBirthday(0L)) }
    )
}

/**
 * Any exception from the handler, for example when no app can open the link, is dropped, so the
 * tap does nothing.
 */
fun String.openUri(uriHandler: UriHandler) {
    try {
        uriHandler.openUri(this)
    } catch (_: Exception) {
    }
}

@Composable
fun SettingsContent(
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onClickOnboarding: () -> Unit,
    onClickEditProfile: () -> Unit,
    onEditBirthday: () -> Unit
) {
    // The whole settings list scrolls. The web view in the footer keeps a fixed 280 dp height
    // inside it.
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.verticalScroll(scrollState).padding(16.dp)) {
        Text(
            text = stringResource(2131886453),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(32.dp))
        header()
        Spacer(modifier = Modifier.height(32.dp))
        EditProfileRow(onClickEditProfile)
        Spacer(modifier = Modifier.height(32.dp))
        EditBirthdayRow(onEditBirthday)
        Spacer(modifier = Modifier.height(32.dp))
        OnboardingRow(onClickOnboarding)
        Spacer(modifier = Modifier.height(64.dp))
        footer()
    }
}

/**
 * Shows the URL from settings state in an embedded WebView, with JavaScript and DOM storage
 * enabled.
 */
@Composable
fun WebPageView(appViewModel: PredictionHandler) {
    val url: String = (appViewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.settingsViewState.freeWeekUrl }
    val context = LocalContext.current

    // Built once with the application context and reused across recompositions. The AndroidView
    // factory returns this same instance.
    val webView = remember {
        WebView(context.applicationContext).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            clipToOutline = true
        }
    }

    // Loads again only when the URL changes, not on every recomposition.
    LaunchedEffect(url) {
        webView.loadUrl(url)
    }

    // Destroys the WebView when this composable leaves the composition. After that, the instance
    // must not be used again.
    DisposableEffect(Unit) {
        onDispose {
            webView.destroy()
        }
    }

    AndroidView(
        factory = { webView },
        modifier = Modifier.fillMaxWidth().height(280.dp)
    )
}

@Composable
fun AgreementContent(onAgree: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131886591),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(2131886592), style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(2131886593), style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                enabled = true,
                onClick = onAgree
            ) {
                Text("I agree")
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Read at composition time because openUri needs a UriHandler and the click lambda
            // cannot read composition locals.
            val uriHandler = LocalUriHandler.current
            Text(
                text = stringResource(2131886595),
                modifier = Modifier.clickable { "https://privacy.example".openUri(uriHandler) },
                style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Short notice and a "Continue" button, centred vertically in whatever space the caller's modifier
 * gives.
 */
@Composable
fun AgreementPrompt(modifier: Modifier, onShowAgreement: () -> Unit) {
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(2131886596),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            enabled = true,
            onClick = onShowAgreement
        ) {
            Text("Continue")
        }
    }
}

/**
 * Review view for a flagged prediction: a blurred preview, a delete menu in the top end corner,
 * and detection scores in the top start corner.
 */
@Composable
fun NsfwPredictionView(
    modifier: Modifier,
    prediction: Prediction,
    isUnlocked: Boolean,
    onDeletePrediction: () -> Unit,
    onClickDisabled: () -> Unit,
    userId: String
) {
    // Starts at 100, the top of the BlurControls range, so the image first appears fully blurred.
    // The value is local and resets when this view is composed anew.
    val blurRadius = remember { mutableIntStateOf(100) }
    Box(modifier = modifier) {
        BlurredPredictionPreview(
            prediction,
            blurRadius.intValue,
            isUnlocked,
            onClickDisabled,
            { blurRadius.intValue = it }
        )
        val isMenuExpanded = remember { mutableStateOf(false) }
        // Arguments are positional: menu anchor modifier, icon modifier, menu items, the dismiss
        // action and the icon tint.
        OverflowMenu(
            Modifier.align(Alignment.TopEnd),
            Modifier
                .size(64.dp)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.9f), CircleShape)
                .padding(8.dp),
            {
                DropdownMenuItem(
                    text = { Text("Delete") },
                    onClick = {
                        isMenuExpanded.value = false
                        onDeletePrediction()
                    }
                )
            },
            { isMenuExpanded.value = false },
            MaterialTheme.colorScheme.onPrimary
        )
        // scores are only shown while the image is fully blurred
        if (blurRadius.intValue == 100) {
            Box(modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
                NsfwScores(
                    Modifier
                        .background(
                            MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.8f),
                            MaterialTheme.shapes.medium
                        )
                        .padding(8.dp),
                    userId,
                    prediction.nsfwDetection,
                    prediction.nude_detection
                )
            }
        }
    }
}

/**
 * Lists three fixed category scores, then up to two displayable nude-detection segments. Each
 * value passes through encodeIdInPercent with the user id and a running index from 0 to 4.
 */
@Composable
fun NsfwScores(
    modifier: Modifier,
    userId: String,
    nsfwDetection: NsfwDetection,
    nudeDetection: NudeDetection
) {
    Column(modifier = modifier) {
        // Colour and weight come from the raw score, while the text comes from the encoded value.
        Text(
            text = stringResource(2131886586, nsfwDetection.hentai.encodeIdInPercent(userId, 0)),
            color = scoreColor(nsfwDetection.hentai),
            fontWeight = scoreFontWeight(nsfwDetection.hentai),
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = stringResource(2131886590, nsfwDetection.porn.encodeIdInPercent(userId, 1)),
            color = scoreColor(nsfwDetection.porn),
            fontWeight = scoreFontWeight(nsfwDetection.porn),
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = stringResource(2131886597, nsfwDetection.sexy.encodeIdInPercent(userId, 2)),
            color = scoreColor(nsfwDetection.sexy),
            fontWeight = scoreFontWeight(nsfwDetection.sexy),
            style = MaterialTheme.typography.labelSmall
        )
        // segment indexes continue after the three fixed scores; only the first two displayable ones are shown
        var index = 2
        // Example: segments a (displayable), b (not displayable), c and d (both displayable). a
        // gets index 3 and c gets index 4, so both are shown. d reaches 5 and is skipped, and b
        // never advances the index.
        for (segment in nudeDetection.segments) {
            if (segment.shouldDisplay()) {
                if (++index < 5) {
                    Text(
                        text = stringResource(
                            2131886589,
                            formatForDisplay(segment.name),
                            segment.score.encodeIdInPercent(userId, index)
                        ),
                        color = scoreColor(segment.score),
                        fontWeight = scoreFontWeight(segment.score),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/**
 * Clickable placeholder for a hidden NSFW result: an image and a message, with the whole column
 * calling onClick.
 */
@Composable
fun NsfwHiddenPlaceholder(onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable { onClick() }.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(2131230993), null, Modifier.fillMaxWidth(0.35f))
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = stringResource(2131886581), style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Row of the NSFW tag and the Retry, Keep and Report buttons, spaced evenly.
 */
@Composable
fun NsfwActionRow(
    modifier: Modifier,
    onRetry: () -> Unit,
    onKeepPrediction: () -> Unit,
    onClickDisabled: () -> Unit,
    onReport: () -> Unit,
    isUnlocked: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.size(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            InfoIconBadge {
                Text("NSFW")
            }
        }
        Button(onClick = onRetry) {
            Text("Retry")
        }
        // While locked, Keep goes to onClickDisabled instead of keeping the prediction. The button
        // stays enabled either way.
        Button(onClick = if (isUnlocked) onKeepPrediction else onClickDisabled) {
            Text("Keep")
        }
        SecondaryTextButton(onClick = onReport) {
            Text("Report")
        }
    }
}

/**
 * Stacks the review view over the action row. The view's weight with fill false lets it give up
 * height, so the action row stays visible on short screens.
 */
@Composable
fun NsfwPredictionScreen(
    modifier: Modifier,
    nsfwViewState: NsfwViewState,
    onRetry: () -> Unit,
    onKeepPrediction: () -> Unit,
    onDeletePrediction: () -> Unit,
    onClickDisabled: () -> Unit,
    onReport: () -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        NsfwPredictionView(
            Modifier.fillMaxWidth().weight(1f, fill = false).clip(RoundedCornerShape(2)),
            nsfwViewState.prediction,
            nsfwViewState.isUnlocked,
            onDeletePrediction,
            onClickDisabled,
            nsfwViewState.userId
        )
        Spacer(modifier = Modifier.height(4.dp))
        NsfwActionRow(
            Modifier.fillMaxWidth(),
            onRetry,
            onKeepPrediction,
            onClickDisabled,
            onReport,
            nsfwViewState.isUnlocked
        )
    }
}

/**
 * Outlined chip for one suggestion, with a primary-coloured border only when the suggestion is
 * already in the prompt.
 */
@Composable
fun NegativePromptChip(
    negativePromptSuggestion: NegativePromptSuggestion,
    onClick: (NegativePromptSuggestion) -> Unit,
    negativePrompt: String
) {
    // highlight suggestions that already appear as a whole word in the negative prompt
    val border = if (Regex("\\b" + negativePromptSuggestion.prompt + "\\b").containsMatchIn(negativePrompt)) {
        BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    } else {
        null
    }
    OutlinedButton(
        onClick = { onClick(negativePromptSuggestion) },
        shape = RoundedCornerShape(25),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
        border = border
    ) {
        Text(negativePromptSuggestion.prompt)
    }
}

/**
 * Header above a horizontal row of suggestion chips. Tapping a chip appends its text to the text
 * field value.
 */
@Composable
fun NegativePromptSuggestions(
    header: @Composable () -> Unit,
    textFieldValue: TextFieldValue,
    negativePromptSuggestions: ImmutableList<NegativePromptSuggestion>,
    onUpdateTextFieldValue: (TextFieldValue) -> Unit,
    negativePrompt: String
) {
    // Example: current text "ugly" and suggestion "blur" give "ugly, blur". Blank text, including
    // whitespace only, is replaced by the suggestion alone. copy keeps the old selection.
    val onSuggestionClick: (NegativePromptSuggestion) -> Unit = { suggestion ->
        val text = if (textFieldValue.text.isBlank()) {
            suggestion.prompt
        } else {
            textFieldValue.text + ", " + suggestion.prompt
        }
        onUpdateTextFieldValue(textFieldValue.copy(text = text))
    }
    Column {
        header()
        LazyRow(
            modifier = Modifier.drawWithContent { drawContent() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // negativePrompt, not the text field value, decides which chips get a border.
            items(negativePromptSuggestions) { suggestion ->
                NegativePromptChip(suggestion, onSuggestionClick, negativePrompt)
            }
        }
    }
}

/**
 * Clickable tile: the premium image takes all height left over after the label, so the label
 * always fits below it.
 */
@Composable
fun UpgradeToPremiumTile(modifier: Modifier, onUpgradeToPremium: () -> Unit) {
    Column(
        modifier = modifier.clickable { onUpgradeToPremium() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(2131230974), null, Modifier.weight(1f))
        Text(
            text = stringResource(2131886717),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Title, body text, a full-width Accept button and a text Decline button. ConsentDialog and
 * ConsentCard share this content.
 */
@Composable
fun ConsentContent(onAccept: () -> Unit, onDecline: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131886561),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(2131886559), style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(modifier = Modifier.fillMaxWidth(), enabled = true, onClick = onAccept) {
            Text("Accept")
        }
        TextButton(onClick = onDecline) {
            Text("Decline")
        }
    }
}

@Composable
fun ConsentDialog(onAccept: () -> Unit, onDecline: () -> Unit) {
    // The dismiss request is ignored, so a back press or a tap outside leaves the dialog open.
    // Only Accept or Decline closes it.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = true)) {
        ConsentContent(onAccept, onDecline)
    }
}

/**
 * Same consent content shown inline inside an AppCard instead of a dialog.
 */
@Composable
fun ConsentCard(onAccept: () -> Unit, onDecline: () -> Unit) {
    AppCard {
        ConsentContent(onAccept, onDecline)
    }
}

/**
 * Fills OnboardingLayout's slots in order: the page body, two empty slots, a Next button, a Skip
 * button and a page indicator for page out of pageCount.
 */
@Composable
fun OnboardingScreenPage(
    onboardingViewState: OnboardingViewState,
    page: Int,
    pageCount: Int,
    onNext: () -> Unit,
    onSkip: () -> Unit
) {
    OnboardingLayout(
        onboardingViewState,
        { OnboardingPage(onboardingViewState) },
        {},
        {},
        {
            Button(onClick = onNext) {
                Text("Next")
            }
        },
        {
            TextButton(onClick = onSkip) {
                Text("Skip")
            }
        },
        { PageIndicator(page, pageCount) }
    )
}

/**
 * Settings row that opens onboarding, laid out like EditProfileRow.
 */
@Composable
fun OnboardingRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(2131231211), null)
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = stringResource(2131886656), style = MaterialTheme.typography.labelLarge)
    }
}
