/*
 * Composables for the chat screen, which show the conversation as a scrolling list of message
 * bubbles above a text field. ChatScreen reads the chat state, styles and prompt size from the
 * view model's state holder and builds the view state and callbacks. It hands them to ChatContent,
 * which lays out the avatar, the close button, the message list and ChatInput. Each MessageBubble
 * turns web URLs into clickable links and, when the message carries a tool, shows that tool's
 * content. Sending, opening links, taking a style and closing all go back to the view model as app
 * actions or direct calls.
 */
package app.ui.compose

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ChatMessageSource
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PromptSize
import com.telvorix.alledor.domain.model.Tool
import app.viewmodel.ChatViewModel
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.core.AppActionProfile
import app.core.OpenUrlAction
import app.core.SendChatMessage
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.toPromptSize

/**
 * Chat message content for a single message
 */
@Composable
fun MessageBubble(
    chatViewState: ToolViewState,
    callbacks: ToolViewCallbacks,
    chatMessage: ChatMessage,
    onLinkClick: (String) -> Unit,
) {
    // This flag picks the bubble's row position and its flat corner; Error messages count as
    // neither user nor assistant.
    val isUser = chatMessage.source == ChatMessageSource.User

    Column {
        if (chatMessage.text.isNotEmpty()) {
            // Messages whose action sets the prompt or negative prompt show no text bubble and no
            // 8dp gap, but their tool content below is still drawn.
            if (chatMessage.action.type != "set_prompt" &&
                chatMessage.action.type != "set_negative_prompt") {
                Row(
                    Modifier.height(IntrinsicSize.Max)
                ) {
                    // User messages are pushed towards the end of the row
                    if (isUser) {
                        // A user row is a 0.2 spacer plus a bubble of weight 1, so the bubble gets
                        // 1/1.2, about 83%, of the width at the end. Error rows add no spacer on
                        // either side, so their bubble fills the row.
                        Spacer(Modifier.weight(0.2f))
                    }
                    val bubbleColor = when (chatMessage.source) {
                        ChatMessageSource.User -> MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
                        ChatMessageSource.Assistant -> MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.7f)
                        ChatMessageSource.Error -> MaterialTheme.colorScheme.errorContainer
                    }
                    // Corners are top-start, top-end, bottom-end and bottom-start, so a user
                    // bubble has a square bottom-end corner and an assistant or error bubble has a
                    // square bottom-start one.
                    val bubbleShape = RoundedCornerShape(
                        16.dp,
                        16.dp,
                        if (isUser) 0.dp else 16.dp,
                        if (isUser) 16.dp else 0.dp,
                    )

                    Column(
                        Modifier.background(bubbleColor, bubbleShape).weight(1f)
                    ) {
                        // Links use the same color as the body text and stand out only by their
                        // underline.
                        val linkColor = sourceColor(chatMessage.source)

                        val text = chatMessage.text
                        // Web URLs in the message become clickable, underlined links
                        val annotatedString = remember(text) {
                            buildAnnotatedString {
                                val matcher = Patterns.WEB_URL.matcher(text)
                                var lastEnd = 0

                                while (matcher.find()) {
                                    val start = matcher.start()
                                    val end = matcher.end()

                                    append(text.substring(lastEnd, start))
                                    // The tag of the clickable is the matched URL text, and
                                    // clicking it passes that tag to onLinkClick.
                                    pushLink(
                                        LinkAnnotation.Clickable(
                                            matcher.group(),
                                            TextLinkStyles(
                                                SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
                                            ),
                                        ) { link -> onLinkClick((link as LinkAnnotation.Clickable).tag) }
                                    )
                                    withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
                                        append(matcher.group())
                                    }
                                    // pop closes the link annotation so the plain text that
                                    // follows is not part of the link.
                                    pop()

                                    lastEnd = end
                                }

                                // If there are no URLs, lastEnd stays 0 and this appends the whole
                                // text. Empty text never reaches here because of the isNotEmpty
                                // check.
                                if (lastEnd < text.length) append(text.substring(lastEnd))
                            }
                        }
                        // SelectionContainer lets the user select and copy the bubble text while
                        // its links stay clickable.
                        SelectionContainer {
                            Text(
                                annotatedString,
                                Modifier.padding(8.dp),
                                color = sourceColor(chatMessage.source),
                            )
                        }
                    }
                    // Assistant messages stay at the start of the row
                    if (chatMessage.source == ChatMessageSource.Assistant) {
                        Spacer(Modifier.weight(0.2f))
                    }
                }
                Spacer(Modifier.height(8.dp))
            }
        }
        // Tool content is drawn even when the text bubble was skipped, using the shared view state
        // and callbacks.
        if (chatMessage.tool != Tool.None) {
            ToolContent(
                chatViewState,
                callbacks,
                chatMessage.tool
            )
        }
    }
}

