/*
 * Flow collector whose behaviour is fixed by kind. Kind 0 ignores the emitted value and navigates
 * to the crop destination. Every other kind passes the value, as an ImageSelection, to
 * ImageManager.generatePrediction for the owner.
 */
package app.core;

import app.ui.compose.CropImageDestination;
import com.telvorix.alledor.domain.logic.ImageSelection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectionCollector implements FlowCollector {

    public final int kind;
    public final ImageManager owner;

    public SelectionCollector(ImageManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        switch (this.kind) {
            case 0:
                this.owner.navigationViewModel.navigate(CropImageDestination.INSTANCE);
                return Unit.INSTANCE;
            default:
                Object result = ImageManager.generatePrediction(this.owner, (ImageSelection) p1, p2);
                // The suspended marker is passed through so the caller suspends; any other result
                // is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
