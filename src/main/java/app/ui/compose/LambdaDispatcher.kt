/*
 * Renders one fixed piece of Compose UI chosen by the index passed at construction. Each invoke
 * call runs only that index's branch. LambdaDispatcher implements Combiner3 over three nullable
 * arguments, so one class with an integer index can be passed wherever that three-argument
 * composable type is expected. Only the first argument is ever read, and only by indexes 0 to 8.
 * The other branches show a Text label with varying typography, color and weight.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The index is fixed for the life of the instance, so every call on one instance takes the same
 * branch; for example, LambdaDispatcher(11) always shows the settings label in bodyMedium.
 */
internal class LambdaDispatcher(private val index: Int) : Combiner3<Any?, Any?, Any?, Unit> {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (index) {
            // Indexes 0 to 8 need p1 to be a Modifier: a null or any other type makes the cast
            // throw during composition. No branch reads p2 or p3.
            0 -> EditMenus.EditMenuPreview(p1 as Modifier)
            1 -> DefaultSettingsItem(p1 as Modifier)
            2 -> PredictionScreens.DefaultActionButton(p1 as Modifier)
            // Indexes 3 and 6 make the same call as 0; likewise 4 and 7 match 1, and 5 matches 2.
            3 -> EditMenus.EditMenuPreview(p1 as Modifier)
            4 -> DefaultSettingsItem(p1 as Modifier)
            5 -> PredictionScreens.DefaultActionButton(p1 as Modifier)
            6 -> EditMenus.EditMenuPreview(p1 as Modifier)
            7 -> DefaultSettingsItem(p1 as Modifier)
            8 -> DatePickerParts.ResourceIcon(p1 as Modifier)
            // From here on the arguments are ignored, so any values, nulls included, are accepted.
            9 -> ComposeComponents.ExpandableIconButtonPreview()
            // Labels read through stringResource follow the app's current resource configuration,
            // such as locale.
            10 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.voice_input))
            11 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.settings), style = MaterialTheme.typography.bodyMedium)
            12 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_to_kanji_layout), style = MaterialTheme.typography.bodyMedium)
            13 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_to_kana_layout))
            14 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_to_english_layout))
            // Indexes 15 and 16 set the onBackground color with labelSmall, while 17 and 18 use
            // bold labelMedium instead.
            15 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_to_english_layout), color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.labelSmall)
            16 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_to_kana_layout), color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.labelSmall)
            17 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_to_english_layout), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            18 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_to_kana_layout), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            19 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_keyboard), style = MaterialTheme.typography.bodyLarge)
            20 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.emoji_keyboard), style = MaterialTheme.typography.bodyMedium)
            21 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.emoji_keyboard_hold), color = Color.White, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline, style = MaterialTheme.typography.bodyLarge)
            22 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_keyboard), style = MaterialTheme.typography.bodyLarge)
            23 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.backspace), style = MaterialTheme.typography.bodyMedium)
            24 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.backspace), style = MaterialTheme.typography.bodyLarge)
            25 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.space), style = MaterialTheme.typography.bodyMedium)
            // This is the only label with literal text rather than a string resource, so it does
            // not follow the locale.
            26 -> androidx.compose.material3.Text("Cancel")
            // Empty content slots
            27 -> {}
            // Index 28 repeats 19 and 22. Any index outside 0 to 28, negative ones included, falls
            // to the else branch and, like 27, composes nothing.
            28 -> androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.switch_keyboard), style = MaterialTheme.typography.bodyLarge)
            else -> {}
        }
    }
}
