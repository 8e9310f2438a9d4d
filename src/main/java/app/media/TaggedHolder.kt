/*
 * Packs many unrelated roles into one class: an integer kind chosen by the constructor decides
 * what the two untyped slots first and second hold, and each method casts those slots to the types
 * its role expects. The roles include tracking camera use-case attach state by name, writing
 * extension fields of a proto message, passing HTTP results to a callback through an executor,
 * resolving qualified names from string and name tables, probing audio offload support, building a
 * renderer list and releasing EGL contexts. A method called on a holder built for another role
 * fails at its first cast. Some roles fill a slot lazily on first use and reuse it afterwards, so
 * for them the order of calls matters.
 */
package app.media

import analytics.EventReceiver
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodec
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import androidx.datastore.preferences.protobuf.h1_2
import audio.AudioOutputSink
import audio.AudioSinkBuilder
import audio.CapabilityReceiver
import audio.OffloadPolicy
import audio.OffloadSupport
import audio.SinkRenderer
import breadcrumbs.BreadcrumbReceiver
import app.network.calladapter.CallbackCall
import camera.AttachRecord
import camera.SessionSetup
import camera.SessionValidator
import camera.StreamSpecInfo
import camera.UseCaseSettings
import checks.StateChecks
import codec.CodecSelector
import common.GlFailure
import common.GlHelper
import common.MediaUtil
import cues.CueRenderer
import dispatch.ContextSwitch
import dispatch.DispatcherSet
import dispatch.TaskDispatcher
import emoji.EmojiGlyph
import emoji.GlyphSpan
import emoji.MutableSpanText
import emoji.SpanCallback
import events.EventLogger
import faces.BitmapDetectionTask
import format.AudioAttrs
import format.MimeTypeUtil
import format.TrackFormat
import frames.FrameDecoderFactory
import glyphs.SpanFactory
import http.AppComponent
import http.Fatals
import http.ParsedResponse
import http.RemoteCall
import imaging.ImageRenderer
import inject.InstanceSource
import inject.ValueSource
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.collections.l0_2
import logging.Logger
import models.CombinedModel
import models.PrimaryModel
import models.SecondaryModel
import motion.MotionRenderer
import net.HttpCall
import net.HttpResponse
import net.ResponseCallback
import offload.OffloadSupportBuilder
import playback.KeyedConfig
import playback.PlaybackRenderer
import playback.RendererListener
import processing.ProcessorChain
import proto.ExtendableProto
import proto.FieldInfo
import proto.FieldKind
import proto.FieldTable
import proto.ProtoMessage
import query.QueryBinder
import render.CodecRenderer
import render.CodecRendererBuilder
import app.saveable.Converter
import saveable.ConverterScope
import schedulers.IoScheduler
import sound.SoundProcessor
import sound.SoundServices
import sqlite.BindableStatement
import store.DatabaseKey
import suspension.Resumable
import tables.QualifiedEntry
import tables.QualifiedNameList
import tables.StringList
import tags.TagRenderer
import transfer.NetworkSourceFactory
import tuples.ValueTriple
import vision.FaceDetection
import wire.FieldWriter

// Holds two values whose meaning depends on [kind].
class TaggedHolder : InterstitialManager, metadata.ControlItem, http.InterstitialManager, AppComponent, ResponseCallback, sqlite.ControlItem, SpanCallback, ValueSource, l0_2, Converter {
    /**
     * Set once by a constructor and never changed. Among the methods only toString branches on it;
     * the others rely on the caller having picked the matching constructor.
     */
    val kind: Int
    var first: Any? = null
    /**
     * Unlike kind, this slot is rewritten after construction: getSnapshot caches a copy here,
     * writeUntil keeps its current entry here, getOffloadCapabilities caches a flag here and
     * replaceConfig swaps in a new config.
     */
    var second: Any? = null

    /**
     * Kind 14 pairs the context with a CodecSelector for createComponents. Kind 29 keeps only the
     * application context and leaves second null, so getOffloadCapabilities can fill it on first
     * use. Any other kind needs a non-null context, because the !! throws on null, and pairs its
     * application context with a NetworkSourceFactory for createDataSource.
     */
    constructor(context: Context?, type: Int) {
        kind = type
        when (type) {
            14 -> {
                first = context;
                second = CodecSelector(context, 3, false);
                return
            }
            29 -> {
                first = context?.applicationContext;
                return
            }
            else -> {
                val factory = NetworkSourceFactory(4);
                first = context!!.applicationContext;
                second = factory;
                return
            }
        }
    }

