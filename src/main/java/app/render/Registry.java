/*
 * Insertion-ordered map from Wrapper keys to values in which putting null removes the key instead
 * of storing it.
 */
package app.render;

import collections.MapCapacities;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Registry {
    public final LinkedHashMap entries;

    public Registry() {
        this.entries = new LinkedHashMap();
    }

    public final void put(Wrapper owner, Object value) {
        Map map = this.entries;
        // For example, put(k, null) after put(k, v) leaves k absent, so entries never holds a null
        // value through put.
        if (value != null) {
            map.put(owner, value);
        } else {
            map.remove(owner);
        }
    }

    public Registry(ValueMap valueMap) {
        this.entries = MapCapacities.toMutableMap(valueMap.entries);
    }
}
