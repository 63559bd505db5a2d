/*
 * Resume frame for ImageManager.selectImage. It saves the resumed value, sets label's sign bit to
 * mark resumption, and re-enters selectImage with three nulls and itself. block, flow, pending,
 * stepHolder and user are public slots that nothing in this class writes.
 */
package app.core;

import L9.ContinuationImpl;
import U9.Function1;
import app.core.SealedMarker;
import com.telvorix.alledor.domain.model.User;

public final class UserSetupContinuation extends ContinuationImpl {
    public final ImageManager owner;
    public Function1 block;
    public BitmapInput flow;
    public Object pending;
    public int label;
    public Object result;
    public SealedMarker stepHolder;
    public User user;

    public UserSetupContinuation(ImageManager imageManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageManager;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectImage(null, null, null, this);
    }
}
