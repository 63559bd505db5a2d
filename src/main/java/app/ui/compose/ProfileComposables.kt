/*
 * Builds a profile screen from slots the caller passes in, and picks one of two layouts for them.
 * ProfileScreen compares the layout state with DefaultOnboardingLayout. A match selects the
 * scrollable ProfileCompactContent; any other value selects the full-screen ProfileContent. Both
 * receive the same ten slots and the same click callback unchanged. ProfileContent holds a
 * remembered toggle for its bottom details panel, and ProfileCompactContent holds a scroll state
 * that is reset to the top on first composition. ProfileRoute reads viewLayout from the business
 * logic's UI state and passes it on.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R

/**
 * Full-width button with 32dp padding for a profile action.
 */
@Composable
fun ActionButton(onClick:  () -> Unit) {
    // fillMaxWidth comes before padding in the modifier chain, so the 32dp acts as an outer
    // margin: on a 400dp-wide parent the visible button is 336dp wide, with 32dp of space above
    // and below it.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
    ) {
        Text("")
    }
}

/**
 * Icon button for navigating away from the profile.
 */
@Composable
fun NavigationButton(onClick:  () -> Unit) {
    IconButton(
        onClick = onClick,
    ) {
        // The auto-mirrored arrow flips horizontally in right-to-left layouts, so it always points
        // toward the leading edge.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Clickable label showing a count followed by its plural label.
 * The number is emphasized with the theme color and a bold weight.
 */
@Composable
fun ItemCountLabel(count: Int, onClick:  () -> Unit) {
    // clickable comes before padding, so the touch area includes the 8dp padding on every side,
    // not just the text bounds.
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.tertiary, fontWeight = FontWeight.Bold)) {
                // The number is its own span, so only the digits get the tertiary color and bold
                // weight; the separator and label use the default text style.
                append(count.toString())
            }
            append(" ")
            // getQuantityString picks the plural form of drawRemains from count. For English,
            // count 1 selects the "one" form and 3 selects "other", which gives text such as "3 "
            // followed by the plural label.
            append(LocalResources.current.getQuantityString(R.plurals.drawRemains, count))
        },
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(8.dp),
    )
}

/**
 * Full-screen profile layout. Tapping the screen toggles a translucent
 * details panel anchored to the bottom start corner.
 */
@Composable
fun ProfileContent(
    onProfileClick:  () -> Unit,
    avatarContent: @Composable () -> Unit,
    nameContent: @Composable () -> Unit,
    badgesContent: @Composable () -> Unit,
    statsContent: @Composable () -> Unit,
    bioContent: @Composable () -> Unit,
    actionsContent: @Composable () -> Unit,
    linksContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    extraContent: @Composable () -> Unit,
) {
    // Starts true, so the details panel shows on first display. Because it uses remember, the
    // value survives recomposition but is not saved across activity recreation.
    var showDetails by remember { mutableStateOf(true) }
    // Children of this Box are drawn in order, later ones on top: the bio column, then the
    // actions, then the details panel. Any tap that no child consumes toggles showDetails.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { showDetails = !showDetails },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.Center)
        ) {
            bioContent()
        }
        // Placed directly in the Box, so the Box's center alignment positions the actions.
        actionsContent()
        if (showDetails) {
            // Padding comes before background, so the translucent panel is inset 16dp from the
            // bottom-start corner. Its 60% alpha lets the bio content show through behind it.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .background(
                        MaterialTheme.colorScheme.surface.copy(alpha = 0.6f),
                        MaterialTheme.shapes.large,
                    )
                    .align(Alignment.BottomStart)
            ) {
                // This inner clickable consumes taps on the header row, so tapping the avatar or
                // name calls onProfileClick without also toggling the panel.
                Row(
                    modifier = Modifier.clickable { onProfileClick() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    avatarContent()
                    Spacer(modifier = Modifier.width(8.dp))
                    nameContent()
                    badgesContent()
                }
                // The fraction applies to the maximum width this column receives. On a 400dp
                // screen that is 400 − 32 = 368dp after the panel padding, so the stats get about
                // 129dp.
                Column(
                    modifier = Modifier.fillMaxWidth(0.35f)
                ) {
                    statsContent()
                }
                // Links, footer and extra content share one row and are vertically centered
                // against each other.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    linksContent()
                    footerContent()
                    extraContent()
                }
            }
        }
    }
}

