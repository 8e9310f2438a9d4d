/*
 * Implements many unrelated callback and adapter interfaces in one class, choosing its behavior by
 * the object stored in target and, for get(), by mode. Each constructor fixes mode and target, and
 * most methods cast target to the one type they need, so calling a method on an instance built for
 * another role throws at that cast. target is the only state shared between calls:
 * registerBreadcrumbHandler writes it and onEvent reads it, and parse reuses the ParsableBytes it
 * holds. The companion builds the remote-config objects and the breadcrumb JSON used on those
 * paths.
 */
package app.bridge

import ads.MediaAdWrapper

import analytics.AnalyticsEventReceiver

import android.app.Application
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.widget.EditText

import annotations.ArrayArgumentCollector

import appstate.ApplicationHolder

import breadcrumbs.BreadcrumbSource

import callback.ResultFunction

import calls.ApiCall
import calls.ResponseAdapter
import calls.WrappedApiCall

import collect.FixedList

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.b2_2
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.l0_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import constants.ClassLiteralValue

import crash.BreadcrumbHandler
import crash.BreadcrumbTask
import crash.CrashController

import cues.CueBuilder

import events.EventSink

import gmsclient.ServiceClient
import gmsclient.ServiceProxy

import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID

import json.JsonMapper

import kotlin.collections.F_2

import kotlinbinary.KotlinJvmBinaryClass

import listeners.ListenerBridge

import loading.ClassLoading

import lookup.ClassLookupRequest

import media.FormatBuilder
import media.MediaFormat
import media.MimeTypeUtil

import mediautil.ParsableBytes
import mediautil.Preconditions
import mediautil.ResultConsumer

import names.ClassId
import names.Name

import org.json.JSONException
import org.json.JSONObject

import provision.ApplicationInstance
import provision.Checks
import provision.DefaultDependencies
import provision.Provider
import provision.SourceInstance

import reflection.ReflectedJavaClass

import remoteconfig.RemoteConfigSource

import requests.ParcelableRequest

import settings.AppSettings

import sources.InstanceSource

import subtitles.ParseOptions
import subtitles.SubtitleParser
import subtitles.TimedCues

import tap.photo.boost.restoration.common.firebase.remote_values.ai_avatars.TalneRixGenerationLimit
import tap.photo.boost.restoration.common.firebase.remote_values.compression.CompressionProfileGroup
import tap.photo.boost.restoration.common.firebase.remote_values.compression.ImageCompressionConfig
import tap.photo.boost.restoration.common.firebase.remote_values.compression.ImageCompressionProfile

import tasks.ReportTaskHolder

import textinput.ContinuationMachine

import visitors.AnnotationArgumentVisitor
import visitors.AnnotationArrayArgumentVisitor

import webvtt.CueParser

/**
 * mode is read only by get(). target is a var so that registerBreadcrumbHandler can replace it
 * after construction, and it is null for the constructors that pass null or a null value.
 */
