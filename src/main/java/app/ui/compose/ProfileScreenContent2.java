/*
 * Passes seventeen captured values to SettingsComponentsKt.SettingsScreen as a two-argument
 * Compose callback. The constructor stores the sign-in, premium, profile, restore, NSFW,
 * delete-account, theme and debug settings along with their callbacks. invoke forwards them in
 * declaration order, with the Composer taken from its first argument, and returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContent2 implements Function2 {
    public final boolean isSignedIn;
    public final boolean isPremium;
    public final UserProfile userProfile;
    public final Function1 onProfileChange;
    public final Function0 onSignIn;
    public final Function0 onSignOut;
    public final boolean showRestore;
    public final Function0 onRestorePurchases;
    public final Function0 onManageSubscription;
    public final boolean nsfwEnabled;
    public final Function1 onNsfwChange;
    public final boolean showDeleteAccount;
    public final Function0 onDeleteAccount;
    public final Function0 onPrivacyPolicy;
    public final Function0 onTermsOfService;
    public final boolean isDarkTheme;
    public final boolean showDebug;

    /**
     * The trailing changed argument is accepted but not stored, so whatever the caller passes
     * there never reaches SettingsScreen.
     */
    public ProfileScreenContent2(boolean isSignedIn, boolean isPremium, UserProfile userProfile, Function1 onProfileChange,
            Function0 onSignIn, Function0 onSignOut, boolean showRestore, Function0 onRestorePurchases,
            Function0 onManageSubscription, boolean nsfwEnabled, Function1 onNsfwChange, boolean showDeleteAccount,
            Function0 onDeleteAccount, Function0 onPrivacyPolicy, Function0 onTermsOfService, boolean isDarkTheme,
            boolean showDebug, int changed) {
        this.isSignedIn = isSignedIn;
        this.isPremium = isPremium;
        this.userProfile = userProfile;
        this.onProfileChange = onProfileChange;
        this.onSignIn = onSignIn;
        this.onSignOut = onSignOut;
        this.showRestore = showRestore;
        this.onRestorePurchases = onRestorePurchases;
        this.onManageSubscription = onManageSubscription;
        this.nsfwEnabled = nsfwEnabled;
        this.onNsfwChange = onNsfwChange;
        this.showDeleteAccount = showDeleteAccount;
        this.onDeleteAccount = onDeleteAccount;
        this.onPrivacyPolicy = onPrivacyPolicy;
        this.onTermsOfService = onTermsOfService;
        this.isDarkTheme = isDarkTheme;
        this.showDebug = showDebug;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is always built from the constant 1 rather than from any caller value, and
        // invoke ignores its second argument.
        int changed = i0.y_2.E(1);
        // The argument order must match SettingsScreen's parameters exactly. Several neighbours
        // share a type: isSignedIn and isPremium, onSignIn and onSignOut, the two purchase
        // callbacks, the three trailing Function0 callbacks, and the last two booleans. A swap
        // among them still compiles but wires the wrong value.
        SettingsComponentsKt.SettingsScreen(this.isSignedIn, this.isPremium, this.userProfile, this.onProfileChange,
                this.onSignIn, this.onSignOut, this.showRestore, this.onRestorePurchases, this.onManageSubscription,
                this.nsfwEnabled, this.onNsfwChange, this.showDeleteAccount, this.onDeleteAccount,
                this.onPrivacyPolicy, this.onTermsOfService, this.isDarkTheme, this.showDebug, composer, changed);
        return Unit.INSTANCE;
    }
}
