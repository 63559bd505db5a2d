/*
 * Renders the token area of a screen. TokenCard stacks TokenStatus above the rest; TokenStatus
 * shows a green or red indicator depending on currentUser.token.valid. Only for an invalid token,
 * TokenCard adds SupportSection and an underlined link that opens the hint string as a URI.
 * SupportSection chooses its action buttons from the SupportViewState flags and passes clicks to
 * the caller's lambdas. It keeps one local flag that swaps the buttons for a progress indicator.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.User

/**
 * Holds no data of its own apart from the show flag; every action is a lambda passed in, so the
 * caller decides what refreshing, validating, requesting an ad or subscribing does.
 */
@Composable
fun SupportSection(
    currentUser: User,
    refreshToken: () -> Unit,
    supportViewState: SupportViewState,
    validateToken: () -> Unit,
    requestValidationAd: () -> Unit,
    subscribe: () -> Unit,
) {
    Text(text = stringResource(id = 2131886353))
    Spacer(modifier = Modifier.height(16.dp))
    // The flag is remembered per token value, so a different currentUser.token recreates it as
    // true and the buttons return.
    val show = remember(currentUser.token) { mutableStateOf(true) }
    // The effect is keyed on the flag itself: when a click sets it to false the key changes, the
    // effect relaunches and writes true back, so the progress indicator lasts only until that
    // relaunched effect runs.
    LaunchedEffect(key1 = show.value) {
        show.value = true
    }
    if (show.value) {
        // The refresh and validate clicks set the flag to false after calling their lambda; the ad
        // request and subscribe buttons pass their lambda straight through and leave the flag
        // alone.
        ActionButton(
            modifier = Modifier.fillMaxWidth(.8f),
            onClick = { refreshToken(); show.value = false }
        )
        // When ads are blocked, the red message replaces both the validate button and the ad
        // request button. The subscribe button below still depends only on showSubscribeButton.
        if (supportViewState.adsBlocked) {
            Text(
                text = stringResource(id = R.string.validate_token_ad_blocked),
                color = Color.Red,
            )
        } else {
            Spacer(modifier = Modifier.height(16.dp))
            // The validate button appears only when both flags are true, so its enabled argument
            // is true whenever it is shown. If either flag is false, the ad request button is
            // shown in its place.
            if (supportViewState.showValidationButton && supportViewState.enableValidationButton) {
                ActionButton(
                    modifier = Modifier.fillMaxWidth(.8f),
                    enabled = supportViewState.enableValidationButton,
                    onClick = { validateToken(); show.value = false }
                ) { Text(text = "Action") }
            } else {
                ActionButton(
                    modifier = Modifier.fillMaxWidth(.8f),
                    onClick = requestValidationAd
                )
            }
        }
        if (supportViewState.showSubscribeButton) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionButton(
                modifier = Modifier.fillMaxWidth(.8f),
                onClick = subscribe
            )
        }
    } else {
        // Shown while the flag is false.
        CircularProgressIndicator()
    }
}

@Composable
fun TokenStatus(currentUser: User) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A valid token gets a green-tinted icon with a title and an expiry line; any other token
        // gets a red-tinted icon and a fixed text.
        if (currentUser.token.valid) {
            Image(
                painter = painterResource(id = R.drawable.step_the_stair),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.Green)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    text = stringResource(R.string.default_authenticated),
                    style = MaterialTheme.typography.h6
                )
                // The label and the formatted expiration are joined with ": ", giving "<title>:
                // <expiration>".
                Text(text = stringResource(R.string.token_active_title) + ": " + currentUser.token.getFormattedExpiration())
            }
        } else {
            Image(
                painter = painterResource(id = R.drawable.arrow_back),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.Red)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This text is a literal and is not read from string resources.
            Text(text = "Invalid Token", style = MaterialTheme.typography.h6)
        }
    }
}

@Composable
fun TokenCard(
    currentUser: User,
    supportViewState: SupportViewState,
    refreshToken: () -> Unit,
    validateToken: () -> Unit,
    requestValidationAd: () -> Unit,
    subscribe: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(16.dp))
        TokenStatus(currentUser)
        Spacer(modifier = Modifier.height(16.dp))
        // For a valid token the card shows only the status row and spacers; the support buttons
        // and the hint link exist only in this branch.
        if (!currentUser.token.valid) {

            SupportSection(
                currentUser,
                refreshToken,
                supportViewState,
                validateToken,
                requestValidationAd,
                subscribe
            )
            Spacer(modifier = Modifier.height(16.dp))
            val uriHandler = LocalUriHandler.current
            val hint = stringResource(id = R.string.hint)
            // Keyed on hint and uriHandler, so the same click lambda is reused across
            // recompositions until either of them changes.
            val onClick = remember(hint, uriHandler) {
                { uriHandler.openUri(hint) }
            }
            Text(
                text = stringResource(id = R.string.enter_token),
                modifier = Modifier.clickable(onClick = onClick),
                textDecoration = TextDecoration.Underline
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
