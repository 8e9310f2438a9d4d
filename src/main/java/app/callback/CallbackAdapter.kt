/*
 * Implements many unrelated callback and visitor interfaces in one class and sends each call to
 * the object held in payload, cast to the type that call needs. The secondary constructors and the
 * companion helpers pick a kind number and build the payload, such as a latch, an executor, a
 * connectivity manager, parsed config, deserialization components or a long list. Among the
 * instance methods, only get and onFailure branch on kind. Every other method assumes the instance
 * was built with a matching payload, and a mismatched one fails the cast with ClassCastException.
 * The three Matroska methods, readElement, readIntegerElement and readBlock, share all their state
 * through the MatroskaParser payload, and readBlock uses parser.blockState (0, 1, 2) to record how
 * far into a block it has read.
 */
package app.callback

import adsconfig.AdsFlags
import adslog.AdsLog
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.telephony.TelephonyManager
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.view.autofill.AutofillManager
import annotations.ArgumentVisitor
import annotations.ArrayArgumentVisitor
import annotations.FlexibleTypeSupport
import api.ApiFailure
import app.activity.ReferralData
import app.ads.util.AdViewUtils
import app.billing3.BillingManager
import app.bridge.MultiRoleAdapter
import app.core2.ThreadSampler
import app.functional.AbstractLambda
import app.alrirex.LazyJavaPackageFragmentProvider
import app.remoteconfig2.RemoteConfigHolder
import app.startup.AppSetClientHolder
import app.startup.ClassDataFinder
import app.startup.EventReporter
import app.startup.PremiumManager
import appcontext.ApplicationModule
import appset.AppSetClient
import arrays.GrowableLongArray
import attributes.TypeAttributeTranslators
import billing.BillingStatus
import billingclient.SetupResult
import billingclient.StateListener
import bits.BitReader
import bounds.IndexErrors
import builtins.PlatformBuiltIns
import builtinsproto.BuiltInsProtocol
import bytes.Checks
import collection.LongList
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.internal.ads.Ov
import com.google.android.gms.internal.ads.aF
import com.google.android.gms.internal.ads.h7_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import compose.ObservableState
import compose.States
import config.RemoteConfigSource
import consent.ApplicationHolder
import consent.ConsentState
import consent.LazyProvider
import consent.Provider
import constants.ClassLiteral
import coroutines.AwaitContinuation
import crash.CrashController
import crash.CrashHandlerTask
import descriptors.ModuleDescriptor
import deserialization.DeserializationComponents
import extractor.CryptoData
import extractor.InputReader
import extractor.UnseekableSeekMap
import header.DataArrayVisitor
import header.HeaderKind
import header.HeaderVisitor
import java.net.URLDecoder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import json.MoshiInstance
import loader.AsyncLoader
import loaderstate.FixedState
import loaderstate.InitCallback
import media.MatroskaParser
import media.MatroskaTrack
import mediacommon.ColorInfoUtil
import mediacommon.MalformedMediaException
import names.ClassIdentifier
import names.FqNameUnsafe
import network.NetworkType
import platform.AdditionalPartsProvider
import platform.DeclarationFilter
import platform.PlatformDefaults
import pool.ConnectionPoolDelegate
import reporting.DefaultErrorReporter
import stacktrace.SamConversionResolver
import scheduler.TaskScheduler
import services.AdsServices
import services.AiStyleDirections
import storage.StorageManager
import tap.photo.boost.restoration.common.firebase.remote_values.ai_video.MivoViaGenerationLimit
import typechecker.KotlinTypeChecker
import kotlin.math.max

