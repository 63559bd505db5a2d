/*
 * Coroutine body that recomputes whether a form is valid and writes the result into validState. It
 * reads four states holding name, e-mail, consent flag and consent text, combines them into one
 * Boolean and finishes without suspending. create copies the five states into a fresh instance for
 * each launch, and invoke builds one and runs it at once.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FormValidationCoroutine extends SuspendLambda implements Function2 {
    public final i0.b0_2 nameState;
    public final i0.b0_2 emailState;
    public final i0.b0_2 consentState;
    public final i0.b0_2 consentTextState;
    public final i0.b0_2 validState;

    public FormValidationCoroutine(i0.b0_2 mutableState, i0.b0_2 mutableState2, i0.b0_2 mutableState3, i0.b0_2 mutableState4, i0.b0_2 mutableState5, Continuation continuation) {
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
        ((FormValidationCoroutine) create((qb.C_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Returns Unit directly rather than the body's result; the body always returns Unit, so
        // both are the same.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(obj);
        // Valid when name and e-mail are filled in and, if consent is required, its text too.
        Boolean valueOf = Boolean.valueOf(((String) this.nameState.getValue()).length() > 0 && ((String) this.emailState.getValue()).length() > 0 && (!((Boolean) this.consentState.getValue()).booleanValue() || ((String) this.consentTextState.getValue()).length() > 0));
        // Each state must hold a non-null value of its cast type, since a null string would throw
        // when length() is called. Example: name "A", e-mail "b", consent true and empty consent
        // text gives false, and with consent false the same inputs give true.
        this.validState.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
