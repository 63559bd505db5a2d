/*
 * Resume frame for AdLoader.loadAds. It has fields for an Activity, the current AdController, two
 * booleans, a list and two iterators, all kept across suspensions.
 */
package ads;

import android.app.Activity;

import app.ads.AdLoader;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdLoopContinuation extends ContinuationImpl {
    public Activity activity;
    public AdController controller;
    public boolean flag;
    public boolean secondFlag;
    public Object result;
    public final AdLoader owner;
    public Iterator iterator;
    public List items;
    public Iterator nextIterator;
    public int label;

    public AdLoopContinuation(AdLoader adLoader, ContinuationImpl completion) {
        super(completion);
        this.owner = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The continuation goes first, followed by three null arguments and false.
        return this.owner.loadAds(this, null, null, null, false);
    }
}
