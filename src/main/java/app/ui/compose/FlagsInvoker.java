/*
 * Function2 that renders LoraPanelKt.LoraChoice from three q0.c_2 values and two booleans, all
 * fixed when the instance is built.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsInvoker implements Function2 {
   public final boolean flagOne;
   public final boolean flagTwo;
   public final q0.c_2 first;
   public final q0.c_2 second;
   public final q0.c_2 third;

   public FlagsInvoker(int unused, q0.c_2 fetchResultLambda, q0.c_2 selectItemLambda, q0.c_2 titleLambda, boolean flag1, boolean flag2) {
      this.flagOne = flag1;
      this.first = fetchResultLambda;
      this.second = selectItemLambda;
      this.flagTwo = flag2;
      this.third = titleLambda;
   }

   @Override
   public Object invoke(Object into, Object flags) {
      int bitMask = (Integer)flags;
      i0.m_2 composer = (i0.m_2)into;
      // LoraChoice receives i0.y_2.E(25009), which comes from a fixed constant and not from the
      // flags argument.
      int changed = i0.y_2.E(25009);
      LoraPanelKt.LoraChoice(changed, composer, first, second, third, flagOne, flagTwo);
      return Unit.INSTANCE;
   }
}
