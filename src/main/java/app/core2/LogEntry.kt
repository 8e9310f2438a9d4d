/*
 * Holds one log record with session, device and app fields, and serializes it to a compact JSON
 * string through toString; osVersion and deviceModel default to the running device's Build values
 * when the caller does not pass them.
 */
package app.core2

import android.os.Build
import org.json.JSONObject

data class LogEntry(
        val date: String,
        val tag: String,
        val deviceID: String,
        val logLevel: String,
        val timeline: Float,
        val screen: String,
        val lastSessionID: String,
        val sessionID: String,
        val params: JSONObject,
        val time: Long,
        val platform: Int = 1,
        val sdkVersion: String = "3.6.41",
        val osVersion: String = Build.VERSION.RELEASE,
        val deviceModel: String = Build.MODEL,
        val appVersion: String,
        val appPackage: String
) {
    /**
     * Builds a new JSONObject on each call and puts params in as a nested object, not as an
     * escaped string.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("date", date)
        json.put("timeline", timeline)
        json.put("logLevel", logLevel)
        json.put("tag", tag)
        json.put("params", params)
        json.put("deviceID", deviceID)
        json.put("sessionID", sessionID)
        json.put("screen", screen)
        json.put("platform", platform)
        json.put("sdkVersion", sdkVersion)
        json.put("deviceModel", deviceModel)
        json.put("time", time)
        json.put("appVersion", appVersion)
        // Keys differ from property names here: osVersion is written as "os" and appPackage as
        // "bundleIdentifier".
        json.put("os", osVersion)
        json.put("bundleIdentifier", appPackage)
        return json.toString()
    }
}
