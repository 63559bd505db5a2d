/*
 * Provides Compose pieces for one screen: a label-and-action row, a switch that hands seven slot
 * composables to one of two layouts, a status list, and a card for adjusting a Lora's weight and
 * trigger words. State flows down as parameters and changes flow up through callbacks, and none of
 * these functions share state with each other. LoraCard keeps only the slider position locally.
 * Each trigger word's checked state is recomputed from promptText on every composition, so a
 * toggle shows only once the caller feeds back an updated prompt.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.Lora

/**
 * Only the second text reacts to taps and invokes onClick; the first is plain text, and the
 * caller's modifier places and sizes the whole row.
 */
@Composable
internal fun ActionButtonRow(modifier: Modifier, onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(stringResource(2131886660), style = MaterialTheme.typography.bodyLarge)

        Spacer(Modifier.width(16.dp))

        Text(
            text = stringResource(2131886659),
            modifier = Modifier.clickable { onClick() },
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Picks a layout from loginViewState.layout: DefaultOnboardingLayout gets ProfileLayout, and every
 * other value gets TwoColumnSlotLayout. Both calls pass the slots positionally in the order image,
 * search provider, ratios, scroll, ratios box, styles, loras. That order differs from this
 * function's own parameter order, so the callee's parameter order decides where each slot lands.
 */
@Composable
internal fun LoginContent(
    loginViewState: LoginViewState,
    userProfileImage: @Composable (Modifier) -> Unit,
    photoSearchProvider: @Composable (Modifier) -> Unit,
    ratiosBox: @Composable (Modifier) -> Unit,
    ratios: @Composable (Modifier) -> Unit,
    scrollContent: @Composable (Modifier) -> Unit,
    stylesContent: @Composable (Modifier) -> Unit,
    lorasContent: @Composable (Modifier) -> Unit
) {
    when (loginViewState.layout) {
        DefaultOnboardingLayout -> {
            ProfileLayout(
                userProfileImage,
                photoSearchProvider,
                ratios,
                scrollContent,
                ratiosBox,
                stylesContent,
                lorasContent
            )
        }
        else -> {
           TwoColumnSlotLayout(
                userProfileImage,
                photoSearchProvider,
                ratios,
                scrollContent,
                ratiosBox,
                stylesContent,
                lorasContent
            )
        }
    }
}

/**
 * When isWide is true the row shows ProfileImage, otherwise AppIcon, then a 16dp gap and the
 * label.
 */
@Composable
internal fun SettingRow(isWide: Boolean, label: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isWide) {
            ProfileImage()
        } else {
            AppIcon()
        }

        Spacer(Modifier.width(16.dp))

        SectionLabel(label)
    }
}

/**
 * The card takes 35% of the parent's width over a 75%-opaque theme background. onUpdateWeight
 * fires on every drag change, and onFinalUpdateWeight fires once with the last value when the drag
 * ends.
 */
@Composable
internal fun LoraCard(
    strength: Float,
    lora: Lora,
    promptText: String,
    onTriggerWordSelected: (String, Boolean) -> Unit,
    onFinalUpdateWeight: (Float) -> Unit,
    onUpdateWeight: (Float) -> Unit
) {
    // 1. We need a local state to hold the slider's current value so the UI moves smoothly
    var currentStrength by remember { mutableFloatStateOf(strength) }

    Column(
        modifier = Modifier
            .fillMaxWidth(0.35f)
            .background(
                MaterialTheme.colorScheme.background.copy(alpha = 0.75f),
                MaterialTheme.shapes.medium
            )
            .padding(horizontal = 4.dp)
    ) {
        // With steps = 50 the slider snaps to 52 evenly spaced values, endpoints included, so a
        // weight range of 0 to 2.55 moves in increments of 0.05.
        Slider(
            value = currentStrength,
            onValueChange = { newValue ->
                currentStrength = newValue // 2. Update the UI immediately
                onUpdateWeight(newValue)   // 3. Tell the parent
            },
            valueRange = lora.min_weight..lora.max_weight,
            steps = 50,
            onValueChangeFinished = {
                // 4. Tell the parent to "save" the value now that the user let go
                onFinalUpdateWeight(currentStrength)
            }
        )

        // The prompt is split on commas, each piece is trimmed and blanks are dropped, and the
        // trimmed word is then matched exactly and case-sensitively. For "cat, neon glow ,," the
        // pieces are "cat" and "neon glow", so " neon glow" counts as selected but "Cat" does not.
        // A word containing a comma can never match.
        lora.trigger_words.forEach { word ->
            val isSelected = promptText.split(",").map { it.trim() }.filter { it.isNotEmpty() }.contains(word.trim())

            // Only the word and the requested new state go to onTriggerWordSelected; changing
            // promptText is left to the caller.
            TriggerWordChip(
                word = word,
                selected = isSelected,
                onClick = { selected ->
                    onTriggerWordSelected(word, selected)
                }
            )
        }
    }
}

@Composable
internal fun SectionLabel(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodyLarge)
}

/**
 * Tapping the row calls onClick with the opposite of selected, and the checkbox passes its new
 * checked value, which is the same thing. Either way the callback receives the requested state,
 * not the current one.
 */
@Composable
internal fun TriggerWordChip(
    word: String,
    selected: Boolean,
    onClick: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .clickable { onClick(!selected) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = selected, onCheckedChange = onClick)

        Text(
            modifier = Modifier.padding(vertical = 4.dp),
            text = word,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Each DiagnosticsState flag drives the icon of one SettingRow, in fixed order. TestImage sits
 * between the third and fourth rows, with 8dp between every item.
 */
@Composable
internal fun SettingsContent(diagnostics: DiagnosticsState) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            SettingRow(
                isWide = diagnostics.isLoggedIn,
                label = stringResource(2131886226)
            )
            Spacer(modifier = Modifier.height(8.dp))
            SettingRow(
                isWide = diagnostics.hasValidToken,
                label = stringResource(2131886319)
            )
            Spacer(modifier = Modifier.height(8.dp))
            SettingRow(
                isWide = diagnostics.hasRemoteData,
                label = stringResource(2131886662)
            )
            Spacer(modifier = Modifier.height(8.dp))
            TestImage()
            Spacer(modifier = Modifier.height(8.dp))
            SettingRow(
                isWide = diagnostics.resolvesDns,
                label = stringResource(2131886320)
            )
            Spacer(modifier = Modifier.height(8.dp))
            SettingRow(
                isWide = diagnostics.remoteConfigLoaded,
                label = stringResource(2131886263)
            )
        }
    }
}

/**
 * Draws ic_profile at 32dp, tinted white whatever the theme; the null contentDescription leaves it
 * out of accessibility announcements.
 */
@Composable
fun ProfileImage() {
    Image(
        painter = painterResource(R.drawable.ic_profile),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
}
