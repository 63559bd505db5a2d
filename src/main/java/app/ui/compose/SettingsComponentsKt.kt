/*
 * Builds a Jetpack Compose settings screen out of small clickable rows. SettingsContent reads
 * single fields from the view model's state holder and passes them, with callbacks into the view
 * model, to SettingsScreen. SettingsScreen holds no state of its own and stacks the rows in a
 * scrolling column, choosing which ones appear from hasPaid, showFreeWeek, nsfwAllowed and the API
 * level. Each row either forwards a tap to its callback or opens a URL through LocalUriHandler.
 * The only local state is the NSFW row's pulsing alpha.
 */
package app.ui.compose

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import app.viewmodel.SignOut
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import app.core.AppActionProfile
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Both the row click and the switch report through onAllowNSFW: the row sends the negation of
 * nsfwAllowed, and the switch sends its new checked value. Nothing here stores the choice, so the
 * switch only moves once the caller recomposes with a new nsfwAllowed.
 */
@Composable
fun NsfwToggleRow(
    shouldHighlightNSFW: Boolean,
    nsfwAllowed: Boolean,
    onAllowNSFW: (Boolean) -> Unit
) {

    // animation setup; the alpha only pulses while the NSFW row is highlighted
    val infiniteTransition = rememberInfiniteTransition(label = "Alpha")
    // Both branches yield a State<Float>, so `by` reads the same way either way. While
    // highlighted, the alpha runs linearly from 1 to 0.5 over 500 ms and then reverses, so one
    // full pulse 1 → 0.5 → 1 takes 1 second.
    val alpha by if (shouldHighlightNSFW) {
        infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 0.5f,
            animationSpec = infiniteRepeatable(
                animation = tween(500, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "Alpha"
        )
    } else {
        // This state is never written, so the row stays fully opaque when it is not highlighted.
        remember { mutableFloatStateOf(1f) }
    }

    // view
    Row {
        // The pulsing alpha applies only to this inner Row with the switch and label; the warning
        // icon sits outside it and stays at full opacity.
        Row(
            modifier = Modifier
                .alpha(alpha)
                .clickable { onAllowNSFW(!nsfwAllowed) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Switch(
                checked = nsfwAllowed,
                onCheckedChange = onAllowNSFW
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.nsfw_enabled),
                style = MaterialTheme.typography.labelLarge
            )
        }
        // The error-tinted icon and its spacer are composed only while shouldHighlightNSFW is
        // true.
        if (shouldHighlightNSFW) {
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                painter = painterResource(2131230918),
                contentDescription = null,
                modifier = Modifier.alpha(1f),
                tint = MaterialTheme.colorScheme.error
            )
        }
    }
}

/**
 * This uses the same pattern as the NSFW row. A row tap sends !darkMode, and the switch sends its
 * checked value, so the displayed state depends entirely on the darkMode passed back in.
 */
@Composable
fun DarkModeToggleRow(darkMode: Boolean, onDarkMode: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.clickable { onDarkMode(!darkMode) },
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Switch(
            checked = darkMode,
            onCheckedChange = { isChecked -> onDarkMode(isChecked) }
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.use_dark_mode),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The row is labelled with the filter_nsfw string, and SettingsScreen shows it only when
 * nsfwAllowed is true.
 */
@Composable
fun IconActionRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231341),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.filter_nsfw),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The avatar is drawn at 48 by 48 dp, and a tap anywhere on the row, avatar included, calls
 * onClick.
 */
