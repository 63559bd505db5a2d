/*
 * Builds the Compose screens for two features: a prompt to install an upscaler helper app, and a
 * card that shows a controlnet's uploaded image beside its processed result.
 * showUpscalerInstallFlow keeps a remembered dismissed flag and wraps showUpscalerInstallDialog,
 * which hosts showInstallUpscalerContent. Install and FAQ taps go to BusinessLogic. The card and
 * selector composables take most of their content as caller-supplied composable slots and only
 * decide which slot appears in each state. showEstimateTime, showStrengthSlider and
 * showRemoteImage are leaf pieces the card uses. The countdown and the displayed image URL are
 * kept in local remembered state.
 */
@file:JvmName("UpscaleComposables")

package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.core.formatFloat
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.Estimate
import kotlinx.coroutines.delay

/**
 * With usePlatformDefaultWidth = false the dialog takes its width from the content's fillMaxWidth
 * and 16dp horizontal padding, not the platform's default dialog width. onDismiss runs on a back
 * press or a tap outside, as well as on the Not now button.
 */
@Composable
fun showUpscalerInstallDialog(
    onInstallUpscaler: () -> Unit,
    onDismiss: () -> Unit,
    onOpenFaq: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        showInstallUpscalerContent(onInstallUpscaler, onDismiss, onOpenFaq)
    }
}

/**
 * The content sets its own spacing (16dp, 24dp, 12dp). Install is always enabled and only calls
 * onInstallUpscaler, so closing the dialog after an install is left to the caller.
 */
@Composable
fun showInstallUpscalerContent(
    onInstallUpscaler: () -> Unit,
    onDismiss: () -> Unit,
    onOpenFaq: () -> Unit
) {
    Column(Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

        Text(
            text = stringResource(R.string.install_upscaler_body),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = """
                To keep our main app fast, this advanced feature uses a small helper app:
            """.trimIndent(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(16.dp))
        // Bullet reassurance block
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Size is applied before padding, so each 24dp icon slot keeps 8dp of end padding and
            // the drawable is drawn 16dp wide inside it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(R.drawable.ic_account),
                    "account",
                    Modifier.size(24.dp).padding(end = 8.dp)
                )
                showCaption("Same Account \u2013 no extra signup")
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(R.drawable.ic_premium),
                    "premium",
                    Modifier.size(24.dp).padding(end = 8.dp)
                )
                showCaption("Premium stays the same")
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(R.drawable.ic_loading),
                    "loading",
                    Modifier.size(24.dp).padding(end = 8.dp)
                )
                showCaption("Instant Loading \u2013 results saved here")
            }
        }

        Spacer(Modifier.height(24.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onClick = onInstallUpscaler
        ) {
            Text("Install")
        }
        Spacer(Modifier.height(12.dp))
        TextButton(onClick = onDismiss) {
            Text("Not now")
        }
        Spacer(Modifier.height(12.dp))
        TextButton(onClick = onOpenFaq) {
            Text("Open FAQ")
        }

    }
}

/**
 * dismissed lives in remember, so it survives recomposition but resets to false if this composable
 * leaves composition and comes back. Install and Open FAQ do not set it, so only Not now or a
 * dismiss request hides the dialog here.
 */
@Composable
fun showUpscalerInstallFlow(bl: BusinessLogic) {
        var dismissed by remember { mutableStateOf(false) }
        // The early return emits nothing, which removes the Dialog from the tree.
        if (dismissed) return
        showUpscalerInstallDialog(
            onInstallUpscaler = {
                bl.installUpscaler()
            },
            onDismiss = { dismissed = true },
            onOpenFaq = {
                bl.navigate(Faq.route3)
            }
        )
}

/**
 * The card is driven by the controlnet's image_url and processed_image_url. strengthValue is
 * applied as the width-to-height aspect ratio of both images, and aspectRatio requires it to be
 * greater than zero. Example: 2.0 gives images 125dp wide and 62.5dp tall.
 */
