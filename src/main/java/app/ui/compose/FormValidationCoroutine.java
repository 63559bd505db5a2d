package app.ui.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that recomputes form validity from the four input states and stores the result in
 * validState.
 */
public final class FormValidationCoroutine extends SuspendLambda implements Function2 {
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState emailState;
    public final androidx.compose.runtime.MutableState consentState;
    public final androidx.compose.runtime.MutableState consentTextState;
    public final androidx.compose.runtime.MutableState validState;

    public FormValidationCoroutine(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, Continuation continuation) {
        super(2, continuation);
        this.nameState = mutableState;
        this.emailState = mutableState2;
        this.consentState = mutableState3;
        this.consentTextState = mutableState4;
        this.validState = mutableState5;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FormValidationCoroutine(this.nameState, this.emailState, this.consentState, this.consentTextState, this.validState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((FormValidationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // Valid when name and e-mail are filled in and, if consent is required, its text too.
        Boolean valueOf = Boolean.valueOf(((String) this.nameState.getValue()).length() > 0 && ((String) this.emailState.getValue()).length() > 0 && (!((Boolean) this.consentState.getValue()).booleanValue() || ((String) this.consentTextState.getValue()).length() > 0));
        // Writes validity on every run, even when the value has not changed.
        this.validState.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
