package app.state;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import androidx.core.os.BundleKt;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.internal.SavedStateHandleImpl;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

/**
 * Saves state for one of three captured objects, chosen by variant: 0 saved values, 1 a host
 * activity, any other value a screen manager.
 */
public final class StateSaver implements SavedStateProvider {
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
                SavedStateHandleImpl savedValues = (SavedStateHandleImpl) obj;
                // Copy the current flow values and provider results into the saved values before bundling them.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) savedValues.getMutableFlows()).entrySet()) {
                    String key = (String) entry.getKey();
                    StateFlow valueFlow = (StateFlow) (MutableStateFlow) entry.getValue();
                    savedValues.set(key, valueFlow.getValue());
                }
                // Provider results are written after flow values, so a provider under the same key
                // overwrites the flow's value.
                for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.toMap((LinkedHashMap) savedValues.providers).entrySet()) {
                    String key2 = (String) entry2.getKey();
                    SavedStateProvider provider = (SavedStateProvider) entry2.getValue();
                    savedValues.set(key2, provider.saveState());
                }
                LinkedHashMap linkedHashMap = (LinkedHashMap) savedValues.getRegular();
                // One slot per saved entry, filled in the map's insertion order.
                Pair[] pairs = linkedHashMap.isEmpty() ? new Pair[0] : new Pair[linkedHashMap.size()];
                Iterator<Map.Entry> it = linkedHashMap.entrySet().iterator();
                for (int i2 = 0; it.hasNext(); i2++) {
                    Map.Entry next = it.next();
                    pairs[i2] = new Pair((String) next.getKey(), next.getValue());
                }
                return BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
            case 1:
                FragmentActivity hostActivity = (FragmentActivity) obj;
                FragmentManager manager;
                // Repeats until markState returns false for the current manager, then reports
                // ON_STOP.
                do {
                    manager = hostActivity.getSupportFragmentManager();
                    Lifecycle.State state = Lifecycle.State.DESTROYED;
                } while (FragmentActivity.markState(manager));
                hostActivity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                // An empty bundle is returned; this variant saves nothing of its own.
                return new Bundle();
            default:
                return ((FragmentManager) obj).saveAllState();
        }
    }
}
