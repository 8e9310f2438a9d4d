/*
 * Writes selected fields of an RtdnModel into the user's Firestore document as a single mutation.
 * execute takes whichever of the fcm, adid and appiid values the metadata flags mark as absent and
 * converts each one to a field value. It also gathers their paths, then submits the mutation under
 * the transaction object's lock and suspends until the returned task completes.
 */
package app.pelvoria.sync

import app.media.parse.p1_2
import ij.k
import nj.j_2
import nj.l_2
import oj.m_2
import eldelin.UserDocuments
import remote.FirestoreWrite
import rj.q_2
import tap.photo.boost.restoration.rtdn.internal.model.RtdnModel
import java.util.Arrays
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class UserDataUpload(
    userDataFirebase: RtdnModel,
    private val metadata: ThumbnailCache,
) : FirestoreWrite(userDataFirebase, 9) {

    override suspend fun execute() {
        val userModel = this.data as RtdnModel
        val ref = UserDocuments.reference(userModel)

        val map = LinkedHashMap<String, Any>()

        val fcm = k(Arrays.asList<Any>(userModel.pushNotificationToken))
        // Each field is added only when its metadata flag is false. If all three flags are true,
        // the map is empty and the mutation is still submitted with no fields.
        if (!metadata.hasFcm) map["fcm"] = fcm

        val gAdsId = userModel.googleAdsId
        if (!metadata.hasAdid) map["adid"] = gAdsId

        val appInstanceId = userModel.firebaseAnalyticsId
        if (!metadata.hasAppInstanceId) map["appiid"] = appInstanceId

        // Parse each entry into the field mask and the value to write
        val firestore = ref.b.g
        val context = p1_2(3, 7)
        val fieldPath = j_2.c
        val mergeBuilder = l_2()
        for (next in map) {
            val single = ij.j_2.a(next.key).a
            val next = next.value
            // Values of type ij.l_2 only add their path to context.c. Every other value is
            // converted, and when the conversion is non-null it is added to both context.c and
            // mergeBuilder.
            if (next is ij.l_2) {
                (context.c as HashSet<Any>).add(single)
            } else {
                val childPath = if (fieldPath != null) fieldPath.b(single) as j_2 else null
                val context2 = zd.h_2(context, childPath, false)
                if (childPath != null) {
                    for (i in 0 until childPath.a.size) {
                        context2.E(childPath.g(i))
                    }
                }
                val fieldValue = firestore.a(rj.k.b(next, rj.j_2.d), context2)
                if (fieldValue != null) {
                    (context.c as HashSet<Any>).add(single)
                    mergeBuilder.g(single, fieldValue)
                }
            }
        }
        val mergePatch = oj.f_2(context.c as HashSet<Any>)
        val fieldJUnmodifiable = java.util.Collections.unmodifiableList(context.d as ArrayList<Any>)

        val mutations = java.util.Collections.singletonList(
            oj.l_2(
                ref.a,
                mergeBuilder,
                mergePatch,
                m_2(null, true),
                fieldJUnmodifiable,
            ),
        )

        val transaction = ref.b.i
        // transaction.n() runs before w, inside the same lock on transaction.
        val w = synchronized(transaction) {
            transaction.n()
            return@synchronized (transaction.c as ui.c_2).w(mutations)
        }
        // A failed write task resumes with its exception, so execute throws. On success, execute
        // returns normally.
        suspendCoroutine<Unit> { cont ->
            w.continueWith(rj.l_2.b, q_2.a)
                .addOnSuccessListener { cont.resume(Unit) }
                .addOnFailureListener { cont.resumeWithException(it) }
        }
    }
}
