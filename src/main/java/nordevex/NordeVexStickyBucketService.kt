package nordevex

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sdk.growthbook.stickybucket.GBStickyBucketService
import com.sdk.growthbook.utils.GBStickyAssignmentsDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import logging.AppGlobals

/**
 * Grow Book Sticky Bucket Service
 *
 * This class implements the GBStickyBucketService interface and provides methods
 * to save and retrieve sticky bucket assignments.
 */
class NordeVexStickyBucketService(
    private val storage: StickyBucketPreferences
) : GBStickyBucketService {

    override val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Saves the given sticky bucket assignments document.
     *
     * @param doc The sticky bucket assignments document to save.
     */
    override suspend fun saveAssignments(doc: GBStickyAssignmentsDocument) {
        val attributeName = doc.attributeName
        val attributeValue = doc.attributeValue
        // For example, joinKey("id", "42") gives "id||42", which is stored under
        // "tapStickyBuckets_id||42".
        val key = joinKey(attributeName, attributeValue)
        // Any failure is recorded to Crashlytics and swallowed, so the assignment is simply not
        // persisted.
        runCatching {
            // The document is encoded and then parsed back because storage takes a JsonObject. If
            // the cast fails, runCatching catches it.
            val messageJson = Json.encodeToString(doc)
            val document = Json.parseToJsonElement(messageJson) as JsonObject
            storage.saveDocument("tapStickyBuckets_$key", document)
            AppGlobals.recordLogEvent(document.toString())
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Retrieves the sticky bucket assignments for the given attribute name and value.
     *
     * @param attributeName The attribute name.
     * @param attributeValue The attribute value.
     * @return The sticky bucket assignments document, or null if not found.
     */
    override suspend fun getAssignments(attributeName: String, attributeValue: String): GBStickyAssignmentsDocument? {
        val key = joinKey(attributeName, attributeValue)
        // This returns null both when nothing is stored and when loading or decoding throws, so
        // callers cannot tell the two cases apart.
        return runCatching {
            val document = storage.loadDocument("tapStickyBuckets_$key")
            if (document != null) {
                AppGlobals.recordDebugEvent(document.toString())
                val stickyDoc =
                    Json.decodeFromJsonElement<GBStickyAssignmentsDocument>(
                        document,
                    )
                AppGlobals.recordInfoEvent(stickyDoc.toString())
                stickyDoc
            } else null
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrNull()
    }

    /**
     * Retrieves all sticky bucket assignments for the given attributes.
     *
     * @param attributes The attributes for which to retrieve sticky bucket assignments.
     * @return A map of join keys to sticky bucket assignments documents.
     */
    override suspend fun getAllAssignments(attributes: Map<String, String>): Map<String, GBStickyAssignmentsDocument> {
        val result = mutableMapOf<String, GBStickyAssignmentsDocument>()
        for ((attrName, attrValue) in attributes) {
            val doc = getAssignments(attrName, attrValue)
            if (doc != null) {
                // The result is keyed by the document's own name and value. Because saving used
                // the same pair for the storage key, this normally equals the requested pair.
                result[joinKey(doc.attributeName, doc.attributeValue)] = doc
            }
        }
        AppGlobals.recordLogEvent(result.toString())
        return result
    }

    companion object {
        /**
         * Joins the given attribute name and value into a single key.
         *
         * @param attrName The attribute name.
         * @param attrValue The attribute value.
         * @return The joined key.
         */
        fun joinKey(attrName: String, attrValue: String): String {
            return "$attrName||$attrValue"
        }
    }
}
