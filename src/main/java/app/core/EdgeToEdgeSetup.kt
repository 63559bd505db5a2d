package app.core

import androidx.activity.enableEdgeToEdge
import app.ui.compose.BaseViewModels
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

internal class EdgeToEdgeSetup(
    private val viewModel: BaseViewModels?,
    private val enabled: Ref.BooleanRef?,
    private val activityRef: ActivityHolder?
) {

    suspend fun run() {
        // Waits until the flow reports a matching value before switching the window to edge-to-edge
        this.viewModel!!.eventLogger.first(ReadyPredicate(2, null))
        // The flag is set before the window changes, so it reads true even if the activity is null
        // and the next line throws.
        this.enabled!!.element = true
        val activity = this.activityRef!!.activity
        activity!!.enableEdgeToEdge()
        // Applied after edge-to-edge is enabled, replacing the activity's current theme.
        activity.setTheme(2131952187)
    }
}
