/*
 * Draws a bitmap inside a rounded frame, with one class serving two composable bodies picked by
 * kind. Kind 0 draws the backdrop-colored frame and hands a kind-1 copy of itself, sharing the
 * bitmap, in as the frame's content; any other kind draws the bitmap and a box over it.
 */
package app.widget;

import alignment.Alignments;

import android.graphics.Bitmap;

import colorproviders.SolidColorProvider;

import colors.Colors;

import composition.Composer;
import composition.ComposerImpl;

import functions.Function2;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import layout.BackgroundModifiers;
import layout.Boxes;
import layout.CornerModifiers;
import layout.Images;
import layout.PaddingModifiers;

import modifiers.BitmapImage;
import modifiers.EmptyModifier;
import modifiers.WidgetModifier;

import runtime.Unit;

import sizing.SizeModifiers;

public final class PredictionContentLambda implements Function2 {

    /**
     * Selects the body in invoke: 0 for the frame, any other value for the image.
     */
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
                // Runs the body only when shouldExecute agrees, passing bit 0 of the change flags
                // and whether the low two bits differ from 2; flags 3 give 1 and true, flags 2
                // give 0 and false. Otherwise the rest of the group is skipped.
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Rounded frame with a solid background holding the image content.
                    WidgetModifier rounded = CornerModifiers.cornerRadius(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE), 12);
                    long backdrop = Colors.BACKDROP;
                    WidgetModifier framed = BackgroundModifiers.background(rounded, new SolidColorProvider(backdrop));
                    // Wraps a kind-1 instance as the frame's content, registered with the composer
                    // under the given key.
                    ComposableLambda content = ComposableLambdas.remember(154005673, new PredictionContentLambda(this.bitmap, 1), composerImpl);
                    Boxes.box(framed, Alignments.FRAME_ALIGNMENT, content, composerImpl, 384);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    BitmapImage image = new BitmapImage(this.bitmap);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // Uses the same full size and corner radius of 12 as the frame, so the
                    // picture's corners follow it; the text passed is the image's description.
                    Images.image(image, "Generated AI artwork", CornerModifiers.cornerRadius(SizeModifiers.fillMaxSize(modifier), 12), 0, null, composerImpl, 48, 16);
                    WidgetModifier padded = PaddingModifiers.padding(SizeModifiers.fillMaxSize(modifier), 8);
                    // Emitted after the image, this box is inset by 8 and places the shared
                    // LAMBDA_2 content.
                    Boxes.box(padded, Alignments.OVERLAY_ALIGNMENT, WidgetUpdater.LAMBDA_2, composerImpl, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
