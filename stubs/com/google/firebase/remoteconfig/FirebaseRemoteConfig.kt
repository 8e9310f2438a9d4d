// Stand-in for Firebase Remote Config (not served by the registry): values are the in-app defaults,
// overlaid with the JSON object that fetchAndActivate() reads from the back-end stand-in
// ("<base>/remote_config.json", base from the back-end stand-in's URL property) when one is set, or from the
// file that the system property `remote.config.file` names (a run's own values, e.g. a minimum version code).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * The defaults from the app's XML resource [resourceId] (<entry><key/><value/></entry> rows), read through the
     * default Firebase app's context as the library does; without that app none are set.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val context = runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull() ?: return Tasks.forResult(null)
        val xml = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (xml.eventType != XmlPullParser.END_DOCUMENT) {
            when (xml.eventType) {
                XmlPullParser.START_TAG -> tag = xml.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = xml.text
                    "value" -> value = xml.text
                }
                XmlPullParser.END_TAG -> {
                    if (xml.name == "entry" && key != null && value != null) defaults[key!!] = value!!
                    if (xml.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
            xml.next()
        }
        return Tasks.forResult(null)
    }

    /** Fetches the run's or the back-end stand-in's values and makes them active; true when values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val file = System.getProperty(FILE_PROPERTY)?.let(::File)
        val base = System.getProperty(standin.backend.BackendStandIn.URL_PROPERTY)
        if (file == null && base == null) return Tasks.forResult(false)
        return Tasks.call(executor) {
            val json = JSONObject(file?.readText() ?: URL(base!!.trimEnd('/') + "/remote_config.json").readText())
            val fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
            val changed = fetched != active.toMap()
            active.clear()
            active.putAll(fetched)
            changed
        }
    }

    /** Sets an active value directly (what a completed fetch does). */
    fun setActiveValue(key: String, value: String) {
        active[key] = value
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    /** Every key with a default or an active value. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = (defaults.keys + active.keys).associateWith { key -> FirebaseRemoteConfigValue(getString(key)) }

    companion object {
        const val FILE_PROPERTY = "remote.config.file"
        private val executor = Executors.newSingleThreadExecutor()
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
