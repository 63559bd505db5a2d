package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 shows a count label; kinds 1 to 4 render messageId as a format argument or drawable;
 * other kinds fall back to the same string as kind 3.
 */
public final class ErrorMessageLambda implements Function2 {
	public final int kind;
	public final int messageId;

	public ErrorMessageLambda(int messageId, int flags) {
		this.kind = 0;
		this.messageId = messageId;
	}

	/**
	 * The byte parameter only distinguishes this constructor; type becomes kind.
	 */
	public ErrorMessageLambda(int messageId, int type, byte kind) {
		this.messageId = messageId;
		this.kind = type;
	}

	@Override
	public Object invoke(Object composerValue, Object changedValue) {
		final Composer composer = (Composer) composerValue;
		final int changed = (Integer) changedValue;
		switch (kind) {
			case 0:
				// Bit 0 set forces the restarted CountLabel to recompose.
				int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
				ComposeScreensKt.CountLabel(messageId, composer, i2);
				return Unit.INSTANCE;
			case 1: {
				// Low bits equal to 2 mean nothing changed, so rendering can be skipped and Q
				// records the skip.
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(flag, shouldExecute)) {
					String str= StringResources_androidKt.stringResource(2131886181, new Object[]{messageId}, composerImpl);
					androidx.compose.material3.TextKt.Text(str, null, 0L, 0L, null, null, 0L,
							null, null, 0L, 0, false, 0, 0, null,
							null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 2: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(flag, shouldExecute)) {
					String str= StringResources_androidKt.stringResource(2131886180, new Object[]{messageId}, composerImpl);
					androidx.compose.material3.TextKt.Text(str, null, 0L, 0L, null, null, 0L,
							null, null, 0L, 0, false, 0, 0, null,
							null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 3: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(flag, shouldExecute)) {
					final String str = StringResources_androidKt.stringResource(2131886179, new Object[]{messageId}, composerImpl);
					androidx.compose.material3.TextKt.Text(str, null, 0L, 0L, null, null, 0L,
							null, null, 0L, 0, false, 0, 0, null,
							null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(flag, shouldExecute)) {
					// Here messageId is a drawable resource shown at 48 units, tinted from a
					// composition local.
					Modifier modifier = androidx.compose.foundation.layout.SizeKt.size(Modifier.Companion, 48);
					androidx.compose.material3.IconKt.Icon(PainterResources_androidKt.painterResource(messageId, composerImpl, 0), null, modifier,
							((androidx.compose.material3.ColorScheme) composerImpl.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a, composerImpl, 432, 0);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				boolean shouldExecute = (changed & 3) != 2;
				int flag = changed & 1;
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(flag, shouldExecute)) {
					String str = StringResources_androidKt.stringResource(2131886179, new Object[]{messageId}, composerImpl);
					androidx.compose.material3.TextKt.Text(str, null, 0L, 0L, null, null,
							0L, null, null, 0L, 0, false, 0, 0, null, null,
							composerImpl, 0, 0, 131070);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
