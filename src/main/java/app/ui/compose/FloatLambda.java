/*
 * Shows one of several sliders for a float value and a callback, chosen by kind. Kind 0 keeps its
 * own float state in the composition, seeded from the stored value, and gives the slider a
 * SliderValueChange built from the callback and that state. Kinds 1 to 8 and the default pass the
 * value and callback straight to a named slider.
 */
package app.ui.compose;

public final class FloatLambda implements U9.n_2 {
	public final int kind;
	public final float value;
	public final U9.k content;

	public FloatLambda(float value, U9.k content, int flags, int kind) {
		this.kind=kind;
		this.value = value;
		this.content = content;
	}

	/**
	 * This constructor always gives kind 0, the branch that seeds its own held state from value.
	 */
	public FloatLambda(U9.k content, float value) {
		this.kind = 0;
		this.content = content;
		this.value = value;
	}

	@Override
	public Object invoke(Object composerValue, Object flags) {
		final i0.m_2 composer = (i0.m_2) composerValue;
		switch (kind) {
			case 0: {
				int i2 = (Integer) flags;
				int i = i2 & 1;
				boolean bl = false;
				if ((i2 & 3) == 2) {
					bl = true;
				}
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(i, !bl)) {
					Object floatState = composerImpl.K();
					i0.V_2 value1 = i0.l.a;
					// The float state is made from value only when K yields i0.l.a, so value is
					// read only on that first pass and a state already held is kept.
					if (floatState == value1) {
						floatState = new i0.f0_2(value);
						composerImpl.i0(floatState);
					}
					i0.f0_2 floatState2 = (i0.f0_2) floatState;
					U9.k function1 = content;
					boolean changed = composerImpl.f(function1);
					Object forward = composerImpl
							.K();
					// SliderValueChange is rebuilt when f reports that the callback changed or
					// when K yields i0.l.a, so the wrapper always pairs the current callback with
					// the held state.
					if (changed || forward == value1) {
						forward = new SliderValueChange(
								function1, floatState2, 0);
						composerImpl.i0(forward);
					}
					// The slider gets the reading g() of the held state, not the stored value
					// field.
					ImageEditorScreens.strengthSlider(floatState2
							.g(),
							(U9.k) forward, composerImpl, 0);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			case 1: {
				((Number) flags).intValue();
				// Kinds 1 to 8 and the default differ only in which slider they call, and each
				// passes i0.y_2.E(1). The default branch covers every kind above 8 and calls
				// ProfanitySlider.
				int updatedFlags = i0.y_2.E(1);
				ImageEditorScreens.strengthSlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			case 2: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.ThreatSlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			case 3: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.SexuallyExplicitSlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			case 4: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.SexySlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			case 5: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.SevereToxicitySlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			case 6: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.ToxicitySlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			case 7: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.HentaiSlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			case 8: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.PornSlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
			default: {
				((Number) flags).intValue();
				int updatedFlags = i0.y_2.E(1);
				NsfwFilterUiKt.ProfanitySlider(value, content, composer, updatedFlags);
				return D9.v_2.a;
			}
		}
	}
}