    /**
     * Kind 10 starts with no EGL context plus the list that releaseDisplay empties. Kind 11 wraps
     * the byte buffer in a DataOutputStream, so bytes written through second collect in first. The
     * default branch leaves second null, which getSnapshot uses as its signal to build the cached
     * copy.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            8 -> {
                first = ArrayList<Any?>();
                second = ArrayList<Any?>();
                return
            }
            10 -> {
                first = EGL14.EGL_NO_CONTEXT;
                second = ArrayList<EGLContext>();
                return
            }
            11 -> {
                val obj = ByteArrayOutputStream(512);
                first = obj;
                second = DataOutputStream(obj);
                return
            }
            15 -> {
                first = HashMap<Any?, Any?>();
                second = KeyedConfig.EMPTY;
                return
            }
            else -> {
                first = HashMap<Any?, Any?>();
                return
            }
        }
    }

    /**
     * Primes the iterator: second holds the first entry, and first is already past it. With no
     * extensions, second stays null and writeUntil returns at once.
     */
    constructor(extendable: ExtendableProto) {
        kind = 26
        val iterator = (extendable.extensions.fields.entries as h1_2).iterator();
        first = iterator;
        if (iterator.hasNext()) {
            second = iterator.next();
        }
    }

    /**
     * Used for HTTP callbacks, where first is the callback and second is the call. notifySuccess
     * and notifyFailure expect a CallbackCall in second, while onResponse and onFailure expect a
     * RemoteCall.
     */
    constructor(call: http.ControlItem, callback: AppComponent, type: Int) {
        kind = type
        second = call;
        first = callback;
    }

    /**
     * The pattern starts at (0, 0) and is kept next to the CryptoInfo it belongs to.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 7
        first = cryptoInfo;
        second = MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * The string table and name table that collectNamesByKind and getString read.
     */
    constructor(strings: StringList, qualifiedNames: QualifiedNameList) {
        kind = 2
        this.first = strings;
        this.second = qualifiedNames;
    }

    constructor(faceDetection: FaceDetection, ioDispatcher: TaskDispatcher) {
        kind = 13
        this.first = faceDetection;
        this.second = ioDispatcher;
    }

    /**
     * The args may be null; executeStatement passes them to QueryBinder.bindArgs unchanged.
     */
    constructor(query: String, second: Array<Any?>?) {
        kind = 17
        this.first = query;
        this.second = second;
    }

    /**
     * A LinkedHashMap keeps use cases in insertion order. Replacing the value for an existing key
     * keeps its position, so the getters below report in the order names were first added.
     */
    constructor(first: String) {
        kind = 6
        second = LinkedHashMap<String, AttachRecord>();
        this.first = first;
    }

    constructor(type: Int, first: Any?, second: Any?) {
        kind = type
        this.first = first;
        this.second = second;
    }

    /**
     * Both slots stay null and the Boolean is not stored.
     */
    constructor(type: Int, first: Boolean) {
        kind = type
    }

    override val type: Type
        get() = first as Type

    /**
     * second must hold a one-argument function; the result is whatever that function returns.
     */
    override fun c(input: Any?): Any? {
        return (second as (Any?) -> Any?).invoke(input);
    }

    /**
     * Needs the context/NetworkSourceFactory layout. Each call takes a new source from the factory
     * and wraps it with the context.
     */
    override fun createDataSource(): ReadableSource {
        return RoutingSource(first as Context, (second as NetworkSourceFactory).createDataSource());
    }

