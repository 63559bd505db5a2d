/*
 * Suspend lambda that has the host's activity result launcher pick content matching a MIME pattern
 * for any image type. invoke builds a fresh instance bound to the given continuation and runs its
 * body at once, returning Unit without suspending.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import app.image.ImagePickerHost;
import app.util.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PickImageLambda extends SuspendLambda implements Function2 {
    public final ImagePickerHost host;

    public PickImageLambda(ImagePickerHost imagePickerHost, Continuation continuation2) {
        super(2, continuation2);
        this.host = imagePickerHost;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new PickImageLambda(this.host, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is cast to CoroutineScope and then dropped; only the host is carried
        // into the new instance.
        PickImageLambda pickImageLambda = (PickImageLambda)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        pickImageLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the launcher is touched;
        // host.launcher must be an ActivityResultLauncher or the cast fails.
        ResultChecks.throwOnFailure(object);
        ((ActivityResultLauncher)this.host.launcher).launch("image/*");
        return Unit.INSTANCE;
    }
}
