/*
 * Maps a variant number to a zero-argument action over one callback and one MutableState. Variants
 * 0 and 1 pass the state's Long only when it is non-null, and 3 and 4 pass its PromptSize.
 * Variants 2, 9 and any other value pass its String as is. Variants 5 through 8 pass the fixed
 * Integer 1 through 4 and then set the state to false, and 10 passes the String and then resets
 * the state to the empty string. Each branch assumes the state holds the type it casts to.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PromptSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final androidx.compose.runtime.MutableState state;

    public ValueAction(Function1 callback, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // A null Long skips the callback entirely, so the callback never receives null in
                // these two variants. A non-null value is reboxed with Long.valueOf before being
                // passed.
                Long l = (Long) this.state.getValue();
                if (l != null) {
                    this.callback.invoke(Long.valueOf(l.longValue()));
                }
                return Unit.INSTANCE;
            case 1:
                Long l2 = (Long) this.state.getValue();
                if (l2 != null) {
                    this.callback.invoke(Long.valueOf(l2.longValue()));
                }
                return Unit.INSTANCE;
            case 2:
                // There is no null check here, so a null String in the state is passed straight to
                // the callback.
                String str = (String) this.state.getValue();
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 3:
                PromptSize promptSize = (PromptSize) this.state.getValue();
                this.callback.invoke(promptSize);
                return Unit.INSTANCE;
            case 4:
                PromptSize promptSize2 = (PromptSize) this.state.getValue();
                this.callback.invoke(promptSize2);
                return Unit.INSTANCE;
            case 5:
                // The callback runs before the state is set to false, so while it runs the state
                // still holds its prior value.
                Integer numberOne = 1;
                this.callback.invoke(numberOne);
                Boolean falseVal = Boolean.FALSE;
                this.state.setValue(falseVal);
                return Unit.INSTANCE;
            case 6:
                Integer numberTwo = 2;
                this.callback.invoke(numberTwo);
                Boolean falseVal2 = Boolean.FALSE;
                this.state.setValue(falseVal2);
                return Unit.INSTANCE;
            case 7:
                Integer numberThree = 3;
                this.callback.invoke(numberThree);
                Boolean falseVal3 = Boolean.FALSE;
                this.state.setValue(falseVal3);
                return Unit.INSTANCE;
            case 8:
                Integer numberFour = 4;
                this.callback.invoke(numberFour);
                Boolean falseVal4 = Boolean.FALSE;
                this.state.setValue(falseVal4);
                return Unit.INSTANCE;
            case 9:
                String str2 = (String) this.state.getValue();
                this.callback.invoke(str2);
                return Unit.INSTANCE;
            case 10:
                String str3 = (String) this.state.getValue();
                this.callback.invoke(str3);
                // The text is read and sent before the reset. For example, a state holding abc
                // sends abc to the callback and then becomes the empty string.
                this.state.setValue("");
                return Unit.INSTANCE;
            default:
                String str4 = (String) this.state.getValue();
                this.callback.invoke(str4);
                return Unit.INSTANCE;
        }
    }
}
