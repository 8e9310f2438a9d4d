/*
 * Implements many single-method callback interfaces in one class and picks each method's behaviour
 * from the integer kind fixed at construction, so one instance acts as one callback chosen by that
 * number. apply maps an input: it reads transport contexts that have stored events from SQLite,
 * wraps a Source with a fresh scratch buffer, encodes a session event to UTF-8 bytes, returns the
 * value unchanged, or snapshots a state source. invoke forwards a player error or first-frame
 * notice to a listener, and create hands a dependency container to registrar factories or returns
 * an executor. No state is held beyond kind, so each call stands alone.
 */
package app.dispatch8

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import androidx.fragment.app.b0_2

import analytics.EventFlags
import analytics.PlaybackEvents
import analytics.PlaybackListener
import arch.MapFunction
import buffers.ScratchBuffer
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.InstanceFactory
import di.DependencyContainer
import encoder.PayloadEncoder
import executors.MainExecutor
import listeners.IterationFinishedEvent
import listeners.ListenerEvent
import listeners.StateSource
import logs.Logger
import mapping.ResultMapper
import playback.PlaybackFailure
import playerevents.EventSnapshot
import playerevents.PlayerEventListener
import priority.PriorityMapping
import sessions.SessionEvent
import sessions.SessionEvents
import sources.Source
import subscription.Subscription
import subscription.SubscriptionObserver
import transform.Transformer
import transport.TransportContexts
import view.attach.ValueMapper
import wrapping.SourceHolder
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService

/**
 * The kind must suit the method being called: apply treats every kind other than 0, 3, 5 and 10 as
 * a snapshot request, so a kind meant for create that reaches apply casts its input to StateSource
 * and throws if it is anything else.
 */
class SwitchingCallback(val kind: Int) : DatabaseFunction, ValueMapper, SubscriptionObserver, ResultMapper,
    InstanceFactory, Transformer, MapFunction, OnAdInspectorClosedListener, PayloadEncoder, ListenerEvent,
    IterationFinishedEvent {

    /**
     * Wraps the flags in one PlaybackEvents and delivers them in a single onEvents call; a
     * listener that is not a PlaybackListener makes the cast throw ClassCastException.
     */
    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        (listener as PlaybackListener).onEvents(PlaybackEvents(flags))
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Joins transport_contexts to events so only contexts with at least one stored
                // event come back, and DISTINCT keeps a context with many events from appearing
                // more than once; the empty argument array matches the query having no
                // placeholders.
                val cursor = (value as SQLiteDatabase)
                    .rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                val list = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = TransportContexts.builder()
                        builder.setBackendName(cursor.getString(1))
                        // Column 2 stores the priority as an integer, turned back into a priority
                        // value through PriorityMapping.fromValue.
                        builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
                        val extra: String? = cursor.getString(3)
                        // Extras are stored as Base64 text; a SQL NULL stays null instead of
                        // becoming an empty array, and flag 0 is Base64.DEFAULT.
                        builder.extras = if (extra == null) null else Base64.decode(extra, 0)
                        list.add(builder.build())
                    }
                } finally {
                    // Closing in finally releases the cursor even when a row fails to build, for
                    // example when Base64.decode throws IllegalArgumentException on malformed
                    // text.
                    cursor.close()
                }
                // With no joined events the loop never runs and an empty list is returned, not
                // null.
                return list
            }

            3 -> {
                val source = value as Source
                val holder = SourceHolder()
                // A new holder and buffer are made on every call, so two wrapped sources never
                // share a scratch buffer.
                holder.scratch = ScratchBuffer(16)
                holder.source = source
                return holder
            }

            5 -> {
                val event = value as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                // The log text is a fixed string, so it reads SESSION_START whatever type the
                // encoded event has.
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                // The encoder's string output is returned as UTF-8 bytes.
                return encoded.toByteArray(Charsets.UTF_8)
            }

            10 -> {
                // Identity mapping: the input comes back unchanged, null included.
                return value
            }

            else -> {
                // Every kind not listed above lands here, so the input must be a StateSource; null
                // or any other type makes the cast throw.
                return EventSnapshot(value as StateSource)
            }
        }
    }

    override fun onSubscribed(subscription: Subscription) {

    }

    override fun invoke(value: Any?) {
        when (kind) {
            13 -> {
                val player = value as PlaybackListener
                // Reports a release timeout as a PlaybackFailure built from codes 2 and 1003 and
                // the message text, delivered through the listener's onPlayerError.
                player.onPlayerError(
                    PlaybackFailure(
                        2,
                        b0_2("Player release timed out."),
                        1003
                    )
                )
            }

            15 -> {
                (value as PlaybackListener).onRenderedFirstFrame()
            }

            20 -> {
                value as PlayerEventListener
            }

            21 -> {
                value as PlayerEventListener
            }

            22 -> {
                value as PlayerEventListener
            }

            23 -> {
                value as PlayerEventListener
            }

            24 -> {
                value as PlayerEventListener
            }

            25 -> {
                value as PlayerEventListener
            }

            26 -> {
                value as PlayerEventListener
            }

            27 -> {
                value as PlayerEventListener
            }

            28 -> {
                value as PlayerEventListener
            }

            else -> {
                value as PlayerEventListener
            }
        }
    }

    /**
     * Kinds 4, 7 and 8 pass the container to registrar functions, 16 to 18 fetch an executor
     * through get() and cast it to ScheduledExecutorService, and every other kind returns
     * MainExecutor.INSTANCE without reading the container.
     */
    override fun create(container: DependencyContainer): Any? {
        when (kind) {
            4 -> {
                return FirestoreRegistrar.a(container)
            }

            7 -> {
                return FirebaseSessionsRegistrar.b(container)
            }

            8 -> {
                return FirebaseSessionsRegistrar.a(container)
            }

            16 -> {
                return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }

            17 -> {
                return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }

            18 -> {
                return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }

            else -> {
                return MainExecutor.INSTANCE
            }
        }
    }

    override fun onAdInspectorClosed(error: AdInspectorError?) {
        error?.code
        Logger.log(arrayOf<Any>())
    }

    constructor(source: Any?, kind: Int) : this(kind)
}
