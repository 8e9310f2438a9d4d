/*
 * Private suspend helpers for favourite updates, DataStore reads and updates, remote refreshes and
 * upload errors. They write results into Ref holders or return them. updateSnapshot transforms the
 * current DataStore value on the given context. It writes the result back only if it changed, and
 * rejects in-place mutation.
 */
package app.coroutine

import concurrent.CoroutineLauncher
import datastore.DataStoreFacade
import datastore.DataStoreIOException
import datastore.DataStoreSnapshot
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import remote.ErrorOutcome
import remote.LoadKind
import remote.LoadSnapshot
import remote.RemoteRefresher
import remote.SnapshotSelector
import remote.SuccessOutcome
import results.OutcomeApplier
import app.contrast.save.TransformationUploader

/**
 * Each pair is (id, favourite flag); updateFavorite takes the flag first. Calls run one per pair,
 * in list order.
 */
private suspend fun MediaSyncManager.applyFavoriteUpdates(updates: ArrayList<Pair<Long, Boolean>>) {
    updates.forEach { (id, isFavourite) ->
        mediaFileDao.updateFavorite(isFavourite, id)
    }
}

/**
 * If getVersion throws, element already holds the new data. If readDataOrDefault throws, element
 * keeps its prior value, and that value is written.
 */
private suspend fun Ref.ObjectRef<Any?>.readVersionOrFallback(version: Ref.IntRef, dataStore: DataStoreFacade) {
    try {
        element = dataStore.readDataOrDefault()
        version.element = dataStore.versionSource().getVersion()
    } catch (throwable: DataStoreIOException) {
        version.element = dataStore.writeData(element, true)
    }
}

private suspend fun DataStoreFacade.updateSnapshot(context: CoroutineContext, method: suspend (Any?) -> Any?): Any? {

    val readValue: DataStoreSnapshot = readState(true)
    val result = CoroutineLauncher.withContext(context) { method(readValue.value) }

    val newSnapshot = readValue.value
    // The hash is recomputed after the transform, with null counting as 0. A mismatch with the
    // hash taken at read time means the transform mutated the stored value in place.
    if (newSnapshot?.hashCode() ?: 0 != readValue.valueHash) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    // Writes only when the result is not equal to the read value, so returning an equal value
    // skips the write.
    if (readValue.value != result) {
        writeData(result, true)
    }

    return result
}

private suspend fun RemoteRefresher.refreshBooleanState(state: Ref.BooleanRef) {

    // If the selector yields no LoadSnapshot, the function returns and state is left unchanged.
    val request = stateHolder.withState(SnapshotSelector.instance) as LoadSnapshot? ?: return
    val outcome = mediator.load(LoadKind.REFRESH, request)

    val flag = when (outcome) {

        is SuccessOutcome -> {
            // Both branches apply the outcome through OutcomeApplier with a different integer
            // argument and cast the result to Boolean.
            stateHolder.withState(OutcomeApplier(outcome, 26)) as Boolean
        }

        is ErrorOutcome -> {
            stateHolder.withState(OutcomeApplier(outcome, 27)) as Boolean
        }
    }
    state.element = flag
}

private suspend fun TransformationUploader.handleUploadError(cause: Throwable, uploadId: String, workId: Long?) {
    // Always passes true as the second argument.
    handleError(cause, true, uploadId, workId)
}