    /**
     * Follows parentIndex links from the given index until -1. Each name is prepended, so the
     * outermost name ends up first. Ordinal 1 goes to packages, ordinals 0 and 2 go to types, and
     * 2 also sets the third result. Other ordinals add nothing, but the walk still follows their
     * parent. Example: index 5 is "Inner" with ordinal 2 and parent 3, index 3 is "Outer" with
     * ordinal 0 and parent 1, and index 1 is "pkg" with ordinal 1 and parent -1. This gives
     * ([pkg], [Outer, Inner], true).
     */
    fun collectNamesByKind(kind: Int): ValueTriple {
        var current = kind
        val packages = LinkedList<String>();
        val types = LinkedList<String>();
        var hasContainer = false
        while (current != -1) {
            val j0 = (second as QualifiedNameList).names.get(current) as QualifiedEntry;
            val str = (first as StringList).strings.get(j0.nameIndex) as String
            when (j0.kind!!.ordinal) {
                1 -> {
                    packages.addFirst(str);
                }
                2 -> {
                    types.addFirst(str);
                    hasContainer = true;
                }
                0 -> {
                    types.addFirst(str);
                }
            }
            current = j0.parentIndex;
        }
        return ValueTriple(packages, types, hasContainer);
    }

    /**
     * Package segments are joined with "/" and type names with ".". The example above yields
     * "pkg/Outer.Inner". With no package entries the result is just "Outer.Inner".
     */
    override fun buildQualifiedName(kind: Int): String {
        val result = collectNamesByKind(kind);
        val packageSegments = result.first as List<*>;
        val className = (result.second as List<*>).joinToString(".");
        if (packageSegments.isEmpty()) {
            return className;
        }
        return packageSegments.joinToString("/") + "/" + className;
    }

    override fun getName(): String {
        return first as String
    }

    override fun getString(index: Int): String {
        return (first as StringList).strings.get(index) as String
    }

    override fun executeStatement(statement: BindableStatement) {
        QueryBinder.bindArgs(statement, second as Array<Any?>?);
    }

    override fun getSpannable(): Any? {
        return first as MutableSpanText?;
    }

    /**
     * With no executor in second the call is returned unwrapped. Otherwise CallbackCall ties it to
     * that executor.
     */
    override fun wrapExecutor(inner: RemoteCall): Any {
        val executor = second as Executor? ?: return inner
        return CallbackCall(executor, inner);
    }

    /**
     * Runs on the CallbackCall's executor rather than the caller's thread. DispatchTask gets code
     * 17 here and 16 in notifySuccess.
     */
    override fun notifyFailure(call: http.ControlItem, exception: Throwable) {
        val executor = (second as CallbackCall).callbackExecutor as Executor;
        val callback = first as AppComponent;
        executor.execute(DispatchTask(this, callback, exception, 17));
    }

