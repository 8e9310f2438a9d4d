package nordevex

import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import logging.AppGlobals
import storage.StorageKeys

/**
 * Shared Preference Storage Service
 *
 * This class provides methods to save and retrieve documents from shared preferences using JSON serialization.
 *
 * @param defaultPreferences The shared preferences instance.
 */
class StickyBucketPreferences(private val defaultPreferences: SharedPreferences) {

    /**
     * The JSON serializer for encoding and decoding documents.
     */
    private val json by lazy {
        // With ignoreUnknownKeys and isLenient, stored strings that have extra fields or relaxed
        // syntax still parse. The instance is built on first load or save.
        Json {
            prettyPrint = false
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    /**
     * Loads a document from shared preferences.
     *
     * @param key The key of the document to load.
     * @return The document as a JSON object, or null if not found.
     */
    fun loadDocument(key: String): JsonObject? {
        // Loading and saving both map the key through StorageKeys.keyFor, so they must stay in
        // step.
        val string = defaultPreferences.getString(StorageKeys.keyFor(key), null)
        AppGlobals.recordVerboseEvent(string)
        return if (string != null) {
            // Malformed stored text makes this throw. The exception is not caught here.
            json.decodeFromString(JsonObject.serializer(), string)
        } else null
    }

    /**
     * Saves a document to shared preferences.
     *
     * @param key The key of the document to save.
     * @param content The document to save.
     */
    fun saveDocument(key: String, content: JsonObject) {
        val string = json.encodeToString(JsonObject.serializer(), content)
        AppGlobals.recordVerboseEvent(string)
        // apply() makes the value visible in memory at once and writes it to disk asynchronously.
        defaultPreferences.edit().putString(StorageKeys.keyFor(key), string).apply()
    }
}
