// Part of the stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which
// Maven Central does not serve: the settings objects the app builds (the store is always memory).
package com.google.firebase.firestore

/**
 * Holds only the cache settings; the real settings class also carries host, SSL and other options.
 */
class FirebaseFirestoreSettings private constructor(val cacheSettings: LocalCacheSettings?) {
    class Builder {
        private var cacheSettings: LocalCacheSettings? = null

        fun setLocalCacheSettings(settings: LocalCacheSettings): Builder = apply { cacheSettings = settings }

        fun build(): FirebaseFirestoreSettings = FirebaseFirestoreSettings(cacheSettings)
    }
}

interface LocalCacheSettings

class MemoryCacheSettings private constructor(val garbageCollectorSettings: MemoryEagerGcSettings?) : LocalCacheSettings {
    class Builder internal constructor() {
        private var gcSettings: MemoryEagerGcSettings? = null

        fun setGcSettings(settings: MemoryEagerGcSettings): Builder = apply { gcSettings = settings }

        fun build(): MemoryCacheSettings = MemoryCacheSettings(gcSettings)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class MemoryEagerGcSettings private constructor() {
    class Builder internal constructor() {
        fun build(): MemoryEagerGcSettings = MemoryEagerGcSettings()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
