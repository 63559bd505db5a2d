/*
 * Reusable Jetpack Compose pieces for the app's screens: avatar and icon helpers, Coil-backed
 * image loaders, a tappable gradient icon button, a profile bar, a create button that explains its
 * disabled state, switch rows and an info dialog. Most functions take their data and callbacks
 * from the caller. Any state they hold lives in remember blocks and lasts only while the call site
 * stays in the composition. ProfileRoute is the one entry point that reads a view-model state
 * flow; it maps it through collectMappedWithLifecycle and hands plain values to ProfileContent.
 * CreateButton derives an enabled flag from CreateButtonState and passes it to
 * CreateButtonContent, which shows the state's errors inline and in a dialog.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.R
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.decode.BitmapFactoryDecoder
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.size.Size
import coil3.transform.Transformation
import app.viewmodel.CreateButtonState
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Draws the profile avatar at a fixed 24 dp by delegating to AvatarContent, which picks between
 * the photo and the placeholder.
 */
@Composable
fun AvatarIconPreview(
    userProfile: UserProfile,
) {
    AvatarContent(
        modifier = Modifier.size(24.dp),
        profile = userProfile
    )
}

@Composable
fun ScreenIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_create_photo),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}

@Composable
fun DisplayIcon() {
    Icon(
        painter = painterResource(R.drawable.automatic_on),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}

/**
 * Fills the modifier's bounds with the secondary color and draws the person placeholder inset by 4
 * dp; AvatarContent uses it both as the loading slot and as the no-photo fallback, passing its own
 * sized modifier.
 */
@Composable
fun ProfileHeader(
    modifier: Modifier,
) {
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.secondary)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_person_24_navdrawer),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .padding(4.dp)
                .align(Alignment.Center),
        )
    }
}

/**
 * Wraps Coil's SubcomposeAsyncImage: loading and error are composable slots subcomposed while the
 * request is pending or has failed, and onSuccess is invoked only when the caller supplied one.
 */
@Composable
fun AsyncAvatarImage(
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    loading: @Composable () -> Unit = {},
    error: @Composable (AsyncImagePainter.State.Error) -> Unit = {},
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: () -> Unit = {},
    model: Any,
) {
    SubcomposeAsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = { loading() },
        error = { error(it) },
        onSuccess = { onSuccess?.invoke(it) },
        onError = { onError() },
        contentScale = contentScale,
    )
}

