/*
 * Builds a Compose picker for an image width and height: a square area holding a vertical height
 * slider, a horizontal width slider, two number fields and a scaled preview, placed beside a
 * scrolling list of preset sizes. AspectRatioPicker keeps a local copy of the size, seeded from
 * the caller's value and reset whenever that value changes. Slider drags edit only that copy and
 * report it when the drag ends, while presets, the number fields and the icon report straight to
 * the caller. SizeSelectorForState feeds the picker from view-model state through toPromptSize.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.PromptSize

/**
 * Draws a bordered box whose height scales with the size's height and whose width follows its
 * aspect ratio, with the dimensions written inside. The border turns to the error colour when
 * either side exceeds PromptSize.maxSize.
 */
@Composable
fun SizePreview(
    modifier: Modifier = Modifier,
    onSizeSelected: (PromptSize) -> Unit,
    size: PromptSize
) {
    Column(
        modifier = modifier.clickable { onSizeSelected(size) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on size, so the derived check is rebuilt whenever a new size is passed in.
        val isOutOfRange by remember(size) {
            derivedStateOf { size.width > PromptSize.maxSize || size.height > PromptSize.maxSize }
        }
        val borderColor = if (isOutOfRange) {
            MaterialTheme.colorScheme.error
        } else {
            MaterialTheme.colorScheme.primary
        }
        // Preview height is capped at the maximum size; invalid ratios fall back to a square
        val previewHeight = minOf(PromptSize.maxSize.toFloat(), size.height.toFloat()) / 512 * 50
        // A zero height gives infinity or NaN; this guard turns NaN, infinity or a non-positive
        // result into a square.
        val ratio = (size.width.toFloat() / size.height).takeIf { it.isFinite() && it > 0f } ?: 1f
        // matchHeightConstraintsFirst is true, so the width is derived from the fixed height. For
        // example, 400×256 with a cap of at least 400 gives 256 / 512 * 50 = 25dp tall and 25 *
        // 1.5625 ≈ 39dp wide.
        Box(
            modifier = Modifier
                .height(previewHeight.dp)
                .aspectRatio(ratio, true)
                .border(BorderStroke(5.dp, borderColor), RoundedCornerShape(10.dp))
        ) {
            // Width, "x" and height go on three separate lines, and maxLines of 3 with Clip cuts
            // off anything that does not fit the box.
            Text(
                text = "${size.width}w" + "\nx\n" + "${size.height}h",
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
                overflow = TextOverflow.Clip,
                maxLines = 3,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Draws an empty bordered box for one preset. The box is primary-coloured only when the preset
 * equals the currently selected size, and light grey otherwise.
 */
@Composable
fun SizeOption(
    modifier: Modifier = Modifier,
    selectedSize: PromptSize,
    onSizeSelected: (PromptSize) -> Unit,
    size: PromptSize
) {
    Column(
        modifier = modifier.clickable { onSizeSelected(size) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val borderColor = if (selectedSize == size) {
            MaterialTheme.colorScheme.primary
        } else {
            Color.LightGray
        }
        // Height is height / 512 * 30 dp, so a 768-high preset is 45dp tall. Unlike SizePreview,
        // this has no cap and no guard on the ratio.
        Box(
            modifier = Modifier
                .height((size.height.toFloat() / 512 * 30).dp)
                .aspectRatio(size.width.toFloat() / size.height, true)
                .border(BorderStroke(5.dp, borderColor), RoundedCornerShape(10.dp))
        )
    }
}

@Composable
fun SizeSelector(
    modifier: Modifier = Modifier,
    size: PromptSize,
    onSizeSelected: (PromptSize) -> Unit
) {
    LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Every entry in PromptSize.sizes gets one option. Each option compares itself with the
        // same size to decide whether it is highlighted.
        items(PromptSize.sizes) { option ->
            SizeOption(
                selectedSize = size,
                onSizeSelected = onSizeSelected,
                size = option
            )
        }
    }
}

@Composable
fun AspectRatioPicker(
    size: PromptSize,
    onRatioSelected: (PromptSize) -> Unit
) {
    // Local working copy of the size, keyed on size. When the caller passes back a different size,
    // the copy is thrown away and reseeded from it.
    var selectedSize by remember(size) { mutableStateOf(size) }

    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier.size(260.dp)) {
                // The icon, the labels and both sliders read selectedSize, so they show
                // in-progress slider values before those values reach the caller.
                RatioIconButton(
                    modifier = Modifier.align(Alignment.TopStart),
                    size = selectedSize,
                    onRatioSelected = onRatioSelected
                )
                // The fields report straight to the caller. The local copy changes only when the
                // caller sends back a new size and the remember key resets it.
                DimensionLabels(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 32.dp),
                    size = selectedSize,
                    onRatioSelected = onRatioSelected
                )
                // With steps = 96 the Slider allows 98 positions, or 97 equal intervals, between
                // minSize and maxSize. Only onValueChangeFinished reports to the caller, so
                // dragging does not flood it with updates.
                DimensionSlider(
                    value = selectedSize.height.toFloat(),
                    onValueChange = { newValue ->
                        selectedSize = selectedSize.copy(height = newValue.toInt())
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 48.dp),
                    valueRange = PromptSize.minSize.toFloat()..PromptSize.maxSize.toFloat(),
                    steps = 96,
                    onValueChangeFinished = { onRatioSelected(selectedSize) }
                )
                // Same stepping and deferred reporting as the height slider, but it edits the
                // width.
                Slider(
                    value = selectedSize.width.toFloat(),
                    onValueChange = { newValue ->
                        selectedSize = selectedSize.copy(width = newValue.toInt())
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 48.dp),
                    valueRange = PromptSize.minSize.toFloat()..PromptSize.maxSize.toFloat(),
                    steps = 96,
                    onValueChangeFinished = { onRatioSelected(selectedSize) }
                )
                // An empty click handler, so tapping the preview selects nothing.
                SizePreview(
                    modifier = Modifier.align(Alignment.Center),
                    onSizeSelected = {},
                    size = selectedSize
                )
            }
            // Zero-width spacers still count as children under SpaceEvenly, so they add extra
            // equal gaps at the row's edges.
            Spacer(modifier = Modifier.width(0.dp))
            // Picking a preset updates the local copy at once and also reports it, so the preview
            // moves before the caller responds.
            SizeSelector(
                modifier = Modifier
                    .height(260.dp)
                    .padding(vertical = 16.dp),
                size = selectedSize,
                onSizeSelected = { newSize ->
                    selectedSize = newSize
                    onRatioSelected(newSize)
                }
            )
            Spacer(modifier = Modifier.width(0.dp))
        }
    }
}

/**
 * Shows editable width and height fields. Each one reports a copy of size with only its own
 * dimension replaced, and only when the text parses as an Int.
 */
@Composable
fun DimensionLabels(
    modifier: Modifier = Modifier,
    size: PromptSize,
    onRatioSelected: (PromptSize) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SizeTextField(
            value = size.width.toString(),
            onValueChange = { width ->
                width.toIntOrNull()?.let { onRatioSelected(size.copy(width = it)) }
            }
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = "w",
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(modifier = Modifier.width(8.dp))
        SizeTextField(
            value = size.height.toString(),
            onValueChange = { height ->
                height.toIntOrNull()?.let { onRatioSelected(size.copy(height = it)) }
            }
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = "h",
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * predictionHandler must actually be a BaseViewModels; otherwise the cast throws
 * ClassCastException.
 */
@Composable
fun SizeSelectorForState(
    predictionHandler: PredictionHandler,
    onSizeSelected: (PromptSize) -> Unit
) {
    // Each collected UiState is mapped through toPromptSize before it reaches the picker.
    val size = (predictionHandler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.toPromptSize() }
    PromptSizePicker(
        size = size,
        onSizeSelected = { onSizeSelected(it) }
    )
}

@Composable
fun PromptSizePicker(
    size: PromptSize,
    onSizeSelected: (PromptSize) -> Unit
) {
    AspectRatioPicker(
        size = size,
        onRatioSelected = onSizeSelected
    )
}

/**
 * A 24dp aspect-ratio icon that, when tapped, reports the size it was given, unchanged.
 */
@Composable
fun RatioIconButton(
    modifier: Modifier = Modifier,
    size: PromptSize,
    onRatioSelected: (PromptSize) -> Unit
) {
    Icon(
        painter = painterResource(id = R.drawable.outline_aspect_ratio),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clickable { onRatioSelected(size) }
    )
}

/**
 * A number field that edits its own text buffer and forwards that text only when editing ends,
 * either through the Done action or by losing focus, and only if the text parses as an Int. For
 * example, "12a" is kept on screen but never sent.
 */
@Composable
fun SizeTextField(
    value: String,
    onValueChange: (String) -> Unit
) {
    // Holds the focus seen last time, so a change from focused to unfocused can be told apart from
    // other focus events.
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on value, so a new value from the caller replaces whatever the user had typed.
    val text = remember(value) { mutableStateOf(value) }
    // Parses the current buffer and gives null for empty or non-numeric text.
    val parsedValue = remember(value) { derivedStateOf { text.value.toIntOrNull() } }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Commits the edited text once editing ends
    val submit = {
        if (parsedValue.value != null) {
            onValueChange(text.value)
        }
        keyboardController?.hide()
        focusManager.clearFocus()
    }
    BasicTextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = Modifier
            .width(50.dp)
            .onFocusChanged { focusState ->
                val wasFocused = isFocused.value
                // Updated before submit runs, so the next focus event compares against the current
                // state.
                isFocused.value = focusState.isFocused
                if (wasFocused && !focusState.isFocused) {
                    submit()
                }
            },
        textStyle = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onBackground),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            submit()
        }),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) {
                innerTextField()
            }
        }
    )
}

