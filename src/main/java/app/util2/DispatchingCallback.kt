/*
 * Implements many callback interfaces in one class, and each callback casts payload to the type it
 * expects. In execute and invoke, kind picks the branch; the other callbacks ignore kind. A
 * payload of the wrong type for the callback being invoked fails with ClassCastException. Both
 * secondary constructors drop one argument: the bitmap one fixes kind to 16 and ignores the time,
 * and the analytics one ignores the source.
 */
package app.util2

import android.graphics.Bitmap
import android.util.Pair
import app.functional.LambdaAdapter
import app.util.ObjectHolder
import capture.BitmapConsumer
import codec.CodecInfo
import codec.CodecMimeTypes
import codec.Scorer
import collect.ImmutableLists
import collect.ReadOnlyList
import common.CompletionCallback
import coroutines.ActiveJob
import com.google.android.gms.internal.ads.Bc_2
import com.google.android.gms.internal.ads.dD
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.ListenerEvent
import futures.FutureCompleter
import futures.FutureResolver
import handlers.CursorHandler
import integrity.IntegrityTokenManager
import media.MediaMetadata
import media.PlayerListener
import media.PlayerState
import media.TrackFormat
import media.TrackGroup
import metrics.ClientMetrics
import metrics.DropReason
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import persistence.EventStore
import persistence.MetricsStore
import persistence.SQLiteEventStore
import playback.AnalyticsSource
import playback.PlaybackStatsBuilder
import playback.QueryCallback
import scheduling.MetricsUploader
import scheduling.WorkInitializer
import screenshot.occlusion.BitmapCallback
import selection.SelectorParameters
import selection.TrackInfo
import selection.TrackInfoFactory
import sync.CriticalSection
import timing.TimeUtils
import app.core2.AnrListener
import tracking.AnrTracker
import app.core2.ThreadSampler
import transport.TransportContext
import java.util.Locale