@Composable
fun BodySmallText(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Collects this flow mapped through [map] while the lifecycle is at least started,
 * starting from the mapped current value.
 */
@Composable
fun <T, R> StateFlow<T>.collectMappedWithLifecycle(map: (T) -> R): R {
    // Remembered without keys, so the mapped flow is built once per call site from the receiver
    // and map lambda of the first composition; distinctUntilChanged skips emissions whose mapped
    // value equals the previous one, such as an unchanged userProfile.
    val mappedFlow = remember { this.map { map(it) }.distinctUntilChanged() }
    // Seeding with map(value) lets the first frame show the current mapped value instead of
    // waiting for the first emission.
    return mappedFlow.collectAsStateWithLifecycle(initialValue = map(value)).value
}

/** Tracks whether the software keyboard is shown. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun rememberKeyboardState(): MutableState<KeyboardState> {
    // Reading isImeVisible here subscribes this composition to inset changes, so it recomposes
    // when the keyboard opens or closes.
    val isImeVisible = WindowInsets.isImeVisible
    val keyboardState = remember {
        // Seeded from the visibility at first composition; the effect below keeps it in step
        // afterwards.
        mutableStateOf(if (isImeVisible) KeyboardState.Opened else KeyboardState.Closed)
    }
    // Keyed on visibility, so it relaunches on each show or hide; a value a caller writes into the
    // returned state stays until the next such change.
    LaunchedEffect(isImeVisible) {
        keyboardState.value = if (isImeVisible) KeyboardState.Opened else KeyboardState.Closed
    }
    return keyboardState
}

/**
 * Returns the callback_url entry only when it is a non-empty String; a missing key, a null value
 * and an empty string all fall through to the final return of an empty string.
 */
fun Map<String, Any?>.getCallbackUrl(): String {
    try {
        // The nullable cast accepts null without throwing, so only a present value of another type
        // reaches the catch.
        val url = this["callback_url"] as String?
        if (url != null && url.length != 0) {
            return url
        }
    } catch (e: Exception) {
        // a value of the wrong type falls back to an empty URL
    }
    return ""
}

/**
 * A 68 dp clickable frame holds two 64 dp rounded squares: the gradient square pinned bottom-end
 * and the icon square pinned top-start, so the gradient shows as a 4 dp edge below and to the
 * right. Taps on the icon square set the rotation flag and call onClick. Taps on the uncovered 4
 * dp strip reach only the outer clickable, which calls onClick without rotating.
 */
@Composable
fun ExpandableIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: FabIcon
) {
    Box {
        // The outer clickable wraps onClick in a lambda remembered per onClick, so it stays the
        // same object while the caller's callback is unchanged.
        Box(
            modifier = modifier
                .clickable(onClick = remember(onClick) { { onClick() } })
                .size(68.dp)
        ) {
            var isRotating by remember { mutableStateOf(false) }
            // Animates linearly over 500 ms toward 360 while isRotating is set and toward 0
            // otherwise; the value feeds both gradient offsets below.
            val angle by animateFloatAsState(
                targetValue = if (isRotating) 360f else 0f,
                animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                label = "angle"
            )
            // Clears the flag once it has been set, so after a tap the target becomes 360 and then
            // returns to 0, and the animation heads back from wherever it has reached.
            LaunchedEffect(isRotating) {
                if (isRotating) {
                    isRotating = false
                }
            }
            // LocalDarkTheme picks the palette; the two lists share their first five colors and
            // differ only in the final color, which appears twice in each.
            val gradientColors = if (!LocalDarkTheme.current) {
                listOf(
                    Color(0xFFE92429),
                    Color(0xFFEF7628),
                    Color(0xFFFCDC07),
                    Color(0xFF09A14A),
                    Color(0xFF29AAE1),
                    Color(0xFF814296),
                    Color(0xFF814296),
                )
            } else {
                listOf(
                    Color(0xFFE92429),
                    Color(0xFFEF7628),
                    Color(0xFFFCDC07),
                    Color(0xFF09A14A),
                    Color(0xFF29AAE1),
                    Color(0xFF5963E3),
                    Color(0xFF5963E3),
                )
            }
            // the gradient runs along a diagonal that moves with the rotation angle
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(25))
                    .background(
                        Brush.linearGradient(
                            colors = gradientColors,
                            start = Offset(angle, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, angle)
                        )
                    )
                    .align(Alignment.BottomEnd)
            )
            // Declared after the gradient square, so it draws on top and receives the taps in the
            // area both squares share.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(25))
                    .clickable(onClick = remember(onClick) {
                        {
                            // The flag is set before the caller's handler runs, so the rotation
                            // starts even if onClick changes other state.
                            isRotating = true
                            onClick()
                        }
                    })
                    .size(64.dp)
                    .background(MaterialTheme.colorScheme.secondary)
                    .align(Alignment.TopStart)
            ) {
                // Only AddFabIcon selects the first drawable; every other FabIcon takes the else
                // branch.
                val painter = if (icon is AddFabIcon) {
                    painterResource(2131230862)
                } else {
                    painterResource(2131230947)
                }
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp),
                    tint = MaterialTheme.colorScheme.onSecondary
                )
            }
        }
    }
}

/**
 * Sample call with 48 dp vertical padding and a no-op click.
 */
@Composable
fun ExpandableIconButtonPreview() {
    ExpandableIconButton(
        modifier = Modifier.padding(vertical = 48.dp),
        onClick = {},
        icon = AddFabIcon
    )
}

@Composable
fun ExpandableIconButtonDefault() {
    ExpandableIconButton(
        onClick = {},
        icon = AddFabIcon
    )
}

@Composable
fun HomeIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_home_24),
        contentDescription = "home",
        modifier = Modifier.size(24.dp),
    )
}

@Composable
fun LeadingIcon() {
    Image(
        painter = painterResource(R.drawable.notification_error_template),
        contentDescription = null,
        modifier = Modifier.padding(8.dp),
    )
}

@Composable
fun LoadingSpinner() {
    CircularProgressIndicator()
}

/**
 * With a non-empty photoUrl the photo is cropped into a circle and the placeholder header shows
 * while it loads; with an empty photoUrl the placeholder is shown inside a 2 dp primary-colored
 * circle border.
 */
