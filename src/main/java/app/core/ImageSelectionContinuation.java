/*
 * Resume frame for the static ImageManager.generatePrediction, re-entered with the owner, null and
 * itself after label's sign bit marks the call as a resumption. imageSelection and user are public
 * slots that nothing in this class writes.
 */
package app.core;

import J9.Continuation;
import L9.ContinuationImpl;
import com.telvorix.alledor.domain.logic.ImageSelection;
import com.telvorix.alledor.domain.model.User;

public final class ImageSelectionContinuation extends ContinuationImpl {
    public final ImageManager owner;
    public ImageSelection imageSelection;
    public User user;
    public Object result;
    public int label;

    public ImageSelectionContinuation(ImageManager imageManager, Continuation continuation) {
        super(continuation);
        this.owner = imageManager;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageManager.generatePrediction(this.owner, null, this);
    }
}
