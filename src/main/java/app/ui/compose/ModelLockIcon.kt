/*
 * Draws a centered row showing an optional dark-theme icon followed by a lock image picked from
 * the model's lock state.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.ModelLockState

@Composable
fun DrawLockIcon(
    modifier: Modifier,
    lockState: ModelLockState,
    darkTheme: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The extra 24.dp icon appears only in dark theme, before the lock image.
        if (darkTheme) {
            Icon(painterResource(2131231080), null, Modifier.size(24.dp))
        }
        when (lockState) {
            // Locked and unlocked images share a 30.dp by 24.dp size, so switching state does not
            // shift the layout.
            ModelLockState.LOCKED -> Image(painterResource(2131231081), "locked", Modifier.size(30.dp, 24.dp))
            ModelLockState.UNLOCKED -> Image(painterResource(2131231082), "unlocked", Modifier.size(30.dp, 24.dp))
            // NO_LOCK draws nothing, so in light theme the row is empty.
            ModelLockState.NO_LOCK -> {/* No lock icon needed */
            }
        }
    }
}
