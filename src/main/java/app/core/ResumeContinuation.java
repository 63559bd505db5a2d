/*
 * Carries the suspended state of GalleryViewModel.observePreferences. Resuming stores the result,
 * marks the label with its sign bit and re-enters that method with this frame, then always reports
 * suspension to the caller.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public final GalleryViewModel owner;
    public Object result;

    public ResumeContinuation(GalleryViewModel galleryViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        GalleryViewModel.observePreferences(this.owner, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
