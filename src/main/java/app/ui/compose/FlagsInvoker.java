package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda for a lora choice row; the incoming flags argument is ignored and a fixed
 * changed value is used.
 */
public final class FlagsInvoker implements Function2 {
   public final boolean flagOne;
   public final boolean flagTwo;
   public final androidx.compose.runtime.internal.ComposableLambda first;
   public final androidx.compose.runtime.internal.ComposableLambda second;
   public final androidx.compose.runtime.internal.ComposableLambda third;

   /**
    * The first argument is not stored.
    */
   public FlagsInvoker(int unused, androidx.compose.runtime.internal.ComposableLambda fetchResultLambda, androidx.compose.runtime.internal.ComposableLambda selectItemLambda, androidx.compose.runtime.internal.ComposableLambda titleLambda, boolean flag1, boolean flag2) {
      this.flagOne = flag1;
      this.first = fetchResultLambda;
      this.second = selectItemLambda;
      this.flagTwo = flag2;
      this.third = titleLambda;
   }

   @Override
   public Object invoke(Object into, Object flags) {
      int bitMask = (Integer)flags;
      Composer composer = (Composer)into;
      int changed = RecomposeScopeImplKt.updateChangedFlags(25009);
      LoraPanelKt.LoraChoice(changed, composer, first, second, third, flagOne, flagTwo);
      return Unit.INSTANCE;
   }
}
