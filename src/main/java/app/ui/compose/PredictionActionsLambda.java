/*
 * Stores an NsfwViewState, three q0.c_2 values and a flag int, and when invoked lays them out
 * through NsfwKt in one of two forms chosen by switching_field. A selector of 0 gives nsfwLayout,
 * and any other value gives nsfwCompactLayout.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PredictionActionsLambda implements Function2 {
    public final /* synthetic */ q0.c_2 f$0;
    public final /* synthetic */ NsfwViewState f$1;
    public final /* synthetic */ q0.c_2 f$2;
    public final /* synthetic */ q0.c_2 f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int switching_field;

    /**
     * The last int is the branch selector; the int before it becomes f$4.
     */
    public /* synthetic */ PredictionActionsLambda(q0.c_2 composableLambda, NsfwViewState nsfwViewState, q0.c_2 composableLambda2, q0.c_2 composableLambda3, int i, int i2) {
        this.switching_field = i2;
        this.f$0 = composableLambda;
        this.f$1 = nsfwViewState;
        this.f$2 = composableLambda2;
        this.f$3 = composableLambda3;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = i0.y_2.E(this.f$4 | 1);
                // The argument order differs from the field order: the E value comes first, then
                // the state and the Composer, and only then f$0, f$2 and f$3. For example, f$4 | 1
                // turns 2 into 3 before E.
                NsfwKt.nsfwLayout(updatedFlags, this.f$1, composer, this.f$0, this.f$2, this.f$3);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = i0.y_2.E(this.f$4 | 1);
                NsfwKt.nsfwCompactLayout(updatedFlags2, this.f$1, composer2, this.f$0, this.f$2, this.f$3);
                break;
        }
        return Unit.INSTANCE;
    }
}
