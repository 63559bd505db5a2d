package app.ui.compose;

import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.UserProfile;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts PredictionContent with its fourteen captured values.
 */
public final class PredictionListingLambda implements Function2 {
	public final PredictionListing listing;
	public final UserProfile userProfile;
	public final Function1 onSelect;
	public final Function1 onBack;
	public final androidx.compose.runtime.internal.ComposableLambda headerContent;
	public final androidx.compose.runtime.internal.ComposableLambda filterContent;
	public final androidx.compose.runtime.internal.ComposableLambda actionsContent;
	public final boolean isLoading;
	public final androidx.compose.runtime.internal.ComposableLambda emptyContent;
	public final boolean showDetails;
	public final androidx.compose.runtime.internal.ComposableLambda footerContent;
	public final Function1 onRetry;
	public final int changedFlags;
	public final int defaultFlags;

	public PredictionListingLambda(PredictionListing listing,
								   UserProfile userProfile,
								   Function1 onSelect,
								   Function1 onBack,
								   androidx.compose.runtime.internal.ComposableLambda headerContent,
								   androidx.compose.runtime.internal.ComposableLambda filterContent,
								   androidx.compose.runtime.internal.ComposableLambda actionsContent,
								   boolean isLoading,
								   androidx.compose.runtime.internal.ComposableLambda emptyContent,
								   boolean showDetails,
								   androidx.compose.runtime.internal.ComposableLambda footerContent,
								   Function1 onRetry,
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
		Composer composer = (Composer) composerValue;
		((Number) value2).intValue();
		// The changed word gets bit 0 to force recomposition; the defaults word is only passed
		// through E, so the callee sees which optional arguments were omitted.
		int i11 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		int i12 = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
		PredictionComposables.PredictionContent(listing, userProfile, onSelect, onBack, headerContent, filterContent, actionsContent, isLoading, emptyContent, showDetails, footerContent, onRetry, composer, i11, i12);
		return Unit.INSTANCE;
	}
}
