/*
 * Saved-state provider whose behavior depends on variant. Variant 0 snapshots a SavedValues: it
 * writes each state flow's current value and each nested provider's bundle into values under the
 * same key, then turns values into key/value pairs and a Bundle. Variant 1 re-fetches and marks
 * the host's screen manager until markState reports false, dispatches ON_STOP to the host
 * lifecycle, and returns an empty Bundle. Other variants delegate to ScreenManager.saveAllState.
 */
package app.state;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import bundles.BundleFactory;

import collections.MapCapacities;

import core.Pair2;

import flow.MutableValueFlow;
import flow.ValueFlow;

import host.HostActivity;
import host.ScreenManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import savedstate.SavedValues;

import statesaving.StateProvider;

public final class StateSaver implements StateProvider {
    public final int variant;
    public final Object captured;

    public StateSaver(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // statesaving.StateProvider
    public final Bundle saveState() {
        int i = this.variant;
        Object obj = this.captured;
        switch (i) {
            case 0:
                SavedValues savedValues = (SavedValues) obj;
                // Copy the current flow values and provider results into the saved values before bundling them.
                for (Map.Entry entry : (Set<Map.Entry>) MapCapacities.toMap((LinkedHashMap) savedValues.stateFlows).entrySet()) {
                    String key = (String) entry.getKey();
                    ValueFlow valueFlow = (ValueFlow) (MutableValueFlow) entry.getValue();
                    savedValues.put(valueFlow.getValue(), key);
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) MapCapacities.toMap((LinkedHashMap) savedValues.providers).entrySet()) {
                    String key2 = (String) entry2.getKey();
                    StateProvider provider = (StateProvider) entry2.getValue();
                    // Providers are written after flows, so for a key present in both, the
                    // provider's Bundle is written last.
                    savedValues.put(provider.saveState(), key2);
                }
                LinkedHashMap linkedHashMap = (LinkedHashMap) savedValues.values;
                // The array is sized to the map, so the loop fills every slot; an empty map gives
                // zero pairs.
                Pair2[] pairs = linkedHashMap.isEmpty() ? new Pair2[0] : new Pair2[linkedHashMap.size()];
                Iterator<Map.Entry> it = linkedHashMap.entrySet().iterator();
                for (int i2 = 0; it.hasNext(); i2++) {
                    Map.Entry next = it.next();
                    pairs[i2] = new Pair2((String) next.getKey(), next.getValue());
                }
                // Arrays.copyOf with the same length passes createBundle a separate array holding
                // the same pairs.
                return BundleFactory.createBundle(Arrays.copyOf(pairs, pairs.length));
            case 1:
                HostActivity hostActivity = (HostActivity) obj;
                ScreenManager manager;
                // The manager is fetched afresh on every pass, and the loop stops once markState
                // returns false.
                do {
                    manager = hostActivity.getManager();
                    Lifecycle.State state = Lifecycle.State.DESTROYED;
                } while (HostActivity.markState(manager));
                // ON_STOP is dispatched only after the marking loop ends.
                hostActivity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                return new Bundle();
            default:
                return ((ScreenManager) obj).saveAllState();
        }
    }
}
