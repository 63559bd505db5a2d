/*
 * Renders the style-template picker for a prompt screen. StyleSection reads the selected template
 * and the template list from the view model's state holder through the two selector lambdas at the
 * bottom. It hands both to styleSelector along with callbacks that open the style list or the
 * paywall. styleSelector draws a header row, adds a check icon when the selected template is in
 * the list, and lays an arrow button over a StylePicker. StylePreview feeds styleSelector a fixed
 * list so the layout renders without a state holder.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.StyleTemplate
import kotlinx.collections.immutable.toPersistentList

/**
 * An extension on BaseViewModels, so stateHolder, openStyles and openPaywall resolve on the
 * receiver. The paywall strings are resolved here during composition because stringResource is
 * composable and cannot be called inside the plain click lambda.
 */
@Composable
fun BaseViewModels.StyleSection(
    onStyleActionWithPromptUpdate: (StyleAction) -> Unit,
) {
    val selectedStyleTemplate =
        stateHolder.collectStateWithLifecycle(selector = SELECTED_STYLE_TEMPLATE_SELECTOR)
    val templates = stateHolder.collectStateWithLifecycle(selector = TEMPLATES_SELECTOR)
    val title = stringResource(app.core.R.string.style)
    val description = stringResource(app.core.R.string.styles_are_templates)
    styleSelector(
        selectedStyle = selectedStyleTemplate,
        styles = templates,
        onStyleAction = onStyleActionWithPromptUpdate,
        onOpenStyles = { openStyles() },
        onLockedStyleSelected = { openPaywall(title, description) },
    )
}

@Composable
fun styleSelector(
    selectedStyle: StyleTemplate,
    styles: StyleTemplateList,
    onStyleAction: (StyleAction) -> Unit,
    onOpenStyles: () -> Unit,
    onLockedStyleSelected: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val title = stringResource(app.core.R.string.selected_style)
            val description = stringResource(app.core.R.string.apply_to_any_prompt)
            Text(
                text = buildAnnotatedString {
                    append(title)
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.tertiary,
                            fontWeight = FontWeight.ExtraBold,
                        )
                    ) {
                        append(description)
                    }
                },
                style = MaterialTheme.typography.headlineSmall,
            )
            // The check appears only when some holder's template id equals the selected id;
            // matching is by id, not title, so entries with the same title stay distinct, and with
            // no match the row holds just the text.
            when {
                styles.any { it.styleTemplate.id == selectedStyle.id } -> {
                    Row {
                        Image(
                            painter = painterResource(AppDrawables.ic_check),
                            contentDescription = stringResource(AppStrings.desc_style_selected),
                            modifier = Modifier
                                .size(32.dp)
                                .clickable {
                                    // Tapping the check sends SelectStyle through the same
                                    // callback the picker uses for template clicks.
                                    onStyleAction(SelectStyle)
                                }
                        )
                        Spacer(Modifier.width(16.dp))
                    }
                }
            }
        }
        Spacer(Modifier.height(4.dp))
        Box {
            // The arrow box below is drawn after the picker in this Box, so it lies on top of it
            // and receives taps in its own area first.
            StylePicker(
                modifier = Modifier.padding(start = 128.dp),
                selectedStyleTemplate = selectedStyle,
                templates = styles,
                onTemplateClick = onStyleAction,
                onLockedStyleSelected = onLockedStyleSelected,
            )
            // A 48dp touch area anchored top-end and shifted 16dp left and 24dp down; a tap on its
            // margin or on the 32dp button inside both call onOpenStyles.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = (-16).dp, y = 24.dp)
                    .clickable { onOpenStyles() }
            ) {
                ThemedIconButton(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterEnd),
                    contentPadding = PaddingValues(0.dp),
                    enabled = true,
                    onClick = onOpenStyles,
                ) {
                    ThemedIcon(
                        painter = painterResource(id = AppDrawables.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(4.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun StylePreview() {
    val styleTemplate = StyleTemplate(
        title = "Style B", id = "id_b"
    )
    // Converted with toPersistentList so the list can be passed as the StyleTemplateList
    // parameter; the selected "id_b" is among these ids, so the check icon shows.
    val templates = mutableListOf(
        StyleTemplateHolder(StyleTemplate(title = "Style A", id = "id")),
        StyleTemplateHolder(StyleTemplate(title = "Style B", id = "id_b")),
        StyleTemplateHolder(StyleTemplate(title = "Style c", id = "id_c")),
        StyleTemplateHolder(StyleTemplate(title = "Style c", id = "id_c2")),
        StyleTemplateHolder(StyleTemplate(title = "Style c", id = "id_c3")),
    ).toPersistentList()
    styleSelector(
        selectedStyle = styleTemplate,
        styles = templates,
        onStyleAction = {},
        onOpenStyles = { },
        onLockedStyleSelected = {},
    )
}

/**
 * Top-level vals, so the same selector instance is passed to collectStateWithLifecycle on every
 * recomposition rather than a new lambda each time.
 */
private val TEMPLATES_SELECTOR: (UiState) -> StyleTemplateList =
    { it.templates }

private val SELECTED_STYLE_TEMPLATE_SELECTOR: (UiState) -> StyleTemplate =
    { it.selectedStyleTemplate }
