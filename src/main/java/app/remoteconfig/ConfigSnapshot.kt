package app.remoteconfig

import org.json.JSONArray
import org.json.JSONObject

/** A fetched remote-config template: its values, its rollouts' metadata and its version (Firebase Remote Config is a stand-in here). */
class ConfigSnapshot(val configValues: JSONObject, val rolloutMetadata: JSONArray, val templateVersion: Long)