/**
 * A Material Slider turned to run vertically. The caller's modifier is chained inside the
 * rotation, so its padding and size apply in the slider's own frame; a horizontal padding
 * therefore shows along the vertical track.
 */
@Composable
fun DimensionSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChangeFinished: (() -> Unit)?,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SliderColors = SliderDefaults.colors()
) {
    // Rotated so the slider runs vertically
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .graphicsLayer {
                // 270 degrees about the top-left corner, rather than the centre, so the rotation
                // matches the offset applied in place.
                rotationZ = 270f
                transformOrigin = TransformOrigin(0f, 0f)
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(
                    Constraints(
                        minWidth = constraints.minHeight,
                        maxWidth = constraints.maxHeight,
                        minHeight = constraints.minWidth,
                        maxHeight = constraints.maxWidth
                    )
                )
                // Measures with width and height constraints swapped, then reports a swapped size.
                // The parent therefore reserves a slot as tall as the track is long.
                layout(placeable.height, placeable.width) {
                    // Placed one slider width to the left before the layer rotates it about its
                    // top-left corner.
                    placeable.place(-placeable.width, 0)
                }
            }
            .then(modifier),
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Reads width and height from the current prediction's prompt and converts each one with toInt().
 */
fun UiState.toPromptSize(): PromptSize {
    val prediction = currentPrediction
    return PromptSize(
        width = prediction.prompt.width.toInt(),
        height = prediction.prompt.height.toInt()
    )
}