/**
 * Scrollable profile layout. The header row with avatar and name is clickable
 * and triggers [onProfileClick].
 */
@Composable
fun ProfileCompactContent(
    onProfileClick:  () -> Unit,
    avatarContent: @Composable () -> Unit,
    nameContent: @Composable () -> Unit,
    badgesContent: @Composable () -> Unit,
    statsContent: @Composable () -> Unit,
    bioContent: @Composable () -> Unit,
    actionsContent: @Composable () -> Unit,
    linksContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    extraContent: @Composable () -> Unit,
) {
    // Remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Runs once when first composed, so the layout starts at the top. Later content size changes
    // keep the user's scroll position.
    LaunchedEffect(Unit) {
        scrollState.scrollTo(0)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // SpaceBetween pushes the avatar and name group to the start edge and the badges to the
        // end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Padding comes after clickable, so the 8dp ring is part of the touch target that
            // calls onProfileClick.
            Row(
                modifier = Modifier
                    .clickable { onProfileClick() }
                    .padding(8.dp)
            ) {
                avatarContent()
                Spacer(modifier = Modifier.width(8.dp))
                nameContent()
            }
            badgesContent()
        }
        // Only this first divider is inset 16dp on each side; the two dividers below span the full
        // width.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        statsContent()
        bioContent()
        actionsContent()
        HorizontalDivider()
        linksContent()
        HorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The footer is measured first at its own width, because unweighted children are
            // measured before the weighted row gets what remains.
            footerContent()
            // Extra content takes the remaining width, aligned to the end
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
            ) {
                extraContent()
            }
        }
        // Leaves 32dp of empty space after the last row, so the bottom content does not end flush
        // with the end of the scroll.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Only exact equality with DefaultOnboardingLayout selects the compact layout; every other value
 * falls through to ProfileContent. Switching between the two branches discards the remembered
 * state of the previous one, so showDetails resets to true and the scroll state is recreated.
 */
@Composable
fun ProfileScreen(
    viewLayout: EditorViewState,
    onProfileClick:  () -> Unit,
    avatarContent: @Composable () -> Unit,
    nameContent: @Composable () -> Unit,
    badgesContent: @Composable () -> Unit,
    statsContent: @Composable () -> Unit,
    bioContent: @Composable () -> Unit,
    actionsContent: @Composable () -> Unit,
    linksContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    extraContent: @Composable () -> Unit,
) {
    if (viewLayout == DefaultOnboardingLayout) {
        ProfileCompactContent(
            onProfileClick = onProfileClick,
            avatarContent = avatarContent,
            nameContent = nameContent,
            badgesContent = badgesContent,
            statsContent = statsContent,
            bioContent = bioContent,
            actionsContent = actionsContent,
            linksContent = linksContent,
            footerContent = footerContent,
            extraContent = extraContent,
        )
    } else {
        ProfileContent(
            onProfileClick = onProfileClick,
            avatarContent = avatarContent,
            nameContent = nameContent,
            badgesContent = badgesContent,
            statsContent = statsContent,
            bioContent = bioContent,
            actionsContent = actionsContent,
            linksContent = linksContent,
            footerContent = footerContent,
            extraContent = extraContent,
        )
    }
}

@Composable
fun ProfileRoute(businessLogic: BusinessLogic2) {
    
        // The selector lambda returns the collected state unchanged, and only its viewLayout is
        // read below.
        val remoteConfigViewModel = businessLogic.uiState.collectStateWithLifecycle { it }
        val onNavigate: (Any?) -> Unit = { 
         }
        ProfileScreen(
            viewLayout = remoteConfigViewModel.viewLayout,
            onProfileClick = {  },
            avatarContent = {  },
            nameContent = {  },
            badgesContent = {  },
            statsContent = {  },
            bioContent = {  },
            actionsContent = {  },
            linksContent = {  },
            footerContent = {  },
            extraContent = {  },
        )
    
}