@Composable
fun UserProfileRow(onClick: () -> Unit, userProfile: UserProfile) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarContent(
            Modifier
                .width(48.dp)
                .height(48.dp),
            userProfile
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.user_profile),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Composable
fun SignInOutRow(
    isPremium: Boolean,
    onSignOut: () -> Unit,
    onSignIn: () -> Unit
) {
    // Only one of the two rows is composed. isPremium true gives the sign-out row, and false gives
    // the sign-in row.
    if (isPremium) {
        Row(
            modifier = Modifier.clickable { onSignOut() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231084),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.sign_out),
                style = MaterialTheme.typography.labelLarge
            )
        }
    } else {
        Row(
            modifier = Modifier.clickable { onSignIn() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231083),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.sign_in),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

// Opens the link held in a string resource
@Composable
fun PremiumMemberRow() {
    // The URL is read during composition and captured by the click lambda. A composition local
    // cannot be read inside clickable, so the handler is taken here as well.
    val url = stringResource(2131886744)
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = Modifier.clickable { uriHandler.openUri(url) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231246),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(2131886455),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

// Opens the link held in a string resource
@Composable
fun PrivacyRow() {
    // As with the other link rows, the URL and handler are resolved during composition, and
    // openUri runs only on tap.
    val url = stringResource(2131886752)
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = Modifier.clickable { uriHandler.openUri(url) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231000),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.privacy_settings),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

// Opens the link held in a string resource
@Composable
fun FeedbackRow() {
    // The row opens its resource URL through the captured handler on tap and has no callback
    // parameter.
    val url = stringResource(2131886639)
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = Modifier.clickable { uriHandler.openUri(url) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231214),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.settings_feedback),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The spacer is composed on every API level, but the row itself needs API 26 or higher; below that
 * only the spacer appears. The switch's checked value is ignored, and both the row and the switch
 * call onClickNotifications with no argument.
 */
@Composable
fun NotificationSettingsRow(
    notificationsEnabled: Boolean,
    onClickNotifications: () -> Unit
) {
    VerticalSpacer()
    // API level 26 +
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Row(
            modifier = Modifier.clickable { onClickNotifications() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Switch(
                checked = notificationsEnabled,
                onCheckedChange = {
                    onClickNotifications()
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.notification_settings),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Both the image and the label sit inside the clickable Row, so tapping either one calls
 * onUpgradeToPremium.
 */
@Composable
fun PremiumUpgradeRow(onUpgradeToPremium: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onUpgradeToPremium() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131230974),
            contentDescription = "premium",
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.upgrade_to_premium),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * SettingsScreen composes this row only when hasPaid is false and showFreeWeek is true.
 */
@Composable
fun PremiumBadgeRow(onFreeWeek: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onFreeWeek() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231245),
            contentDescription = "premium",
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.free_week),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * This 8 dp gap is the standard spacing placed between rows throughout SettingsScreen.
 */
@Composable
fun VerticalSpacer() {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * The passed object must also be a BaseViewModels, or the `as` cast throws ClassCastException. The
 * cast supplies stateHolder and onAppAction, and the other callbacks go through the
 * PredictionHandler reference.
 */
@Composable
fun SettingsContent(viewModel: PredictionHandler) {
    val model = viewModel as BaseViewModels
    val state = model.stateHolder

    // Each collectMappedWithLifecycle call maps the state holder's value to one field, so each
    // local follows only that field.
    val notificationsEnabled: Boolean = state.collectMappedWithLifecycle { it.isAllowNotifications }
    val darkMode: Boolean = state.collectMappedWithLifecycle { it.isDarkTheme }
    val isPremium: Boolean = state.collectMappedWithLifecycle { it.currentUser.isPremium }
    val userProfile: UserProfile = state.collectMappedWithLifecycle { it.userProfile }
    val user: User = state.collectMappedWithLifecycle { it.currentUser }
    val nsfwAllowed: Boolean = state.collectMappedWithLifecycle { it.preferences.isAgreeNSFW }
    // premiumState supplies four values read below: shouldHighlightNSFW, freeWeekUrl, hasPaid and
    // showFreeWeek.
    val premiumState = state.collectMappedWithLifecycle { it.settingsViewState }
    val uriHandler = LocalUriHandler.current

    // onAllowNSFW turns the Boolean into a PreferenceUpdate. For example, tapping the row while
    // nsfwAllowed is false sends true, which maps to AgreeNSFW. onFreeWeek opens the freeWeekUrl
    // held by the premiumState from the latest composition, and the upgrade goes to onAppAction
    // with the Settings placement.
    SettingsScreen(
        notificationsEnabled = notificationsEnabled,
        darkMode = darkMode,
        userProfile = userProfile,
        onDarkMode = { isChecked -> viewModel.onDarkMode(isChecked) },
        onSignOut = { viewModel.onAuthAction(SignOut) },
        onSignIn = { viewModel.navigate(LoginRoute.INSTANCE) },
        isPremium = isPremium,
        onFilterNSFW = { viewModel.navigate(NsfwFilterRoute.instance) },
        onManageAccount = { viewModel.navigate(ManageAccountRoute.instance) },
        nsfwAllowed = nsfwAllowed,
        onAllowNSFW = { nsfwEnabled -> viewModel.updatePreferences(if (nsfwEnabled) PreferenceUpdate.AgreeNSFW else PreferenceUpdate.DisagreeNSFW) },
        shouldHighlightNSFW = premiumState.shouldHighlightNSFW,
        onUpgradeToPremium = { model.onAppAction(AppActionProfile(PaywallPlacementLocation.Settings)) },
        onFreeWeek = { uriHandler.openUri(premiumState.freeWeekUrl) },
        onClickNotifications = { viewModel.acceptNotifications() },
        hasPaid = premiumState.hasPaid,
        showFreeWeek = premiumState.showFreeWeek
    )
}

/**
 * All values and callbacks arrive as parameters, so the screen can be previewed or tested without
 * a view model.
 */
@Composable
fun SettingsScreen(
    notificationsEnabled: Boolean,
    darkMode: Boolean,
    userProfile: UserProfile,
    onDarkMode: (Boolean) -> Unit,
    onSignOut: () -> Unit,
    onSignIn: () -> Unit,
    isPremium: Boolean,
    onFilterNSFW: () -> Unit,
    onManageAccount: () -> Unit,
    nsfwAllowed: Boolean,
    onAllowNSFW: (Boolean) -> Unit,
    shouldHighlightNSFW: Boolean,
    onUpgradeToPremium: () -> Unit,
    onFreeWeek: () -> Unit,
    onClickNotifications: () -> Unit,
    hasPaid: Boolean,
    showFreeWeek: Boolean
) {
    // The Box lets the decorative image be drawn over the scrolling column instead of inside it.
    Box {
        // Padding is horizontal only, at 16 dp. Vertical spacing comes from the explicit spacers,
        // and verticalScroll keeps its own remembered scroll position.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Title
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.settings_headline),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            // The gap separates the centred bold headline from the first row.
            VerticalSpacer()

            // Premium items, or the paid member item.
            if (!hasPaid) {
                // With hasPaid false, the upgrade row always appears and the free-week row follows
                // only if showFreeWeek is true. For example, hasPaid=false with showFreeWeek=false
                // gives just the upgrade row. With hasPaid true, only the member link row appears.
                PremiumUpgradeRow(onUpgradeToPremium)
                VerticalSpacer()
                if (showFreeWeek) {
                    PremiumBadgeRow(onFreeWeek)
                    VerticalSpacer()
                }
            } else {
                PremiumMemberRow()
                VerticalSpacer()
            }

            // Display Dark Mode Toggle
            DarkModeToggleRow(
                darkMode = darkMode,
                onDarkMode = onDarkMode
            )

            // NotificationSettings
            NotificationSettingsRow(
                notificationsEnabled = notificationsEnabled,
                onClickNotifications = onClickNotifications
            )

            // The spacer separates the notification row, or its lone spacer on older APIs, from
            // the profile row.
            VerticalSpacer()
            // Display User Profile Row
            UserProfileRow(
                onManageAccount,
                userProfile,
            )
            // The spacer separates the profile row from the NSFW toggle.
            VerticalSpacer()
            // Display NSFW Toggle Row
            NsfwToggleRow(
                shouldHighlightNSFW,
                nsfwAllowed,
                onAllowNSFW
            )
            // Filter NSFW button
            if (nsfwAllowed) {
                // The spacer and the filter row are composed only when nsfwAllowed is true, so
                // turning NSFW off removes both at once.
                VerticalSpacer()
                IconActionRow(onFilterNSFW)
            }
            // Display Sign in/out

            VerticalSpacer()
            // This row depends on isPremium, while the top section depends on hasPaid. The two
            // inputs come from different state fields and can differ.
            SignInOutRow(
                isPremium = isPremium,
                onSignOut = onSignOut,
                onSignIn = onSignIn
            )

            // The spacer separates the sign-in or sign-out row from the privacy link.
            VerticalSpacer()
            PrivacyRow()

            // The spacer separates the privacy link from the feedback link.
            VerticalSpacer()
            FeedbackRow()

            // The 48 dp spacer leaves empty room after the last row at the end of the scroll.
            Spacer(modifier = Modifier.height(48.dp))
        }
        // The image is declared after the Column, so it draws on top of it. It is pinned to the
        // bottom end with 16 dp padding at 35% of the Box width, and it does not scroll. A null
        // contentDescription means accessibility services skip it.
        Image(
            painter = painterResource(2131231228),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
                .fillMaxWidth(0.35f)
        )
    }
}
