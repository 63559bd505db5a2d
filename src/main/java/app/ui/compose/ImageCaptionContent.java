/*
 * Holds two strings, a float and two callbacks. When invoked with a Composer, it forwards them
 * unchanged to ImageCaption together with i0.y_2.E(1) and the stored defaultFlags.
 */
package app.ui.compose;

import U9.Function0;
import U9.Function2;
import D9.Unit;
import i0.Composer;

public final class ImageCaptionContent implements Function2 {
    public final String prompt;
    public final float strength;
    public final String negativePrompt;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final int defaultFlags;

    public ImageCaptionContent(String str, float f, String str2, Function0 function0, Function0 function02, int i, int i2) {
        this.prompt = str;
        this.strength = f;
        this.negativePrompt = str2;
        this.onSuccess = function0;
        this.onFailure = function02;
        // defaultFlags comes from the last int argument and becomes ImageCaption's final argument.
        this.defaultFlags = i2;
    }

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = i0.y_2.E(1);
        ImageCaptionComposables.ImageCaption(this.prompt, this.strength, this.negativePrompt, this.onSuccess, this.onFailure, composer, changedFlags, this.defaultFlags);
        return Unit.a;
    }
}