@Composable
fun AvatarContent(
    modifier: Modifier,
    profile: UserProfile,
) {
    if (profile.photoUrl.isNotEmpty()) {
        // The caller's modifier sizes the clipped circle, and the image fills it with Crop, so
        // non-square photos are trimmed rather than letterboxed.
        Box(modifier.clip(CircleShape)) {
            AsyncAvatarImage(
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = "avatar",
                loading = { ProfileHeader(modifier = modifier) },
                model = profile.photoUrl,
            )
        }
    } else {
        Box(
            modifier = modifier
                .clip(CircleShape)
                .border(2.dp, MaterialTheme.colorScheme.primary, CircleShape)
        ) {
            // The same modifier is applied to both the bordered Box and the header, so any size in
            // it applies to both layers.
            ProfileHeader(
                modifier = modifier
            )
        }
    }
}

/**
 * Connects the view model to ProfileContent: mb must be a BaseViewModels at runtime or the cast
 * throws. Its stateHolder is read as two separately mapped values, so each updates only when its
 * own field changes. showMenu starts false; the avatar button sets it true, which composes an
 * ExpandableIconButton in the content slot, and tapping that button sets it false again.
 */
@Composable
fun ProfileRoute(
    onNavigate: (route: ScreenRoute) -> Unit,
    mb: BusinessLogic,
) {
    val state = (mb as BaseViewModels).stateHolder
    val route = state.collectMappedWithLifecycle { it.currentRoute }
    val profile = state.collectMappedWithLifecycle { it.userProfile }
    // Held with remember only, so the menu flag resets to false when ProfileRoute leaves the
    // composition.
    val showMenu = remember { mutableStateOf(false) }
    ProfileContent(
        route = route,
        onNavigate = onNavigate,
        profile = profile,
        content = {
            if (showMenu.value) {
                ExpandableIconButton(
                    onClick = { showMenu.value = false },
                    icon = AddFabIcon,
                )
            }
        },
        onBack = { showMenu.value = true }
    )
}

/**
 * Lays out a 48 dp bar at the bottom center of a status-bar-padded Box, then draws the content
 * slot at the bottom end so it sits above the bar. The home button calls onNavigate with the route
 * it was given. The second button calls onBack and shows the avatar when profile is non-null, or
 * the generic screen icon when it is null.
 */
@Composable
fun ProfileContent(
    route: ScreenRoute,
    onNavigate: (route: ScreenRoute) -> Unit,
    profile: UserProfile?,
    content: @Composable () -> Unit,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .background(Color.Transparent)
    ) {
        Surface(
            modifier = Modifier
                .height(48.dp)
                .align(Alignment.BottomCenter)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onNavigate(route) }) {
                    HomeIcon()
                }
                IconButton(onClick = onBack) {
                    if (profile != null) {
                        AvatarIconPreview(userProfile = profile)
                    } else {
                        ScreenIcon()
                    }
                }
            }
        }
        Box(modifier = Modifier.align(Alignment.BottomEnd)) {
            content()
        }
    }
}

/**
 * Renders ProfileContent with a profile built from only an id and a displayName, plus no-op
 * callbacks.
 */
@Composable
fun ProfilePreview() {
    val profile = UserProfile(
        id = "fake",
        displayName = "test",
    )
    ProfileContent(
        route = AddPredictionEvent.INSTANCE,
        onNavigate = {},
        profile = profile,
        content = { },
        onBack = {}
    )
}

/**
 * A button filled with the secondary color showing the fixed label Action; the modifier and click
 * handler come from the caller.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
    ) {
        Text(
            text = "Action"
        )
    }
}

/**
 * Passes an 80 dp size and a no-op click to ActionButton.
 */
@Composable
fun FloatingActionButton(
    modifier: Modifier
) {
    ActionButton(
        modifier = modifier.size(80.dp),
        onClick = {}
    )
}

/**
 * Builds a Coil request from model with hardware bitmaps allowed and the given transformations,
 * then draws it with AsyncImage; colorFilter and contentScale apply at draw time, not to the
 * request.
 */
