// Stand-in for the session-recording SDK (not served by Maven). It records nothing on screen: it
// keeps, in memory, whether a session was started with which configuration, and the events,
// user properties and occluded areas the app hands it for that session.
package com.uxcam

import android.content.Context
import feature.FeatureConfig
import org.json.JSONArray

object UXCam {
    @JvmStatic
    var configuration: FeatureConfig? = null
        private set
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()
    val userProperties = linkedMapOf<String, Any>()
    private var occludedRects: JSONArray? = null

    @JvmStatic
    fun startWithConfiguration(context: Context, config: FeatureConfig) {
        configuration = config
    }

    @JvmStatic
    fun isRecording(): Boolean = configuration != null

    @JvmStatic
    fun setUserProperty(key: String, value: Any) {
        if (isRecording()) userProperties[key] = value
    }

    @JvmStatic
    fun logEvent(name: String) {
        if (isRecording()) events += name to null
    }

    @JvmStatic
    fun logEvent(name: String, properties: Map<String, Any>) {
        if (isRecording()) events += name to properties
    }

    @JvmStatic
    fun occludeRectsOnNextFrame(rects: JSONArray) {
        occludedRects = rects
    }

    /** Sessions are never uploaded here: one pending session while recording. */
    @JvmStatic
    fun pendingUploads(): Int = if (isRecording()) 1 else 0
}
