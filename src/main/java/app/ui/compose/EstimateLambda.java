package app.ui.compose;

import com.telvorix.alledor.domain.model.Estimate;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

/**
 * kind 0 is a delete icon button for id; kind 1 lists estimate issues.
 */
public final class EstimateLambda implements Function2 {
	public final int kind;
	public final long id;
	public final Object estimate;

	public EstimateLambda(long costId, Modifier modifier) {
		kind=0;
		this.id = costId;
		this.estimate = modifier;
	}

	public EstimateLambda(Estimate estimate, long costId) {
		kind=1;
		this.estimate = estimate;
		this.id = costId;
	}

	@Override
	public Object invoke(Object composerValue, Object flags) {
		final Composer composer = (Composer) composerValue;
		final int i2 = (Integer) flags;
		switch (kind) {
			case 0: {
				int i = i2 & 1;
				boolean bl= false;
				if ((i2 & 3) == 2) {
					bl = true;
				}
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(i, !bl)) {
					androidx.compose.foundation.ImageKt.Image(PainterResources_androidKt.painterResource(2131230977, composerImpl, 6), "delete", (Modifier) estimate,
							null, null, 0.0f, new androidx.compose.ui.graphics.BlendModeColorFilter(
									id, 5), composerImpl, 48, 56);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				boolean bool = false;
				int i = i2 & 1;
				if ((i2& 3) == 2) {
					bool = true;
				}
				Composer composerImpl = (Composer) composer;
				if (composerImpl.shouldExecute(i, !bool)) {
					// The notice shows only with at least one issue and a positive id.
					if (!((Estimate)estimate).getIssues().isEmpty() && id > 0L) {
						composerImpl.startReplaceGroup(-980064205);
						Modifier modifier= androidx.compose.foundation.layout.SizeKt.height(Modifier.Companion, 4);
						SpacerKt.Spacer(composerImpl, modifier);
						// id is divided by 1000 with integer division, so 2500 becomes 2; issues
						// are joined with newline-tab and a leading tab.
						Object[] objArr = new Object[]{id / ((long) 1000),
								kotlin.collections.CollectionsKt.joinToString(((Estimate)estimate).getIssues(),
										"\n\t", "\t", null, null, 60)};
						String str = StringResources_androidKt.stringResource(2131886361, objArr, composerImpl);
						TextStyle bodyStyle = ((Typography) composerImpl.consume(
								TypographyKt.getLocalTypography())).getLabelSmall();
						androidx.compose.material3.TextKt.Text(str, null, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null,
								0L, null, null, 0L, 0, false, 0,
								0, null, bodyStyle, composerImpl, 196608, 0, 65502);
					} else {
						composerImpl.startReplaceGroup(-984729736);
					}
					composerImpl.endReplaceGroup();
				} else {
					composerImpl.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
