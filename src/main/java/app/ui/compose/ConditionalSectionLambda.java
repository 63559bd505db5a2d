package app.ui.compose;

import app.core.AdvancedOptionsDispatcher;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 shows ProfileRoute when the nav bar is shown, other kinds when the nav rail is shown.
 */
public final class ConditionalSectionLambda implements Function2 {
	public final int kind;
	public final ContentViewState state;
	public final PredictionHandler profile;

	public ConditionalSectionLambda(ContentViewState state, PredictionHandler profile, int kind) {
		this.state = state;
		this.profile = profile;
		this.kind = kind;
	}

	@Override
	public Object invoke(Object composerValue, Object value2) {
		final Composer composer = (Composer) composerValue;
		final int value= (Integer) value2;
		switch (kind) {
			case 0: {
				int flag = value & 1;
				boolean bool = false;
				if ((value & 3) == 2) {
					bool = true;
				}
				Composer composerImpl = (Composer) composer;
				// Each branch opens a group with its own key and p(false) closes it, so both paths
				// keep the group structure balanced.
				if (composerImpl.shouldExecute(flag, !bool)) {
					if(state.showNavBar) {
						composerImpl.startReplaceGroup(-1659369114);
						// The dispatcher is rebuilt when profile changes or no value is
						// remembered, otherwise the stored one is reused.
						boolean changed = composerImpl.changed(profile);
						Object value1 = composerImpl.rememberedValue();
						if (changed ||
								value1 == Composer.Companion.getEmpty()) {
							value1 = new AdvancedOptionsDispatcher(
									profile, 9);
							composerImpl.updateRememberedValue(value1);
						}
						ComposeComponents.ProfileRoute(0,
								(Function1) value1, profile, composerImpl);
					} else {
						composerImpl.startReplaceGroup(-1662233421);
					}
					composerImpl.endReplaceGroup();
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				int flag = value & 1;
				boolean bool = false;
				if ((value& 3) == 2) {
					bool = true;
				}
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(flag, !bool)) {
					if(state.showNavRail) {
						composerImpl.startReplaceGroup(380947716);
						DatePickerParts.ProfileRoute(profile, composerImpl, 0);
					} else {
						composerImpl.startReplaceGroup(374955664);
					}
					composerImpl.endReplaceGroup();
				}
				else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
