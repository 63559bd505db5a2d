package app.widget;

import alignment.Alignments;

import android.graphics.Bitmap;

import androidx.glance.unit.FixedColorProvider;

import colors.Colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import app.ui.compose.ComposableLambdas;

import androidx.glance.BackgroundKt;
import androidx.glance.layout.BoxKt;
import androidx.glance.appwidget.CornerRadiusKt;
import androidx.glance.ImageKt;
import androidx.glance.layout.PaddingKt;

import androidx.glance.BitmapImageProvider;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceModifier;

import kotlin.jvm.functions.Function2;

import androidx.glance.layout.SizeModifiersKt;

/**
 * The kind field chooses the branch: 0 draws the outer rounded frame, any other value draws the
 * image with its overlay.
 */
public final class PredictionContentLambda implements Function2 {

    public final int kind;
    public final Bitmap bitmap;

    public PredictionContentLambda(Bitmap bitmap, int i) {
        this.kind = i;
        this.bitmap = bitmap;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Bit 0 of the change flags and whether the low two bits equal 2 decide if this
                // group must run; when nothing changed the group is skipped whole.
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Rounded frame with a solid background holding the image content.
                    GlanceModifier rounded = CornerRadiusKt.cornerRadius(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 12);
                    long backdrop = Colors.BACKDROP;
                    GlanceModifier framed = BackgroundKt.background(rounded, new FixedColorProvider(backdrop));
                    // The inner content is remembered under a fixed key and built with kind 1, so
                    // the frame branch nests the image branch.
                    ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(154005673, new PredictionContentLambda(this.bitmap, 1), composerImpl);
                    BoxKt.Box(framed, Alignments.FRAME_ALIGNMENT, content, composerImpl, 384);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    BitmapImageProvider image = new BitmapImageProvider(this.bitmap);
                    GlanceModifier modifier = GlanceModifier.Companion;
                    // The same 12 corner radius as the frame keeps the image edges aligned with
                    // the background.
                    ImageKt.Image(image, "Generated AI artwork", CornerRadiusKt.cornerRadius(SizeModifiersKt.fillMaxSize(modifier), 12), 0, null, composerImpl, 48, 16);
                    // The overlay box is padded by 8 so the icon sits inset from the rounded image
                    // edge.
                    GlanceModifier padded = PaddingKt.padding(SizeModifiersKt.fillMaxSize(modifier), 8);
                    BoxKt.Box(padded, Alignments.OVERLAY_ALIGNMENT, WidgetUpdater.LAMBDA_2, composerImpl, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
