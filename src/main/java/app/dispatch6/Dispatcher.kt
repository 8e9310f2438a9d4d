/*
 * Holds a kind code and two untyped slots, target and state, and gives them many unrelated roles:
 * a camera image reader wrapper, capture-profile lookup, WebVTT parsing, edit-command batches, an
 * analytics send limit, remote-config rollouts, serializer caches, an MPEG program stream
 * timestamp search, a TS table reader, HMAC signing and wake lock control. Each constructor picks
 * a kind and fills the slots with the objects one role needs. Each method casts the slots to the
 * types its role expects, so calling it on an instance built for another role fails with a
 * ClassCastException. Only libraryCallback and getParametrized branch on kind. Some methods also
 * rewrite a slot: applyEdits replaces target, wrapImage clears state and updateWakeLock fills
 * state.
 */
package app.dispatch6

import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.PowerManager
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.Size
import android.util.SparseArray
import android.util.Xml
import android.view.Surface
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import androidx.media3.extractor.text.webvtt.WebvttParser
import androidx.fragment.app.k1_2
import app.adapters.ImageListenerAdapter
import app.bitrate.BitrateScaler
import app.bytes.PacketUtil
import app.camera.CameraConfig
import app.camera.CameraImageListener
import app.camera.CaptureInfo
import app.camera.CaptureMetadata
import app.camera.CaptureRegistry
import app.camera.CaptureStateRef
import app.camera.ImageReaderHandle
import app.camera.ProfileSet
import app.capture.CaptureSessionRef
import app.collections.ByteReader
import app.collections.ByteReaderBuffer
import app.collections.MediaLog
import app.collections.MediaUtil
import app.collections.ResultSink
import app.collections.TimestampMapper
import app.collections.adjust
import app.collections.limit
import app.collections.skip
import app.collections.wrap
import app.configerrors.ConfigException
import app.constraint.ConstraintGroup
import app.core.LazyRef
import app.core.getValue
import app.core.Outcome
import app.describers.CommandDescriber
import app.navigation.destination.DestinationConfig
import app.editing.EditState
import app.editing.Editable
import app.editing.EditorValue
import app.editing.getComposition
import app.editing.selectionEnd
import app.editing.selectionStart
import app.editing.text
import app.events.EventLimit
import app.extractor.ExtractorSink
import app.extractor.InputSource
import app.extractor.SeekResult
import app.extractor.TimestampSearcher
import app.factories.SerializerFactory
import app.failures.Failure
import app.flow.FlowOps
import app.frames.ImageFrameBuffer
import app.callbacks.runLibraryCallback
import app.futures.ResultCallback
import app.hashing.HashKeyProvider
import app.support.ComposeHelpers
import app.helpers.JavaClasses
import app.support.Preconditions2
import app.imageinfo.ImageInfoRecord
import app.imagemeta.MetadataWrapper
import app.camera.ImageReaderHandle as CameraImageHolder
import app.mapping.ValueMapper
import app.navigation4.NavDestinationSender as NavigationChannel
import onboarding.OnboardingManager
import app.packages.PackageNameProvider
import app.permissions.PermissionsRationaleGraph
import app.prefs.PreferenceStore
import gender.UserGenderProvider
import app.quirks.SizeModifiers
import app.ranges.ColorValue
import app.reflect.KClassRef
import app.reflect.TypeRef
import prefs.StringListSetting
import app.remoteconfig.ConfigSnapshot
import app.remoteconfig.ConfigStore
import app.resolutions.Resolutions
import app.rollouts.RolloutEntryBuilder
import app.rollouts.RolloutSet
import app.serial.ValueSerializer
import app.serialization.ClassInfo
import app.support.ClassReferences
import app.serialization.EntryFactory
import app.serialization.MetaWrapper
import app.serialization.SerializerHolder
import app.serialization.SerializerLookup
import app.serialization.SoftRef
import app.signatures.SignatureProvider
import app.startup.StartupCoroutine
import app.subtitle.ParseOptions
import app.subtitle.TextTrackParser
import app.text.AnnotatedText
import app.text.TextRangeUtil
import app.text.TextSpan
import app.textbuffer.TextBuffer
import app.textbuffer.getLength
import app.ts.ScrSource
import app.ts.SectionPayloadHandler
import app.ts.TrackIdSource
import app.ts.TsDemuxer
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.xmlpull.v1.XmlPullParserException
import unnamed.KeyGen

/**
 * Every interface method here works by casting target or state, so one instance serves only the
 * interfaces that match the objects its constructor stored.
 */
