package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R

/**
 * One slot of a screen layout, kept as an object so the screen code can hand its captured values
 * to the layout and let the layout decide where the slot is drawn.
 */
interface SlotContent {
    /**
     * Content is composable, so a slot reads composition locals and remembers state when it is
     * drawn, not when it is constructed.
     */
    @Composable
    fun Content()
}

/**
 * Turns a slot object into composable content; [key] keeps the slot's group identity stable, so
 * two slots of the same class never share remembered state.
 */
fun composableLambda(key: Int, content: SlotContent): @Composable () -> Unit = {
    key(key) { content.Content() }
}

/**
 * [reportHidden]: also report when the content leaves the composition, not only when it appears;
 * [screenId]: the number the tracked screen is reported under.
 */
data class VisibilityOptions(val reportHidden: Boolean, val screenId: Int)

/**
 * Shows [content] and tells [onVisibilityChanged] the screen id when the content enters the
 * screen (true) and, when [options] ask for it, when it leaves (false).
 */
@Composable
fun TrackVisibility(
    onVisibilityChanged: (Int, Boolean) -> Unit,
    options: VisibilityOptions,
    content: @Composable () -> Unit,
) {
    /**
     * The effect always calls the latest callback without restarting. Keying the effect on the
     * callback instead would report a hide and a show every time the caller passes a new lambda.
     */
    val report = rememberUpdatedState(onVisibilityChanged)
    /**
     * A change in screenId or reportHidden disposes the old effect and reports the new id visible.
     * Equal options, compared as data class fields, keep the effect running, so recomposition
     * alone reports nothing.
     */
    DisposableEffect(options) {
        report.value(options.screenId, true)
        onDispose {
            // This uses the options captured for this effect, so the hide goes out under the same
            // id the show was reported under.
            if (options.reportHidden) report.value(options.screenId, false)
        }
    }
    /**
     * The content is always drawn; the tracking never gates it.
     */
    content()
}

/** The onboarding screen drawn from the handler's UI state. */
class ViewModelContent(private val viewModel: PredictionHandler, changed: Int) : SlotContent {
    @Composable
    override fun Content() {
        // The handler must also be a BaseViewModels, or this cast throws ClassCastException. After
        // it, stateHolder is reachable through smart cast.
        viewModel as BaseViewModels
        val state = viewModel.stateHolder.collectMappedWithLifecycle { it.onboardingViewState }
        OnboardingScreens.onboardingScreen(
            state,
            state.onboardingData.currentSlide,
            state.onboardingData.totalSlides,
            onNext = { viewModel.onNextOnboardingSlide() },
            onSkip = { viewModel.skipOnboarding() },
        )
    }
}

/** The current onboarding slide. */
class OnboardingContent(private val onboardingViewState: OnboardingViewState, changed: Int) : SlotContent {
    @Composable
    override fun Content() {
        OnboardingPage(onboardingViewState)
    }
}

/** The button that moves on to the next slide. */
class ActionContent(changed: Int, private val onNext: () -> Unit) : SlotContent {
    @Composable
    override fun Content() {
        TextButton(onClick = onNext) {
            Text(text = stringResource(R.string.next))
        }
    }
}

/** The button that skips the rest of onboarding. */
class CallbackContent(changed: Int, private val onSkip: () -> Unit) : SlotContent {
    @Composable
    override fun Content() {
        TextButton(onClick = onSkip) {
            Text(text = stringResource(R.string.skip))
        }
    }
}

/** Dots showing which of [pageCount] slides is shown. */
class PageIndicatorContent(private val currentPage: Int, private val pageCount: Int, changed: Int) : SlotContent {
    @Composable
    override fun Content() {
        PageIndicator(currentPage, pageCount)
    }
}

/** The eye icon of the visibility button: open while [visible], crossed out otherwise. */
class VisibilityContent(private val visible: Boolean, changed: Int) : SlotContent {
    @Composable
    override fun Content() {
        Icon(
            imageVector = if (visible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = null,
        )
    }
}

/**
 * An icon button whose icon is supplied by [content], such as a VisibilityContent slot.
 */
@Composable
fun VisibilityButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, content = content)
}

/** Slots of the onboarding layout that capture nothing, so one instance serves every slide. */
object OnboardingSingletons {
    /** The app's onboarding mark above the slide. */
    val leadingContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_onboarding),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
    }

    /** The screen title. */
    val centerContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.onboarding), style = MaterialTheme.typography.titleLarge)
    }
}
