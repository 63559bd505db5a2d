package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 keeps slider state locally; kinds 1 to 8 and the default forward value straight to one
 * slider each.
 */
public final class FloatLambda implements Function2 {
	public final int kind;
	public final float value;
	public final Function1 content;

	/**
	 * flags is not stored; restarted calls use a fixed word instead.
	 */
	public FloatLambda(float value, Function1 content, int flags, int kind) {
		this.kind=kind;
		this.value = value;
		this.content = content;
	}

	public FloatLambda(Function1 content, float value) {
		this.kind = 0;
		this.content = content;
		this.value = value;
	}

	@Override
	public Object invoke(Object composerValue, Object flags) {
		final Composer composer = (Composer) composerValue;
		switch (kind) {
			case 0: {
				int i2 = (Integer) flags;
				int i = i2 & 1;
				boolean bl = false;
				if ((i2 & 3) == 2) {
					bl = true;
				}
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(i, !bl)) {
					// The float state is seeded from value only on first composition; later
					// changes to value do not reset it.
					Object floatState = composerImpl.rememberedValue();
					Object value1 = Composer.Companion.getEmpty();
					if (floatState == value1) {
						floatState = new MutableFloatState(value);
						composerImpl.updateRememberedValue(floatState);
					}
					MutableFloatState floatState2 = (MutableFloatState) floatState;
					Function1 function1 = content;
					// The change handler is rebuilt when content changes, so it always wraps the
					// current callback and the same float state.
					boolean changed = composerImpl.changed(function1);
					Object forward = composerImpl
							.rememberedValue();
					if (changed || forward == value1) {
						forward = new SliderValueChange(
								function1, floatState2, 0);
						composerImpl.updateRememberedValue(forward);
					}
					// The slider reads the current remembered value, not the captured value.
					ImageEditorScreens.strengthSlider(floatState2
							.getFloatValue(),
							(Function1) forward, composerImpl, 0);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				ImageEditorScreens.strengthSlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 2: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.ThreatSlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 3: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.SexuallyExplicitSlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 4: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.SexySlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 5: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.SevereToxicitySlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 6: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.ToxicitySlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 7: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.HentaiSlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 8: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.PornSlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
			default: {
				((Number) flags).intValue();
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
				NsfwFilterUiKt.ProfanitySlider(value, content, composer, updatedFlags);
				return Unit.INSTANCE;
			}
		}
	}
}
