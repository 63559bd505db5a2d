/*
 * Forwards the result of a successful Firebase task to a stored callback through a
 * FirebaseDatasource helper chosen by kind. Kind 0 handles the avatar URL, kind 1 avatar success
 * and kind 2 init-image success. Any other kind handles the init image.
 */
package com.telvorix.alledor.domain.use_case;

import app.lambda.ItemContext;
import lambda.InitImageCallback;
import app.lambda.LambdaDispatcher;

import functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FirebaseSuccessListener implements OnSuccessListener {
    // Selects the branch taken in onSuccess()
    public final int kind;
    /**
     * Declared as Function1 but cast to LambdaDispatcher for kind 0, to InitImageCallback for kind
     * 2 and to ItemContext otherwise, so the object passed in must match the kind.
     */
    public final Function1 callback;

    public FirebaseSuccessListener(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                FirebaseDatasource.invokeAvatarUrlCallback((LambdaDispatcher) this.callback, obj);
                return;
            case 1:
                FirebaseDatasource.invokeAvatarSuccessCallback((ItemContext) this.callback, obj);
                return;
            case 2:
                FirebaseDatasource.invokeInitImageSuccessCallback((InitImageCallback) this.callback, obj);
                return;
            default:
                FirebaseDatasource.invokeInitImageCallback((ItemContext) this.callback, obj);
                return;
        }
    }
}
