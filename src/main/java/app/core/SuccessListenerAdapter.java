/*
 * Adapts a Task success callback to a Kotlin Function1. The kind value chosen at construction
 * decides which lambda type the stored callback is cast to before the success value is forwarded.
 */
package app.core;

import app.lambda.MultiLambda;
import app.prompt.PromptCallbackLambda;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 callback;
    public final int kind;

    public SuccessListenerAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any nonzero kind casts to MultiLambda and 0 casts to PromptCallbackLambda, so a
        // mismatched kind and callback throw ClassCastException.
        if (this.kind != 0) {
            ((MultiLambda) this.callback).invoke(obj);
        } else {
            ((PromptCallbackLambda) this.callback).invoke(obj);
        }
    }
}
