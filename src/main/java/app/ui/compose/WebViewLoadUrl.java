/*
 * Coroutine body that loads url into the captured WebView. create makes a fresh copy bound to a
 * new continuation; invoke builds such a copy and runs its invokeSuspend at once with Unit;
 * invokeSuspend rethrows a failed result before calling loadUrl. The body never suspends.
 */
package app.ui.compose;

import android.webkit.WebView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewLoadUrl extends SuspendLambda implements Function2 {
    public final WebView view;
    public final String url;

    public WebViewLoadUrl(WebView view, String url, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.view = view;
        this.url = url;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new WebViewLoadUrl(view, url, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A new instance runs on each call, so this object's own continuation is not used for the
        // load.
        WebViewLoadUrl load = (WebViewLoadUrl) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        load.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resumed value is a failed Result, so loadUrl runs only on success.
        ResultKt.throwOnFailure(obj);
        view.loadUrl(url);
        return Unit.INSTANCE;
    }
}
