/*
 * Two-argument function that replays one of two PredictionScreens2 composables. The three-argument
 * constructor sets variant 0, which calls shareSheet with number as its change word. The
 * four-argument constructor sets variant 1, which calls ActionsPanel with number as an ordinary
 * argument.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function0;
import U9.Function2;
import i0.Composer;

public final class ValidatedInputLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    public final int number;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ValidatedInputLambda(int number, int extra, Function0 firstAction, Function0 secondAction) {
        this.variant = 1;
        this.number = number;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer changedArg = (Integer) obj2;
        switch (i) {
            case 0: {
                changedArg.intValue();
                // number serves as the change word here, with bit 0 set before it goes through
                // i0.y_2.E.
                int iQ = i0.y_2.E(this.number | 1);
                PredictionScreens2.shareSheet(this.firstAction, this.secondAction, composer, iQ);
                break;
            }
            default: {
                changedArg.intValue();
                // Variant 1 passes the constant 1 through i0.y_2.E instead of a stored word, so
                // ActionsPanel gets the same flags on every call.
                int iQ2 = i0.y_2.E(1);
                PredictionScreens2.ActionsPanel(this.number, this.firstAction, this.secondAction, composer, iQ2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ValidatedInputLambda(Function0 firstAction, Function0 secondAction, int number) {
        this.variant = 0;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.number = number;
    }
}
