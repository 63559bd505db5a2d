/*
 * Contract for an ad source that exposes the current ad and a state object, and loads, shows and
 * dismisses ads against an Activity.
 */
package ads;

import android.app.Activity;

import app.ui.compose.AdViewData;

import com.telvorix.alledor.domain.model.UserProfile;

import kotlin.coroutines.Continuation;

public interface AdController {
    AdViewData getAd();

    tb.i_2 getState();

    void dismissAd(Activity activity);

    Object loadAd(Activity activity, Continuation completion);

    Object showAd(Activity activity, UserProfile userProfile, AdShowContinuation continuation);
}