@Composable
fun showControlnetCard(
    controlnet: Controlnet,
    strengthValue: Float,
    onSelectImage: @Composable () -> Unit,
    onStrengthChange: @Composable () -> Unit,
    onDone: @Composable () -> Unit,
    hasImage: Boolean,
    removeImage: @Composable () -> Unit,
    onDelete: () -> Unit
) {
    val uploadedUrl = controlnet.image_url
    val processedUrl = controlnet.processed_image_url

    Column {

        onSelectImage()
        Spacer(modifier = Modifier.height(4.dp))
        // An empty uploaded URL renders the removeImage slot in place of the whole image row and
        // slider area.
        if (uploadedUrl.isEmpty()) {
            removeImage()
        } else {
            // Both images share the same bounded size with the given aspect ratio
            val imageModifier = Modifier
                .width(125.dp)
                .heightIn(max = 125.dp)
                .aspectRatio(strengthValue, true)
            // The uploaded image sits in a Box so the delete button can be aligned to its
            // bottom-end corner, over the image.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box {
                        showRemoteImage(imageUrl = uploadedUrl, imageModifier)
                        IconButton(
                            onClick = onDelete,
                            modifier = Modifier
                                .padding(4.dp)
                                .align(Alignment.BottomEnd)
                        ) {
                            Icon(Icons.Filled.Close, contentDescription = "Delete")
                        }
                    }
                    // Three cases for the right-hand side. A non-empty processed URL shows that
                    // image. Otherwise a completionTime above zero shows the countdown, for
                    // example 3000 shows 3.0 seconds. Any other value, including zero or a
                    // negative one, shows an indefinite spinner.
                    if (processedUrl.isNotEmpty()) {
                        showRemoteImage(imageUrl = processedUrl, imageModifier)
                    } else if (controlnet.estimate.completionTime > 0){
                        showEstimateTime(controlnet.estimate)
                    }else {
                        CircularProgressIndicator()
                    }
                }

                Spacer(Modifier.height(16.dp))

                // The strength slot appears only once a processed image exists, so it stays hidden
                // while the estimate or the spinner is showing.
                if (processedUrl.isNotEmpty()) {
                    onStrengthChange()
                }
            }
        }
    }

    // onDone is emitted outside the outer Column, so it lands after the card in the caller's
    // layout. It depends only on hasImage, not on either URL.
    if (hasImage) {
        onDone()
    }
}

/**
 * selectedImageUrl picks between two complementary branches: empty shows an add badge with the
 * showRemoteImage slot, and non-empty shows the image, its controls and an edit row.
 */
@Composable
fun showImageSelector(
    onSelectImage: (String) -> Unit,
    selectedImageUrl: String,
    showRemoteImage: @Composable () -> Unit,
    showCaption: @Composable () -> Unit,
    removeImage: @Composable () -> Unit,
    showImage: @Composable () -> Unit,
    showRemoveImage: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (selectedImageUrl.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    InfoIconBadge {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                    showRemoteImage()
                }
            }
            if (selectedImageUrl.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    showImage()
                    showRemoveImage()
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        Row {
                            PickerLabel()
                            ImagePickerButton(onSelectImage)
                        }
                        Spacer(Modifier.height(16.dp))
                        Row {
                            RemoveImageLabel()
                            // Removal reports an empty string through onSelectImage. Once the
                            // caller feeds that back as selectedImageUrl, the empty branch shows
                            // again.
                            RemoveImageButton(onClick = { onSelectImage("") })
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    InfoIconBadge {
                        Icon(Icons.Filled.Edit, contentDescription = null)
                    }
                    Spacer(Modifier.width(8.dp))
                    removeImage()
                    Spacer(Modifier.width(24.dp))
                }
            }
        }
    }
    // showCaption is emitted after the outer Column, so it is placed by the caller's layout rather
    // than centred with the selector.
    showCaption()
}

@Composable
fun showCaption(s: String) {
    Text(
        s,
        style = MaterialTheme.typography.bodyMedium
    )
}


/**
 * completionTime is read as milliseconds and turned into seconds. Example: 2500 gives 2.5, which
 * drops by 0.1 about every 100ms, so the loop runs about 25 times before stopping at or just below
 * zero.
 */
@Composable
fun showEstimateTime(estimate: Estimate) {
    val remainingSeconds = remember { mutableFloatStateOf(estimate.completionTime / 1000f) }
    // Counts the remaining time down while the estimate is shown
    LaunchedEffect(estimate) {
        while (remainingSeconds.floatValue > 0f) {
            delay(100)
            remainingSeconds.floatValue -= 0.1f
        }
    }
    Text(
        stringResource(R.string.estimate_time, formatFloat(remainingSeconds.floatValue, 1)),
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * The slider runs from 0 to valueRange. With steps = 39 there are 41 positions and 40 equal
 * intervals, so valueRange 2 snaps to multiples of 0.05.
 */
@Composable
fun showStrengthSlider(
    value: Float,
    valueRange: Float,
    onValueChange: (Float) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.strength), style = MaterialTheme.typography.labelMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Slider(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.width(200.dp),
                valueRange = 0f..valueRange,
                steps = 39
            )
            // The fixed 45dp width keeps the slider in place as the formatted value changes
            // length.
            Text(
                formatFloat(value, 2),
                modifier = Modifier.width(45.dp),
                style = MaterialTheme.typography.labelSmall)
        }
    }
}
/**
 * The URL is kept in remembered state and replaced by an effect keyed on imageUrl. After a new URL
 * arrives, the first composition still passes the old value to CoilImage, and the new one follows
 * once the effect runs and triggers recomposition.
 */
@Composable
fun showRemoteImage(imageUrl: String, modifier: Modifier
) {
    val displayedUrl = remember { mutableStateOf(imageUrl) }
    LaunchedEffect(imageUrl) {
        displayedUrl.value = imageUrl
    }
    CoilImage(modifier, null, model = displayedUrl.value)
}