class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : ListenerEvent, CriticalSection, FutureResolver, OnSuccessListener<Any?>, OnFailureListener, Scorer, AnrListener,
    BitmapCallback, TrackInfoFactory {

    constructor(callback: BitmapConsumer, time: Long) : this(16, callback)

    constructor(source: AnalyticsSource, payload: Any?, kind: Int) : this(kind, payload)

    override fun execute(): Any? = when (kind) {
        // Clears all dropped-event records and stamps the current clock time as the last metrics
        // upload in one transaction, so neither change is kept without the other; returns null.
        8 -> {
            val holder = payload as MetricsUploader
            val dbHelper = holder.metricsStore as SQLiteEventStore
            val db = dbHelper.getDatabase()
            db.beginTransaction()
            try {
                db.compileStatement("DELETE FROM log_event_dropped").execute()
                db.compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=${dbHelper.clock.getTime()}"
                ).execute()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            null
        }
        7 -> {
            val dbHelper = payload as EventStore
            val h = dbHelper as SQLiteEventStore
            // events older than the configured age are recorded as dropped and then deleted
            val cutoff = h.clock.getTime() - h.config.maxEventAge
            val db = h.getDatabase()
            db.beginTransaction()
            try {
                val args = arrayOf(cutoff.toString())
                val cursor = db.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args
                )
                // Drops are counted per transport before the delete, because the rows are gone
                // afterwards; the cursor is closed even if recording fails.
                try {
                    while (cursor.moveToNext()) {
                        h.recordDroppedEvents(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1))
                    }
                } finally {
                    cursor.close()
                }
                // Returns the number of deleted rows. If anything earlier throws, the transaction
                // ends without success and nothing is removed.
                val count = db.delete("events", "timestamp_ms < ?", args)
                db.setTransactionSuccessful()
                count
            } finally {
                db.endTransaction()
            }
        }
        6 -> {
            val dbHelper = (payload as MetricsStore) as SQLiteEventStore
            val dropsByAppContext = ClientMetrics.DEFAULT_VALUE
            val builder = Bc_2(23)
            builder.b = null
            builder.c = ArrayList()
            builder.d = null
            builder.e = ""
            val contextDrops = HashMap<Any?, Any?>()
            val db = dbHelper.getDatabase()
            db.beginTransaction()
            try {
                // Reads every dropped-event row; CursorHandler folds them into contextDrops and
                // the builder, and the transaction is marked successful only after withCursor
                // returns its result.
                val cursor = db.rawQuery(
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                    arrayOf()
                )
                val mapper = CursorHandler(dbHelper, contextDrops, builder, 10)
                val result = SQLiteEventStore.withCursor(cursor, mapper)
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        }
        else -> {
            // Runs for every kind other than 6, 7 and 8. It loads the queued transport contexts
            // inside a store transaction and schedules each one, returning null.
            val handler = payload as WorkInitializer
            val queued =
                (handler.eventStore as SQLiteEventStore).inTransaction(QueryCallback(13, 0.toByte())) as Iterable<TransportContext>
            for (event in queued) {
                handler.scheduler.schedule(event, 1, false)
            }
            null
        }
    }

    // 1 when the codec takes the format's MIME type and supports the format, else 0
    override fun score(token: Any): Int {
        val queue = token as CodecInfo
        val response = payload as TrackFormat
        val deviceKey = response.sampleMimeType
        val subscriptionId = queue.mimeType
        // A codec name matches on the format's own MIME type or on the alternative one that
        // CodecMimeTypes derives from the format.
        val matches = if (subscriptionId.equals(deviceKey)) true else
            subscriptionId.equals(CodecMimeTypes.alternativeMimeType(response))
        // A match alone is not enough: the codec must also report the format as supported and
        // adaptive to score 1.
        return if (matches && queue.isFormatSupported(response, false) && queue.isAdaptive(response)) {
            1
        } else {
            0
        }
    }

    override fun attachCompleter(completer: FutureCompleter): Any {
        val handle = payload as ActiveJob
        // The job's completion is forwarded to the completer through a CompletionCallback that
        // also holds the job.
        handle.invokeOnCompletion(CompletionCallback(4, completer, handle))
        // label describing the future
        return "Deferred.asListenableFuture"
    }

    /**
     * Produces one TrackInfo per track in the group, each pairing track index k with values[k] and
     * the same SelectorParameters. A group of length 2 yields entries for indices 0 and 1, so
     * values must hold at least group.length items or indexing fails.
     */
    override fun create(i: Int, group: TrackGroup, values: IntArray): ReadOnlyList {
        val builder = ImmutableLists.builder()
        var index = 0
        while (true) {
            val p = group
            if (index >= p.length) break
            val id = values[index]
            val handler = payload as SelectorParameters
            val entry = p
            val trackIndex = index
            builder.add(TrackInfo(i, entry, trackIndex, handler, id))
            index = trackIndex + 1
        }
        return builder.build()
    }

    override fun onAnr(pair: Pair<*, *>?, anrMs: Long) {
        val holder = payload as AnrTracker
        val ctx = holder.sessionState
        // A null pair means no stack was captured, and the event is ignored.
        if (pair != null) {
            try {
                // Converts milliseconds to seconds: 2500 ms becomes 2.5.
                val divided = anrMs / 1000.0f
                // Formatting with the ENGLISH locale forces a '.' decimal separator, so toFloat
                // can parse the rounded three-decimal elapsed time whatever the device locale is.
                val dur1 = String.format(Locale.ENGLISH, "%.3f", TimeUtils.elapsedSeconds(AnrTracker.startTime))
                    .toFloat()
                // Only the first stack object is used; an empty or malformed array throws
                // JSONException, which the outer catch handles.
                val stackObj = (pair.first as JSONArray).getJSONObject(0)
                val threadName = pair.second as String
                // ANRs whose stack lies in the SDK's own code are reported separately
                if (stackObj.toString().contains("com.uxcam.internals")) {
                    val data = HashMap<String, Any?>()
                    data.put("duration", divided.toString())
                    data.put("stacktrace", stackObj.toString())
                    ThreadSampler.report(data, "ANR")
                } else {
                    val anrArr = ctx.anrEvents
                    // The count is read before the new entry is appended, so the first recorded
                    // ANR gets number 0.
                    val anrNumber = anrArr.length()
                    val eventData = HashMap<String, Any?>()
                    eventData.put("duration", divided)
                    eventData.put("screen", ctx.currentScreen())
                    eventData.put("topOfStack", threadName)
                    eventData.put("timeStamp", System.currentTimeMillis())
                    eventData.put("anrNumber", anrNumber)
                    holder.eventLogger.logEvent("ANR", dur1, eventData)
                    try {
                        // The stored JSON keeps the stack as an object and the duration as a
                        // double, while the logged map carries only the thread name as its stack.
                        val jsonEntry = JSONObject()
                        jsonEntry.put("duration", divided.toDouble())
                        jsonEntry.put("stacktrace", stackObj)
                        jsonEntry.put("screen", ctx.currentScreen())
                        jsonEntry.put("topOfStack", threadName)
                        jsonEntry.put("timeStamp", System.currentTimeMillis())
                        jsonEntry.put("anrNumber", anrNumber)
                        anrArr.put(jsonEntry)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onBitmap(bitmap: Bitmap) {
        val callback = payload as BitmapConsumer
        callback.accept(bitmap)
    }

    override fun invoke(o: Any) {
        when (kind) {
            // Kinds 0, 1 and 3 forward the payload as state, list or metadata. Kind 2 and every
            // other kind take the else branch.
            0 -> (o as PlayerListener).onStateChanged(payload as PlayerState)
            1 -> (o as PlayerListener).onListChanged(payload as List<*>)
            3 -> (o as PlaybackStatsBuilder).mediaMetadata = payload as MediaMetadata
            else -> {
                val builder = o as PlaybackStatsBuilder
                val budget = builder.droppedCount
                val element = payload as dD
                // Adds the payload's two counts onto the builder's running totals instead of
                // replacing them.
                builder.droppedCount = budget + element.h
                builder.skippedCount = builder.skippedCount + element.f
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val token = payload as IntegrityTokenManager
        // Does nothing when a standard token provider already exists. Otherwise it logs to
        // Crashlytics and completes the integrity future with the failure.
        if (token.standardTokenProvider != null) return
        val logMessage = "Preparing IntegrityToken failed. " +
            token.describeFailure(exception)
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(logMessage)
        token.describeFailure(exception)
        ObjectHolder.broadcastInfo(*arrayOf<Any?>())
        val future = token.integrityService
        future.complete(Result.failure<Any?>(exception))
    }

    override fun onSuccess(o: Any?) {
        val wrapper = payload as LambdaAdapter
        // Hands the task result to the adapter unchanged, null included.
        wrapper.invoke(o)
    }
}