class Dispatcher : LongValueSource, ResultCallback<Any?>, TextTrackParser, SerializerLookup, TimestampSearcher,
    SectionPayloadHandler, CaptureRegistry, ImageReaderHandle {

    /**
     * Fixed at construction. It is read only by the constructors that take it, by libraryCallback
     * and by getParametrized; every other method relies on the slot types alone.
     */
    @JvmField
    val kind: Int
    /**
     * First slot. Its meaning depends on the constructor: the wrapped image holder, a preference
     * store, a capture registry, a config store, a compute function, or the last EditorValue that
     * applyEdits returned.
     */
    @JvmField
    var target: Any? = null
    /**
     * Second slot, which can change after construction: wrapImage sets it to null once a tag has
     * been used, and updateWakeLock stores the lock it creates here.
     */
    @JvmField
    var state: Any? = null


    constructor(packageNameProvider: PackageNameProvider, signatureHeaderLastPartProvider: SignatureProvider) {
        kind = 16
        this.target = packageNameProvider
        this.state = signatureHeaderLastPartProvider
    }

    constructor(signatureHeaderUnhashedValueProvider: Dispatcher, signatureHeaderHashKeyProvider: HashKeyProvider, packageNameProvider: PackageNameProvider) {
        // Kind 17 keeps the package name provider in state, which is the slot sign reads when
        // usePackageKey is true.
        kind = 17
        this.target = signatureHeaderUnhashedValueProvider
        this.state = packageNameProvider
    }

    constructor(userGenderProvider: UserGenderProvider, walkthroughOptionsOrderRemoteValue: StringListSetting) {
        kind = 20
        this.target = userGenderProvider
        this.state = walkthroughOptionsOrderRemoteValue
    }

    constructor(context: Context, onboardingTypeProvider: OnboardingManager) {
        kind = 19
        this.target = context
        this.state = onboardingTypeProvider
    }

    /**
     * Kind 6 keeps the compute function in target and a per-class reference cache in state; lookup
     * reads that cache.
     */
    constructor(compute: Function1<*, *>) {
        kind = 6
        this.target = compute
        state = ClassReferences()
    }

    constructor(
        captureSettings: SizeModifiers,
        deviceInfo: CaptureInfo,
        captureRegistry: CaptureRegistry
    ) {
        // target is always the wrapped registry. state stays null unless the quirk path below
        // builds a map, and findProfiles then falls back to target for every id.
        kind = 18

        this.target = captureRegistry

        val quirks = captureSettings.findAll(ExtraSupportedQualityQuirk::class.java)

        // Without the quirk, state remains null and every profile query goes straight to the
        // registry.
        if (quirks.isEmpty()) {
            return
        }

        var extraSupportedQualityParsed: Map<Int, CaptureStateRef?>? = null
        // Exactly one matching quirk is expected; checkState fails on two or more.
        Preconditions2.checkState(quirks.size == 1, null)

        // The extra quality is built only for one device brand and model. On every other device
        // the map is empty, so state becomes an empty map and lookups still reach the registry.
        if ("motorola".equals(Build.BRAND, ignoreCase = true) && "moto c".equals(Build.MODEL, ignoreCase = true)) {
            // Only camera "1", and only when it lacks quality 4. Otherwise the map stays null and
            // state is not set.
            if (("1" == deviceInfo.getCameraId()) && !captureRegistry.hasQuality(4)) {
                val cameraState: CaptureStateRef? = captureRegistry.getProfiles(1)
                // The first video profile of quality 1 is the base; with no quality 1 profiles, or
                // an empty list, nothing is added.
                val baseCaptureConfig: CameraConfig? =
                    if (cameraState != null && !cameraState.getVideoProfiles().isEmpty()) {
                        cameraState.getVideoProfiles().get(0) as CameraConfig
                    } else {
                        null
                    }

                if (baseCaptureConfig != null) {
                    val base = baseCaptureConfig
                    val videoCap: EncoderInfo? = AdHost.find(base.mimeType)
                    // The encoder's bitrate range bounds the scaled bitrate. If no encoder info
                    // exists for the MIME type, ColorValue.DEFAULT_RANGE is used instead.
                    val videoParamRange = if (videoCap != null) videoCap.getBitrateRange() else ColorValue.DEFAULT_RANGE

                    val highResolution: Size = Resolutions.HIGH

                    // Bit depth and frame rate are passed as both source and target, so only the
                    // change from the base size to Resolutions.HIGH affects the scaled bitrate.
                    val highQuality: Int = BitrateScaler.scale(
                        base.bitrate,
                        base.bitDepth,
                        base.bitDepth,
                        base.frameRate,
                        base.frameRate,
                        highResolution.width,
                        base.width,
                        highResolution.height,
                        base.height,
                        videoParamRange
                    )

                    // A copy of the base profile in which only the bitrate, width and height
                    // differ.
                    val highCaptureConfig = CameraConfig(
                        base.codec,
                        base.mimeType,
                        highQuality,
                        base.frameRate,
                        highResolution.width,
                        highResolution.height,
                        base.profile,
                        base.bitDepth,
                        base.chromaSubsampling,
                        base.hdrFormat
                    )

                    // cameraState is not null here, because baseCaptureConfig could only be taken
                    // from its video profiles.
                    val durationSeconds = cameraState!!.getDurationSeconds()
                    val fileFormat = cameraState.getFileFormat()
                    // The new set keeps the base's audio profiles, duration and file format, but
                    // holds just the single high-resolution video profile.
                    val newCameraState = ProfileSet.create(
                        cameraState.getAudioProfiles(),
                        Collections.singletonList(highCaptureConfig),
                        durationSeconds,
                        fileFormat
                    )

                    val map = HashMap<Int, CaptureStateRef?>()
                    extraSupportedQualityParsed = map
                    map[4] = newCameraState

                    // The extra profile also replaces quality 1 when it is larger.
                    val baseSize = base.getResolution()
                    // Compares pixel areas. For example, a 1280x720 base (921,600 pixels) is
                    // replaced by any HIGH size with a larger area.
                    if (highResolution.width * highResolution.height > baseSize.width * baseSize.height) {
                        map[1] = newCameraState
                    }
                }
            }
        } else {
            extraSupportedQualityParsed = Collections.emptyMap()
        }

        if (extraSupportedQualityParsed != null) {
            // The copy is always a HashMap, so findProfiles' cast to HashMap also holds when the
            // source is Collections.emptyMap().
            this.state = HashMap(extraSupportedQualityParsed)
        }
    }

    constructor(
        navigator: NavigationChannel,
        homeScreenDestination: DestinationConfig,
        permissionsRationaleGraph: PermissionsRationaleGraph
    ) {
        kind = 22
        this.target = navigator
        this.state = permissionsRationaleGraph
    }

    constructor(analyticsEventLimitPreferences: PreferenceStore) {
        kind = 9
        this.target = analyticsEventLimitPreferences
        // Only "session_start" is limited, to one send; canSend lets every other event name
        // through without storing anything.
        state = mapOf("session_start" to 1)
    }

    constructor(defaultPreferences: SharedPreferences) {
        kind = 4
        this.target = defaultPreferences
        // The startup coroutine is handed this instance before the constructor returns. markSaved
        // writes to the preferences kept in target.
        state = FlowOps.distinctValues(FlowOps.build(StartupCoroutine(12, this, null)))
    }

    constructor(cameraFrameBuffer: ImageFrameBuffer) {
        kind = 15
        // Wrapped in a synchronized map so callers on different threads can share it.
        state = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.target = cameraFrameBuffer
    }

    constructor(kind: Int, compute: Function2<*, *, *>) {
        this.kind = kind
        // Kind 8 gets the ConcurrentHashMap that getParametrized's non-7 branch casts state to;
        // every other kind gets ClassReferences, which the kind 7 branch needs.
        when (kind) {
            8 -> {
                this.target = compute
                state = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                this.target = compute
                state = ClassReferences()
            }
        }
    }

    /**
     * Kind 3 sets up the WebVTT parser that parse runs (its reader is left unused).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (this.kind) {
            3 -> {
                this.target = ByteReader()
                state = WebvttParser()
            }
            else -> {
                // Used by kinds other than 3: state holds a ValueMapper and target a
                // HashKeyProvider.
                target = HashKeyProvider(15)
                state = ValueMapper(16)
            }
        }
    }

    constructor(kind: Int, target: Any?, state: Any?) {
        this.kind = kind
        this.target = target
        this.state = state
    }

    constructor(kind: Int, flag: Boolean) {
        // Both slots stay null.
        this.kind = kind
    }

    constructor(parser: TimestampMapper) {
        kind = 12
        this.target = parser
        // Kind 12: the mapper converts raw clock values in searchForTimestamp, and the reader in
        // state is reused by each search and emptied by onSeekFinished.
        state = ByteReader()
    }

    constructor(captureState: TsDemuxer) {
        // Kind 13: consume hands the demuxer in state to the library's table reader; target only
        // holds a 4-byte buffer.
        kind = 13
        this.state = captureState
        target = ByteReaderBuffer(ByteArray(4), 4)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        // state starts null here.
        this.target = target
    }

    constructor(state: Any?, target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.state = state
        this.target = target
    }

    /**
     * The ImageReaderHandle methods forward to the holder in target. Only the acquire methods and
     * setOnImageAvailableListener add behaviour of their own.
     */
    override fun getHeight(): Int = (target as CameraImageHolder).getHeight()

    /**
     * A fresh library callback is built on every call, so nothing is kept between onFailure and
     * onSuccess.
     */
    override fun onFailure(t: Throwable) = libraryCallback().onFailure(t)

    /**
     * The future callbacks of kinds 1 (camera-video's encoder: an encoded buffer done), 25 (CameraX's capture node: a
     * request aborted), 27 (its picture manager: a capture request submitted) and the others (camera-view's TextureView:
     * its surface released) read and change their owners' private state, so the library's own callback runs, over the
     * owner ([state]) and the value it captured ([target]).
     */
    private fun libraryCallback(): ResultCallback<Any?> = runLibraryCallback(
        when (kind) {
            1 -> "androidx.camera.video.internal.encoder.EncoderImpl\$MediaCodecCallback\$1"
            25 -> "androidx.camera.core.imagecapture.CaptureNode\$2"
            27 -> "androidx.camera.core.imagecapture.TakePictureManagerImpl\$1"
            else -> "androidx.camera.view.TextureViewImplementation\$1\$1"
        },
        state, target,
    )

    /**
     * Nothing is kept from init, because consume builds its reader on each call.
     */
    override fun init(timestampMapper: TimestampMapper, output: ExtractorSink, idGenerator: TrackIdSource) {}

    override fun getWidth(): Int = (target as CameraImageHolder).getWidth()

    /**
     * Like onFailure, this hands the result to a newly built library callback.
     */
    override fun onSuccess(r: Any?) = libraryCallback().onSuccess(r)

    override fun getSurface(): Surface? {
        val nullable: Surface?
        nullable = (this.target as CameraImageHolder).getSurface()
        return nullable
    }

    override fun getMaxImages(): Int {
        val imageHolder: CameraImageHolder = target as CameraImageHolder
        return imageHolder.getMaxImages()
    }

    override fun clearOnImageAvailableListener() {
        val imageHolder: CameraImageHolder = target as CameraImageHolder
        imageHolder.clearOnImageAvailableListener()
    }

    /**
     * This is true only when findProfiles returns non-null. A quality stored in state with a null
     * value therefore counts as absent, even if the registry has it.
     */
    override fun hasQuality(id: Int): Boolean {
        return findProfiles(id) != null
    }

    override fun getProfiles(id: Int): CaptureStateRef? {
        return findProfiles(id)
    }

    override fun close() {
        val imageHolder: CameraImageHolder = target as CameraImageHolder
        imageHolder.close()
    }

    override fun getImageFormat(): Int {
        val imageHolder: CameraImageHolder = target as CameraImageHolder
        return imageHolder.getImageFormat()
    }

    /**
     * The pending tag in state goes onto whichever image is acquired first, by either acquire
     * method.
     */
    override fun acquireNextImage(): CapturedImage? {
        val image: CapturedImage?
        image = (target as CameraImageHolder).acquireNextImage()
        val imageWrapper: CapturedImage? = wrapImage(image)
        return imageWrapper
    }

    override fun acquireLatestImage(): CapturedImage? {
        val image: CapturedImage?
        image = (target as CameraImageHolder).acquireLatestImage()
        val imageWrapper: CapturedImage? = wrapImage(image)
        return imageWrapper
    }

    /**
     * Returns null for a null image and leaves state unchanged. Otherwise it attaches the session
     * tag (or EMPTY metadata) and the image's own timestamp, then clears state so later images get
     * EMPTY metadata.
     */
    fun wrapImage(image: CapturedImage?): PreviewFrame? {
        val self1: PreviewFrame
        if (image == null) {
            return null
        }
        val captureMetadata: CaptureMetadata
        if ((state as CaptureSessionRef?) == null) {
            captureMetadata = CaptureMetadata.EMPTY
        } else {
            val captureSession: CaptureSessionRef = state as CaptureSessionRef
            // The pending request's tag is attached to the next image only.
            val field = Pair(captureSession.tagKey, captureSession.tagValues.get(0))
            val addResult = ArrayMap<String, Any?>()
            addResult.put(field.first as String, field.second)
            captureMetadata = CaptureMetadata(addResult)
        }
        // Cleared even when it was already null, so a tag is never reused.
        state = null
        val width: Int = image.getWidth()
        val height: Int = image.getHeight()
        self1 = PreviewFrame(
            image,
            Size(width, height),
            MetadataWrapper(ImageInfoRecord(null, captureMetadata, image.getImageInfo().getTimestamp()))
        )
        return self1
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: ResultSink) {
        // media3's WebVTT parser: its CSS and cue parsers are private to the library, so the library's own parser runs.
        (state as WebvttParser).parse(data, offset, length, options, output)
    }

    /**
     * Taken from the same parser that parse runs.
     */
    override fun getCueReplacementBehavior(): Int = (state as WebvttParser).cueReplacementBehavior

    override fun setOnImageAvailableListener(j1: CameraImageListener, executor: Executor) {
        val imageHolder: CameraImageHolder = target as CameraImageHolder
        // The caller's listener is passed to an ImageListenerAdapter together with this instance,
        // not to the raw holder.
        imageHolder.setOnImageAvailableListener(ImageListenerAdapter(14, this, j1), executor)
    }

    /**
     * Applies each Editable to the EditState in state, in list order. A failure does not undo
     * earlier commands. On success it builds an EditorValue from the buffer text, selection and
     * composition, and stores it in target; the next call compares against that value's selection.
     */
    fun applyEdits(list: List<*>): EditorValue {
        // Holds the command being applied when an exception escapes, so the error text can point
        // at it. It is null if the very first element fails its cast.
        var failedCommand: Editable? = null
        try {
            for (index in 0 until list.size) {
                failedCommand = list.get(index) as Editable
                failedCommand.applyTo(state as EditState)
            }
        } catch (e: Exception) {
            // The message gives the buffer length, composition and selection, then one line per
            // command, with CommandDescriber told which command failed. The original exception is
            // kept as the cause.
            val sb = StringBuilder()
            val length: Int = ((state as EditState).text as TextBuffer).getLength()
            val composition: String = (state as EditState).getComposition().toString()
            val editState = state as EditState
            sb.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextSpan.describe(TextRangeUtil.pack(editState.selectionStart, editState.selectionEnd)) + "):"
            )
            sb.append('\n')
            list.joinTo(sb, "\n", transform = CommandDescriber(16, failedCommand, this))
            throw RuntimeException(sb.toString(), e)
        }

        val editState = state as EditState
        val text = AnnotatedText((editState.text as TextBuffer).toString())
        val packedSelection: Long = TextRangeUtil.pack(editState.selectionStart, editState.selectionEnd)
        val selection = TextSpan(packedSelection)
        // A reversed previous selection yields a normalized (min..max) one.
        val finalSelection: Long = if (!TextSpan.isReversed((target as EditorValue).selection)) {
            selection.packed
        } else {
            TextRangeUtil.pack(TextSpan.getMax(packedSelection), TextSpan.getMin(packedSelection))
        }
        val result = EditorValue(text, finalSelection, (state as EditState).getComposition())
        target = result
        return result
    }

    /**
     * Events without an entry in the limit map always return true and store nothing. A limited
     * event returns true, and records a new count, only while the count read back is below its
     * limit.
     */
    fun canSend(eventName: String): Boolean {
        val analyticsEventLimitPreferences: PreferenceStore = target as PreferenceStore
        val preferences: SharedPreferences = analyticsEventLimitPreferences.preferences
        val limit: Int? = (state as Map<*, *>).get(eventName) as Int?
        if (limit != null) {
            // Stored as "epochMillis;count". A missing value becomes "-1;0", which gives a count
            // of 0. A malformed value throws from the split or the parse calls.
            var storedString: String? = preferences.getString("Analytics_" + eventName + "_SENT_COUNT", null)
            if (storedString == null) {
                storedString = "-1;0"
            }
            val parts: List<String> = storedString.split(";")
            val time: ZonedDateTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(java.lang.Long.parseLong(parts.get(0))),
                ZoneId.systemDefault()
            )
            val sentCount: Int = Integer.parseInt(parts.get(1))
            // The comparison uses EventLimit's count for the stored time and count, not the raw
            // stored number.
            val count = EventLimit(time, sentCount).count as LazyRef
            if ((count.getValue() as Number).toInt() < limit) {
                // Example: with limit 1 and nothing stored, the count is 0, so "now;1" is written
                // and the call returns true. If the next read gives a count of 1, that call
                // returns false.
                val newCount: Int = (count.getValue() as Number).toInt() + 1
                val updatedAt: ZonedDateTime = ZonedDateTime.now()
                val eventLimit = EventLimit(updatedAt, newCount)
                val editor: SharedPreferences.Editor = preferences.edit()
                // The key is built by KeyGen.join from the same three parts as the read key above.
                // apply saves asynchronously.
                editor.putString(
                    KeyGen.join("Analytics_", eventName, "_SENT_COUNT"),
                    updatedAt.toInstant().toEpochMilli().toString() + ";" + newCount
                )
                editor.apply()
                return true
            }
            // At the limit, nothing is written.
            return false
        }
        return true
    }

    @Throws(ConfigException::class)
    fun buildRolloutSet(snapshot: ConfigSnapshot): RolloutSet {
        val rollouts = snapshot.rolloutMetadata
        val templateVersion: Long = snapshot.templateVersion
        val entries = HashSet<Any?>()
        var index = 0
        while (index < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(index)
                val rolloutId: String? = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                // Only the first key is used; extra keys just cause a warning.
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys
                        )
                    )
                }
                // An empty key array gives "" rather than an exception.
                val parameterKey: String? = affectedKeys.optString(0, "")
                val active: ConfigSnapshot? = (target as ConfigStore).getSnapshot()
                var value: String?
                if (active != null) {
                    // A key missing from the active values throws JSONException, which is turned
                    // into null here so the defaults store is tried next.
                    value = try {
                        active.configValues.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    value = null
                }
                if (value == null) {
                    val defaults: ConfigSnapshot? = (state as ConfigStore).getSnapshot()
                    var fallback: String? = null
                    if (defaults != null) {
                        try {
                            fallback = defaults.configValues.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // A key found in neither store maps to an empty value, not null.
                    value = fallback ?: ""
                }
                val builder = RolloutEntryBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId: String? = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = value
                builder.templateVersion = templateVersion
                builder.setFlags = builder.setFlags or 1
                entries.add(builder.build())
                // The index advances only after an entry is added; a parse error leaves the loop
                // through the throw below.
                index++
            } catch (e: JSONException) {
                throw ConfigException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutSet(entries)
    }

    /**
     * Two-level cache: one ClassInfo per Java class, then one Outcome per list of type arguments.
     * On a miss, the function in target computes the serializer. A thrown Throwable is stored as a
     * Failure, so failures are cached too and returned as the value rather than rethrown.
     */
    fun getParametrized(key: KClassRef, types: ArrayList<TypeRef>): Any? {
        when (kind) {
            7 -> {
                // Kind 7 keeps its per-class entries in ClassReferences. When the held value is
                // null, getOrSet fills it from an EntryFactory.
                val reference: SoftRef = (state as ClassReferences).get(JavaClasses.javaClassOf(key)) as SoftRef
                val cached: Any? = reference.reference.get()
                val classInfo: ClassInfo = (cached ?: reference.getOrSet(EntryFactory())) as ClassInfo
                val wrappedInputs = types.map { MetaWrapper(it) }
                val argument = classInfo.serializers
                var classObject: Any? = argument.get(wrappedInputs)
                if (classObject == null) {
                    val result: Any? = try {
                        (target as Function2<KClassRef, ArrayList<TypeRef>, Any?>).invoke(key, types) as ValueSerializer?
                    } catch (t: Throwable) {
                        Failure.create(t)
                    }
                    val newClassObject = Outcome(result)
                    // If two threads miss at the same time, both may compute, but putIfAbsent
                    // keeps the first Outcome and both callers return it.
                    classObject = argument.putIfAbsent(wrappedInputs, newClassObject)
                    if (classObject == null) {
                        classObject = newClassObject
                    }
                }
                // The returned value is either the computed serializer (possibly null) or the
                // Failure object.
                return (classObject as Outcome).value
            }
            else -> {
                val cache: ConcurrentHashMap<Any, Any> = state as ConcurrentHashMap<Any, Any>
                val javaClass: Class<*> = JavaClasses.javaClassOf(key)
                var classInfo: Any? = cache.get(javaClass)
                if (classInfo == null) {
                    classInfo = ClassInfo()
                    // putIfAbsent returns any ClassInfo another thread stored first, so racing
                    // callers share one per class.
                    val existing: Any? = cache.putIfAbsent(javaClass, classInfo)
                    if (existing != null) {
                        classInfo = existing
                    }
                }
                val wrappedInputs = types.map { MetaWrapper(it) }
                val argument = (classInfo as ClassInfo).serializers
                var classObject: Any? = argument.get(wrappedInputs)
                if (classObject == null) {
                    val result: Any? = try {
                        (target as Function2<KClassRef, ArrayList<TypeRef>, Any?>).invoke(key, types) as ValueSerializer?
                    } catch (t: Throwable) {
                        Failure.create(t)
                    }
                    val newClassObject = Outcome(result)
                    classObject = argument.putIfAbsent(wrappedInputs, newClassObject)
                    if (classObject == null) {
                        classObject = newClassObject
                    }
                }
                return (classObject as Outcome).value
            }
        }
    }

    /**
     * An id present in state wins, even when its value is null. Any other id goes to the registry
     * in target. For example, on the matched device findProfiles(4) returns the built set, while
     * findProfiles(2) asks the registry.
     */
    fun findProfiles(id: Int): CaptureStateRef? {
        val capturedImages: HashMap<Int, Any?>? = state as HashMap<Int, Any?>?
        if (capturedImages != null && capturedImages.containsKey(id)) {
            return capturedImages.get(id) as CaptureStateRef?
        }
        val registry: CaptureRegistry = target as CaptureRegistry
        return registry.getProfiles(id)
    }

    /**
     * The per-class entry is filled on demand by a SerializerFactory that receives this instance
     * and the key, and the holder's serializer is returned.
     */
    override fun lookup(key: KClassRef): ValueSerializer? {
        val registry: ClassReferences = state as ClassReferences
        val entry: SoftRef = registry.get(JavaClasses.javaClassOf(key)) as SoftRef
        val value: Any? = entry.reference.get()
        return ((value ?: entry.getOrSet(SerializerFactory(1, this, key))) as SerializerHolder).serializer
    }

    /**
     * Peeks a window of up to 20000 bytes without consuming it and scans for the start code 442,
     * reading and mapping the clock value after each one. Possible results: the first value is
     * already past the target; a later value passes it (seek to the last value at or below it); a
     * value within 100000 of the target; the window ends below the target (-2, resume at the next
     * start code); or no value was found.
     */
    override fun searchForTimestamp(input: InputSource, targetTimestamp: Long): SeekResult {
        val startPosition: Long = input.getPosition()

        // Example: a length of 1,000,000 at position 995,000 gives a 5,000-byte window.
        val byteReaderSize: Int = Math.min(20000L, input.getLength() - startPosition).toInt()

        val byteReader: ByteReader = state as ByteReader
        byteReader.reset(byteReaderSize)
        input.peekFully(byteReader.data, 0, byteReaderSize)

        var nextStartCodePosition: Int = -1
        var lastScrPosition: Int = -1

        // TIME_UNSET means no clock value has been seen in this window yet.
        var scrTimeUs: Long = TIME_UNSET

        while (byteReader.bytesLeft() >= 4) {
            val startCode: Int = PacketUtil.peekInt(byteReader.position, byteReader.data)

            // Advancing one byte at a time finds start codes at any alignment.
            if (startCode != 442) {
                byteReader.skip(1)
                continue
            }
            byteReader.skip(4)
            val scrValue: Long = ScrSource.readScr(byteReader)

            if (scrValue != TIME_UNSET) {
                val adjustedTimeUs: Long = (target as TimestampMapper).adjust(scrValue)

                if (adjustedTimeUs > targetTimestamp) {
                    // With no earlier value in the window, the target lies before it: -1 carries
                    // the time found. Otherwise the result points at the position just after the
                    // last value that was at or below the target.
                    return if (scrTimeUs == TIME_UNSET) SeekResult(-1, adjustedTimeUs, startPosition) else SeekResult(0, TIME_UNSET, startPosition + lastScrPosition)
                }

                // Example: with a target of 5,000,000 and a mapped value of 4,950,000, 5,050,000
                // exceeds the target, so the position right after this value is returned.
                if (adjustedTimeUs + 100000L > targetTimestamp) {
                    return SeekResult(0, TIME_UNSET, startPosition + byteReader.position)
                }

                // This is the reader position after the clock value, not the start of its pack.
                lastScrPosition = byteReader.position
                scrTimeUs = adjustedTimeUs
            }

            // This is the end of the peeked data, not of one packet, so every truncated read below
            // jumps there and ends the outer loop.
            val endOfCurrentPacket: Int = byteReader.limit

            // Skips the rest of the pack: pack header, optional system header and PES packets.
            run skipPack@{
                if (byteReader.bytesLeft() < 10) {
                    byteReader.setPosition(endOfCurrentPacket)
                    return@skipPack
                }
                byteReader.skip(9)

                // The low three bits give the stuffing length, 0 to 7.
                val stuffingLength: Int = byteReader.readUnsignedByte() and 0x07

                if (byteReader.bytesLeft() < stuffingLength) {
                    byteReader.setPosition(endOfCurrentPacket)
                    return@skipPack
                }
                byteReader.skip(stuffingLength)

                if (byteReader.bytesLeft() < 4) {
                    byteReader.setPosition(endOfCurrentPacket)
                    return@skipPack
                }
                // When 443 follows, its 4-byte word and the length-prefixed block after it are
                // skipped.
                if (PacketUtil.peekInt(byteReader.position, byteReader.data) == 443) {
                    byteReader.skip(4)
                    val headerLength: Int = byteReader.readUnsignedShort()
                    if (byteReader.bytesLeft() < headerLength) {
                        byteReader.setPosition(endOfCurrentPacket)
                        return@skipPack
                    }
                    byteReader.skip(headerLength)
                }

                while (byteReader.bytesLeft() >= 4) {
                    val nextStartCode: Int = PacketUtil.peekInt(byteReader.position, byteReader.data)

                    // Stops at 442 or 441, and at any word whose top three bytes are not 00 00 01.
                    if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                        break
                    }

                    byteReader.skip(4)

                    if (byteReader.bytesLeft() < 2) {
                        byteReader.setPosition(endOfCurrentPacket)
                        break
                    }

                    val packetLength: Int = byteReader.readUnsignedShort()

                    // The length is clamped to the window, so a packet running past it ends the
                    // scan at the limit.
                    byteReader.setPosition(Math.min(byteReader.limit, byteReader.position + packetLength))
                }
            }

            // Remembered so a -2 result can say where scanning should resume.
            nextStartCodePosition = byteReader.position
        }

        if (scrTimeUs != TIME_UNSET) {
            return SeekResult(-2, scrTimeUs, startPosition + nextStartCodePosition)
        }
        return SeekResult.NO_TIMESTAMP
    }

    /**
     * state's secondaryValue is passed through target's apply_2, and the result is cast to Long.
     */
    override fun secondaryValue(): Long {
        val timeSource: k1_2 = target as k1_2

        val lastFrameTime = (state as HashKeyProvider).secondaryValue()

        val frameTimestamp: Long = timeSource.apply_2(lastFrameTime) as Long

        return frameTimestamp
    }

    /**
     * Same as secondaryValue, but using state's primaryValue.
     */
    override fun primaryValue(): Long {
        val timeSource: k1_2 = target as k1_2
        val lastFrameTime = (state as HashKeyProvider).primaryValue()
        val frameTimestamp: Long = timeSource.apply_2(lastFrameTime) as Long
        return frameTimestamp
    }

    /**
     * Sets the flag once; later calls see it and return without writing. apply saves
     * asynchronously.
     */
    fun markSaved() {
        val preferences: SharedPreferences = target as SharedPreferences
        if (preferences.getBoolean("KEY_HAS_SAVED", false)) {
            return
        }
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean("KEY_HAS_SAVED", true)
        editor.apply()
    }

    /**
     * Only the first "id" attribute counts. If there is none, nothing is loaded and the parser is
     * not advanced. A value with "/" resolves the name after the slash as an id resource (context
     * must then be non-null); otherwise the text after the first character is parsed as an
     * integer. The loaded group is stored in the SparseArray in state under that id.
     */
    fun loadConstraintSet(context: Context?, parser: XmlResourceParser) {
        val layout: ConstraintGroup = ConstraintGroup()
        val count: Int = parser.getAttributeCount()
        for (i in 0 until count) {
            if ("id" == parser.getAttributeName(i)) {
                val attr: String = parser.getAttributeValue(i)
                var id: Int = -1
                if (attr.contains("/")) {
                    val resourceName: String = attr.substring(
                        attr.indexOf('/') + 1
                    )
                    // getIdentifier returns 0 for an unknown name, so such a value is stored under
                    // 0 rather than parsed below.
                    id = context!!.resources.getIdentifier(resourceName, "id", context.packageName)
                }
                if (id == -1) {
                    if (attr.length > 1) {
                        // Example: "x12" gives 12; non-numeric text throws NumberFormatException.
                        id = Integer.parseInt(attr.substring(1))
                    } else {
                        // With a one-character value the id stays -1, and the group is still
                        // loaded and stored under -1.
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                // ConstraintLayout's own parse of the set's Constraint, Guideline, Barrier, Layout, Motion, PropertySet,
                // Transform and CustomAttribute elements, up to its closing ConstraintSet tag (its parse is private to it).
                layout.load(context, parser)
                val states: SparseArray<ConstraintGroup?> = state as SparseArray<ConstraintGroup?>
                states.put(id, layout)
                return
            }
        }
    }

    override fun consume(y_: ByteReader) {
        // TsExtractor's program association table reader: it fills the extractor's private table of readers and its
        // count of pending program tables, so the library's own reader runs over this extractor.
        (Class.forName("androidx.media3.extractor.ts.TsExtractor\$PatReader").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(state as TsDemuxer) as SectionPayloadHandler).consume(y_)
    }

    /**
     * Returns the lowercase hex HMAC-SHA256 of data's UTF-8 bytes, which is 64 characters for the
     * 32-byte MAC. The key is either the lowercase hex MD5 of the package name (32 characters) or
     * a constant decoded with default Base64 flags and trimmed by one character at each end. Any
     * exception from the MAC setup or computation gives "".
     */
    fun sign(data: String, usePackageKey: Boolean): String {
        val salt: String

        if (usePackageKey) {
            val packageName = (state as PackageNameProvider).context.getPackageName()
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(packageName.toByteArray(Charsets.UTF_8))
            // Each byte becomes exactly two hex digits, negative bytes included.
            salt = digest.joinToString("") { "%02x".format(it) }
        } else {
            val hidden = String(Base64.decode("eGY+K1o4S2pwZT1RS0NoYyJh", 0), Charsets.UTF_8)
            // The decoded value carries one padding character at each end.
            salt = hidden.substring(1, hidden.length - 1)
        }

        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(
                SecretKeySpec(
                    salt.toByteArray(StandardCharsets.UTF_8),
                    "HmacSHA256"
                )
            )
            val raw = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
            // toHex produces uppercase digits, so the result is lowercased.
            toHex(raw).lowercase()
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Wrapping an empty array leaves nothing readable from before the seek.
     */
    override fun onSeekFinished() {
        val reader = state as ByteReader
        val header = MediaUtil.EMPTY_BYTES
        reader.wrap(header, header.size)
    }

    companion object {
        /**
         * Equal to Long.MIN_VALUE + 1; the search treats it as a missing timestamp.
         */
        private const val TIME_UNSET: Long = -9223372036854775807L

        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val s: String = "0123456789ABCDEF"
            val cArray: CharArray = s.toCharArray()
            val cArray2: CharArray = CharArray(bytes.size * 2)
            val loopTo: Int = bytes.size - 1
            for (i in 0..loopTo) {
                val index: Int = bytes.get(i).toInt() and 255
                val index2: Int = index ushr 4
                cArray2[i * 2] = cArray[index2]
                cArray2[i * 2 + 1] = cArray[index and 15]
            }
            return String(cArray2)
        }


        @JvmStatic
        fun updateWakeLock(lockHolder: Dispatcher, enabled: Boolean, stayAwake: Boolean) {
            synchronized(lockHolder) {
                if (enabled && (lockHolder.state as PowerManager.WakeLock?) == null) {
                    // checkSelfPermission returns 0 when the permission is granted. Without it, no
                    // lock is made, and the next enabled call checks again.
                    if ((lockHolder.target as Context).checkSelfPermission(
                            "android.permission.WAKE_LOCK"
                        ) != 0
                    ) {
                        MediaLog.warn(
                            "WakeLockManager",
                            "WAKE_LOCK permission not granted, can't acquire wake lock for playback"
                        )
                        return
                    }
                    val powerManager = ((lockHolder.target as Context).getSystemService("power") as PowerManager?)
                    if (powerManager == null) {
                        MediaLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    // A level 1 lock is created under the player's tag.
                    val newWakeLock: PowerManager.WakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    lockHolder.state = newWakeLock
                    // Not reference counted, so one release undoes any number of acquires.
                    newWakeLock.setReferenceCounted(false)
                }
                val ws: PowerManager.WakeLock? = lockHolder.state as PowerManager.WakeLock?
                if (ws == null) {
                    // Reached when the call is disabling and no lock was ever created, so there is
                    // nothing to release.
                    return
                }
                if (enabled && stayAwake) {
                    ws.acquire()
                } else {
                    ws.release()
                }
                return
            }
        }
    }
}
