/*
 * Captures every argument of PredictionComposables.PredictionContent, including two flag words,
 * and replays the call on each invoke. The composer comes from the first invoke argument. The
 * second argument is read as a Number but its value goes unused, so the call depends only on the
 * captured fields.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.UserProfile;

public final class PredictionListingLambda implements U9.n_2 {
	public final PredictionListing listing;
	public final UserProfile userProfile;
	public final U9.k onSelect;
	public final U9.k onBack;
	public final q0.c_2 headerContent;
	public final q0.c_2 filterContent;
	public final q0.c_2 actionsContent;
	public final boolean isLoading;
	public final q0.c_2 emptyContent;
	public final boolean showDetails;
	public final q0.c_2 footerContent;
	public final U9.k onRetry;
	public final int changedFlags;
	public final int defaultFlags;

	public PredictionListingLambda(PredictionListing listing,
								   UserProfile userProfile,
								   U9.k onSelect,
								   U9.k onBack,
								   q0.c_2 headerContent,
								   q0.c_2 filterContent,
								   q0.c_2 actionsContent,
								   boolean isLoading,
								   q0.c_2 emptyContent,
								   boolean showDetails,
								   q0.c_2 footerContent,
								   U9.k onRetry,
								   int changedFlags,
								   int defaultFlags) {
		this.listing = listing;
		this.userProfile = userProfile;
		this.onSelect = onSelect;
		this.onBack = onBack;
		this.headerContent = headerContent;
		this.filterContent = filterContent;
		this.actionsContent = actionsContent;
		this.isLoading = isLoading;
		this.emptyContent = emptyContent;
		this.showDetails = showDetails;
		this.footerContent = footerContent;
		this.onRetry = onRetry;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public Object invoke(Object composerValue, Object value2) {
		i0.m_2 composer = (i0.m_2) composerValue;
		((Number) value2).intValue();
		// changedFlags gets bit 0 set before going through i0.y_2.E (for example 8 becomes 9),
		// while defaultFlags goes to i0.y_2.E unchanged. Swapping the two, or dropping the OR,
		// changes what the callee receives.
		int i11 = i0.y_2.E(changedFlags | 1);
		int i12 = i0.y_2.E(defaultFlags);
		// Argument order must match PredictionContent exactly: several neighbouring parameters
		// share the types U9.k, q0.c_2 and boolean, so a swap would still compile.
		PredictionComposables.PredictionContent(listing, userProfile, onSelect, onBack, headerContent, filterContent, actionsContent, isLoading, emptyContent, showDetails, footerContent, onRetry, composer, i11, i12);
		return D9.v_2.a;
	}
}
