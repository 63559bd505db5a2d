/*
 * Two-argument suspend lambda that calls show on the captured dialog with the captured Activity
 * and then completes with Unit. create ignores its first argument, the CoroutineScope passed to
 * invoke, and builds a fresh instance holding the same dialog and activity, which invoke then runs
 * immediately.
 */
package app.core;

import android.app.Activity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogLambda extends SuspendLambda implements Function2 {

    public final n5.a_2 dialog;

    public final Activity activity;

    public ShowDialogLambda(n5.a_2 dialog, Activity activity, Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new ShowDialogLambda(dialog, activity, completion);
    }

    @Override
    public final Object invoke(Object o, Object p0) {
        return ((ShowDialogLambda) create((CoroutineScope) o, (Continuation) p0)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before show, so the dialog is not shown.
        ResultKt.throwOnFailure(result);
        dialog.show(activity);
        return Unit.INSTANCE;
    }
}
