/*
 * Resume frame for AdLoader.showAds. It keeps the Activity, AdData, AdController, UserProfile, an
 * Sa.a_2 value, an iterator, a boolean and two longs, startTime and endTime, alive across
 * suspensions.
 */
package ads;

import android.app.Activity;

import app.ads.AdLoader;

import com.telvorix.alledor.domain.model.AdData;
import com.telvorix.alledor.domain.model.UserProfile;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdShowContinuation extends ContinuationImpl {
    public Activity activity;
    public AdData adData;
    public AdController controller;
    public UserProfile userProfile;
    public boolean flag;
    public long startTime;
    public Object result;
    public final AdLoader owner;
    public Iterator iterator;
    public long endTime;
    public Sa.a_2 store;
    public int label;

    public AdShowContinuation(AdLoader adLoader, ContinuationImpl completion) {
        super(completion);
        this.owner = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The frame is passed first, then three nulls and false, and the call's result goes back
        // unchanged.
        return this.owner.showAds(this, null, null, null, false);
    }
}
