/*
 * Captures every argument of DatePickerParts.FeedContent and replays that call from invoke, with
 * the composer taken from the first invoke argument. The second argument is read as a Number and
 * not used.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Badges;
import com.telvorix.alledor.domain.model.UserProfile;

public final class ProfileContentLambda implements U9.n_2 {
	public final q0.c_2 modifier;
	public final P2.c_2 viewModel;
	public final U9.n_2 navigator;
	public final UserProfile userProfile;
	public final U9.k onEdit;
	public final U9.k onFollow;
	public final U9.k onShare;
	public final U9.k onReport;
	public final Badges badges;
	public final U9.k onBlock;
	public final G.F_2 style;
	public final U9.k onRetry;
	public final FeedPredictionState state;
	public final int changedFlags;
	public final int defaultFlags;

	/**
	 * The constructor takes viewModel and navigator before modifier, unlike the field order, and
	 * invoke passes them on in this constructor order.
	 */
	public ProfileContentLambda(P2.c_2 viewModel, U9.n_2 navigator, q0.c_2 modifier, UserProfile userProfile, U9.k onEdit, U9.k onFollow, U9.k onShare, U9.k onReport, Badges badges, U9.k onBlock, G.F_2 style, U9.k onRetry, FeedPredictionState state, int changedFlags, int defaultFlags) {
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
		i0.m_2 composer = (i0.m_2) composerValue;
		((Number) changedValue).intValue();
		// changedFlags gets bit 0 set before going through i0.y_2.E, while defaultFlags is passed
		// unchanged; for example changedFlags 0 yields E(1).
		int updatedFlags = i0.y_2.E(changedFlags | 1);
		int updatedDefaults = i0.y_2.E(defaultFlags);
		// Thirteen captured values go in, and onEdit through onReport are four neighbouring U9.k
		// parameters, so reordering them would compile but bind the wrong callbacks.
		DatePickerParts.FeedContent(viewModel, navigator, modifier, userProfile, onEdit, onFollow, onShare, onReport, badges, onBlock, style, onRetry, state, composer, updatedFlags, updatedDefaults);
		return D9.v_2.a;
	}
}
