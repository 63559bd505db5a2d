// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central does
// not serve: values come from the in-app defaults XML that the app sets (res/xml/
// remote_config_defaults.xml); a fetch reaches no server and activates those defaults, over which go
// the values that a JSON file holds, as the console would serve them, where the setting
// alledor.remote_config names one.
package com.google.firebase.remoteconfig

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File

class FirebaseRemoteConfig private constructor() {

    private val defaults = LinkedHashMap<String, String>()
    private val active = LinkedHashMap<String, String>()

    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(this) { active.mapValues { FirebaseRemoteConfigValue(it.value) } }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        // The fetch interval is only stored and never enforced, whereas the real client throttles
        // fetches by it.
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        val values = LinkedHashMap<String, String>()
        app.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var tag: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") key = null
                        if (tag == "value" && key != null) values[key!!] = ""
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> key?.let { values[it] = parser.text }
                    }
                    XmlPullParser.END_TAG -> tag = null
                }
            }
        }
        synchronized(this) {
            defaults.clear()
            defaults.putAll(values)
            for ((k, v) in values) active.putIfAbsent(k, v)
        }
        return Tasks.forResult(null)
    }

    /** There is no server to fetch from: the defaults become the active values, then the served ones. */
    fun fetchAndActivate(): Task<Boolean> {
        val served = System.getProperty("alledor.remote_config")?.let { JSONObject(File(it).readText()) }
        synchronized(this) {
            active.clear()
            active.putAll(defaults)
            served?.keys()?.forEach { active[it] = served.get(it).toString() }
        }
        return Tasks.forResult(served != null)
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

/**
 * Only asString is offered; the real value also has asBoolean, asLong, asDouble and getSource.
 */
class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43_200L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { minimumFetchIntervalInSeconds = duration }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
