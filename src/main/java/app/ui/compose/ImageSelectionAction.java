/*
 * No-argument callback that pairs a chosen image source with the stored SealedMarker in a new
 * ImageSelection and passes it to onSelect. Kind 0 uses DefaultImageSource, kind 1
 * ImageSourceMode.PRIMARY, kind 2 a fresh Drawing over DrawingInput, and any other value
 * ImageSourceMode.SECONDARY.
 */
package app.ui.compose;

import app.core.SealedMarker;
import app.domain.DefaultImageSource;
import app.viewmodel.Drawing;
import app.domain.DrawingInput;
import app.domain.ImageSourceMode;
import com.telvorix.alledor.domain.logic.ImageSelection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageSelectionAction implements Function0 {
    public final Function1 onSelect;
    public final SealedMarker imageSource;
    public final int kind;

    public ImageSelectionAction(Function1 select, SealedMarker sourceInfo, int flags) {
        this.kind = flags;
        this.imageSource = sourceInfo;
        this.onSelect = select;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Each call builds a new ImageSelection, so onSelect gets a fresh instance
                    // every time.
                    ImageSelection selection = new ImageSelection(DefaultImageSource.INSTANCE, imageSource);
                    onSelect.invoke(selection);
                    break;
                }
            case 1:
                {
                    ImageSelection selection = new ImageSelection(ImageSourceMode.PRIMARY, imageSource);
                    onSelect.invoke(selection);
                    break;
                }
            case 2:
                {
                    // Each call also creates a new Drawing around the shared
                    // DrawingInput.INSTANCE.
                    ImageSelection selection = new ImageSelection(new Drawing(DrawingInput.INSTANCE), imageSource);
                    onSelect.invoke(selection);
                    break;
                }
            default:
                {
                    ImageSelection selection = new ImageSelection(ImageSourceMode.SECONDARY, imageSource);
                    onSelect.invoke(selection);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