/**
 * kind is fixed once built. payload is a public var, so code outside the constructors can replace
 * it, as buildKeyStream does with its IntArray.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField var payload: Any?,
) :
    Ov,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    InstallReferrerStateListener,
    Continuation<Any?, Any?>,
    Provider,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ArgumentVisitor,
    SuccessContinuation<Any?, Void>,
    StateListener {

    /**
     * Leaves payload null. buildKeyStream calls this with kind 9 and then assigns the IntArray
     * itself.
     */
    constructor(kind: Int, enabled: Boolean) : this(kind, null)

    /**
     * Kind 17. The holder's remote config supplies base_domain to getPrivacyPolicyUrl.
     */
    constructor(
        remoteConfigHolder: RemoteConfigHolder
    ) : this(17, remoteConfigHolder)

    /**
     * Kind 15. The payload is the parsed video generation limit, or the default from
     * loadMivoViaLimit when parsing fails.
     */
    constructor(
        remoteConfig: RemoteConfigSource,
        moshi: MoshiInstance
    ) : this(15, loadMivoViaLimit(remoteConfig, moshi))

    /**
     * Kind 5. Only the ConnectivityManager is stored, and hasActiveNetwork reads it.
     */
    constructor(
        connectivityManager: ConnectivityManager,
        telephonyManager: TelephonyManager
    ) : this(5, connectivityManager)

    /**
     * The cast throws ClassCastException when the function is not an AbstractLambda.
     */
    constructor(
        function: Function1<*, *>,
    ) : this(2, function as AbstractLambda)

    /**
     * Kind 20. All arguments go to buildModule, and the resulting DeserializationComponents
     * becomes the payload.
     */
    constructor(
        storageManager: StorageManager,
        moduleDescriptor: ModuleDescriptor,
        classDataFinder: ClassDataFinder,
        annotationAndConstantLoader: AiStyleDirections,
        packageFragmentProvider: LazyJavaPackageFragmentProvider,
        notFoundClasses: PremiumManager,
        kotlinTypeChecker: KotlinTypeChecker,
        typeAttributeTranslators: TypeAttributeTranslators
    ) : this(
        20,
        buildModule(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            notFoundClasses,
            kotlinTypeChecker,
            typeAttributeTranslators
        )
    )

    /**
     * Kind 18. The payload is a LongList built by transform from a copy of the array, or an empty
     * one for null.
     */
    constructor(
        elements: LongArray?,
    ) : this(18, transform(elements))

    /**
     * Kind 27. The task is what then(settings) reads its controller from.
     */
    constructor(
        task: CrashHandlerTask, name: String,
    ) : this(27, task)

    /**
     * The payload depends on kind through initialPayload. For example, kind 13 gets the executor
     * used by submitTask, and kind 1 gets the CountDownLatch counted down by the listener methods.
     */
    constructor(kind: Int) : this(kind, initialPayload(kind))

    /**
     * A Continuation for the app set ID lookup. A successful or cancelled task passes through
     * unchanged, and so does a failure whose exception is not ApiFailure. For an ApiFailure, the
     * status code picks the outcome: the codes on the next check switch to the fallback client's
     * task, 43000 and 15 become new failed tasks with fixed messages, and any other code returns
     * the original task. Example: code 43002 returns fallbackClient.appSetIdInfo.
     */
    override fun then(task: Task<Any?>): Any? {
        var result: Task<*> = task
        if (!result.isSuccessful && !result.isCanceled) {
            val exception = result.exception
            if (exception is ApiFailure) {
                val code = exception.status.code
                // Codes 43001, 43002, 43003 and 17 take the else branch (fallback). The inner
                // checks run only for the remaining codes.
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        return Tasks.forException<Any?>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    }
                    if (code == 15) {
                        return Tasks.forException<Any?>(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    // Reassigning result replaces the failed task with a fresh lookup, and that
                    // task is returned to the chain instead.
                    result = ((payload as AppSetClientHolder).fallbackClient as AppSetClient).appSetIdInfo
                }
            }
        }
        return result
    }

    /**
     * A SuccessContinuation for crash report sending. With null settings it logs and returns an
     * already successful task, so the chain does not fail. Otherwise it starts two tasks: logging
     * pending events, and sending reports on the worker's executor. It returns a Tasks.whenAll
     * task, which completes only after both have finished and fails if either fails.
     */
    override fun then(settings: Any?): Task<Void> {
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        val controller = (payload as CrashHandlerTask).controller
        val tasks = arrayOf<Task<*>>(
            CrashController.logPendingEvents(controller),
            controller.reportCoordinator.sendReports(controller.worker.executor, null)
        )
        return Tasks.whenAll(*tasks)
    }

    /**
     * Runs only when flag B9 is on. It reports an sgs event that carries the current attempt
     * count, then sets webViewInitialized. s() checks that flag before retrying, so setting it
     * stops further retries.
     */
    override fun a(result: Any?) {
        AdsLog.info("Initialized webview successfully for SDKCore.")
        if (AdsFlags.instance.reader.get(h7_2.B9) as Boolean) {
            val generator = payload as SignalGenerator
            val sink = generator.eventSink
            val pairs = arrayOf(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", 6.toString()),
                Pair("scar", "true"),
                Pair("sgi_rn", generator.initAttempts.get().toString())
            )
            EventReporter.report(sink, "sgs", *pairs)
            generator.webViewInitialized.set(true)
        }
    }

    /**
     * Kind 21 wraps the module's Application in a new ApplicationHolder on every call. Every other
     * kind expects a LazyProvider payload and delegates to it.
     */
    override fun get(): Any? {
        when (kind) {
            21 -> {
                val application = (payload as ApplicationModule).application as Application
                return ApplicationHolder(application)
            }

            else -> {
                // A null payload throws IllegalStateException. A non-null payload of another type
                // throws ClassCastException from the cast.
                val provider = payload as LazyProvider? ?: throw IllegalStateException()
                return provider.get()
            }
        }
    }

    /**
     * With enabled true, passes flag to the aF payload. With false, it does not call it.
     */
    fun applyFlag(flag: Int, enabled: Boolean) {
        val flags = payload as aF
        if (enabled) {
            flags.a(flag)
        } else {
            flags.javaClass
        }
    }

    /**
     * Handles binary element content by id. Each branch reads exactly size bytes from the reader
     * or skips them; the exception is ids 161/163, which may return mid-block with part of the
     * block unread. Ids not listed throw MalformedMediaException.
     */
    @Throws(MalformedMediaException::class)
    fun readBlock(id: Int, size: Int, it: InputReader) {
        val parser = payload as MatroskaParser
        val tracks: SparseArray<*> = parser.tracks
        when (id) {
            161, 163 -> {
                val scratch = parser.scratch
                // State 0 is the start of a block. The track number is a varint of up to 8 bytes,
                // and its byte length is kept because the later size arithmetic subtracts it.
                // blockDurationUs is reset to Long.MIN_VALUE + 1.
                if (parser.blockState == 0) {
                    val reader = parser.varintReader
                    parser.blockTrackNumber = reader.readUnsignedVarint(it, false, true, 8).toInt()
                    parser.blockTrackNumberLength = reader.lastLength
                    parser.blockDurationUs = -9223372036854775807L
                    parser.blockState = 1
                    scratch.reset(0)
                }
                // Blocks for a track number not in tracks are skipped whole: size minus the varint
                // bytes already consumed. State returns to 0 so the next block starts fresh.
                val track = tracks[parser.blockTrackNumber] as MatroskaTrack? ?: run {
                    it.skipFully(size - parser.blockTrackNumberLength)
                    parser.blockState = 0
                    return
                }
                track.output.javaClass
                if (parser.blockState == 1) {
                    // Makes scratch hold the 3 bytes after the track number: bytes 0–1 are the
                    // relative timecode and byte 2 holds the flags.
                    parser.readScratch(it, 3)
                    // Bits 1–2 of the flags byte give the lacing mode. Example: flags 0x06 gives
                    // 3, and 0x02 gives 1.
                    val lacing = (scratch.data[2].toInt() and 6) shr 1
                    if (lacing == 0) {
                        parser.blockSampleCount = 1
                        val current = parser.blockSampleSizes
                        // The sizes array is reused when big enough and otherwise grown. With a
                        // count of 1, growth happens only when there is no array yet or it is
                        // empty.
                        val sizes = if (current == null) {
                            IntArray(1)
                        } else if (current.size < 1) {
                            IntArray(max(current.size * 2, 1))
                        } else {
                            current
                        }
                        parser.blockSampleSizes = sizes
                        // A block with no lacing holds one sample. Example: size 100 with a 1-byte
                        // track number gives 100 − 1 − 3 = 96 bytes.
                        sizes[0] = size - parser.blockTrackNumberLength - 3
                    } else {
                        parser.readScratch(it, 4)
                        // Byte 3 stores the sample count minus one. Example: 0x03 means 4 samples.
                        val count = (scratch.data[3].toInt() and 0xFF) + 1
                        parser.blockSampleCount = count
                        val current = parser.blockSampleSizes
                        // Growth at least doubles the array. Example: an existing size of 4 and a
                        // count of 6 give max(8, 6) = 8.
                        val sizes = if (current == null) {
                            IntArray(count)
                        } else if (current.size < count) {
                            IntArray(max(current.size * 2, count))
                        } else {
                            current
                        }
                        parser.blockSampleSizes = sizes
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                                var index = 0
                                var total = 0
                                var offset = 4
                                var last = 0
                                while (true) {
                                    // Sizes are read for every sample except the last one, whose
                                    // size is derived from what remains.
                                    last = parser.blockSampleCount - 1
                                    if (index >= last) {
                                        break
                                    }
                                    parser.blockSampleSizes[index] = 0
                                    while (true) {
                                        val next = offset + 1
                                        // Reads one byte further into scratch each time, so offset
                                        // keeps counting header plus lace bytes consumed.
                                        parser.readScratch(it, next)
                                        val value = scratch.data[offset].toInt() and 0xFF
                                        parser.blockSampleSizes[index] += value
                                        val accumulated = parser.blockSampleSizes[index]
                                        // A byte below 255 ends this sample's size. Example: bytes
                                        // 255, 10 give 265 and advance offset by 2.
                                        if (value != 255) {
                                            total += accumulated
                                            index++
                                            offset = next
                                            break
                                        }
                                        offset = next
                                    }
                                }
                                // The last sample takes the rest. Example: size 1000, track number
                                // length 1, offset 7 and earlier sizes totalling 500 give 1000 − 1
                                // − 7 − 500 = 492.
                                parser.blockSampleSizes[last] = size - parser.blockTrackNumberLength - offset - total
                            } else {
                                if (lacing != 3) {
                                    throw MalformedMediaException.create("Unexpected lacing value: $lacing", null)
                                }
                                // EBML lacing: sizes after the first are signed varint differences.
                                var index = 0
                                var total = 0
                                var offset = 4
                                var last = 0
                                while (true) {
                                    last = parser.blockSampleCount - 1
                                    if (index >= last) {
                                        break
                                    }
                                    parser.blockSampleSizes[index] = 0
                                    var next = offset + 1
                                    parser.readScratch(it, next)
                                    // A zero byte has no marker bit, so the varint length cannot
                                    // be found.
                                    if (scratch.data[offset].toInt() == 0) {
                                        throw MalformedMediaException.create("No valid varint length mask found", null)
                                    }
                                    var bit = 0
                                    var end = next
                                    var value = 0L
                                    // The loop counts leading zero bits before the first set bit.
                                    // The varint is then bit + 1 bytes long.
                                    while (true) {
                                        if (bit >= 8) {
                                            value = 0L
                                            end = next
                                            break
                                        }
                                        val mask = 1 shl (7 - bit)
                                        if ((scratch.data[offset].toInt() and mask) == 0) {
                                            bit++
                                            continue
                                        }
                                        // Reads the remaining bit bytes of the varint into
                                        // scratch.
                                        end = next + bit
                                        parser.readScratch(it, end)
                                        // The marker bit is cleared from the first byte, and the
                                        // following bytes are appended big-endian.
                                        value = (scratch.data[offset].toInt() and 0xFF and mask.inv()).toLong()
                                        while (next < end) {
                                            value = (value shl 8) or (scratch.data[next].toInt() and 0xFF).toLong()
                                            next++
                                        }
                                        if (index > 0) {
                                            // Sizes after the first are signed: the bias is
                                            // 2^(7·length − 1) − 1, and bit·7 + 6 equals that
                                            // exponent because length = bit + 1. Example: one byte
                                            // 0xBF gives 63 − 63 = 0, and 0x80 gives −63. A
                                            // two-byte varint uses a bias of 8191.
                                            value -= (1L shl (bit * 7 + 6)) - 1L
                                        }
                                        break
                                    }
                                    // The signed difference must fit in an Int before it is added
                                    // to the previous size.
                                    if (value < -2147483648L || value > 2147483647L) {
                                        throw MalformedMediaException.create("EBML lacing sample size out of range.", null)
                                    }
                                    var sampleSize = value.toInt()
                                    val sampleSizes = parser.blockSampleSizes
                                    if (index != 0) {
                                        // Each later value is a difference from the previous
                                        // sample. Example: a first size of 100 followed by a
                                        // difference of −10 gives 90.
                                        sampleSize += sampleSizes[index - 1]
                                    }
                                    sampleSizes[index] = sampleSize
                                    total += sampleSize
                                    index++
                                    offset = end
                                }
                                // Same remainder rule as Xiph lacing. The offset now covers the
                                // EBML varints instead.
                                parser.blockSampleSizes[last] = size - parser.blockTrackNumberLength - offset - total
                            }
                        } else {
                            // Fixed-size lacing splits the bytes after the 4 header bytes evenly,
                            // and integer division drops any remainder. Example: size 101, track
                            // number length 1 and 4 samples give 96 / 4 = 24 each.
                            val laceSize = size - parser.blockTrackNumberLength - 4
                            val sampleCount = parser.blockSampleCount
                            Arrays.fill(sizes, 0, sampleCount, laceSize / sampleCount)
                        }
                    }
                    val data = scratch.data
                    // The timecode is signed 16-bit: byte 0 is sign-extended by toInt and byte 1
                    // is masked. Example: bytes 0xFF, 0xF6 give −10.
                    val timecode = (data[0].toInt() shl 8) or (data[1].toInt() and 0xFF)
                    val clusterTime = parser.clusterTimecodeUs
                    // Block time is the cluster time plus this block's scaled relative timecode.
                    parser.blockTimeUs = parser.scaleTimecodeToUs(timecode.toLong()) + clusterTime
                    // Flag 1 is set for every block on a track of type 2, and for an id-163 block
                    // whose flags byte has bit 0x80 set.
                    parser.blockFlags = if (track.type == 2 || (id == 163 && (scratch.data[2].toInt() and 0x80) == 128)) 1 else 0
                    // State 2 means the header and sizes are fully read. Id 165 content is read
                    // into blockAdditionalData only in this state.
                    parser.blockState = 2
                    parser.blockSampleIndex = 0
                }
                // Id 163 writes and commits each sample at once. Timestamps step by
                // defaultSampleDurationNs / 1000 per sample. Example: blockTimeUs 1000000 with a
                // duration of 20000000 ns puts sample 2 at 1040000.
                if (id == 163) {
                    while (parser.blockSampleIndex < parser.blockSampleCount) {
                        val written = parser.writeSampleData(it, track, parser.blockSampleSizes[parser.blockSampleIndex], false)
                        parser.commitSampleToOutput(
                            track,
                            parser.blockTimeUs + parser.blockSampleIndex * track.defaultSampleDurationNs / 1000,
                            parser.blockFlags,
                            written,
                            0
                        )
                        parser.blockSampleIndex++
                    }
                    parser.blockState = 0
                    return
                }
                // Id 161 writes the samples but does not commit them in this method. It stores
                // each written byte count back into blockSampleSizes and leaves blockState at 2.
                while (parser.blockSampleIndex < parser.blockSampleCount) {
                    val sampleSizes = parser.blockSampleSizes
                    sampleSizes[parser.blockSampleIndex] =
                        parser.writeSampleData(it, track, sampleSizes[parser.blockSampleIndex], true)
                    parser.blockSampleIndex++
                }
                return
            }

            165 -> {
                // Outside state 2, the content is neither read nor skipped here.
                if (parser.blockState == 2) {
                    val track = tracks[parser.blockTrackNumber] as MatroskaTrack
                    // The extra data is kept only when the block additional id set by
                    // readIntegerElement id 238 is 4 and the codec is V_VP9. Everything else is
                    // skipped.
                    if (parser.blockAdditionalId == 4 && "V_VP9" == track.codecId) {
                        val additional = parser.blockAdditionalData
                        additional.reset(size)
                        it.readFully(additional.data, 0, size, false)
                        return
                    }
                    it.skipFully(size)
                }
            }

            16877 -> {
                parser.assertInTrackEntry(id)
                val x = parser.currentTrack
                val addIdType = x.blockAddIdType
                // blockAddIdType comes from readIntegerElement id 16871. Only these two values
                // keep the bytes; any other value skips them.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    it.skipFully(size)
                    return
                }
                val bytes = ByteArray(size)
                x.dolbyVisionConfigBytes = bytes
                it.readFully(bytes, 0, size, false)
            }

            16981 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(size)
                parser.currentTrack.sampleStrippedBytes = bytes
                it.readFully(bytes, 0, size, false)
            }

            18402 -> {
                // The bytes are read before the track-entry check, then wrapped in a new
                // CryptoData built with fixed 1, 0, 0 arguments.
                val bs = ByteArray(size)
                it.readFully(bs, 0, size, false)
                parser.assertInTrackEntry(id)
                parser.currentTrack.cryptoData = CryptoData(1, 0, 0, bs)
            }

            21419 -> {
                val idBytes = parser.seekEntryIdBytes
                // The ID is right-aligned in a zeroed 4-byte buffer, so an ID shorter than 4 bytes
                // fills the low end before the unsigned read.
                idBytes.data.fill(0)
                it.readFully(idBytes.data, 4 - size, size, false)
                idBytes.setPosition(0)
                parser.seekEntryId = idBytes.readUnsignedInt().toInt()
            }

            25506 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(size)
                parser.currentTrack.codecPrivate = bytes
                it.readFully(bytes, 0, size, false)
            }

            30322 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(size)
                parser.currentTrack.projectionData = bytes
                it.readFully(bytes, 0, size, false)
            }

            else -> throw MalformedMediaException.create("Unexpected id: $id", null)
        }
    }

    /**
     * When the loader's loadState() is 1, returns a fixed true state at once. Otherwise it returns
     * a new state starting at false and registers an InitCallback that holds both that state and
     * this adapter.
     */
    fun requestConsent(): ObservableState {
        val loader = AsyncLoader.get()
        if (loader.loadState() == 1) {
            return FixedState(true)
        }
        val state = States.create(false)
        loader.registerInitCallback(InitCallback(state, this))
        return state
    }

    fun getPrivacyPolicyUrl(): String {
        var basedomain: String =
            (payload as RemoteConfigHolder).remoteConfig
                .getString("base_domain")
        // Builds an https URL from the remote base_domain value plus a fixed path. The value is
        // used without checks.
        basedomain = "https://$basedomain/privacy-policy-zenrono"
        return basedomain
    }

    /**
     * Handles integer element values by id. Version and encoding ids throw MalformedMediaException
     * on unsupported values. Track ids first check via assertInTrackEntry that a track entry is
     * open. The rest update parser-wide state, and ids not listed are ignored.
     */
    @Throws(MalformedMediaException::class)
    fun readIntegerElement(id: Int, value: Long) {
        val parser = payload as MatroskaParser
        parser.javaClass
        when (id) {
            20529 -> if (value != 0L) throw MalformedMediaException.create("ContentEncodingOrder $value not supported", null)
            20530 -> if (value != 1L) throw MalformedMediaException.create("ContentEncodingScope $value not supported", null)
            131 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.type = value.toInt()
            }

            136 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagDefault = value == 1L
            }

            // The duration is scaled with scaleTimecodeToUs, the same method that converts cluster
            // and cue times.
            155 -> parser.blockDurationUs = parser.scaleTimecodeToUs(value)
            159 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.width = value.toInt()
            }

            179 -> {
                parser.assertInCues(id)
                // One cue time is appended per call to the list that readElement id 475249515
                // creates.
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value))
            }

            186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.height = value.toInt()
            }

            215 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.number = value.toInt()
            }

            231 -> parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)
            // Stored for readBlock id 165, which keeps extra data only when this is 4.
            238 -> parser.blockAdditionalId = value.toInt()
            // Only the first cluster position of each cue point is stored. readElement id 187
            // clears this flag for the next cue point.
            241 -> if (!parser.seenClusterPositionForCurrentCuePoint) {
                parser.assertInCues(id)
                parser.cueClusterPositions.add(value)
                parser.seenClusterPositionForCurrentCuePoint = true
            }

            251 -> parser.blockHasReferenceBlock = true
            16871 -> {
                parser.assertInTrackEntry(id)
                // Read later by readBlock id 16877 to decide whether to keep the config bytes.
                parser.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> if (value != 3L) throw MalformedMediaException.create("ContentCompAlgo $value not supported", null)
            // Accepts 1 or 2. Any other value throws.
            17029 -> if (value < 1L || value > 2L) throw MalformedMediaException.create("DocTypeReadVersion $value not supported", null)
            17143 -> if (value != 1L) throw MalformedMediaException.create("EBMLReadVersion $value not supported", null)
            18401 -> if (value != 5L) throw MalformedMediaException.create("ContentEncAlgo $value not supported", null)
            18408 -> if (value != 1L) throw MalformedMediaException.create("AESSettingsCipherMode $value not supported", null)
            // Stored values are relative to the segment content start that readElement id
            // 408125543 records. Example: a segment at 48 and a value of 4000 give 4048.
            21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                parser.assertInTrackEntry(id)
                // Maps 0→0, 1→2, 3→1 and 15→3. Other values keep the −1 that readElement id 174
                // set.
                when (mode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagForced = value == 1L
            }

            // Setting a bit depth also marks the track as having color info.
            21938 -> {
                parser.assertInTrackEntry(id)
                val x = parser.currentTrack
                x.hasColorInfo = true
                x.bitsPerChannel = value.toInt()
            }

            21998 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecDelayNs = value
            }

            22203 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> parser.blockGroupDiscardPaddingNs = value
            30321 -> {
                parser.assertInTrackEntry(id)
                // Values 0–3 are copied as is. Other values keep the −1 default from readElement
                // id 174.
                when (value.toInt()) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> parser.timecodeScale = value
            21945 -> {
                parser.assertInTrackEntry(id)
                // The values are swapped: 1 becomes 2 and 2 becomes 1. Any other value keeps −1.
                when (value.toInt()) {
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                parser.assertInTrackEntry(id)
                val transfer = ColorInfoUtil.transferFromIso(value.toInt())
                // A −1 result from the lookup leaves the existing transfer value in place.
                if (transfer != -1) {
                    parser.currentTrack.colorTransfer = transfer
                }
            }

            21947 -> {
                parser.assertInTrackEntry(id)
                // hasColorInfo is set even when the color space value is not mapped.
                parser.currentTrack.hasColorInfo = true
                val colorSpace = ColorInfoUtil.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    parser.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Check if the device is connected to the network.
     *
     * @return True if the device is connected to the network.
     */
    fun hasActiveNetwork(): Boolean {
        val connectivityManager = (payload as ConnectivityManager)
        if (connectivityManager.activeNetwork != null) {
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // The first matching transport wins, so a network with both Wi-Fi and VPN reports
            // WiFI. Any of the five listed transports gives true. Null capabilities or no listed
            // transport give false.
            val networkType =
                when {
                    networkCapabilities == null -> {
                        NetworkType.NO_NETWORK
                    }

                    networkCapabilities.hasTransport(TRANSPORT_WIFI) -> {
                        NetworkType.WiFI
                    }

                    networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> {
                        NetworkType.CELLULAR
                    }

                    networkCapabilities.hasTransport(TRANSPORT_BLUETOOTH) -> {
                        NetworkType.BLUETOOTH
                    }

                    networkCapabilities.hasTransport(TRANSPORT_VPN) -> {
                        NetworkType.VPN
                    }

                    networkCapabilities.hasTransport(TRANSPORT_ETHERNET) -> {
                        NetworkType.ETHERNET
                    }

                    else -> {
                        NetworkType.NO_NETWORK
                    }
                }
            return networkType != NetworkType.NO_NETWORK
        }
        return false
    }

    fun submitTask(
        context: Context?,
        name: String, adapter: MultiRoleAdapter
    ): FutureTask<*> {
        // The 3 is passed to LoadTask as is. The returned FutureTask lets the caller wait for or
        // cancel the load, and runs on the payload executor, which is single-threaded for kind 13.
        val loadTask = LoadTask(context, name, adapter, 3)
        val task: FutureTask<Any> = FutureTask<Any>(loadTask)
        (payload as ExecutorService).execute(task)
        return task
    }

    /**
     * Forwards directly to the AutofillManager payload.
     */
    fun notifyViewVisibility(view: View, id: Int, z: Boolean) {
        (payload as AutofillManager).notifyViewVisibilityChanged(view, id, z)
    }

    /**
     * Handles element starts by id, preparing or resetting parser state that the other two
     * Matroska methods fill in. extractorOutput is checked before any branch. Ids not listed are
     * ignored.
     */
    @Throws(MalformedMediaException::class)
    fun readElement(position: Long, size: Long, id: Int) {
        val parser = payload as MatroskaParser
        Checks.checkStateNotNull(parser.extractorOutput)
        when (id) {
            160 -> {
                // Clears per-block-group state so values from an earlier group do not carry over.
                parser.blockHasReferenceBlock = false
                parser.blockGroupDiscardPaddingNs = 0L
            }

            174 -> {
                // A new track starts with defaults that readIntegerElement overrides when the file
                // provides values. Fields left at −1 are the ones its mappings skip for
                // unrecognized input. Fixed values are used for the rest: 1 channel, 8000 Hz,
                // language eng, luminance 1000 and 200, and flagDefault true.
                val track = MatroskaTrack()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                parser.currentTrack = track
                track.isWebm = parser.isWebm
            }

            // Lets readIntegerElement id 241 store the first cluster position of the new cue
            // point.
            187 -> parser.seenClusterPositionForCurrentCuePoint = false
            19899 -> {
                parser.seekEntryId = -1
                parser.seekEntryPosition = -1L
            }

            20533 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasContentEncryption = true
            }

            21968 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasColorInfo = true
            }

            408125543 -> {
                val current = parser.segmentContentPosition
                // Reading the same Segment again at the same position is allowed. A second Segment
                // at a different position throws.
                if (current != -1L && current != position) {
                    throw MalformedMediaException.create("Multiple Segment elements not supported", null)
                }
                parser.segmentContentPosition = position
                parser.segmentContentSize = size
            }

            475249515 -> {
                // Fresh arrays, so cues from an earlier read are not mixed in.
                parser.cueTimesUs = GrowableLongArray()
                parser.cueClusterPositions = GrowableLongArray()
            }

            // Runs only while no seek map has been sent. With cue seeking enabled and a known cues
            // position, it sets seekForCues instead of sending. Otherwise it sends an
            // UnseekableSeekMap with the current duration and marks the map as sent.
            524531317 -> if (!parser.sentSeekMap) {
                if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1L) {
                    parser.seekForCues = true
                } else {
                    parser.extractorOutput.seekMap(UnseekableSeekMap(parser.durationUs))
                    parser.sentSeekMap = true
                }
            }
        }
    }

    override fun visitEnd() {}

    // Called if the service connection is terminated.
    override fun onBillingServiceDisconnected() {
        // The compare-and-set loop re-reads the flow each time and retries until DISCONNECTED is
        // stored, whatever the previous status was.
        val stateHolder = (payload as BillingManager).stateHolder
        val status = BillingStatus.DISCONNECTED
        do {
            val flow = stateHolder.statusFlow
            val current = flow.value
        } while (!flow.compareAndSet(current, status))
    }

    // This method will trigger whenever BillingClient is connected or an error occurred
    override fun onBillingSetupFinished(billingResult: SetupResult) {
        AdViewUtils.logResult(billingResult, "onBillingSetupFinished")
        // Only response code 0 moves the status to READY. Other codes are only logged.
        if (billingResult.responseCode == 0) {
            val stateHolder = (payload as BillingManager).stateHolder
            val status = BillingStatus.READY
            do {
                val flow = stateHolder.statusFlow
                val current = flow.value
            } while (!flow.compareAndSet(current, status))
        }
    }

    /**
     * onCanceled, onSuccess and kind-1 onFailure all count down the same latch, so a waiter is
     * released on any outcome.
     */
    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    /**
     * A load failure is passed on as a dismissal carrying the error.
     */
    override fun onConsentFormLoadFailure(formError: FormError) {
        (payload as ConsentForm.OnConsentFormDismissedListener)
            .onConsentFormDismissed(formError)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (payload as ConsentState).also {
            // updating is cleared under the state's own lock, so it changes under the same lock as
            // the rest of ConsentState.
            synchronized(it.lock) {
                it.updating = false
            }
        }
    }

    /**
     * Kind 1 counts down the latch. Every other kind resumes the AwaitContinuation with a null
     * success, so the awaiting caller gets null and the exception is not passed on.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> (payload as CountDownLatch).countDown()
            else -> {
                val result = Result.success(null)
                (payload as AwaitContinuation<Any?>).resumeWith(result)
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referralData = payload as ReferralData
        // Reads the referrer only on an OK code with a ready client. endConnection runs afterward
        // in every case.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && referralData.client.isReady) {
            // A failure to read is recorded to Crashlytics and becomes null, which parseReferrer
            // turns into an empty map.
            val referrer = try {
                referralData.client.installReferrer.installReferrer
            } catch (ex: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                null
            }

            // Parse failures are also recorded, and the listener then gets an empty map.
            val params = try {
                parseReferrer(referrer)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                emptyMap()
            }
            referralData.listener?.accept(params)
        }
        referralData.client.endConnection()
    }

    /**
     * Parse the referrer string and return a map of key-value pairs.
     *
     * @param referrer The install referrer string.
     * @return A map of key-value pairs parsed from the referrer.
     */
    private fun parseReferrer(referrer: String?): Map<String, String> {
        if (referrer == null) return emptyMap()

        // Splits on &, drops pieces with no =, and URL-decodes each value. Duplicate keys keep the
        // last value. Example: "a=1&b=x%20y&c" gives {a=1, b=x y}.
        return referrer
            .split("&")
            .filter { it.contains("=") }
            .associate {
                val (key, value) = it.split("=")
                key to URLDecoder.decode(value, "UTF-8")
            }
    }

    override fun onSuccess(o: Any?) {
        (payload as CountDownLatch).countDown()
    }

    /**
     * Only the names d1 and d2 get a visitor, indexed 0 and 1 and bound to this adapter. Any other
     * name returns null.
     */
    override fun visitArray(fqName: FqNameUnsafe): ArrayArgumentVisitor? {
        return DataArrayVisitor(
            this,
            when (fqName.asString()) {
                "d1" -> 0
                "d2" -> 1
                else -> return null
            },
        )
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: FqNameUnsafe): ArgumentVisitor? {
        return null
    }

    override fun visitClassLiteral(name: FqNameUnsafe, literal: ClassLiteral) {}

    /**
     * Reports the exception and an sgf event with its message and the current attempt count, then
     * logs a warning. A retry happens only when flag B9 is on and the web view has not been marked
     * initialized.
     */
    override fun s(e: Throwable) {
        AdsServices
            .instance
            .exceptionReporter
            .report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val generator = payload as SignalGenerator
        val attempts = generator.initAttempts
        EventReporter
            .report(
                /* sink = */ generator.eventSink,
                /* event = */ "sgf",
                Pair<String, String?>("sgf_reason", e.message),
                Pair<String, String?>("se", "query_g"),
                Pair<String, String?>("ad_format", "BANNER"),
                Pair<String, String?>("rtype", 6.toString()),
                Pair<String, String?>("scar", "true"),
                Pair<String, String?>(
                    "sgi_rn",
                    attempts
                        .get()
                        .toString()
                )
            )
        AdsLog
            .warn("Failed to initialize webview for loading SDKCore. ", e)
        val flags = AdsFlags.instance
        if (flags.reader.get(h7_2.B9) as Boolean &&
            !generator.webViewInitialized.get()
        ) {
            // getAndIncrement compares the count before the increment. Example: with C9 at 3,
            // failures at counts 0, 1 and 2 retry, and from count 3 on they stop.
            val attempt = attempts.getAndIncrement()
            if (attempt < flags.reader.get(h7_2.C9) as Int) {
                generator
                    .initializeWebView()
            }
        }
    }

    override fun visitEnum(name: FqNameUnsafe, enumClassId: ClassIdentifier, entryName: FqNameUnsafe) {}

    override fun visit(name: FqNameUnsafe, value: Any?) {
        val key = name.asString()
        val headerVisitor = payload as HeaderVisitor
        // Each key is stored only when the value has the expected type, so a mistyped value is
        // ignored. Strings must be non-empty.
        when (key) {
            "k" -> if (value is Int) {
                // An id missing from entryById gives HeaderKind.UNKNOWN.
                val headerKind = HeaderKind.entryById[value] as HeaderKind?
                headerVisitor.headerKind = headerKind ?: HeaderKind.UNKNOWN
            }

            "mv" -> if (value is IntArray) headerVisitor.metadataVersion = value
            "xs" -> if (value is String && value.isNotEmpty()) headerVisitor.extraString = value
            "xi" -> if (value is Int) headerVisitor.extraInt = value
            "pn" -> if (value is String && value.isNotEmpty()) headerVisitor.javaClass
        }
    }

    companion object {
        /**
         * Reads [length] values, each the sum of a signed delta and the previous value modulo 256.
         * Once a zero is produced, the last non-zero value fills the rest.
         */
        @JvmStatic
        fun buildKeyStream(
            reader: BitReader,
            length: Int,
        ): CallbackAdapter {
            val holder = CallbackAdapter(9, false)
            holder.payload = IntArray(length)
            // Both start at 8. Once number reaches 0, no more deltas are read from the reader.
            // Example: deltas 2 then −10 give 10, then (−10 + 10 + 256) % 256 = 0, so every later
            // entry repeats 10.
            var number = 8
            var last = 8
            for (index in 0 until length) {
                if (number != 0) {
                    // Adding 256 before the modulo keeps the result in 0–255 for deltas down to
                    // −264.
                    number = (ThreadSampler.readSigned(reader) + last + 256) % 256
                }
                val values = holder.payload as IntArray
                if (number != 0) {
                    last = number
                }
                values[index] = last
            }
            return holder
        }

        /**
         * Kinds 13, 19 and 29 get their own objects. Every other kind, kind 1 included, gets a
         * CountDownLatch with a count of one.
         */
        private fun initialPayload(kind: Int): Any? =
            when (kind) {
                13 -> Executors.newSingleThreadExecutor()
                19 -> aF(1)
                29 -> ConnectionPoolDelegate(TaskScheduler.DEFAULT)
                else -> CountDownLatch(1)
            }

        private fun loadMivoViaLimit(remoteConfig: RemoteConfigSource, moshi: MoshiInstance): Any {
            // Any exception while parsing, or a null result, gives the default
            // MivoViaGenerationLimit(1, 5, 9999).
            val remoteConfigData = try {
                moshi.adapter(MivoViaGenerationLimit::class.java)
                    .fromJson(remoteConfig.getString("video_generation_limits")) as MivoViaGenerationLimit?
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
            return remoteConfigData ?: MivoViaGenerationLimit(1, 5, 9999)
        }

        private fun buildModule(
            storageManager: StorageManager,
            moduleDescriptor: ModuleDescriptor,
            classDataFinder: ClassDataFinder,
            annotationAndConstantLoader: AiStyleDirections,
            packageFragmentProvider: LazyJavaPackageFragmentProvider,
            notFoundClasses: PremiumManager,
            kotlinTypeChecker: KotlinTypeChecker,
            typeAttributeTranslators: TypeAttributeTranslators
        ): Any {
            val errorReporter = DefaultErrorReporter.INSTANCE
            // When the built-ins are not PlatformBuiltIns, or their settings are null, the
            // PlatformDefaults values are used.
            val builtIns = moduleDescriptor.builtIns as? PlatformBuiltIns
            val typeSupport = FlexibleTypeSupport.INSTANCE
            val list = emptyList<Any?>()
            val additionalParts: AdditionalPartsProvider =
                builtIns?.settings ?: PlatformDefaults.NO_ADDITIONAL_PARTS
            val declarationFilter: DeclarationFilter =
                builtIns?.settings ?: PlatformDefaults.ALL_DECLARATIONS
            val extensionRegistry = BuiltInsProtocol.EXTENSION_REGISTRY
            val list1 = emptyList<Any?>()
            val samConversionResolver = SamConversionResolver(storageManager, list1)
            val translators = typeAttributeTranslators.translators
            // The two empty lists and 262144 are passed as is.
            return DeserializationComponents(
                storageManager,
                moduleDescriptor,
                classDataFinder,
                annotationAndConstantLoader,
                packageFragmentProvider,
                errorReporter,
                typeSupport,
                list,
                notFoundClasses,
                additionalParts,
                declarationFilter,
                extensionRegistry,
                kotlinTypeChecker,
                samConversionResolver,
                translators,
                262144,
            )
        }

        private fun transform(elements: LongArray?): LongList {
            // Null input gives an empty LongList(16).
            if (elements == null) {
                return LongList(16)
            }
            // The list works on its own copy, so later writes to the caller's array do not reach
            // it.
            val copyOf = elements.copyOf(elements.size)
            val list = LongList(copyOf.size)
            val index = list.size
            if (index < 0) {
                IndexErrors.throwIndexOutOfBounds("")
            }
            val size = list.size
            if (index > size) {
                IndexErrors.throwIndexOutOfBounds("")
            }
            if (copyOf.isNotEmpty()) {
                val required = size + copyOf.size
                val content = list.content
                if (content.size < required) {
                    // Capacity grows to at least 1.5 times its current size. Example: content of 8
                    // needing 10 grows to 12, and content of 4 needing 10 grows to 10.
                    list.content = content.copyOf(max(required, content.size * 3 / 2))
                }
                val target = list.content
                val end = list.size
                if (index != end) {
                    // Elements move only when inserting before the current end. Here the index is
                    // the list size, so the copy is appended.
                    target.copyInto(target, copyOf.size + index, index, end)
                }
                copyOf.copyInto(target, index, 0, copyOf.size)
                list.size += copyOf.size
            }
            return list
        }
    }
}
