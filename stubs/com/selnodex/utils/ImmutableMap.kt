// Stand-in for the Selnodex paywall and billing SDK, which Maven Central does not serve:
// a read-only map of a profile's entries.
package com.selnodex.utils

class ImmutableMap<K, V>(map: Map<K, V>) : Iterable<Map.Entry<K, V>> {
    private val map: Map<K, V> = LinkedHashMap(map)

    operator fun get(key: K): V? = map[key]

    fun entrySet(): Set<Map.Entry<K, V>> = map.entries

    override fun iterator(): Iterator<Map.Entry<K, V>> = map.entries.iterator()
}
