/*
 * Replays one of four composable calls, chosen by kind, from a two-argument invoke. Each
 * constructor fills the shared content, state and flag slots with different types, and invoke
 * casts them back per kind, so the kind a constructor sets must match what it stored. Only kind 0
 * reads the changed bits and keeps a remembered value; the other kinds forward straight to a
 * composable with a fixed value from i0.y_2.E.
 */
package app.ui.compose;

import actions.StateActions;
import options.ToggleDefaults;

public final class ScreenLambda implements U9.n_2 {
	public final int kind;
	public final Object content;
	public final boolean callback;
	public final Object state;
	public final Object flag;

	public ScreenLambda(U9.k content, boolean callback, i0.b0_2 state, i0.b0_2 flag) {
		this.kind = 0;
		this.content = content;
		this.callback = callback;
		this.state = state;
		this.flag = flag;
	}

	public ScreenLambda(u0.s_2 content, U9.a_2 state, boolean callback, U9.a_2 flag, int flags) {
		this.kind = 1;
		this.content = content;
		this.state = state;
		this.callback = callback;
		this.flag = flag;
	}

	/**
	 * Kind comes from the caller: 2 routes to SlotLayout, and any kind other than 0, 1 or 2 routes
	 * to ActionRow.
	 */
	public ScreenLambda(boolean callback, D9.c_2 content, D9.c_2 state, D9.c_2 flag, int flags, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.content = content;
		this.state = state;
		this.flag = flag;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		switch (kind) {
			case 0: {
				U9.k onChange = (U9.k) content;
				// checkedState is read through getValue on each pass and unboxed as a Boolean, so
				// it must hold a non-null Boolean.
				i0.b1_2 checkedState = (i0.b0_2) state;
				i0.b0_2 toggleState = (i0.b0_2) flag;
				i0.m_2 composer = (i0.m_2) composerValue;
				int changed = (Integer) changedValue;
				// shouldExecute is false only when the low two bits equal 2; for example changed 2
				// gives N(0, false) and only Q runs.
				boolean shouldExecute = (changed & 3) != 2;
				int skipFlag = changed & 1;
				i0.r_2 composerImpl = (i0.r_2) composer;
				if (composerImpl.N(skipFlag, shouldExecute)) {
					boolean checked = (Boolean) checkedState.getValue();
					Object remembered = composerImpl.K();
					// StateActions is made only when K yields i0.l.a and is not rebuilt later,
					// even if a different toggleState arrives.
					if (remembered == i0.l.a) {
						remembered = new StateActions(toggleState, 8);
						composerImpl.i0(remembered);
					}
					U9.a_2 onToggle = (U9.a_2) remembered;
					// The boolean field named callback goes in as the fifth argument of ToggleRow,
					// after onToggle, together with the fixed value 3456.
					ToggleComposables.ToggleRow(onChange, checked, ToggleDefaults.content, onToggle, callback, composerImpl, 3456);
				} else {
					composerImpl.Q();
				}
				return D9.v_2.a;
			}
			case 1: {
				i0.m_2 composer = (i0.m_2) composerValue;
				((Number) changedValue).intValue();
				int i1 = i0.y_2.E(3121);
				ProfileScreens.BlockUserDialog((u0.s_2) content, (U9.a_2) state, callback, (U9.a_2) flag, composer, i1);
				break;
			}
			case 2: {
				i0.m_2 composer = (i0.m_2) composerValue;
				((Number) changedValue).intValue();
				int i1 = i0.y_2.E(3505);
				SlotLayouts.SlotLayout(callback, (q0.c_2) content, (q0.c_2) state, (q0.c_2) flag, composer, i1);
				break;
			}
			default: {
				i0.m_2 composer = (i0.m_2) composerValue;
				((Number) changedValue).intValue();
				int i1 = i0.y_2.E(49);
				ToggleComposables.ActionRow(callback, (U9.a_2) content, (U9.a_2) state, (U9.a_2) flag, composer, i1);
				break;
			}
		}
		return D9.v_2.a;
	}
}
