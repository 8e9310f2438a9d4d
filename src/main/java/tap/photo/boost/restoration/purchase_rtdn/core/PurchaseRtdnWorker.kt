/*
 * Runs as a WorkManager job that forwards one purchase, given by a purchase token and product id
 * in the input data, to every RTDN sender supplied by a Hilt entry point. doWork runs
 * sendAndReport for each sender at once. Each run collects the current identifiers, fills gaps
 * from the mappings stored for that sender, product and token, and sends only when the merged set
 * differs from what was loaded. The merged set is saved after a send that returns success or
 * retry. The job returns failure only for missing input, retry if any sender asks for it, and
 * success otherwise.
 */
package tap.photo.boost.restoration.purchase_rtdn.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import identifiers.FullIdentifiers
import identifiers.HashedIdentifiers
import identifiers.PurchaseIdentifiers
import identifiers.SendFailure
import identifiers.SendRetry
import identifiers.SendSuccess
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber as Logger
import reporting.ErrorReporter
import rtdn.IdentifierCollector
import rtdn.IdentifierMappingRepository
import rtdn.RtdnSender
import rtdn.RtdnWorkerEntryPoint

class PurchaseRtdnWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    // Lazy: the app context is only needed if the inputs pass validation.
    private val deps = lazy {
        EntryPointAccessors.fromApplication(applicationContext, RtdnWorkerEntryPoint::class.java)
    }

    override suspend fun doWork(): ListenableWorker.Result {
        // Absent keys become empty strings through orEmpty, so a missing value and an empty one
        // fail the same check below.
        val purchaseToken = inputData.getString("purchase_token").orEmpty()
        val productId = inputData.getString("product_id").orEmpty()
        if (purchaseToken.isEmpty() || productId.isEmpty()) {
            Logger.tag("PurchaseRtdn").w("worker input missing or empty, refusing retry")
            // Failure rather than retry, because rerunning with the same input data cannot make
            // these values appear.
            return ListenableWorker.Result.failure()
        }

        // The entry point is resolved only here, after validation, which is what the lazy field
        // defers.
        val app = deps.value
        val senders = app.senders()
        val repository = app.identifierRepository()
        val collector = app.identifierCollector()
        val reporter = app.errorReporter()

        Logger.tag("PurchaseRtdn").d(
            "worker start attempt=${runAttemptCount} senders=${senders.map { s -> s.id }}"
        )
        // Each sender gets its own async child, and coroutineScope waits for all of them.
        // sendAndReport catches what its body throws and turns it into a boolean, so one sender
        // asking for a retry does not stop the others.
        val anyFailure = coroutineScope {
            senders.map { sender ->
                async {
                    sendAndReport(sender, purchaseToken, productId, collector, repository, reporter)
                }
            }.awaitAll().any { it }
        }
        // A single true retries the whole job, and the next attempt runs every sender again,
        // including those that returned false this time.
        if (anyFailure) {
            Logger.tag("PurchaseRtdn").d("retry needed attempt=${runAttemptCount}")
            return ListenableWorker.Result.retry()
        }
        Logger.tag("PurchaseRtdn").d("worker done")
        return ListenableWorker.Result.success()
    }

    companion object {
        /**
         * Fills missing identifiers from the stored mappings and sends them once. Cannot throw.
         * Returns true if this product must be retried.
         */
        private suspend fun sendAndReport(
            sender: RtdnSender,
            purchaseToken: String,
            productId: String,
            collector: IdentifierCollector,
            repository: IdentifierMappingRepository,
            reporter: ErrorReporter
        ): Boolean {
            return try {
                val senderId = sender.id
                // Collection runs on the dispatcher the collector supplies. The variant it
                // returns, full or hashed, decides the key names used in every later step.
                val ids = withContext(collector.dispatcher) { collector.collectIdentifiers(senderId) }
                val requestedKeys = identifierKeys(ids)
                val mappedIds =
                    repository.loadMappedIdentifiers(sender.id, productId, purchaseToken, requestedKeys)
                // Freshly collected non-empty values win, and stored ones only fill the gaps.
                val enrichedIds = fillMissing(ids, mappedIds)
                // Empty fields are dropped, so the comparison below sees only identifiers that are
                // actually known.
                val enrichedMap = enrichedIds.toMap()
                val complete = isComplete(enrichedIds)
                // Nothing new compared to the stored mappings: only retry while still incomplete.
                if (enrichedMap == mappedIds) {
                    Logger.tag("PurchaseRtdn").d(
                        "sender=[${sender.id}] stored identifiers unchanged"
                    )
                    // The send is skipped here. It counts as a retry only while some identifier is
                    // still empty, for example when neither a fresh nor a stored fcmToken exists.
                    return !complete
                }

                when (val outcome = sender.send(purchaseToken, productId, enrichedIds)) {
                    SendSuccess -> {
                        // Stores the merged map that was just sent, under the same sender, product
                        // and token used for the load.
                        repository.saveIdentifiers(enrichedMap, sender.id, productId, purchaseToken)
                        false
                    }

                    SendRetry -> {
                        // Saved even though the send asks for a retry, so identifiers gathered on
                        // this attempt are kept for the next one.
                        repository.saveIdentifiers(enrichedMap, sender.id, productId, purchaseToken)
                        true
                    }

                    is SendFailure -> {
                        // Unlike the other outcomes, nothing is saved here. The cause goes to the
                        // reporter before a retry is requested.
                        Logger.tag("PurchaseRtdn").e(
                            "sender=[${sender.id}] failed productId=[$productId]"
                        )
                        reporter.report(
                            "sender=[${sender.id}] failed productId=[$productId]",
                            outcome.cause
                        )
                        true
                    }
                }
            } catch (t: Throwable) {
                // Any throwable from collecting, loading, merging, sending or saving ends up here
                // and becomes a retry for this sender.
                Logger.tag("PurchaseRtdn").e(
                    "sender=[${sender.id}] threw productId=[$productId]"
                )
                reporter.report(
                    "sender=[${sender.id}] threw productId=[$productId]",
                    t
                )
                true
            }
        }

        /**
         * Complete means all four identifiers of the variant are non-empty. It only decides the
         * result of the unchanged-mappings branch.
         */
        private fun isComplete(ids: PurchaseIdentifiers): Boolean = when (ids) {
            is FullIdentifiers ->
                ids.googleAdId.isNotEmpty() &&
                        ids.appInstanceId.isNotEmpty() &&
                        ids.appsFlyerId.isNotEmpty() &&
                        ids.fcmToken.isNotEmpty()

            is HashedIdentifiers ->
                ids.adid.isNotEmpty() &&
                        ids.appInstanceId.isNotEmpty() &&
                        ids.appsFlyerId.isNotEmpty() &&
                        ids.fcmToken.isNotEmpty()
        }

        /**
         * These key names must match the literals in fillMissing and toMap. Otherwise loaded
         * values would not be picked up, and the equality check would compare maps with different
         * keys.
         */
        private fun identifierKeys(ids: PurchaseIdentifiers): Set<String> = when (ids) {
            is FullIdentifiers -> setOf("googleAdId", "appInstanceId", "appsFlyerId", "fcmToken")
            is HashedIdentifiers -> setOf("adid", "appInstanceId", "appsFlyerId", "fcmToken")
        }

        private fun fillMissing(
            ids: PurchaseIdentifiers,
            mappedIds: Map<String, String>
        ): PurchaseIdentifiers = when (ids) {
            is FullIdentifiers -> FullIdentifiers(
                pick(ids.googleAdId, mappedIds, "googleAdId"),
                pick(ids.appInstanceId, mappedIds, "appInstanceId"),
                pick(ids.appsFlyerId, mappedIds, "appsFlyerId"),
                pick(ids.fcmToken, mappedIds, "fcmToken")
            )

            is HashedIdentifiers -> HashedIdentifiers(
                pick(ids.adid, mappedIds, "adid"),
                pick(ids.appInstanceId, mappedIds, "appInstanceId"),
                pick(ids.appsFlyerId, mappedIds, "appsFlyerId"),
                pick(ids.fcmToken, mappedIds, "fcmToken")
            )
        }

        /**
         * For example, value "" with stored fcmToken "t1" gives "t1". A non-empty value is
         * returned unchanged, and a key with no stored entry gives "".
         */
        private fun pick(value: String, mappedIds: Map<String, String>, key: String): String =
            value.takeIf(String::isNotEmpty) ?: mappedIds[key].orEmpty()

        /**
         * A fully empty set becomes an empty map, not a map of empty strings.
         */
        private fun PurchaseIdentifiers.toMap(): Map<String, String> = when (this) {
            is FullIdentifiers -> buildMap {
                googleAdId.takeIf(String::isNotEmpty)?.let { put("googleAdId", it) }
                appInstanceId.takeIf(String::isNotEmpty)?.let { put("appInstanceId", it) }
                appsFlyerId.takeIf(String::isNotEmpty)?.let { put("appsFlyerId", it) }
                fcmToken.takeIf(String::isNotEmpty)?.let { put("fcmToken", it) }
            }

            is HashedIdentifiers -> buildMap {
                adid.takeIf(String::isNotEmpty)?.let { put("adid", it) }
                appInstanceId.takeIf(String::isNotEmpty)?.let { put("appInstanceId", it) }
                appsFlyerId.takeIf(String::isNotEmpty)?.let { put("appsFlyerId", it) }
                fcmToken.takeIf(String::isNotEmpty)?.let { put("fcmToken", it) }
            }
        }
    }
}
