/*
 * Serves separate jobs, chosen by what an instance's fields hold. It serializes timeline gestures
 * into JSON, validates a product request before building a SettingsRequest, and, as a Tasks
 * continuation, fetches, caches and publishes settings. The two untyped fields are cast to
 * whatever each method needs, so a method called on an instance holding other types throws
 * ClassCastException. The gesture methods shift durations by a TimelineConfig offset read from
 * productId. then() blocks on the controller's executor before it writes the cache file and
 * preferences and publishes the shared state.
 */
package settings

import viewmodel.MivoViaViewModel

import fetch.SettingsCallable

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import app.core.SettingsCache
import app.core.SettingsJsonParser

import app.core2.TimelineConfig
import app.core2.TimelineData

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import config.ConfigHolder

import java.io.File
import java.io.FileWriter
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

import util.StreamUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import request.SettingsRequest

import ui.view.GestureData

import controller.SettingsController

/**
 * The two fields hold different objects depending on which of the methods below the
 * instance is used for.
 */
class SettingsFetchContinuation : SuccessContinuation<Void?, Void?> {
    @JvmField
    var productId: Any? = null

    @JvmField
    var productType: Any? = null

    /**
     * Kind 5 gives both fields a ConfigHolder(0); any other kind gives each field its own empty
     * ArrayList.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                this.productId = ConfigHolder(0)
                this.productType = ConfigHolder(0)
            }

            else -> {
                this.productId = ArrayList<Any?>()
                this.productType = ArrayList<Any?>()
            }
        }
    }

    /**
     * Leaves both fields null, so the caller must set them before any method runs; build() rejects
     * a null id or type.
     */
    constructor()

    /**
     * Appends one array per kept gesture to corJson after shifting every gesture and child
     * duration back by the offset. Shifted durations below 0 become 0: duration 2.5 with offset
     * 1.0 gives 1.5, and with offset 3.0 it gives 0.
     */
    @Suppress("UNCHECKED_CAST")
    fun writeGestures(timelineData: TimelineData, corJson: JSONArray) {
        for (gesture in timelineData.gestureList as ArrayList<GestureData>) {
            val metadata = gesture.metadata
            var f = (productId as TimelineConfig).offset
            // The negated comparison replaces a NaN offset with 0 as well as a negative one.
            if (!(f >= 0.0f)) f = 0.0f
            var duration = gesture.duration - f
            if (duration < 0.0f) duration = 0.0f
            gesture.duration = duration
            // Children are shifted before serialization, so the child loop below writes the
            // adjusted values.
            for (k in gesture.children as ArrayList<GestureData>) {
                var tempF = k.duration - f
                if (tempF < 0.0f) tempF =
                    0.0f
                k.duration = tempF
            }
            val active = if (gesture.active) 1 else 0
            val open = if (gesture.open) 1 else 0
            val json = JSONArray()
            json.put(gesture.x)
            json.put(gesture.y)
            json.put(metadata)
            json.put(gesture.type)
            json.put(active)
            var clamped = gesture.duration
            if (!(clamped >= 0.0f)) clamped = 0.0f
            // Formatting with %.3f in the English locale and parsing back rounds to three decimals
            // with a dot separator on any device locale, e.g. 1.23456 becomes 1.235.
            json.put(
                String.format(
                    Locale.ENGLISH,
                    "%.3f",
                    clamped
                                     ).toFloat()
                    )
            val childrenJson = JSONArray()
            val childIterator = gesture.children.iterator()
            while (childIterator.hasNext()) {
                val childGesture = childIterator.next() as GestureData
                val childJsonArray = JSONArray()
                childJsonArray.put(childGesture.type)
                childJsonArray.put(
                    String.format(
                        Locale.ENGLISH,
                        "%.3f",
                        childGesture.duration
                                         ).toFloat()
                        )
                childJsonArray.put(childGesture.x)
                childJsonArray.put(childGesture.y)
                childrenJson.put(childJsonArray)
            }
            // Only gestures with a positive duration or of type 10 are kept; the others are built
            // and then dropped.
            if ((gesture.duration > 0.0f) || (gesture.type == 10)) {
                json.put(childrenJson)
                corJson.put(json)
            }
            // This is added after the array was put into corJson, but corJson holds a reference to
            // the same array, so the open flag and info still appear in kept entries.
            json.put(open)
            val purchaseInfo = gesture.info
            // A gesture without info gets an empty object, so every entry has the same layout.
            if (purchaseInfo != null) json.put(
                    purchaseInfo.build()
                                              )
            else json.put(JSONObject())
        }
    }

    /**
     * Wraps the gesture array as cor and adds at, the view appearance time less the offset,
     * floored at 0 and rounded to three decimals: appearance 4.0 with offset 1.25 gives 2.75.
     */
    @Throws(JSONException::class) fun buildPayload(
        timelineData: TimelineData,
        corJson: JSONArray
                                                  ): JSONObject {
        val `object` = JSONObject()
        `object`.put("cor", corJson)
        var f = timelineData.viewAppearedTime -
                (productId as TimelineConfig).offset
        val b: Boolean
        // A NaN difference also fails this check and is written as 0.
        if (f >= 0.0f) b = true
        else b = false
        if (!b) f = 0.0f
        `object`.put(
            "at",
            String.format(Locale.ENGLISH, "%.3f", f).toFloat()
                    )
        return `object`
    }

    /**
     * Expects both fields to hold strings or null; any other type makes the cast throw. The checks
     * run in order, so the first one that fails decides the message.
     */
    fun build(): SettingsRequest {
        if ("first_party" == (productType as String?)) {
            throw IllegalArgumentException(
                    "Serialized doc id must be provided for first party products."
                                          )
        }
        if ((productId as String?) == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if ((productType as String?) == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return SettingsRequest(this)
    }

    /**
     * An exception inside the callable reaches the caller as an ExecutionException from get() and
     * fails the continuation. A null result skips all caching and publishing.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class) override fun then(
        void: Void?
                                                                                                          ): Task<Void?> {
        // Loads the settings JSON on the controller's executor and waits for it.
        val settingsJson: JSONObject? = (productId as SettingsController).workers.executor
            .submit(SettingsCallable(5, this)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val controller = productType as MivoViaViewModel
            val settingsData: SettingsData =
                (controller.parser as SettingsJsonParser).parseSettings(settingsJson)
            val expiresAt = settingsData.expiresAt
            val cache = controller.cache as SettingsCache
            // Level 2 is Log.VERBOSE, so this line prints only when verbose logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry is put into the JSON itself before saving, so both the cache file and
                // the log line below include it.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.file as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs in finally, so the writer is closed whether or not writing succeeded.
                StreamUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            MivoViaViewModel.logSettings("Loaded settings: ", settingsJson)
            val instanceId = (controller.identity as InstanceIdentity).instanceId
            // Mode 0 is Context.MODE_PRIVATE.
            val editor: SharedPreferences.Editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            // apply() queues the write without waiting for disk. The settings reference is then
            // updated before the pending task completes, so code continuing from that task reads
            // the new settings; trySetResult leaves an already completed task unchanged.
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settingsData)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>)
                .trySetResult(settingsData)
        }
        // The continuation's own result is always null; the settings reach callers only through
        // the reference and the task source.
        return Tasks.forResult(null)
    }
}
