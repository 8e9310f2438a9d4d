/*
 * Runs one of two operations on an RtdnModel, chosen by mode. In mode 0 it suspends until a
 * Firestore set completes. That set writes each non-empty identifier under its short key and
 * limits the merge to exactly those keys, so other fields of the document keep their values.
 * Success resumes with the model, and failure resumes by throwing the exception.
 */
package app.pelvoria.sync

import com.google.firebase.firestore.SetOptions
import operation.ModelOperation
import eldelin.UserDocuments.reference as rtdnDocument
import tap.photo.boost.restoration.rtdn.internal.model.RtdnModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Mode 0 merges the non-empty identifiers into the model's Firestore document;
// any other mode returns the advertising id.
internal class RtdnDataFieldTask(
    model: RtdnModel,
    @JvmField val mode: Int
) : ModelOperation(model, 9) {

    override suspend fun execute(): Any? = when (mode) {
        0 -> suspendCoroutine<Any?> { continuation ->
            val model = target as RtdnModel
            val reference = rtdnDocument(model)
            // The push token is stored as a one-element list and the other ids as plain strings;
            // for example, token t, an empty ads id and analytics id a give {fcm: [t], appiid: a}.
            val data = mutableMapOf<String, Any>().apply {
                val list = listOf(model.pushNotificationToken)
                if (model.pushNotificationToken.isNotEmpty()) {
                    this["fcm"] = list
                }

                if (model.googleAdsId.isNotEmpty()) {
                    this["adid"] = model.googleAdsId
                }

                if (model.firebaseAnalyticsId.isNotEmpty()) {
                    this["appiid"] = model.firebaseAnalyticsId
                }
            }
            val fields = buildList {
                if (model.pushNotificationToken.isNotEmpty()) {
                    add("fcm")
                }
                if (model.googleAdsId.isNotEmpty()) {
                    add("adid")
                }
                if (model.firebaseAnalyticsId.isNotEmpty()) {
                    add("appiid")
                }
            }

            reference.set(data, SetOptions.mergeFields(*fields.toTypedArray())).addOnSuccessListener {
                continuation.resume(model)
            }.addOnFailureListener(TaskResumeListener(continuation))
        }
        else -> (target as RtdnModel).googleAdsId
    }
}
