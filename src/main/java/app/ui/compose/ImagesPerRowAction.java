/*
 * Action that changes the personal feed's images-per-row setting or, in its last variant, hands
 * the count to another object. Variant 0 sends imagesPerRow minus 1 and variant 1 sends
 * imagesPerRow plus 1 through updatePersonalFeedState; with imagesPerRow 3, these send 2 and 4.
 * The default variant returns whatever d returns for the count.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagesPerRowAction implements Function0 {
    public final int variant;
    public final Object viewModel;
    public final int imagesPerRow;

    /**
     * viewModel must be a PredictionHandler for variants 0 and 1, and a Z.B_2 for any other
     * variant, or the cast in invoke throws.
     */
    public ImagesPerRowAction(Object obj, int imagesPerRow, int variant) {
        this.variant = variant;
        this.viewModel = obj;
        this.imagesPerRow = imagesPerRow;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PredictionHandler predictionHandler = (PredictionHandler) this.viewModel;
                ((BaseViewModels) predictionHandler).updatePersonalFeedState(new PersonalFeedStateUpdate.ImagesPerRow(this.imagesPerRow - 1));
                return Unit.INSTANCE;
            case 1:
                PredictionHandler predictionHandler2 = (PredictionHandler) this.viewModel;
                ((BaseViewModels) predictionHandler2).updatePersonalFeedState(new PersonalFeedStateUpdate.ImagesPerRow(this.imagesPerRow + 1));
                return Unit.INSTANCE;
            default:
                int value = this.imagesPerRow;
                return ((Z.B_2) this.viewModel).f.b.d(value);
        }
    }
}
