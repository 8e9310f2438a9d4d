/*
 * Looks up user-facing strings by key in translation maps keyed first by language code, then by
 * string key. A remote translation map, fetched once in the background at construction, is checked
 * first. A map parsed lazily from a remote config value comes second, and the caller's fallback
 * text is used last. The language is read from shared preferences on every call, so a change there
 * takes effect on the next lookup.
 */
package app.language

import android.content.Context
import app.remoteconfig.RemoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.json2.Types
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocalizedStrings(
    private val context: Context,
    val remoteConfig: RemoteConfig,
    private val moshi: Moshi, scope: CoroutineScope, ioDispatcher: CoroutineDispatcher
) {

    /**
     * Parsed on first access, which happens only when the remote map has no entry for a lookup. A
     * parse failure leaves it null for the rest of the object's life.
     */
    private val cachedTranslations by lazy {
        remoteConfig.getRemoteString("app_translations_v1").let { json ->
            parseTranslations(json)
        }
    }

    // Filled in the background; looked up before the cached translations
    @Volatile
    private var remoteTranslations: Map<String,Map<String,String>>? = null

    init {
        // Fetch errors are swallowed, leaving the remote map as it was. A blank result sets it to
        // null, so lookups fall through to the cached map.
        scope.launch(ioDispatcher) {
            try {
                val remote = remoteConfig.fetchAndActivate().await()
                remoteTranslations = remote.takeIf { it.isNotBlank() }?.let { parseTranslations(it) }
            } catch (_: Exception) { }
        }
    }

    fun getString(key: String, fallback: String): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val langCode = prefs.getString(PREF_LANGUAGE_CODE, null)?.trim().orEmpty()
            .let { code ->
                if (code.isBlank()) {
                    Locale.getDefault().language
                } else {
                    // Tags are reduced to their language, so pt-BR gives pt. An ill-formed tag
                    // such as en_US yields an empty language, so the raw code is kept.
                    val normalized = Locale.forLanguageTag(code).language
                    if (normalized.isNotBlank()) normalized else code
                }
            }

        // Each map applies the English fallback on its own, so an English entry in the remote map
        // wins over a language-specific entry in the cached map.
        lookupTranslation(remoteTranslations, langCode, key)?.let { return it }

        lookupTranslation(cachedTranslations, langCode, key)?.let { return it }

        return fallback
    }

    /**
     * Malformed JSON, or any exception from the adapter, gives null instead of throwing.
     */
    fun parseTranslations(json: String): Map<String,Map<String,String>>? = try {
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java))
        val adapter: JsonAdapter<Map<String,Map<String,String>>> = moshi.adapter(type)
        adapter.fromJson(json)
    } catch (_: Exception) { null }

    /** The translations looked up first: the background fetch fills them, a start task may set them. */
    var translations: Map<String,Map<String,String>>?
        get() = remoteTranslations
        set(value) { remoteTranslations = value }

    companion object {
        /**
         * The preference file and key that getString reads for the chosen language code.
         */
        private const val PREFS_NAME = "app_language_prefs"
        private const val PREF_LANGUAGE_CODE = "selected_language_code"

        // Falls back to the English entry when the language has no value for the key
        fun lookupTranslation(
            map: Map<String, Map<String, String>>?,
            lang: String,
            key: String
        ): String? =
            map?.let { m -> m[lang]?.get(key) ?: m["en"]?.get(key) }
    }
}
