/*
 * Builds the right-aligned header row: a home icon, then a profile card and a premium badge that
 * appear only when the navbar state allows them, then a menu icon. The menu icon's open/closed
 * flag lives in ActionCard, which passes a MenuToggle snapshot to caller content such as
 * SettingsItemMenu. HomeScreen and SettingsItemMenu read view-model state by casting the
 * PredictionHandler to BaseViewModels, so the handler they get must also be one.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.AppActionProfile
import app.viewmodel.SignOut
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Shows the avatar at 28dp and calls onClick on tap, ignoring whatever it returns.
 */
@Composable
fun ProfileCard(onClick: ()->Any, profile: UserProfile) {
    AvatarContent(
        modifier = Modifier
            .size(28.dp)
            .clickable(onClick = { onClick() }),
        profile = profile
    )
}

/** Menu icon; [content] renders the menu from its current state. */
@Composable
fun ActionCard(content: @Composable (MenuToggle) -> Unit) {
    Box {
        // This flag alone says whether the menu is open, and remember keeps it across
        // recompositions.
        val flag = remember { mutableStateOf(false) }
        // Rebuilt whenever the expanded flag changes.
        val menuState = remember(flag.value) {
            // The closing lambda writes false to the flag. That change of key rebuilds the toggle,
            // so the content sees the menu shut.
            mutableStateOf(MenuToggle({ flag.value = false }, flag.value))
        }
        // Built once, but the click still works later because it captures the same state object
        // rather than a copied value.
        val iconModifier = remember {
            Modifier
                .size(28.dp)
                .clickable { flag.value = true }
        }
        Icon(
            painter = painterResource(2131231110),
            contentDescription = null,
            modifier = iconModifier,
        )
        // The content gets the current snapshot and is recomposed with a new one after each open
        // or close.
        content(menuState.value)
    }
}

@Composable
fun PremiumBadge(onTap: () -> Any) {
    Image(
        painter = painterResource(id = R.drawable.premium),
        contentDescription = "premium",
        modifier = Modifier
            .size(28.dp)
            .clickable(onClick = { onTap() })
    )
}

/**
 * The state is mapped down to smallNavbarState and collected with the lifecycle. Both bars read
 * this one value, so they update together.
 */
@Composable
fun HomeScreen(target: PredictionHandler, content: @Composable (MenuToggle) -> Unit) {
    val state = (target as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.smallNavbarState }
    MainScaffold(
        onNavigate = { target.onNavigate(it) },
        content = content,
        topBar = { HomeTopBar(state, target) },
        bottomBar = { HomeBottomBar(state, target) },
    )
}

/** The profile card in the frame, while the state shows it; a tap opens the personal profile. */
@Composable
fun HomeTopBar(state: SmallNavbarState, target: PredictionHandler) {
    if (state.showProfile) {
        ProfileCard({ target.navigate(PersonalProfileRoute.INSTANCE) }, state.userProfile)
        // The gap is added only together with the card, so a hidden card leaves no empty space.
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/** The premium badge in the frame, while the state offers it; a tap opens the nav bar's paywall. */
@Composable
fun HomeBottomBar(state: SmallNavbarState, target: PredictionHandler) {
    // The paywall action is tagged with the small nav bar placement, so the placement is recorded
    // with it.
    if (state.showUpgradeToPremium) {
        PremiumBadge { target.onAppAction(AppActionProfile(PaywallPlacementLocation.SmallNavBar)) }
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * The frame's menu, open while the toggle shows it: search, settings, FAQ, support, and sign in
 * for an anonymous user or sign out. An item closes the menu, then leads on.
 */
@Composable
fun MenuToggle.SettingsItemMenu(handler: PredictionHandler) {
    // This decides only the last menu entry. It recomposes the menu when the user's anonymous
    // status changes.
    val anonymous = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.currentUser.isAnonymous() }
    DropdownMenu(expanded = showMenu, onDismissRequest = onDismiss) {
        // Resource ids are paired with actions, and each item calls onDismiss before its action,
        // so the menu closes even if the action navigates away.
        listOf(
            R.string.search to { handler.navigate(SearchRoute.SEARCH) },
            R.string.settings to { handler.navigate(SettingsDestination.settings) },
            R.string.faq to { handler.navigate(Faq.route3) },
            R.string.support to { handler.navigate(SupportRoute.SUPPORT) },
            if (anonymous) R.string.sign_in to { handler.navigate(LoginRoute.INSTANCE) } else R.string.sign_out to { handler.onAuthAction(SignOut) },
        ).forEach { (text, onClick) ->
            DropdownMenuItem(text = { Text(stringResource(text)) }, onClick = { onDismiss(); onClick() })
        }
    }
}

@Composable
fun MainScaffold(
    modifier: Modifier = Modifier,
    onNavigate: (NavKey) -> Unit,
    content: @Composable (MenuToggle) -> Unit,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    // Arrangement.End pushes everything to the trailing edge, in call order: home icon, gap, top
    // bar, bottom bar, menu icon.
    Row(modifier, horizontalArrangement = Arrangement.End) {
        // Remembered without a key, so the click keeps the onNavigate passed at first composition.
        val homeModifier = remember {
            Modifier
                .clickable { onNavigate(NavKey.Home) }
                .size(28.dp)
        }
        Icon(
            painter = painterResource(id = R.drawable.outline_home_24),
            contentDescription = "home",
            modifier = homeModifier)
        Spacer(modifier = Modifier.width(16.dp))
        topBar()
        bottomBar()
        ActionCard(content)
    }
}

/**
 * Every slot is a no-op. Only the home icon and the menu icon are drawn, and the open menu renders
 * nothing.
 */
@Composable
fun MainScreen(modifier: Modifier = Modifier) {
    MainScaffold(
        modifier = modifier,
        onNavigate = {},
        content = {},
        topBar = {},
        bottomBar = {})
}