/**
 * Returns the content color that pairs with each bubble background picked in MessageBubble. The
 * when must cover every source, so a new source needs a branch here and in bubbleColor.
 */
@Composable
fun sourceColor(source: ChatMessageSource): Color {
    return when (source) {
        ChatMessageSource.User -> MaterialTheme.colorScheme.onPrimary
        ChatMessageSource.Assistant -> MaterialTheme.colorScheme.onSecondaryContainer
        ChatMessageSource.Error -> MaterialTheme.colorScheme.onErrorContainer
    }
}

@Composable
fun ChatContent(
    chatViewState: ToolViewState,
    callbacks: ToolViewCallbacks,
    lazyListState: LazyListState,
    chatMessages: List<ChatMessage>,
    prediction: Prediction,
    onSend: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    enabled: Boolean,
    header: @Composable () -> Unit,
    footer: @Composable (Modifier) -> Unit,
    bottom: @Composable (Modifier) -> Unit,
) {
    // keyboardState is used only as a key for the scroll effect below.
    val keyboardState = rememberKeyboardState()
    // Keep the newest message in view when messages change or the keyboard toggles
    LaunchedEffect(chatMessages, keyboardState.value) {
        if (chatMessages.isNotEmpty()) {
            lazyListState.animateScrollToItem(chatMessages.size - 1)
        }
    }
    val headerVisible by remember(keyboardState.value) { mutableStateOf(false) }
    Column(
        Modifier.Companion.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // imePadding lifts this whole column, with the input at its bottom, above the on-screen
        // keyboard.
        Column(
            Modifier.Companion.fillMaxWidth().weight(1f).imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bottom slot sits at the start as a 32dp square, and the weighted spacer pushes
            // the footer slot to the end.
            Row(Modifier.Companion.fillMaxWidth().padding(top = 4.dp, end = 4.dp)) {
                bottom(Modifier.Companion.padding(start = 8.dp).size(32.dp))
                Spacer(Modifier.Companion.weight(1f))
                footer(Modifier.Companion.padding(end = 8.dp))
            }
            // Weight 1 gives the list all the height left between the top row and the input.
            LazyColumn(
                Modifier.Companion.weight(1f),
                state = lazyListState,
            ) {
                items(chatMessages) { chatMessage ->
                    MessageBubble(chatViewState, callbacks, chatMessage, onLinkClick)
                }
            }
            // hasMessages decides whether the input shows its hint, so the hint disappears once
            // the first message exists.
            ChatInput(
                Modifier.Companion.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                onSend,
                chatMessages.isNotEmpty(),
                enabled,
            )
        }
        androidx.compose.animation.AnimatedVisibility(visible = headerVisible) {
            header()
        }
    }
}

