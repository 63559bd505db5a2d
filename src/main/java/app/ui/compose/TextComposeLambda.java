/*
 * Bundles three slider composables behind one Function2 class, selected by kind. The first
 * constructor fixes kind 2, which calls NsfwFilterUiKt.FilterSlider with a String. The second
 * takes kind from its caller and stores a Modifier, which kind 0 reads for AlphaSlider and kind 1
 * for LogScaleSlider. Every branch passes flags with its low bit set through i0.y_2.E.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposeLambda implements Function2 {
    public final int kind;
    public final float size;
    /**
     * A Modifier for kinds 0 and 1, a String for the default branch.
     */
    public final Object content;
    public final Function1 onClick;
    public final int flags;

    public TextComposeLambda(float f, String str, Function1 function1, int i) {
        this.kind = 2;
        this.size = f;
        this.content = str;
        this.onClick = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer p0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type = i0.y_2.E(this.flags | 1);
                ComposeScreensKt.AlphaSlider((Modifier) this.content, this.size, this.onClick, p0, type);
                return Unit.INSTANCE;
            case 1:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).getClass();
                int type2 = i0.y_2.E(this.flags | 1);
                PredictionScreens2.LogScaleSlider((Modifier) this.content, this.size, this.onClick, p02, type2);
                return Unit.INSTANCE;
            // Handles kind 2 and any other value not 0 or 1, and reads content as a String.
            default:
                Composer p03 = (Composer) obj;
                ((Integer) obj2).intValue();
                int type3 = i0.y_2.E(this.flags | 1);
                NsfwFilterUiKt.FilterSlider(this.size, (String) this.content, this.onClick, p03, type3);
                return Unit.INSTANCE;
        }
    }

    /**
     * content holds a Modifier here, which only the kind 0 and 1 branches read as a Modifier.
     */
    public TextComposeLambda(Modifier modifier, float f, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.content = modifier;
        this.size = f;
        this.onClick = function1;
        this.flags = i;
    }
}
