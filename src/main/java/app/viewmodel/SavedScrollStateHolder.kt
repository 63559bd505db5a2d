package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Keeps scroll positions per key, both in saved state and in memory.
 */
class SavedScrollStateHolder(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * In-memory copies of the saved snapshots, used when the saved state has none.
     */
    private val snapshots = mutableMapOf<String, ScrollStateSnapshot>()

    /**
     * Retrieve the scroll state from savedStateHandle. If reading it throws a
     * ClassCastException, clear the saved state and fall back to the in-memory
     * copy or the defaults.
     */
    fun getScrollState(key: String): ScrollStateSnapshot {
        // A value of another type under the key throws here; it is removed so later reads stop
        // failing.
        return try {
            savedStateHandle[key]
        } catch (ce: ClassCastException) {
            savedStateHandle.remove<ScrollStateSnapshot>(key = key)
            null
        } ?: snapshots[key] ?: ScrollStateSnapshot(0, 0)
    }

    /**
     * Save the scroll state to the savedState Bundle
     */
    fun saveScrollState(index: Int, offset: Int, key: String) {
        val snapshot = ScrollStateSnapshot(index, offset)
        // The in-memory copy covers the case where saved state lacks the key.
        snapshots[key] = snapshot
        savedStateHandle[key] = snapshot
    }
}
