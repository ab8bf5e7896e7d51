// Stand-in for Firebase Remote Config (firebase-config, not served): only what this project calls.
// Remote Config's server can't be had here: a fetch reads the values it would serve from the local
// JSON object file that the system property "mobila.remoteconfig" names ({"key": value, ...}). With the
// property unset, a fetch succeeds with no values, so the defaults apply.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private var defaults: Map<String, String> = emptyMap()
    private var active: Map<String, String> = emptyMap()

    /**
     * The app sets a minimum fetch interval of 0, so every fetch reads the served values.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * Defaults from an XML resource of <defaultsMap><entry><key/><value/></entry>...</defaultsMap>.
     */
    @Synchronized
    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        defaults = app.applicationContext.resources.getXml(resourceId).use { readDefaults(it) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /**
     * Fetches the served values and makes them current; the result tells whether they differ from
     * the values current before.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> = try {
        val values = fetch()
        val changed = values != active
        active = values
        Tasks.forResult(changed)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    private fun fetch(): Map<String, String> {
        val path = System.getProperty(SERVED_VALUES_PROPERTY) ?: return emptyMap()
        val json = JSONObject(File(path).readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        key?.let { values[it] = value }
                        key = null
                        value = ""
                    }
                    tag = null
                }
            }
        }
        return values
    }

    companion object {
        const val SERVED_VALUES_PROPERTY = "mobila.remoteconfig"

        private val instances = HashMap<String, FirebaseRemoteConfig>()

        /**
         * The Remote Config of the default FirebaseApp; a new FirebaseApp gets a new one.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return instances[app.name]?.takeIf { it.app === app }
                ?: FirebaseRemoteConfig(app).also { instances[app.name] = it }
        }
    }
}
