/*
 * Holds reusable composable lambdas for switch options, buttons, lazy lists, a snackbar, a feature
 * showcase, an edge-effect modifier and a diamond outline. Each lambda is an object property, so
 * it is created once and every read returns the same instance, and callers don't build new lambdas
 * on each recomposition. Each switch option has an icon lambda and a label lambda, and both take
 * the checked state.
 */
package app.core

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.AppSnackbar
import app.ui.composables.PlaceholderItem
import app.ui.composables.SwitchIcon
import app.ui.composables.SwitchLabel
import app.ui.composables.SwitchThumb
import app.ui.composables.SwitchTrack
import app.ui.edges.EffectSides
import app.ui.effects.edgeEffect

/** Shared content lambdas for switches, buttons, list items, the snackbar and the showcase target. */
object ScreenContentLambda {

    /**
     * The checked flag goes straight to SwitchIcon; only the fixed drawable id differs between the
     * three option icons.
     */
    val firstOptionIcon: @Composable (Boolean) -> Unit = { checked ->
        SwitchIcon(checked, 2131230971)
    }

    /**
     * Two texts side by side with a 4 dp gap; the second string id is the same in all three option
     * labels, and only the first one changes.
     */
    val firstOptionLabel: @Composable (Boolean) -> Unit = { checked ->
        Row {
            SwitchLabel(checked, stringResource(2131886379))
            Spacer(Modifier.width(4.dp))
            SwitchLabel(checked, stringResource(2131886168))
        }
    }

    val trackContent: @Composable (Modifier) -> Unit = { modifier ->
        SwitchTrack(modifier)
    }

    /**
     * Takes a modifier but drops it, whereas trackContent forwards its modifier to the track.
     */
    val thumbContent: @Composable (Modifier) -> Unit = {
        SwitchThumb()
    }

    val trackContentAlt: @Composable (Modifier) -> Unit = { modifier ->
        SwitchTrack(modifier)
    }

    val thumbContentAlt: @Composable (Modifier) -> Unit = {
        SwitchThumb()
    }

    val secondOptionIcon: @Composable (Boolean) -> Unit = { checked ->
        SwitchIcon(checked, 2131231212)
    }

    val secondOptionLabel: @Composable (Boolean) -> Unit = { checked ->
        Row {
            SwitchLabel(checked, stringResource(2131886228))
            Spacer(Modifier.width(4.dp))
            SwitchLabel(checked, stringResource(2131886168))
        }
    }

    /**
     * The RowScope receiver matches a Material3 button content slot; this label uses bodyMedium,
     * while secondaryButtonLabel uses bodyLarge.
     */
    val primaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886608), style = MaterialTheme.typography.bodyMedium)
    }

    val thirdOptionIcon: @Composable (Boolean) -> Unit = { checked ->
        SwitchIcon(checked, 2131230863)
    }

    val thirdOptionLabel: @Composable (Boolean) -> Unit = { checked ->
        Row {
            SwitchLabel(checked, stringResource(2131886358))
            Spacer(Modifier.width(4.dp))
            SwitchLabel(checked, stringResource(2131886168))
        }
    }

    /**
     * It sets only a width, so as an item of a lazy row it adds 64 dp of horizontal room.
     */
    val endSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(64.dp))
    }

    /**
     * Bridges a SnackbarHost-style slot to the app's own snackbar composable.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        AppSnackbar(snackbarData = data)
    }

    val checkEmailsShowcase: @Composable BoxScope.() -> Unit = {
        Column {
            // This text is literal rather than a string resource, unlike the other labels in this
            // object.
            Text(
                text = "Check emails",
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Click here to check/send emails",
                color = Color.White,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(10.dp))
            // A null description leaves the icon out of accessibility; Alignment.End moves it to
            // the column's trailing edge while the texts stay at the start.
            Icon(
                painter = painterResource(2131230921),
                contentDescription = null,
                modifier = Modifier.size(80.dp).align(Alignment.End),
                tint = Color.White
            )
        }
    }

    val secondaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886885), style = MaterialTheme.typography.bodyLarge)
    }

    /**
     * Five placeholders, each followed by an 8 dp gap, all within a single lazy item, so the last
     * one also ends with a gap: 5 × 8 = 40 dp of spacing in total.
     */
    val placeholderItems: @Composable LazyItemScope.() -> Unit = {
        for (i in 0 until 5) {
            PlaceholderItem()
            Spacer(Modifier.width(8.dp))
        }
    }

    val endSpacerItemAlt: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(64.dp))
    }

    /**
     * Applies the edge effect on all sides to the modifier it is called on and returns the
     * extended chain.
     */
    val edgeEffectModifier: @Composable Modifier.() -> Modifier = {
        edgeEffect(sides = EffectSides.All)
    }

    /** Diamond outline touching the middle of each side of the bounds. */
    val diamondPath: Path.(Size, LayoutDirection) -> Unit = { size, _ ->
        val halfWidth = size.width / 2.0F
        moveTo(halfWidth, 0.0F)
        val halfHeight = size.height / 2.0F
        lineTo(size.width, halfHeight)
        lineTo(halfWidth, size.height)
        lineTo(0.0F, halfHeight)
        close()
    }
}
