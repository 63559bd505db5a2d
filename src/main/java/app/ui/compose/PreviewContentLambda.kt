/*
 * Draws one of many fixed UI fragments chosen by an integer, as an object that can be passed
 * wherever a `@Composable () -> Unit` is accepted. The index is set at construction, so an
 * instance draws the same fragment on every recomposition. Fragments range from single icons and
 * titles to profile cards, action panels and two full prediction layouts built from sample data.
 * Indices with no branch, including negative ones, draw ImageActionsPanel.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Composable preview content, selected by [caseIndex].
 */
class PreviewContentLambda(
    private val caseIndex: Int
) : @Composable () -> Unit {
    /**
     * Calling the instance as a function runs this body inside the caller's composition, so it may
     * only be called from a composable context.
     */
    @Composable
    override operator fun invoke() {
        // Explicit branches cover 0 through 28, and any other value, such as 29 or -1, reaches the
        // else branch.
        when (caseIndex) {
            // Cases 0 and 1 build the same icon-and-title row and differ only in the title string
            // resource.
            0 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231221),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // Sets a 4dp gap between the 24dp icon and the title text.
                Spacer(modifier = Modifier.width(4.dp))
                ComposeComponents.TitleText(stringResource(2131886169))
            }

            1 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231221),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                ComposeComponents.TitleText(stringResource(2131886680))
            }

            // The tint uses the theme's primary color, so the icon changes when the color scheme
            // changes.
            2 -> Icon(
                painter = painterResource(2131230996),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            3 -> BodyText(stringResource(2131886613))
            // Cases 4 and 5 emit no UI, so a host showing them gets empty content.
            4 -> {}
            5 -> {}

            // Stacks a message, a gap and a button that copies a string resource to the clipboard.
            6 -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(2131886335),
                    style = MaterialTheme.typography.bodyLarge
                )
                // Padding on an empty Spacer applies on every side, so 32dp gives a 64dp by 64dp
                // gap.
                Spacer(modifier = Modifier.padding(32.dp))
                // CompositionLocal values can only be read during composition, so the clipboard
                // manager is captured here, not inside onClick.
                val clipboardManager = LocalClipboardManager.current
                // The link text is resolved during composition, and the click handler captures the
                // resolved string.
                val link = stringResource(2131886903)
                // The button label comes from the shared ButtonContentLambdas.copyLinkContent.
                Button(
                    onClick = { clipboardManager.setText(AnnotatedString(link)) },
                    content = ButtonContentLambdas.copyLinkContent
                )
            }

            7 -> Icon(
                painter = painterResource(2131230989),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )

            8 -> Icon(
                painter = painterResource(2131230978),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )

            // Image has no tint parameter, so the primary color is applied through a color filter;
            // the description gives screen readers a label.
            9 -> Image(
                painter = painterResource(2131231189),
                contentDescription = "copy",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )

            10 -> Icon(
                painter = painterResource(2131230987),
                contentDescription = "download",
                modifier = Modifier.size(24.dp)
            )

            // The Box fills the available width, so the centered 32dp indicator sits in the middle
            // of that width.
            11 -> {
                Box(modifier = Modifier.fillMaxWidth()) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            12 -> ComposeComponents.TitleText(stringResource(2131886719))
            // Uses a default UserProfile and a no-op action; cases 16, 18, 22 and 28 draw the same
            // card.
            13 -> ProfileCard(
                onAction = {},
                profile = UserProfile()
            )

            // Uses the panel's defaults, which cases 19, 23, 24 and the else branch also use.
            14 -> ImageActionsPanel()
            15 -> PlaceHolderBox()
            16 -> ProfileCard(
                onAction = {},
                profile = UserProfile()
            )

            17 -> Icon(
                painter = painterResource(2131231077),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            18 -> ProfileCard(
                onAction = {},
                profile = UserProfile()
            )

            19 -> ImageActionsPanel()
            20 -> PlaceHolderBox()
            // Builds a completed sample prediction and renders a full PredictionLayout with the
            // listing slot set.
            21 -> {
                val listing = PredictionListing(
                    prediction = Prediction(
                        status = "completed",
                        prompt = Prompt(
                            prompt = "A scenic mountain landscape with a flowing river and sunset sky"
                        )
                    )
                )
                val profile = UserProfile(displayName = "User")
                val actions = listOf(
                    AIEditAction.Upscale,
                    AIEditAction.RemoveBackground,
                    AIEditAction.Canvas
                )
                // Arguments are positional, so their order must match LandingPageState's
                // constructor; this case passes false and a non-empty URL string where case 27
                // passes true and an empty string.
                val state = LandingPageState(listing, false, "https://example.com/callback", profile, actions)
                // PredictionLayout takes a no-op callback, the state, then seven slot contents in
                // a fixed order. Only the fifth slot is built here, from PredictionStateContent
                // with index 0, under a fixed key, so it reads the same state object as the
                // layout.
                PredictionLayout(
                    {},
                    state,
                    PredictionLayoutSlots.listingTopBar,
                    PredictionLayoutSlots.listingHeader,
                    PredictionLayoutSlots.listingBody,
                    PredictionLayoutSlots.listingDetails,
                    rememberComposableLambda(1215010619, true, PredictionStateContent(state, 0)),
                    PredictionLayoutSlots.listingActions,
                    PredictionLayoutSlots.listingBottomBar
                )
            }

            22 -> ProfileCard(
                onAction = {},
                profile = UserProfile()
            )

            23 -> ImageActionsPanel()
            24 -> ImageActionsPanel()
            25 -> ComposeComponents.TitleText(stringResource(2131886718))
            26 -> PlaceHolderBox()
            // Uses the same sample listing, profile and actions as case 21, but with the test slot
            // set and PredictionStateContent index 1.
            27 -> {
                val listing = PredictionListing(
                    prediction = Prediction(
                        status = "completed",
                        prompt = Prompt(
                            prompt = "A scenic mountain landscape with a flowing river and sunset sky"
                        )
                    )
                )
                val profile = UserProfile(displayName = "User")
                val actions = listOf(
                    AIEditAction.Upscale,
                    AIEditAction.RemoveBackground,
                    AIEditAction.Canvas
                )
                // Compared with case 21, the flag is true and the URL string is empty.
                val state = LandingPageState(listing, true, "", profile, actions)
                // The slot order matches case 21's call, so each test slot fills the same position
                // that its listing counterpart fills there.
                PredictionLayout(
                    {},
                    state,
                    PredictionLayoutSlots.testTopBar,
                    PredictionLayoutSlots.testHeader,
                    PredictionLayoutSlots.testBody,
                    PredictionLayoutSlots.testDetails,
                    rememberComposableLambda(-900136265, true, PredictionStateContent(state, 1)),
                    PredictionLayoutSlots.testActions,
                    PredictionLayoutSlots.testBottomBar
                )
            }

            // This is the last explicit index, and every higher value falls to the else branch.
            28 -> ProfileCard(
                onAction = {},
                profile = UserProfile()
            )

            else -> ImageActionsPanel()
        }
    }
}