class MultiRoleAdapter(
    val mode: Int,
    var target: Any?
) : ResponseAdapter,RemoteCall<Any?, Any?>,OnSuccessListener<Any?>,MediaViewListener,SubtitleParser,Provider,BreadcrumbSource,AnalyticsEventReceiver, AnnotationArgumentVisitor,SuccessContinuation<Any?, Any?>,F_2 {

    constructor(mode: Int, flag: Boolean) : this(mode, null)

    /**
     * Role for onSuccess: the function receives each successful task result.
     */
    constructor(function: ResultFunction) : this(10, function)

    constructor(kotlinJvmBinaryClass: KotlinJvmBinaryClass) : this(19, kotlinJvmBinaryClass)

    /**
     * Registers a ListenerBridge wrapping this new object with registrar, so registrar must itself
     * have been built around an l0_2 target; the sink becomes this instance's target.
     */
    constructor(registrar: MultiRoleAdapter, sink: EventSink?) : this(9, sink) {
        registrar.registerEventListener(ListenerBridge(1, this))
    }

    // mode 16 loads the image compression config, any other mode the AI avatars generation limits
    constructor(remoteConfig: RemoteConfigSource, moshi: JsonMapper, mode: Int) : this(
        mode,
        when (mode) {
            // Either builder falls back to built-in defaults when the remote value is missing or
            // cannot be parsed, so target is never null for this constructor.
            16 -> buildImageCompressionConfig(remoteConfig, moshi)
            else -> buildTalneRixLimit(remoteConfig, moshi)
        },
    )

    constructor(type: Type) : this(0, type)

    constructor(classLoader: ClassLoader) : this(4, classLoader)

    /**
     * 13 gives an empty HashMap, 20 the ParsableBytes that parse() casts target to, and any other
     * mode an asynchronous Handler on the main looper; parse only works on instances built with
     * 20.
     */
    constructor(mode: Int) : this(
        mode,
        when (mode) {
            13 -> HashMap<Any?, Any?>()
            20 -> ParsableBytes()
            else -> Handler.createAsync(Looper.getMainLooper())
        },
    )

    constructor(text: EditText) : this(3, ContinuationMachine(text, 15))

    constructor(uuid: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) : this(5, uuid)

    /**
     * Uses neither mode nor target, so any instance wraps the call the same way.
     */
    override fun adapt(call: ApiCall): Any {
        return WrappedApiCall(call)
    }

    /**
     * Stores the handler that onEvent forwards breadcrumbs to; until this is called with a
     * non-null handler, onEvent drops every event. The message is logged only when the Crashlytics
     * tag is loggable at debug level (3).
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?, o2: Any?) {
        // Sends target as an optional parcelable in a one-way binder transaction (code 1, flag 1
        // being IBinder.FLAG_ONEWAY), so no reply parcel is passed and nothing is read back.
        val client = o as ServiceClient
        val taskCompletionSource = o2 as TaskCompletionSource<Any?>
        val iInterface = client.getService() as ServiceProxy
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(iInterface.descriptor)
        val request = target as ParcelableRequest?
        if (request == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            request.writeToParcel(obtain, 0)
        }
        // The parcel is recycled even if transact throws; in that case the exception propagates
        // and the task is not completed here, while on success it completes with null.
        try {
            iInterface.remote.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        taskCompletionSource.setResult(null)
    }

    override fun get(): Any {
        // mode 21 needs an ApplicationHolder target; every other mode treats target as an
        // InstanceSource paired with the shared default dependencies, which must already be set or
        // checkNotNull fails. Each call creates a new instance.
        when(mode){
            21->{
                val application = (target as ApplicationHolder).application as Application
                return ApplicationInstance(application)
            }
            else->{
                val dependency = DefaultDependencies.shared
                Checks.checkNotNull(dependency)
                return SourceInstance(
                    target as InstanceSource, dependency
                )
            }
        }
    }

    fun findClass(request: ClassLookupRequest): ReflectedJavaClass? {
        val classId = request.classId
        val packageFqName = classId.packageFqName
        val relativeClassName = classId.relativeClassName.asString()
        // Nested classes are joined with '$': package a.b with relative name Outer.Inner becomes
        // a.b.Outer$Inner, and in the root package just Outer$Inner.
        val className =
            if (!packageFqName.isRoot()) packageFqName.asString() + '.' + relativeClassName.replace('.', '$') else relativeClassName.replace(
                '.',
                '$'
            )
        // Returns null when the class loader in target cannot load that name.
        return (ClassLoading.tryLoadClass(target as ClassLoader, className)?.let { ReflectedJavaClass(it) })
    }

    // Reads the caption service entries of descriptor tag 134 into formats
    fun readClosedCaptionFormats(entry: DescriptorEntry): List<*>? {
        val bytes = ParsableBytes(entry.descriptorBytes as ByteArray)
        // Starts from the list held in target (possibly null), which is returned unchanged when no
        // tag 134 entry appears; each tag 134 entry replaces it, so the last one wins.
        var arrayList: List<*>? = target as FixedList?
        while (bytes.bytesLeft() > 0) {
            val tag = bytes.readUnsignedByte()
            val length = bytes.readUnsignedByte()
            val nextPosition = bytes.position + length
            if (tag == 134) {

                val newArrayList = ArrayList<Any?>()
                // Only the low five bits count services, so at most 31 formats come from one
                // entry.
                val serviceCount = bytes.readUnsignedByte() and 31
                for (index in 0 until serviceCount) {
                    val language = bytes.readString(3, StandardCharsets.UTF_8)
                    val flags = bytes.readUnsignedByte()
                    // Example: flags 0x85 (133) has the high bit set, so the service is digital
                    // with channel 133 and 63 = 5 and the 708 type; with the high bit clear, the
                    // channel is always 1 and the 608 type is used.
                    val isDigital = (flags and 128) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = flags and 63
                        mimeType = "application/cea-708"
                    } else {
                        channel = 1
                        mimeType = "application/cea-608"
                    }
                    var list: List<ByteArray>? = null
                    // After the flags byte, one more byte is read and the next one skipped; only
                    // digital services use the read byte, keeping its bit 0x40 as a one-byte
                    // initialization value of 1 or 0.
                    val flagsByte = bytes.readUnsignedByte().toByte()
                    bytes.skipBytes(1)
                    if (isDigital) {
                        val flag = (flagsByte.toInt() and 64) != 0
                        val bArr = ByteArray(1)
                        bArr[0] = if (flag) 1 else 0
                        list = Collections.singletonList(bArr)
                    }

                    val builder = FormatBuilder()
                    builder.mimeType = MimeTypeUtil.normalize(mimeType)
                    builder.language = language
                    builder.channel = channel
                    builder.initializationData = list


                    newArrayList.add(MediaFormat(builder))
                }


                arrayList = newArrayList
            }

            bytes.setPosition(nextPosition)
        }
        return arrayList
    }

    fun registerEventListener(listener: ListenerBridge) {
        // The duplicate check and the append hold one lock on the listeners list, so two threads
        // registering the same listener add it once; equality is tested against the first element
        // of each Pair.
        val measurement = target as l0_2
        val listeners = measurement.e
        val wrapper: i0_2
        synchronized(listeners) {
            for (index in 0 until listeners.size) {
                if (listener == (listeners[index] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = i0_2(listener)
            listeners.add(Pair(listener, wrapper))
        }
        // Direct registration is tried only when measurement.i is non-null, and success returns at
        // once. Only the listed exception types are logged and fall through; any other exception
        // propagates after the listener is already in the list.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                if (e is RemoteException || e is BadParcelableException || e is IllegalArgumentException ||
                    e is IllegalStateException || e is NetworkOnMainThreadException || e is NullPointerException ||
                    e is SecurityException || e is UnsupportedOperationException
                ) {
                    Log.w(
                        measurement.a,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                    )
                } else {
                    throw e
                }
            }
        }
        // Reached when measurement.i is null or when direct registration failed with one of the
        // listed exceptions.
        measurement.b(Y_2(measurement, wrapper, 2))
    }

    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: ParseOptions?,
        output: ResultConsumer
    ) {
        // Reuses the ParsableBytes in target, setting its limit to offset + length and its
        // position to offset, so the window from offset to offset + length is walked; because the
        // buffer is shared, one instance parses one input at a time.
        val bytes = target as ParsableBytes
        bytes.reset(data, offset + length)
        bytes.setPosition(offset)
        val arrayList = ArrayList<Any?>()
        while (bytes.bytesLeft() > 0) {
            // Each top-level box starts with an 8-byte header: a size that includes the header,
            // then a type.
            Preconditions.checkArgument(
                "Incomplete Mp4Webvtt Top Level box header found.",
                bytes.bytesLeft() >= 8
            )
            val boxSize = bytes.readInt()
            // Only boxes of this type hold a cue; any other box is skipped by its size minus the 8
            // header bytes already read.
            if (bytes.readInt() == 1987343459) {
                // Example: a matching box of size 24 leaves 16 bytes; one inner box of size 16 has
                // an 8-byte payload, and 16 - 8 - 8 leaves 0, which ends the inner loop.
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var builder: CueBuilder? = null
                while (remaining > 0) {
                    Preconditions.checkArgument(
                        "Incomplete vtt cue box header found.",
                        remaining >= 8
                    )
                    val innerSize = bytes.readInt()
                    val innerType = bytes.readInt()
                    val payloadSize = innerSize - 8
                    remaining -= 8
                    // The payload is decoded as UTF-8 and skipped before its type is checked, so
                    // inner boxes of other types are passed over without effect; the settings type
                    // yields the builder and the other type yields the text, and a later box of
                    // either type overwrites an earlier one.
                    val str =
                        String(bytes.data, bytes.position, payloadSize, StandardCharsets.UTF_8)
                    bytes.skipBytes(payloadSize)
                    remaining -= payloadSize
                    if (innerType == 1937011815) {
                        val settings = b2_2()
                        CueParser.parseCueSettings(
                            str,
                            settings
                        )
                        builder = settings.a()
                    } else if (innerType == 1885436268) {
                        text =
                            CueParser.parseCueText(Collections.EMPTY_LIST, null, str.trim { it <= ' ' })
                    }
                }

                // A cue with no text box still gets empty text; without a settings box, a fresh
                // b2_2 receives the text in place of a parsed builder.
                if (text == null) {
                    text = ""
                }
                val cue = if (builder != null) {
                    builder.text = text
                    builder.build()
                } else {
                    val settings = b2_2()
                    settings.c = text
                    settings.a().build()
                }
                arrayList.add(cue)
            } else {
                bytes.skipBytes(boxSize - 8)
            }
        }


        // All cues of the sample go out in a single TimedCues call, also when the list is empty;
        // both time arguments are fixed constants.
        output.accept(
            TimedCues(
                -9223372036854775807L,
                -9223372036854775807L,
                arrayList
            )
        )
    }


    /**
     * Returns the Type given to the mode 0 constructor, or null.
     */
    override fun responseType(): Type? {
        return target as Type?
    }

    override fun visitEnd() {
    }

    /**
     * Ends the wrapped ad's video only when a video listener is set; the other MediaView callbacks
     * here do nothing.
     */
    override fun onComplete(p0: MediaView?) {
        (target as MediaAdWrapper).videoListener?.onVideoEnd()
    }

    override fun onEnterFullscreen(p0: MediaView?) {
    }

    override fun onEvent(s: String?, bundle: Bundle?) {
        // Events are dropped until registerBreadcrumbHandler sets a handler.
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try{
                val json = eventToJson(bundle, s)
                // Example: event "login" with bundle {method=email} becomes
                // $A$:{"name":"login","parameters":{"method":"email"}}.
                val breadcrumb = "\$A\$:" + json
                // The time is in milliseconds relative to core.startTime, and the task is
                // submitted to the common worker rather than run on this thread.
                var currentTimeMillis: Long = System.currentTimeMillis()
                val core = handler.core
                currentTimeMillis -= core.startTime
                core.workers.common.submit(BreadcrumbTask(core, currentTimeMillis, breadcrumb, 0))
            }catch (e:JSONException){
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null,
                )
            }
        }
    }

    override fun onExitFullscreen(p0: MediaView?) {
    }

    override fun onFullscreenBackground(p0: MediaView?) {
    }

    override fun onFullscreenForeground(p0: MediaView?) {
    }

    override fun onPause(p0: MediaView?) {
    }

    override fun onPlay(p0: MediaView?) {
    }

    /**
     * Forwards each task result unchanged to the ResultFunction from the mode 10 constructor.
     */
    override fun onSuccess(o: Any?) {
        (target as ResultFunction).invoke(o)
    }

    override fun onVolumeChange(p0: MediaView?, p1: Float) {
    }

    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        // Only an array argument named b gets a collector; for any other name no visitor is
        // supplied.
        return if ("b" == name.asString()) ArrayArgumentCollector(this, 2) else null


    }

    override fun visitAnnotation(
        classId: ClassId,
        name: Name
    ): AnnotationArgumentVisitor? {
        // No visitor is supplied for nested annotation arguments; the class literal, enum, plain
        // value and end callbacks do nothing.
        return null
    }

    override fun visitClassLiteral(
        name: Name,
        value: ClassLiteralValue
    ) {

    }



    override fun visitEnum(
        name: Name,
        enumClassId: ClassId,
        enumEntryName: Name
    ) {
    }

    /**
     * A null AppSettings only logs. Otherwise cached reports are prepared and sent for the current
     * session id, and reportActionTask is completed with null through trySetResult, which does not
     * throw if the task is already complete. Both branches return a finished Task with a null
     * result, so any continuation proceeds.
     */
    override fun then(o: Any?): Task<Any?> {
        if((o as AppSettings?)==null){
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null,
            )
            return Tasks.forResult(null)
        }else{
            val holder = target as ReportTaskHolder
            CrashController.prepareReports(holder.controller as CrashController)
            val controller = holder.controller as CrashController
            controller.reportCoordinator.sendReports(controller.session.id, null)
            controller.reportActionTask.trySetResult(null)
            return Tasks.forResult(null)
        }
    }

    override fun visit(
        name: Name,
        value: Any?
    ) {

    }


    companion object {

        /**
         * bundle must be non-null; each key's value is put as-is under parameters, beside the
         * event name.
         */
        fun eventToJson(bundle: Bundle?, str: String?): String {
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            for (str2 in bundle!!.keySet()) {
                val obj = bundle.get(str2)
                jSONObject2.put(str2, obj)
            }
            jSONObject.put("name", str)
            jSONObject.put("parameters", jSONObject2)
            val jSONObject3 = jSONObject.toString()
            return jSONObject3
        }
        /**
         * Parses the JSON under remote config key android_image_compression_config. A thrown error
         * is printed and, like a null parse result, replaced by the defaults below, whose
         * maxPhotoSize steps run from 3,000,000 down to 1,000,000 (1.5 * 1,000,000 gives
         * 1,500,000). High compression uses rates 88, 84, 82, 82 with minPhotoDensity 3.0, and low
         * compression 86, 82, 82, 82 with no density.
         */
        private fun buildImageCompressionConfig(
            remoteConfig: RemoteConfigSource,
            moshi: JsonMapper,
        ) =
            runCatching {
                // Failures from adapter creation, getString and fromJson are all caught by
                // runCatching.
                moshi
                    .adapter(ImageCompressionConfig::class.java)
                    .fromJson(remoteConfig.getString("android_image_compression_config"))
            }
                .onFailure { it.printStackTrace() }
                .getOrNull()
                ?: ImageCompressionConfig(
                    highCompression =
                        CompressionProfileGroup(
                            minPhotoDensity = 3.0,
                            profiles =
                                listOf(
                                    ImageCompressionProfile(
                                        maxPhotoSize = 3 * 1_000_000,
                                        compressionRate = 88,
                                    ),
                                    ImageCompressionProfile(
                                        maxPhotoSize = 2 * 1_000_000,
                                        compressionRate = 84,
                                    ),
                                    ImageCompressionProfile(
                                        maxPhotoSize =
                                            (1.5 * 1_000_000).toInt(),
                                        compressionRate = 82,
                                    ),
                                    ImageCompressionProfile(
                                        maxPhotoSize = 1_000_000,
                                        compressionRate = 82,
                                    ),
                                ),
                        ),
                    lowCompression =
                        CompressionProfileGroup(
                            minPhotoDensity = null,
                            profiles =
                                listOf(
                                    ImageCompressionProfile(
                                        maxPhotoSize = 3 * 1_000_000,
                                        compressionRate = 86,
                                    ),
                                    ImageCompressionProfile(
                                        maxPhotoSize = 2 * 1_000_000,
                                        compressionRate = 82,
                                    ),
                                    ImageCompressionProfile(
                                        maxPhotoSize =
                                            (1.5 * 1_000_000).toInt(),
                                        compressionRate = 82,
                                    ),
                                    ImageCompressionProfile(
                                        maxPhotoSize = 1_000_000,
                                        compressionRate = 82,
                                    ),
                                ),
                        ),
                )
        /**
         * Uses the same fallback for android_ai_avatars_generation_limits, with defaults of 100
         * and 2000 for the lite tiers and 250 and 6000 for the super tiers.
         */
        private fun buildTalneRixLimit(
            remoteConfig: RemoteConfigSource,
            moshi: JsonMapper,
        ) =
            runCatching {
                moshi
                    .adapter(TalneRixGenerationLimit::class.java)
                    .fromJson(remoteConfig.getString("android_ai_avatars_generation_limits"))
            }
                .onFailure { it.printStackTrace() }
                .getOrNull()
                ?: TalneRixGenerationLimit(
                    liteTierLimit = 100,
                    liteExtendedTierLimit = 2000,
                    superTierLimit = 250,
                    superExtendedTierLimit = 6000,
                )
    }

}
