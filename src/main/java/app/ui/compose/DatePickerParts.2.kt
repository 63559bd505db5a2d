/*
 * Composable pieces for a font chooser, a column of settings sections, house-ad display and an
 * onboarding screen, all kept in one object. The font chooser preloads every font name it is
 * given, then shows a clickable row whose label and style come from remembered state; it passes
 * that state, along with the open flag, into showPicker inside a dropdown. House ads are built
 * into a HouseAd and shown as a clickable image that opens the ad link. The closable variant shows
 * its close button only after closeDelay seconds.
 */
package app.ui.compose

import com.telvorix.alledor.R
import ads.HouseAdViewData
import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.HouseAd
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

object DatePickerParts {

    @Composable
    fun showFontPicker(
        fonts: ImmutableList<String>,
        onFontChosen: (String) -> Unit,
    ) {
        val fontFamilyResolver = LocalFontFamilyResolver.current
        // Keyed on the list, so the preload runs again only when a different fonts instance
        // arrives. Each name is turned into a normal-weight Typeface and resolved ahead of time.
        LaunchedEffect(fonts) {
            // Preload the fonts so the picker can render them
            fonts.forEach { font ->
                fontFamilyResolver.preload(FontFamily(Typeface.create(font, Typeface.NORMAL)))
            }
        }
        val showPicker = remember { mutableStateOf(false) }
        val fontLabel = stringResource(R.string.font)
        // The initial value is captured once by remember, so the label only changes when fontText
        // is written, not when the string resource changes.
        val fontText = remember { mutableStateOf(fontLabel) }
        val textStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
        // Starts as bold bodyLarge and, like fontText, keeps its value across recompositions until
        // it is written.
        val fontStyle = remember { mutableStateOf(textStyle) }
        // Closes the menu and is used as the dismiss handler, while onClick reopens it from the
        // row.
        val clicked = { showPicker.value = false }
        val onClick = { showPicker.value = true }
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.outline_font_download_24),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.padding(2.dp))
            Text(
                text = fontText.value,
                style = fontStyle.value
            )
        }

        // Shown or hidden only by showPicker.value. The content gets the same state holders, the
        // base style and the callback, so the row above reflects whatever showPicker writes.
        DropdownMenu(
            expanded = showPicker.value,
            onDismissRequest = clicked,
            content = {
                showPicker(
                    fonts = fonts,
                    style = textStyle,
                    onFontChosen = onFontChosen,
                    fontFamilyResolver = fontFamilyResolver,
                    showPicker = showPicker,
                    fontText = fontText,
                    fontStyle = fontStyle,
                )
            }
        )
    }

    @Composable
    fun showClickableText(
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        // The text is pushed to the end of whatever width the caller's modifier gives. Only the
        // text itself takes clicks, not the rest of the row.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End
        ) {
            Text(
                text = stringResource(R.string.fonts),
                modifier = Modifier.clickable { onClick() },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
        }
    }

    @Composable
    fun showSectionsColumn(
        showText: @Composable () -> Unit,
        showWeight: @Composable () -> Unit,
        showFonts: @Composable () -> Unit,
    ) {
        // The display order is text, fonts, then weight, which differs from the parameter order.
        // The sections are separated by 8dp spacers.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            showText()
            Spacer(modifier = Modifier.height(8.dp))
            showFonts()
            Spacer(modifier = Modifier.height(8.dp))
            showWeight()
        }
    }

    @Composable
    fun showHouseAdImage(
        modifier: Modifier = Modifier,
        houseAd: HouseAd
    ) {
        val uriHandler = LocalUriHandler.current
        // A tap anywhere in the Box hands houseAd.url to the platform URI handler.
        val onClick = {
            uriHandler.openUri(houseAd.url)
        }
        Box(
            modifier = modifier.clickable(onClick = onClick),
        ) {
            CoilImage(
                modifier = Modifier.fillMaxSize(1f),
                contentDescription = "ad",
                model = houseAd.imageUrl
            )
        }
    }

    @Composable
    fun showAdView(adViewData: AdViewData) {
        // When houseAdViewData is null, nothing is drawn and no space is taken.
        when (adViewData.houseAdViewData) {
            null -> {
                // Show nothing
            }

            else -> {
                // No modifier is passed, so the default Modifier leaves sizing to the image and
                // its parent.
                showHouseAdImage(
                    houseAd = HouseAd(
                        url = adViewData.houseAdViewData.linkUrl,
                        imageUrl = adViewData.houseAdViewData.imageUrl
                    )
                )
            }
        }
    }

    @Composable
    fun showHouseAdWithClose(
        houseAdViewData: HouseAdViewData,
        onClose: () -> Unit
    ) {
        val showCloseButton = remember { mutableStateOf(false) }
        // Keyed on the view data, so new ad data cancels the running countdown and starts a new
        // one. Leaving composition also cancels it.
        LaunchedEffect(key1 = houseAdViewData) {
            // For example, a closeDelay of 5 keeps the button hidden for 5000 ms, while 0 shows it
            // at once and skips the delay.
            val secondsLeft = houseAdViewData.closeDelay.toInt()
            if (secondsLeft == 0) {
                showCloseButton.value = true
                return@LaunchedEffect
            }
            // The remembered flag survives a key change. Without this reset, a button shown for
            // the previous ad would stay visible during the new countdown.
            showCloseButton.value = false
            delay(secondsLeft * 1000L)
            showCloseButton.value = true
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            showHouseAdImage(
                modifier = Modifier.fillMaxSize(1f),
                houseAd = HouseAd(
                    url = houseAdViewData.linkUrl,
                    imageUrl = houseAdViewData.imageUrl
                )
            )
            // The button is drawn after the image in the Box, so it sits on top of the image at
            // the top end, inset by 32dp.
            when (showCloseButton.value) {
                true -> {
                    IconHost2.CloseButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(32.dp),
                        onClick = onClose
                    )
                }

                else -> {
                    // Show nothing
                }
            }
        }
    }

    @Composable
    fun showHouseAdForState(predictionHandler: PredictionHandler) {
        // The handler is cast to BaseViewModels to reach stateHolder, and the cast throws if it is
        // any other type. Closing the ad calls back() on the same handler.
        showHouseAdWithClose(
            houseAdViewData = (predictionHandler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.houseAdViewData },
            onClose = {
                predictionHandler.back()
            }
        )
    }

    @Composable
    fun SurfaceButton(
        onClick: () -> Unit
    ) {
        // Shows a close icon with no content description and runs only the given onClick.
        IconButton(
            onClick = onClick
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }

    @Composable
    fun showOnboardingScreen(
        onboardingViewState: OnboardingViewState,
        nextButtonEnabled: Int,
        skipButtonEnabled: Int,
        onNext: () -> Unit,
        onSkip: () -> Unit,
    ) {
        // The arguments are positional, so their order must match OnboardingLayout's slots. The
        // next and skip labels are given both as plain text and inside buttons, and the two Int
        // values reach only PageIndicator.
        OnboardingLayout(
            onboardingViewState,
            { OnboardingPage(onboardingViewState) },
            { Text(text = stringResource(R.string.next)) },
            { TextButton(onClick = onNext) { Text(text = stringResource(R.string.next)) } },
            { Text(text = stringResource(R.string.skip)) },
            { TextButton(onClick = onSkip) { Text(text = stringResource(R.string.skip)) } },
            { PageIndicator(nextButtonEnabled, skipButtonEnabled) },
        )
    }

}
