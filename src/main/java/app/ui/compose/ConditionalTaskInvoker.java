/*
 * Function2 that takes a composer and an int of change bits and renders
 * PredictionScreens2.imageSourcePicker with one of two default sets, chosen by kind. Kind 0 uses
 * ImageSelectionDefaults with PredictionHandlerAction code 2 and MutableStateAction code 18. Any
 * other kind uses ImageSelectionAlternateDefaults with codes 3 and 19. Both paths store their two
 * callbacks with the composer's i0 and reuse what its K returns, building new ones only under the
 * conditions noted below.
 */
package app.ui.compose;

import app.core.ImageSelectionAlternateDefaults;
import app.core.ImageSelectionDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalTaskInvoker implements Function2 {
   public final boolean enabled;
   public final PredictionHandler model;
   public final int kind;
   /**
    * Handed to MutableStateAction to build the no-argument callback; the picker methods receive it
    * under the parameter name isReportShown.
    */
   public final i0.b0_2 state;

   public ConditionalTaskInvoker(PredictionHandler predictionHandler, boolean isReportShown, i0.b0_2 mutableState, int arg) {
      this.kind = arg;
      this.model = predictionHandler;
      this.enabled = isReportShown;
      this.state = mutableState;
   }

   @Override
   public Object invoke(Object o1, Object o2) {
      i0.m_2 composer = (i0.m_2) o1;
      int changed = (Integer) o2;
      switch(this.kind) {
         case 0:
            composeDefaultPicker(this.model, this.state, this.enabled, composer, changed);
            return Unit.INSTANCE;
         default:
            composeAlternatePicker(this.model, this.state, this.enabled, composer, changed);
            return Unit.INSTANCE;
      }
   }

   private static void composeDefaultPicker(PredictionHandler model, i0.b0_2 isReportShown, boolean enabled, i0.m_2 composer, int changed) {
      // For changed = 2 or 6 the low two bits are 10, so shouldRun is false; for 0, 1 or 3 it is
      // true. It goes to N together with the low bit, and N's result decides between composing the
      // picker and calling Q.
      boolean shouldRun = (changed & 3) != 2;
      int forced = changed & 1;
      i0.r_2 composerImpl = (i0.r_2) composer;
      if (composerImpl.N(forced, shouldRun)) {
         boolean modelChanged = composerImpl.f(model);
         Object rememberedValue = composerImpl.K();
         i0.V_2 empty = i0.l.a;
         // A new action is built and passed to i0 when f(model) is true or K returned the i0.l.a
         // object; otherwise the object from K is reused.
         if (modelChanged || rememberedValue == empty) {
            rememberedValue = new PredictionHandlerAction(model, 2);
            composerImpl.i0(rememberedValue);
         }
         Function1 action = (Function1) rememberedValue;
         Object rememberedValue_1 = composerImpl.K();
         // This check skips f, so the state callback is built only when K returns i0.l.a, whatever
         // isReportShown is.
         if (rememberedValue_1 == empty) {
            rememberedValue_1 = new MutableStateAction(isReportShown, 18);
            composerImpl.i0(rememberedValue_1);
         }
         Function0 action_1 = (Function0) rememberedValue_1;
         // The second argument is always true and the last is the fixed 3504; neither is derived
         // from changed.
         PredictionScreens2.imageSourcePicker(action, true, ImageSelectionDefaults.INSTANCE, action_1, enabled, composerImpl, 3504);
      } else {
         composerImpl.Q();
      }
   }

   private static void composeAlternatePicker(PredictionHandler model, i0.b0_2 isReportShown, boolean enabled, i0.m_2 composer, int changed) {
      boolean shouldRun = (changed & 3) != 2;
      int forced = changed & 1;
      i0.r_2 composerImpl = (i0.r_2) composer;
      if (composerImpl.N(forced, shouldRun)) {
         boolean modelChanged = composerImpl.f(model);
         Object rememberedValue = composerImpl.K();
         i0.V_2 empty = i0.l.a;
         // Follows the same caching rule as the default path, with action code 3 and state code
         // 19.
         if (modelChanged || rememberedValue == empty) {
            rememberedValue = new PredictionHandlerAction(model, 3);
            composerImpl.i0(rememberedValue);
         }
         Function1 action = (Function1) rememberedValue;
         Object rememberedValue_1 = composerImpl.K();
         if (rememberedValue_1 == empty) {
            rememberedValue_1 = new MutableStateAction(isReportShown, 19);
            composerImpl.i0(rememberedValue_1);
         }
         Function0 action_1 = (Function0) rememberedValue_1;
         PredictionScreens2.imageSourcePicker(action, true, ImageSelectionAlternateDefaults.INSTANCE, action_1, enabled, composerImpl, 3504);
      } else {
         composerImpl.Q();
      }
   }
}
