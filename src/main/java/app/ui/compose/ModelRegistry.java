/*
 * Groups four prompt and model helpers into one object. The resolver and the mapper are shared
 * singleton instances, while each registry gets its own new ModelAdjuster and ModelValidator.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.use_case.ModelAdjuster;
import com.telvorix.alledor.domain.use_case.ModelValidator;

public final class ModelRegistry {

    public final PromptModelResolver category;
    public final IpAdapterPromptMapper model;
    public final ModelAdjuster param;
    public final ModelValidator validator;

    public ModelRegistry() {
        this.category = PromptModelResolver.INSTANCE;
        this.model = IpAdapterPromptMapper.INSTANCE;
        this.param = new ModelAdjuster();
        this.validator = new ModelValidator();
    }
}