    /**
     * Synchronized so that only one copy is built and cached even with concurrent callers. After
     * the first call, changes to the map in first are not seen while second holds the cached copy.
     */
    @Synchronized
    fun getSnapshot(): Map<*, *> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as HashMap<*, *>));
        }
        return second as Map<*, *>;
    }

    /**
     * Afterwards every method that casts a slot sees null.
     */
    fun clear() {
        first = null;
        second = null;
    }

    /**
     * Unknown names are ignored rather than added. The new record copies the old attached and
     * active flags, so updating its settings does not change how the state getters below count it.
     */
    fun updateUseCase(name: String, deviceSpec: SessionSetup, config: UseCaseSettings, surface: StreamSpecInfo, frameRates: List<*>) {
        val activeUseCases = second as LinkedHashMap<String, AttachRecord>
        if (!activeUseCases.containsKey(name)) {
            return;
        }
        val capability = AttachRecord(deviceSpec, config, surface, frameRates);
        val existing = activeUseCases.get(name)!!;
        capability.attached = existing.attached;
        capability.active = existing.active;
        activeUseCases.put(name, capability);
    }

    /**
     * Writes entries from the current one onward and stops before the first entry whose field
     * number is at least limit. That entry stays in second, so the next call resumes there.
     * Example: numbers 100, 101 and 200 with limit 150 write 100 and 101 and leave 200 pending. A
     * repeated field writes a tag for each element. A group writes its message between tags with
     * wire types 3 and 4 for the same field number.
     */
    fun writeUntil(limit: Int, output: FieldWriter) {
        val iterator = first as Iterator<*>
        while (true) {
            val current = second as Map.Entry<*, *>?
            if (current == null || (current.key as FieldInfo).number >= limit) {
                return;
            }
            val key = (second as Map.Entry<*, *>).key as FieldInfo;
            val value = (second as Map.Entry<*, *>).value;
            FieldTable.DEFAULT;
            val fieldKind = key.type;
            val number = key.number;
            if (key.repeated) {
                for (item in value as List<*>) {
                    if (fieldKind == FieldKind.GROUP) {
                        val message = item as ProtoMessage;
                        output.writeTag(number, 3);
                        message.writeTo(output);
                        output.writeTag(number, 4);
                        continue
                    }
                    output.writeTag(number, fieldKind.wireType);
                    FieldTable.writeValue(output, fieldKind, item);
                }
            } else if (fieldKind == FieldKind.GROUP) {
                val message = value as ProtoMessage;
                output.writeTag(number, 3);
                message.writeTo(output);
                output.writeTag(number, 4);
            } else {
                output.writeTag(number, fieldKind.wireType);
                FieldTable.writeValue(output, fieldKind, value);
            }
            // Advancing before looping keeps second on the next unwritten entry. Null marks the
            // end, and the next check then returns.
            if (iterator.hasNext()) {
                second = iterator.next() as Map.Entry<*, *>;
                continue
            }
            second = null;
        }
    }

    /**
     * Unknown names report false instead of failing.
     */
    fun isUseCaseAttached(name: String): Boolean {
        val activeUseCases = second as LinkedHashMap<String, AttachRecord>
        if (!activeUseCases.containsKey(name)) {
            return false;
        }
        return activeUseCases.get(name)!!.attached;
    }

    /**
     * Counts only records that are both active and attached, and logs their names with the camera
     * id held in first.
     */
    fun getActiveAttachState(): SessionValidator {
        val result = SessionValidator();
        val active = ArrayList<String>();
        for (entry in (second as LinkedHashMap<String, AttachRecord>).entries) {
            val capability = entry.value;
            if (capability.active && capability.attached) {
                val key = entry.key;
                result.add(capability.session);
                active.add(key);
            }
        }
        Logger.debug("UseCaseAttachState", "Active and attached use case: " + active + " for camera: " + (first as String));
        return result;
    }

    /**
     * Unlike getActiveAttachState, this ignores the active flag and takes every attached record.
     */
    fun getAllAttachState(): SessionValidator {
        val result = SessionValidator();
        val active = ArrayList<String>();
        for (entry in (second as LinkedHashMap<String, AttachRecord>).entries) {
            val capability = entry.value;
            if (capability.attached) {
                result.add(capability.session);
                active.add(entry.key);
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: " + active + " for camera: " + (first as String));
        return result;
    }

    /**
     * Collects the session of every attached record, whatever its active flag. The view is over a
     * new list, so later map changes do not show in it.
     */
    fun getActiveUseCases(): Collection<Any?> {
        val result = ArrayList<Any?>();
        for (entry in (second as LinkedHashMap<String, AttachRecord>).entries) {
            if (entry.value.attached) {
                result.add(entry.value.session);
            }
        }
        return Collections.unmodifiableCollection(result);
    }

    /**
     * Same filter as getActiveUseCases, but it returns each attached record's settings instead of
     * its session.
     */
    fun getActiveSurfaces(): Collection<Any?> {
        val result = ArrayList<Any?>();
        for (entry in (second as LinkedHashMap<String, AttachRecord>).entries) {
            if (entry.value.attached) {
                result.add(entry.value.settings);
            }
        }
        return Collections.unmodifiableCollection(result);
    }

    /**
     * A transport failure goes straight to the callback. Any throwable from the callback that
     * Fatals.rethrowIfFatal does not rethrow is printed, not propagated.
     */
    override fun onFailure(call: HttpCall, exception: IOException) {
        try {
            val callback = first as AppComponent;
            val request = second as RemoteCall;
            callback.notifyFailure(request, exception);
        } catch (fatal: Throwable) {
            Fatals.rethrowIfFatal(fatal);
            fatal.printStackTrace();
        }
    }

    /**
     * Parsing happens before any callback. If it throws, only notifyFailure runs, then the method
     * returns, so notifySuccess never sees a failed parse. Errors thrown by notifySuccess are
     * printed, not passed on.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = first as AppComponent;
        val request = second as RemoteCall;
        val parsed = try {
            request.parseResponse(response)
        } catch (failure: Throwable) {
            Fatals.rethrowIfFatal(failure);
            try {
                callback.notifyFailure(request, failure);
            } catch (fatal: Throwable) {
                Fatals.rethrowIfFatal(fatal);
                fatal.printStackTrace();
            }
            return;
        }
        try {
            callback.notifySuccess(request, parsed);
        } catch (failure: Throwable) {
            Fatals.rethrowIfFatal(failure);
            failure.printStackTrace();
        }
    }

    /**
     * The source in first is asked before the one in second, and their results are cast to the
     * primary and secondary models.
     */
    override fun createPair(): CombinedModel {
        val secondSource = second as InstanceSource;
        val primary = (first as InstanceSource).provide();
        val response = secondSource.provide();
        return CombinedModel(primary as PrimaryModel, response as SecondaryModel);
    }

    /**
     * first must hold a two-argument function taking the scope and the input.
     */
    override fun invokeWith(receiver: ConverterScope, input: Any?): Any? {
        return (first as (ConverterScope, Any?) -> Any?).invoke(receiver, input);
    }

    override fun notifySuccess(call: http.ControlItem, response: ParsedResponse) {
        val executor = (second as CallbackCall).callbackExecutor as Executor;
        val callback = first as AppComponent;
        executor.execute(DispatchTask(this, callback, response, 16));
    }

    /**
     * Returns true in every case. A span with bit 4 set in its flags is skipped: flags 6 gives 6
     * and 4 = 4, so it is skipped, while flags 2 gives 0, so it is applied. The first applied span
     * creates the MutableSpanText, reusing text if it is already Spannable and copying it
     * otherwise. Later spans add to that same object, which getSpannable returns.
     */
    override fun applySpan(text: CharSequence, start: Int, end: Int, span: EmojiGlyph): Boolean {
        if (span.flags and 4 > 0) {
            return true;
        }
        if (first == null) {
            val spannable = if (text is Spannable) text else SpannableString(text);
            first = MutableSpanText(spannable);
        }
        (second as SpanFactory).javaClass;
        val delegate = GlyphSpan(span);
        (first as MutableSpanText).setSpan(delegate, start, end, 33);
        return true;
    }

    /**
     * Needs the kind-14 layout of a context and a CodecSelector. Renderers are added in a fixed
     * order: the codec renderer, the sink renderer, the cue renderer, the tag renderers, the
     * motion renderer and the image renderer. The returned array keeps that order.
     */
    fun createComponents(handler: Handler, audioListener: RendererListener, videoListener: RendererListener, metadataListener: RendererListener, textListener: RendererListener): Array<PlaybackRenderer> {
        val result = ArrayList<PlaybackRenderer>();
        val context = first as Context?;
        val mediaCodecSelector = CodecRendererBuilder(context);
        val codecSelector = second as CodecSelector;
        mediaCodecSelector.codecSelector = codecSelector;
        mediaCodecSelector.delayMs = 5000L;
        mediaCodecSelector.eventHandler = handler;
        mediaCodecSelector.eventListener = audioListener;
        mediaCodecSelector.frameLimit = 50;
        val secondaryMediaCodecSelector = mediaCodecSelector.built;
        // Each builder may be built only once. The handler and the listener must be both set or
        // both null, and built is marked only after these checks pass.
        StateChecks.checkState(!secondaryMediaCodecSelector);
        val handler2 = mediaCodecSelector.eventHandler;
        StateChecks.checkState((handler2 == null && mediaCodecSelector.eventListener == null) || (handler2 != null && mediaCodecSelector.eventListener != null));
        mediaCodecSelector.built = true;
        result.add(CodecRenderer(mediaCodecSelector));
        // Fills in defaults the builder lacks: an empty processor chain, and, when no capability
        // receiver is set, a kind-29 holder as offload provider and the default policy. A builder
        // that already has a receiver must not also have a provider or policy.
        val sinkBuilder = AudioSinkBuilder(context);
        StateChecks.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = ProcessorChain(emptyArray<SoundProcessor>());
        }
        if (sinkBuilder.capabilityReceiver == null) {
            if (sinkBuilder.offloadSupportProvider == null) {
                sinkBuilder.offloadSupportProvider = TaggedHolder(context, 29);
            }
            if (sinkBuilder.offloadPolicy == null) {
                sinkBuilder.offloadPolicy = OffloadPolicy.DEFAULT;
            }
            val receiverSetup = com.google.firebase.messaging.u_2(context);
            val bool = if (context != null) {
                null
            } else {
                sinkBuilder.capabilities
            };
            val context2 = receiverSetup.b as Context?;
            if (context2 == null) {
                receiverSetup.e = bool;
            }
            // The provider and policy settled above are copied into receiverSetup before
            // CapabilityReceiver is built from it.
            val provider = sinkBuilder.offloadSupportProvider as TaggedHolder?;
            receiverSetup.c = provider;
            receiverSetup.d = sinkBuilder.offloadPolicy as OffloadPolicy?;
            if (provider == null) {
                receiverSetup.c = TaggedHolder(context2, 29);
            }
            sinkBuilder.capabilityReceiver = CapabilityReceiver(receiverSetup);
        } else {
            StateChecks.checkState(sinkBuilder.offloadSupportProvider == null);
            StateChecks.checkState(sinkBuilder.offloadPolicy == null);
        }
        val factory = AudioOutputSink(sinkBuilder);
        val audioRenderer = SinkRenderer(first as Context?, codecSelector, handler, videoListener, factory);
        result.add(audioRenderer);
        // The cue and tag renderers take the handler's looper rather than the handler itself.
        val outputLooper = handler.looper;
        val list = CueRenderer(metadataListener, outputLooper);
        result.add(list);
        val looper = handler.looper;
        val tagRenderer = TagRenderer(textListener, looper);
        result.add(tagRenderer);
        result.add(TagRenderer(textListener, looper));
        result.add(MotionRenderer());
        val framerate = ImageRenderer(FrameDecoderFactory(context, 5));
        result.add(framerate);
        return result.toTypedArray();
    }

    /**
     * True when any entry on the parent chain has ordinal 2.
     */
    override fun isLocal(kind: Int): Boolean {
        return collectNamesByKind(kind).third as Boolean;
    }

    /**
     * Runs BitmapDetectionTask on IoScheduler through ContextSwitch, giving the task this holder
     * and passing c along to runIn.
     */
    fun processBitmap(bitmap: Bitmap, c: Resumable): Any? {
        val scope = DispatcherSet.DEFAULT;
        return ContextSwitch.runIn(IoScheduler.INSTANCE, BitmapDetectionTask(bitmap, this, null), c);
    }

    /**
     * Only kind 23 has a custom form, built from the DatabaseKey in first; every other kind uses
     * the default Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> {
                "DatabaseInfo(databaseId:" + (first as DatabaseKey?) + " host:firestore.googleapis.com)";
            }
            else -> {
                super.toString();
            }
        }
    }

    /**
     * Needs the kind-29 layout. It returns UNSUPPORTED below API 29, for a sample rate of -1, for
     * encoding 0 or an encoding newer than the running API, for a channel mask of 0, or when
     * AudioFormat rejects the values. Example: 44100 Hz stereo on API 33, with a parameter reply
     * of "offloadVariableRateSupported=1" and platform result 2, gives supported, gapless and
     * variable rate all true.
     */
    fun getOffloadCapabilities(trackFormat: TrackFormat, attributes: AudioAttrs): OffloadSupport {
        val format = trackFormat.sampleRate
        if (Build.VERSION.SDK_INT < 29 || format == -1) {
            return OffloadSupport.UNSUPPORTED;
        }
        val availability = first as Context?
        val playback = second as Boolean?
        val productName = if (playback != null) {
            playback;
        } else {
            var parameters: String? = null;
            if (availability != null) {
                val audioManager = SoundServices.audioManager(availability);
                parameters = audioManager.getParameters("offloadVariableRateSupported");
                val storedMessage = if (parameters != null) {
                    parameters;
                } else {
                    "";
                }
                second = storedMessage == "offloadVariableRateSupported=1";
            } else {
                second = false;
            }
            second as Boolean;
        }
        // A null mime type throws here, before any encoding lookup.
        val mimeType = trackFormat.mimeType!!
        val encoding2 = MimeTypeUtil.encodingOf(mimeType, trackFormat.codecs);
        if (encoding2 == 0 || Build.VERSION.SDK_INT < MediaUtil.minApiForEncoding(encoding2)) {
            return OffloadSupport.UNSUPPORTED;
        }
        val channelMask = MediaUtil.channelMaskForCount(trackFormat.channelCount);
        if (channelMask == 0) {
            return OffloadSupport.UNSUPPORTED;
        }
        val audioFormat = try {
            AudioFormat.Builder()
                .setSampleRate(format)
                .setChannelMask(channelMask)
                .setEncoding(encoding2)
                .build();
        } catch (e2: IllegalArgumentException) {
            return OffloadSupport.UNSUPPORTED;
        }
        // From API 31 the platform returns a level: 0 means unsupported, and gapless is reported
        // only above API 32 with level 2. On older APIs only a yes or no is available, so gapless
        // is not set.
        if (Build.VERSION.SDK_INT >= 31) {
            val offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.platformAttributes());
            if (offloadSupport == 0) {
                return OffloadSupport.UNSUPPORTED;
            }
            val builder = OffloadSupportBuilder();
            val productDetails = if (Build.VERSION.SDK_INT > 32 && offloadSupport == 2) {
                true;
            } else {
                false;
            }
            builder.supported = true;
            builder.gaplessSupported = productDetails;
            builder.variableRateSupported = productName;
            return builder.build();
        }
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.platformAttributes())) {
            return OffloadSupport.UNSUPPORTED;
        }
        val productId = OffloadSupportBuilder();
        productId.supported = true;
        productId.variableRateSupported = productName;
        return productId.build();
    }

    /**
     * Logs each message when verbose logging is enabled. Messages without "name" are dropped, and
     * missing "params" becomes an empty Bundle. Params whose "_o" equals "clx" go to the receiver
     * in first and all others to the logger in second. A null target drops the event.
     */
    fun onAnalyticsEvent(id: Int, extras: Bundle) {
        val builder = Locale.US
        val msg = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                2
            )
        ) {
            Log.v("FirebaseCrashlytics", msg, null as Throwable?)
        }
        val eventName = extras.getString("name")
        if (eventName == null) {
            return;
        }
        var payload = extras.getBundle("params")
        if (payload == null) {
            payload = Bundle()
        }
        val params = payload!!
        val eventListener: EventReceiver? = if ("clx" == params.getString("_o")) {
            first as BreadcrumbReceiver?
        } else {
            second as EventLogger?
        }
        if (eventListener != null) {
            eventListener.onEvent(params, eventName);
        }
    }

    /**
     * Destroys every context in the list before releasing the thread and terminating the display.
     * Each EGL step is checked right after it runs, so a failure stops the later steps.
     */
    @Throws(GlFailure::class)
    fun releaseDisplay(display: EGLDisplay) {
        for (releaseAfter in second as ArrayList<EGLContext>) {
            GlHelper.destroyContext(releaseAfter, display);
        }
        EGL14.eglReleaseThread();
        GlHelper.checkEglError("Error releasing thread");
        EGL14.eglTerminate(display);
        GlHelper.checkEglError("Error terminating display");
    }

    companion object {
        /**
         * Iterates over a copy of the map in first. Every key must be null, and each value lists
         * ids; the new and current configs, both narrowed to those ids, must compare equal. Only
         * when all entries pass is second replaced. Example: ids [a] with current {a:1, b:2} and
         * new {a:1, b:3} both narrow to {a:1}, so the swap happens.
         */
        @JvmStatic
        fun replaceConfig(obj: TaggedHolder, config: KeyedConfig) {
            for (entry in HashMap<Any?, Any?>(obj.first as HashMap<*, *>).entries) {
                if (entry.key != null) {
                    throw ClassCastException()
                }
                val allowedIds = entry.value as List<*>;
                if (filterByKeys(config, allowedIds) != filterByKeys(obj.second as KeyedConfig, allowedIds)) {
                    throw NullPointerException()
                }
            }
            obj.second = config;
        }

        /**
         * Works on a copy, so the given config is unchanged. Ids in the list that the config lacks
         * are ignored. Example: {a:1, b:2} with [a, c] gives {a:1}.
         */
        @JvmStatic
        fun filterByKeys(parameter0: KeyedConfig, parameter1: List<*>): KeyedConfig {
            val original = parameter0.values
            val hashMap = HashMap<Any?, Any?>(original);
            val hashSet = HashSet<Any?>(parameter1);
            for (key in original.keys) {
                if (!hashSet.contains(key)) {
                    hashMap.remove(key);
                }
            }
            return KeyedConfig(hashMap);
        }
    }
}
