package app.core;

import androidx.lifecycle.ViewModel;
import com.telvorix.alledor.domain.model.InputValidation;

/**
 * Holds input validation state with a read-only flow over it.
 */
public final class InputValidationViewModel extends ViewModel {
    public final tb.H0_2 validationState = tb.u_2.c(new InputValidation(null, null, 3, null));
    /**
     * Built after validationState in field order, so it wraps the initialized state.
     */
    public final tb.q0_2 validationFlow = new tb.q0_2(this.validationState);
}