@Composable
fun CoilImage(
    modifier: Modifier,
    contentDescription: String?,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    transformations: List<Transformation> = emptyList(),
    model: Any
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(model)
        .allowHardware(true)
        .transformations(transformations)
        .build()
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * Loads model through BitmapFactoryDecoder with a square pixel target of size by size, 512 by
 * default, so Coil decodes a bitmap scaled for that box rather than at full source resolution.
 * contentDescription is null, so accessibility services treat the image as decorative.
 */
@Composable
fun ThumbnailImage(
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    size: Int = 512,
    model: Any
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(model)
        .decoderFactory(BitmapFactoryDecoder.Factory())
        .size(Size(size, size))
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * Enables the button only when the state is connected, enabled and not working. For example,
 * connected = true, enabled = true and working = true gives false, and the tap then reaches the
 * error overlay in CreateButtonContent instead of onClick.
 */
@Composable
fun CreateButton(
    modifier: Modifier,
    createButtonState: CreateButtonState,
    onClick: () -> Unit
) {
    // Holds the time of the last tap in milliseconds, starting at 0; each tap writes it before
    // onClick runs.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    CreateButtonContent(
        modifier = modifier,
        state = createButtonState,
        enabled = createButtonState.connected && createButtonState.enabled && !createButtonState.working,
        onClick = remember(onClick) {
            {
                lastClickTime.longValue = System.currentTimeMillis()
                onClick()
            }
        }
    )
}

/**
 * Draws a full-width 80 dp button, lists the state's errors over its bottom-left corner, and adds
 * an 8 dp rounded error-colored border when any error exists. While enabled is false the Material
 * button ignores taps, so a transparent overlay catches them and opens an AlertDialog listing
 * every error; OK or dismissing closes it.
 */
@Composable
fun CreateButtonContent(
    modifier: Modifier,
    state: CreateButtonState,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val hasError = state.errors.isNotEmpty()
    val errorBorder = if (!hasError) {
        Modifier
    } else {
        Modifier.border(2.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(8.dp))
    }
    // Dialog visibility lives here, so it resets when this composable leaves the composition.
    val showErrors = remember { mutableStateOf(false) }
    if (showErrors.value) {
        AlertDialog(
            onDismissRequest = { showErrors.value = false },
            confirmButton = {
                TextButton(onClick = { showErrors.value = false }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            title = { },
            text = {
                Column {
                    // Each error is shown through toString, so the error's own type decides the
                    // wording.
                    state.errors.forEach { error ->
                        Text(text = error.toString())
                    }
                }
            },
        )
    }
    Box {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(
                onClick = remember(enabled, onClick) {
                    {
                        if (enabled) {
                            onClick()
                        } else {
                            showErrors.value = true
                        }
                    }
                },
                modifier = Modifier
                    .semantics { role = Role.Button }
                    .fillMaxWidth()
                    .height(80.dp)
                    .then(errorBorder),
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            ) {
                Text(text = "Create",)
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 8.dp, bottom = 4.dp)
        ) {
            for (error in state.errors) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The small spinner is drawn beside every listed error whenever state.enabled
                    // is false, whatever connected and working are.
                    if (!state.enabled) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(12.dp),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = error.toString(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        // Drawn last, so it sits above the button and the error column and takes their taps;
        // matchParentSize keeps it the size of the Box without enlarging it.
        if (!enabled) {
            // a disabled button still reacts to taps by explaining why
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { showErrors.value = true }
            )
        }
    }
}

/**
 * Composes an empty full-size Box inside AppTheme with darkTheme set to true.
 */
@Composable
fun ThemedBackground(
    modifier: Modifier = Modifier,
) {
    AppTheme(darkTheme = true) {
        Box(modifier = modifier.fillMaxSize())
    }
}

/**
 * Builds a headline from two string resources, then places content between 4 dp spacers. Only when
 * titlePresent is true does it add a labelled block that calls title. The modifier is applied to
 * the spacers and the title block, not to the outer Column or the headline row.
 */
@Composable
fun InfoSection(
    modifier: Modifier = Modifier,
    titlePresent: Boolean,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            val heading = stringResource(2131886918)
            val highlight = stringResource(2131886258)
            val highlightColor = MaterialTheme.colorScheme.tertiary
            Text(
                text = buildAnnotatedString {
                    // The heading and the highlight are joined by one space, and only the
                    // highlight span gets the tertiary color and extra-bold weight.
                    append(heading)
                    append(" ")
                    withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.ExtraBold)) {
                        append(highlight)
                    }
                },
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        Spacer(modifier = modifier.height(4.dp))
        content()
        Spacer(modifier = modifier.height(4.dp))
        if (titlePresent) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(2131886758),
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(modifier = modifier.width(4.dp))
                title()
            }
        }
    }
}

