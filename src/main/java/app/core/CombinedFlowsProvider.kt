package app.core

import app.combine.CombinedFlow
import app.state.BuildLambda
import kotlinx.coroutines.flow.combine

class CombinedFlowsProvider(val owner: MainScreenObserver, val kind: Int) :
    Function0<CombinedFlow> {
    /**
     * Kind 0 builds the edit menu state from two groups of flows; any other kind builds prediction
     * state.
     */
    override fun invoke(): CombinedFlow = when (kind) {
        // Flows are split into two combines because each group is combined separately before the
        // builder joins them.
        0 -> CombinedFlow(
            combine(
                owner.menuSource,
                owner.promptHolder.prompt,
                owner.styleHolder.state,
                owner.draftHolder.state,
                owner.promptHolder.flags,
                EditTupleLambda(null)
            ),
            combine(
                owner.galleryHolder.state,
                owner.filterHolder.state,
                owner.modelHolder.state,
                owner.jobHolder.state,
                TupleSuspendLambda()
            ),
            BuildLambda(
                EditMenuStateBuilder(
                    null,
                    owner
                ), null, 2
            )
        )

        else -> CombinedFlow(
            combine(
                owner.predictionHolder.queue,
                owner.predictionSource,
                owner.promptHolder.options,
                owner.presetHolder.state,
                owner.jobHolder.state,
                PredictionTupleLambda(0, null)
            ),
            combine(
                owner.networkHolder.status,
                owner.filterHolder.state,
                owner.predictionHolder.results,
                owner.predictionHolder.progress,
                owner.predictionHolder.limits,
                PredictionTupleLambda(1, null)
            ),
            PredictionBuildLambda(
                PredictionStateBuilder(null, owner),
                null,
                0
            )
        )
    }
}
