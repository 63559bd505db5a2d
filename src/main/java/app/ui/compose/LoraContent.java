/*
 * Wraps one LoraCard call as a Compose function. It holds a strength, a Lora, a prompt, a content
 * lambda and success and error callbacks, and forwards all of them with fixed flags from
 * updateChangedFlags(196609). The fields are final, so each invocation renders the card with the
 * same inputs.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telvorix.alledor.domain.model.Lora;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoraContent implements Function2 {
    public final String prompt;
    public final Function2 content;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final float strength;
    public final Lora lora;

    /**
     * The constructor takes its arguments in the order LoraCard expects them, which keeps the
     * forwarding in invoke a straight pass-through.
     */
    public LoraContent(float strength, Lora lora, String prompt, Function2 content, Function1 onSuccess, Function1 onError, int i) {
        this.strength = strength;
        this.lora = lora;
        this.prompt = prompt;
        this.content = content;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second argument is not consulted.
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        DatePickerParts.LoraCard(this.strength, this.lora, this.prompt, this.content, this.onSuccess, this.onError, composer, flags);
        return Unit.INSTANCE;
    }
}
