/*
 * Runs one of two avatar-screen actions, chosen by kind, against a shared state holder and the
 * business logic, which it casts to AppViewModel. Kind 0 sets the state to TRUE and then selects
 * an avatar; any other kind navigates back first and then saves the state's current value as an
 * NSFW filter preference.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PreferenceUpdate;
import com.telvorix.alledor.domain.model.NSFWFilter;

public final class AvatarAction implements U9.a_2 {
    public final int kind;
    public final AppBusinessLogic businessLogic;
    public final i0.b0_2 nsfwState;

    public AvatarAction(AppBusinessLogic blVar, i0.b0_2 mutableState, int i) {
        this.kind = i;
        this.businessLogic = blVar;
        this.nsfwState = mutableState;
    }

    @Override
    public final Object invoke() {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0:
                this.nsfwState.setValue(Boolean.TRUE);
                ((AppViewModel) this.businessLogic).selectAvatar();
                break;
            default: {
                AppViewModel viewModel = (AppViewModel) this.businessLogic;
                viewModel.back();
                viewModel.updatePreferences(new PreferenceUpdate.UpdateNSFWFilter((NSFWFilter) this.nsfwState.getValue()));
                break;
            }
        }
        return unit;
    }
}
