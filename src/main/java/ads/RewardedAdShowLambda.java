/*
 * Shows a rewarded ad for a given user. It puts the user's id into server-side verification
 * options on the ad object, then calls show with the Activity and a TaskDispatcher built from the
 * AdHost. It finishes with Unit in one step and never suspends.
 */
package ads;

import app.core.AdHost;

import app.dispatch3.TaskDispatcher;

import android.app.Activity;

import com.telvorix.alledor.domain.model.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RewardedAdShowLambda extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final AdHost adConfig;
    public final UserProfile userProfile;
    public final u5.c_2 rewardedAd;

    public RewardedAdShowLambda(u5.c_2 rewardedAd, UserProfile userProfile, Activity activity, AdHost taskDispatcher, Continuation completion) {
        super(2, completion);
        this.rewardedAd = rewardedAd;
        this.userProfile = userProfile;
        this.activity = activity;
        this.adConfig = taskDispatcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RewardedAdShowLambda(this.rewardedAd, this.userProfile, this.activity, this.adConfig, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((RewardedAdShowLambda) create((qb.C_2) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S($result);
        // The id from userProfile ends up in field a, and that value is carried into the u5.e_2
        // options.
        I6.e_2 var = new I6.e_2();
        var.a = "";
        var.a = this.userProfile.getId();
        u5.e_2 options = new u5.e_2(var);
        // The options are set before show, so they are in place by the time show runs.
        this.rewardedAd.setServerSideVerificationOptions(options);
        this.rewardedAd.show(this.activity, new TaskDispatcher(this.adConfig, 7));
        return Unit.INSTANCE;
    }
}
