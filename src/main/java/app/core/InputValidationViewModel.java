/*
 * Exposes one InputValidation state that starts from a default-constructed instance.
 * validationState is the writable MutableStateFlow, and validationFlow is a read-only StateFlow
 * view of that same flow.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import com.telvorix.alledor.domain.model.InputValidation;

public final class InputValidationViewModel extends ViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow<InputValidation> validationState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new InputValidation());
    public final kotlinx.coroutines.flow.StateFlow<InputValidation> validationFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.validationState);
}