@Composable
fun ChatScreen(
    chatViewModel: BaseViewModels,
) {
    val uiState = chatViewModel.stateHolder
    // Each collectMappedWithLifecycle call maps the holder's state to one value: the chat state,
    // the styles of every StyleTemplateGroup flattened into one list, and the prompt size derived
    // from the prediction's prompt.
    val chatState = uiState.collectMappedWithLifecycle { it.chatViewState }
    val style = uiState.collectMappedWithLifecycle { state -> state.stylesViewState.styleGroups.filterIsInstance<StyleTemplateGroup>().flatMap { it.styles } }
    val promptSize: PromptSize = uiState.collectMappedWithLifecycle { it.chatViewState.prediction.prompt.toPromptSize() }

    // A taken style or prompt goes into the prompt, and the chat closes back to it; a locked style
    // opens the paywall.
    val callbacks = ToolViewCallbacks(
        ToolStyleViewCallbacks({ chatViewModel.updatePrompt(listOf(PromptUpdate.Style(it))) }) {
            chatViewModel.onAppAction(AppActionProfile(PaywallPlacementLocation.PremiumContent))
        },
        null,
        { chatViewModel.back() },
        {},
        { chatViewModel.updatePrompt(listOf(PromptUpdate.PromptText((it as TextFieldValue).text))) },
    )
    // This view state carries the prompt size and flattened styles to the ToolContent of every
    // bubble.
    val viewState = ToolViewState(ToolPromptSizeViewState(promptSize), ToolStyleViewState(style))

    // The "Chat" key ties this list's scroll position to the saved state, so it can be restored
    // when the screen is recreated.
    val lazyListState = rememberSaveable("Chat", saver = LazyListState.Saver) { LazyListState() }

    // Messages and the send permission come from the chat state. Sent text and clicked URLs become
    // SendChatMessage and OpenUrlAction app actions.
    ChatContent(
        chatViewState = viewState,
        callbacks = callbacks,
        lazyListState = lazyListState,
        chatMessages = chatState.session.chatMessages,
        prediction = chatState.prediction,
        onSend = { chatViewModel.onAppAction(SendChatMessage(it)) },
        onLinkClick = { chatViewModel.onAppAction(OpenUrlAction(it)) },
        enabled = chatState.canSend,
        header = { ChatHeader(chatViewModel) },
        footer = { modifier -> ChatMenu(chatViewModel, modifier) },
        bottom = { modifier -> ChatAvatar(chatViewModel, modifier) },
    )
}

/**
 * The message field and its send button. A blank message can't be sent; the hint shows until the
 * first message.
 */
@Composable
fun ChatInput(
    modifier: Modifier,
    onSend: (String) -> Unit,
    hasMessages: Boolean,
    enabled: Boolean,
) {
    // The draft is held with remember rather than rememberSaveable, so it does not survive the
    // screen being recreated.
    var text by remember { mutableStateOf("") }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f),
            placeholder = if (hasMessages) null else ({ Text(stringResource(R.string.generate_a_unique_image)) }),
        )
        IconButton(
            onClick = { onSend(text.trim()); text = "" },
            enabled = enabled && text.isNotBlank(),
        ) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.send))
        }
    }
}

/** The assistant's name above the conversation. */
@Composable
fun ChatHeader(chatViewModel: BaseViewModels) {
    Text(stringResource(R.string.ai_edit_ask_ai), Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
}

/** Closes the chat, back to where it was opened. */
@Composable
fun ChatMenu(chatViewModel: BaseViewModels, modifier: Modifier) {
    // This calls the same back() as the tool close callback built in ChatScreen.
    IconButton(onClick = { chatViewModel.back() }, modifier = modifier) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel))
    }
}

/** The assistant's picture. */
@Composable
fun ChatAvatar(chatViewModel: BaseViewModels, modifier: Modifier) {
    // The avatar reuses the header's string as its content description, so screen readers announce
    // the assistant's name.
    Image(painterResource(R.drawable.ic_account), contentDescription = stringResource(R.string.ai_edit_ask_ai), modifier = modifier)
}
