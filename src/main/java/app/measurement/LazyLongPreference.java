/*
 * Wraps one long entry in the owner's shared preferences. It reads the entry at most once and
 * keeps the last value read or written in memory.
 */
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class LazyLongPreference {
    public boolean loaded;
    public long value;
    public final EngineConfig owner;
    public final String key;
    public final long defaultValue;

    /**
     * The owner must be non-null and the key non-empty. defaultValue is returned only when the
     * preferences hold no entry for the key.
     */
    public LazyLongPreference(EngineConfig owner, String key, long defaultValue) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // Reads the stored value once and caches it afterwards.
    public final long getValue() {
        if (!loaded) {
            loaded = true;
            long defaultValue = this.defaultValue;
            value = owner.getPreferences().getLong(key, defaultValue);
        }
        return value;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        editor.putLong(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // The loaded flag is left as it was, so a first getValue call after this still reads from
        // preferences.
        editor.apply();
        this.value = value;
    }
}
