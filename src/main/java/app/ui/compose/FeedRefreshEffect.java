/*
 * Coroutine body that resets the feed and scrolls it back to the top. It first sets the view
 * model's feed request to None, then scrolls whichever list is showing to position 0, and finally
 * sets the request to Last. Which list gets scrolled depends on the showVariableSizeView flag in
 * the prediction state: the variable-size list's provider holder when it is set, otherwise the
 * pager handle.
 */
package app.ui.compose;

import app.chat.ScopeOwner;
import app.chat.ViewModelHandle;
import app.chat.ViewModelHandleTask;
import app.dispatch5.Invoker;
import app.dispatch5.ProviderHolder;
import app.dispatch5.ProviderHolderTask;
import app.viewmodel.FeedListState;
import com.telvorix.alledor.domain.logic.FeedRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import saveable.StateSaver;

public final class FeedRefreshEffect extends SuspendLambda implements Function2 {
    public final PredictionHandler viewModel;
    public final FeedPredictionState state;
    public final ViewModelHandle pager;
    public final FeedListState feedState;

    /**
     * Arity 2 matches the (scope, continuation) call shape; the view model must be a
     * BaseViewModels for the cast in invokeSuspend to succeed.
     */
    public FeedRefreshEffect(PredictionHandler predictionHandler, FeedPredictionState feedPredictionState, ViewModelHandle viewModelHandle, FeedListState feedListState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = predictionHandler;
        this.state = feedPredictionState;
        this.pager = viewModelHandle;
        this.feedState = feedListState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FeedRefreshEffect(this.viewModel, this.state, this.pager, this.feedState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each run starts from a fresh copy of the coroutine built from the same captured fields.
        // The body contains no suspension point, so it finishes synchronously and Unit is
        // returned.
        FeedRefreshEffect feedRefreshEffect = (FeedRefreshEffect) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        feedRefreshEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseViewModels baseViewModels = (BaseViewModels) this.viewModel;
        // Setting None before scrolling and Last afterwards brackets the scroll between two
        // distinct feed requests.
        baseViewModels.setFeed(FeedRequest.None.INSTANCE);
        if (this.state.showVariableSizeView) {
            ProviderHolder providerHolder = this.feedState.providerHolder;
            // The provider holder may be absent; then no scroll happens, but the feed is still set
            // to Last below.
            if (providerHolder != null) {
                StateSaver saver = ProviderHolder.saver;
                // An active scroll request gets a holder task launched in the invoker's scope
                // before the direct scroll to item 0 runs.
                if (providerHolder.scrollRequest.isActive()) {
                    BuildersKt.launch$default(((Invoker) providerHolder.invoker.getValue()).scope, null, null, new ProviderHolderTask(providerHolder, null), 3, null);
                }
                // Scrolls to item 0 with offset 0; the false flag is passed as given.
                providerHolder.scrollTo(0, 0, false);
            }
        } else {
            StateSaver saver = ViewModelHandle.saver;
            ViewModelHandle viewModelHandle = this.pager;
            // Same pattern for the pager: an active scroll request causes a ViewModelHandleTask to
            // be launched in the scope owner's scope first.
            if (viewModelHandle.scrollRequest.isActive()) {
                BuildersKt.launch$default(((ScopeOwner) viewModelHandle.scopeOwner.getValue()).scope, null, null, new ViewModelHandleTask(viewModelHandle, null), 3, null);
            }
            viewModelHandle.scrollTo(0, 0, false);
        }
        baseViewModels.setFeed(FeedRequest.Last.INSTANCE);
        return Unit.INSTANCE;
    }
}
