/*
 * Replaces the URL held in a Compose state with a given web URL when the held value fails
 * ProfileUseCaseKt.isValidUrl. create copies both captured values onto a new instance for each
 * continuation. invoke builds one and runs invokeSuspend at once with Unit, so the check finishes
 * without suspending.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import com.telvorix.alledor.domain.use_case.ProfileUseCaseKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UrlValidationEffect extends SuspendLambda implements Function2 {
    public final String $webUrl;
    public final MutableState $urlState;

    public UrlValidationEffect(String webUrl, MutableState urlState, Continuation continuation) {
        super(2, continuation);
        this.$webUrl = webUrl;
        this.$urlState = urlState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlValidationEffect(this.$webUrl, this.$urlState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UrlValidationEffect effect = (UrlValidationEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s7.u0_2.S(obj);
        // The state's value must be a String for the cast; a value that passes the check is left
        // as it is.
        MutableState urlState = this.$urlState;
        // Falls back to the given URL when the current value is not a valid URL.
        if (!ProfileUseCaseKt.isValidUrl((String) urlState.getValue())) {
            urlState.setValue(this.$webUrl);
        }
        return Unit.INSTANCE;
    }
}