@Composable
fun InfoSectionPreview() {
    InfoSection(
        titlePresent = true,
        title = { },
        content = { }
    )
}

/**
 * Maps checked onto AnimatedSwitchRow: the icon and the title turn primary when checked, content
 * appears beneath the row only while checked, and tapping the row passes the inverted value to
 * onStateChange.
 */
@Composable
fun MenuItem(
    icon: Int,
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean,
    onStateChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    AnimatedSwitchRow(
        label = { enabled -> TintedIcon(enabled = enabled, iconRes = icon) },
        text = { enabled -> StatusText(enabled = enabled, title = title) },
        modifier = modifier,
        enabled = checked,
        onChanged = onStateChange,
        switchText = content,
    )
}

/**
 * Nothing here stores the toggle: the whole row reports !enabled, and the caller must pass the new
 * value back as enabled for the row to change. animateContentSize with a stiffness-200 spring
 * animates the height as the expanded block appears or disappears. The given modifier applies only
 * to that expanded block.
 */
@Composable
fun AnimatedSwitchRow(
    label: @Composable (Boolean) -> Unit,
    text: @Composable (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onChanged: (Boolean) -> Unit,
    switchText: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = spring(stiffness = 200f))
    ) {
        // The row's click lambda is remembered per enabled and onChanged, so it always negates the
        // current value; with enabled = true a tap reports false.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable(onClick = remember(enabled, onChanged) { { onChanged(!enabled) } }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            label(enabled)
            Spacer(modifier = Modifier.width(16.dp))
            text(enabled)
            Spacer(modifier = Modifier.weight(1f))
            if (enabled) {
                Icon(
                    painter = painterResource(R.drawable.auto_enabled),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.auto_disabled),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
        HorizontalDivider(modifier = Modifier.padding(end = 18.dp))
        // Composed only while enabled, padded 16 dp on the top, end and bottom.
        if (enabled) {
            Box(modifier = modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp)) {
                switchText()
            }
        }
    }
}

/**
 * Tints the icon primary when enabled and onBackground at 60% alpha when not; StatusText uses the
 * same pair of colors for the title.
 */
@Composable
fun TintedIcon(
    enabled: Boolean,
    iconRes: Int,
) {
    val tint = if (enabled) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
    }

    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = tint
    )
}

@Composable
fun StatusText(
    enabled: Boolean,
    title: String,
) {
    val color = if (enabled) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
    }
    Text(
        text = title,
        color = color,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Shows the caller's content in a row followed by a 20 dp info icon; tapping anywhere on the row
 * opens a ConfirmDialog showing content, and both its OK button and a dismiss close it. The row
 * tap and both dialog callbacks go through rememberSingleClick.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.secondary,
    containerContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    val showDialog = remember { mutableStateOf(false) }
    Row(
        modifier = modifier.clickable(onClick = rememberSingleClick { showDialog.value = true }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        containerContent()
        Spacer(modifier = Modifier.size(4.dp))
        InfoLabel(
            modifier = Modifier.size(20.dp),
            color = color
        )
    }
    // Called on every composition, but ConfirmDialog draws nothing while visible is false.
    ConfirmDialog(
        visible = showDialog.value,
        onConfirm = rememberSingleClick { showDialog.value = false },
        onDismiss = rememberSingleClick { showDialog.value = false },
        content = content,
    )
}

/**
 * Renders only while visible is true, stacking title, content and an OK button that calls
 * onConfirm; back presses and outside taps go to onDismiss. usePlatformDefaultWidth = false lets
 * the Column size itself instead of taking the platform dialog width.
 */
@Composable
fun ConfirmDialog(
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    if (visible) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column {
                title()
                content()
                TextButton(onClick = onConfirm) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/**
 * Draws the content-copy drawable as an icon announced as Info, tinted with color, which defaults
 * to secondary.
 */
@Composable
fun InfoLabel(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.secondary,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_content_copy_24),
        contentDescription = "Info",
        modifier = modifier,
        tint = color
    )
}
