package app.ui.compose;

import com.telvorix.alledor.domain.model.Badges;
import com.telvorix.alledor.domain.model.UserProfile;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes FeedContent with the captured arguments when the composer restarts this scope.
 */
public final class ProfileContentLambda implements Function2 {
	public final androidx.compose.runtime.internal.ComposableLambda modifier;
	public final androidx.paging.compose.LazyPagingItems viewModel;
	public final Function2 navigator;
	public final UserProfile userProfile;
	public final Function1 onEdit;
	public final Function1 onFollow;
	public final Function1 onShare;
	public final Function1 onReport;
	public final Badges badges;
	public final Function1 onBlock;
	public final androidx.compose.foundation.lazy.LazyListState style;
	public final Function1 onRetry;
	public final FeedPredictionState state;
	public final int changedFlags;
	public final int defaultFlags;

	public ProfileContentLambda(androidx.paging.compose.LazyPagingItems viewModel, Function2 navigator, androidx.compose.runtime.internal.ComposableLambda modifier, UserProfile userProfile, Function1 onEdit, Function1 onFollow, Function1 onShare, Function1 onReport, Badges badges, Function1 onBlock, androidx.compose.foundation.lazy.LazyListState style, Function1 onRetry, FeedPredictionState state, int changedFlags, int defaultFlags) {
		this.viewModel = viewModel;
		this.navigator = navigator;
		this.modifier = modifier;
		this.userProfile = userProfile;
		this.onEdit = onEdit;
		this.onFollow = onFollow;
		this.onShare = onShare;
		this.onReport = onReport;
		this.badges = badges;
		this.onBlock = onBlock;
		this.style = style;
		this.onRetry = onRetry;
		this.state = state;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		Composer composer = (Composer) composerValue;
		((Number) changedValue).intValue();
		// Both flag words go through i0.y_2.E; only the changed word gets bit 0 set, while the
		// defaults word passes unchanged.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
		DatePickerParts.FeedContent(viewModel, navigator, modifier, userProfile, onEdit, onFollow, onShare, onReport, badges, onBlock, style, onRetry, state, composer, updatedFlags, updatedDefaults);
		return Unit.INSTANCE;
	}
}
