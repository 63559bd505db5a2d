/*
 * Renders the body of one onboarding slide, choosing what to show from the slide's name in the
 * view state's onboardingData. The terms, notifications and styles slides stack a headline and
 * centred text from string resources, and any other slide falls back to an illustration chosen by
 * the slide number's parity.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R

/**
 * The slide named by the view state: the terms slide shows the terms of use with a link to the
 * privacy policy, the notifications slide explains the notification prompt, and every other slide
 * shows an illustration.
 */
@Composable
fun OnboardingPage(onboardingViewState: OnboardingViewState) {
    val data = onboardingViewState.onboardingData
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Names are matched as exact strings, so any other spelling or casing lands in the
        // illustration branch. There, slide 3 gives 3 % 2 = 1 and the first illustration; slide 4
        // gives the second. A negative odd number gives -1 and so also the second.
        when (data.slide) {
            "terms" -> {
                // The URI handler and the privacy URL are read during composition because both
                // need a composable context; the click lambda only captures them.
                val uriHandler = LocalUriHandler.current
                val privacyUrl = stringResource(R.string.privacy_url)
                Text(text = stringResource(R.string.agreement_title), style = MaterialTheme.typography.headlineSmall)
                Text(text = stringResource(R.string.agreement_text_first), textAlign = TextAlign.Center)
                // The policy line is styled as a link, in the primary colour and underlined, and a
                // tap opens the privacy URL through the platform URI handler.
                Text(
                    text = stringResource(R.string.privacy_policy),
                    modifier = Modifier.clickable { uriHandler.openUri(privacyUrl) },
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                )
                Text(text = stringResource(R.string.agreement_text_second), textAlign = TextAlign.Center)
            }
            "notifications" -> {
                Text(text = stringResource(R.string.notification_settings), style = MaterialTheme.typography.headlineSmall)
                Text(text = stringResource(R.string.notification_message), textAlign = TextAlign.Center)
            }
            "styles" -> {
                Text(text = stringResource(R.string.style), style = MaterialTheme.typography.headlineSmall)
                Text(text = stringResource(R.string.styles_are_templates), textAlign = TextAlign.Center)
            }
            else -> {
                // Odd and even slides alternate between the two illustrations.
                Image(
                    painter = painterResource(
                        if (data.currentSlide % 2 == 1) R.drawable.onboarding_first_default
                        else R.drawable.onboarding_second_default
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
