/*
 * Routes several unrelated callbacks through one class that stores a single untyped `target`, and
 * each method casts `target` to the one type it needs. A handler therefore serves only the methods
 * whose cast matches what it was built with. The callbacks cover profile-installer diagnostics,
 * billing purchase queries and external-offer results, event logging, crash-settings parsing and
 * image MIME support checks. Helpers treat `target` as a growable IntArray whose empty slots hold
 * Integer.MIN_VALUE, or as a state flow of IntArray updated by compare-and-set, or as a PathCursor
 * whose canvas they shift and scale. The companion builds a per-key verification URL and parses
 * path strings into command objects, using a handler's FloatArray as a reusable argument buffer.
 */
package app.core

import activityresult.ActivityOutcome
import activityresult.ActivityResultListener
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import app.flow.sharing.FlowCollector
import app.flow.sharing.MutableStateFlow
import billing.BillingResult
import billing.PurchasesResponseListener
import billing.PurchasesResult
import capabilities.Capabilities
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.o0_2
import components.CoreComponent
import containers.SizedContainer
import coroutines.ConfigSource
import crashsettings.Settings
import crashsettings.SettingsJsonTransform
import device.DeviceUtil
import drawing.ComponentHolder
import drawing.PathCursor
import environment.DefaultEnvironmentProvider
import environment.ManifestVerificationEnvironmentReader
import graphics.Checks
import indexed.IndexedItem
import indexed.IndexedItemImpl
import indexed.IndexedSource
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.LinkedHashSet
import media.DecoderFactory
import mediacommon.MediaFormat
import mediacommon.MimeTypeUtil
import org.json.JSONException
import org.json.JSONObject
import platform.SdkInfo
import profileinstall.DiagnosticListener
import session.ServiceLocator
import session.SettingsData
import session.VerificationEnvironment
import tasks.LogEventTask
import timing.TimeProvider
import tree.TreeHolder
import tree.TreeNode
import vector.ArcTo
import vector.Close
import vector.CurveTo
import vector.FloatParsingTables
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.QuadTo
import vector.ReflectiveCurveTo
import vector.ReflectiveQuadTo
import vector.RelativeArcTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeMoveTo
import vector.RelativeQuadTo
import vector.RelativeReflectiveCurveTo
import vector.RelativeReflectiveQuadTo
import vector.RelativeVerticalTo
import vector.VerticalTo
import verification.VerificationUrls

/**
 * `target` is a public mutable field, and putAt and parsePathData can replace it with a larger
 * array. Read it back from `target` after those calls instead of keeping an earlier reference.
 */
class MultiHandler(@JvmField var target: Any?) : EventLogger, DiagnosticListener, PurchasesResponseListener,
    ActivityResultListener, IndexedSource, DecoderFactory {
    /**
     * Only logs the diagnostic and does not touch `target`, so it works with any target, including
     * null.
     */
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns an install result code into its label and logs it, then stores the code on the
     * ProfileInstallReceiver held in `target`. Codes missing from the table get an empty label.
     * For example, code 7 becomes "RESULT_IO_EXCEPTION" and is logged at error level.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        val resultMessage =
            when (code) {
                1 -> "RESULT_INSTALL_SUCCESS"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                else -> ""
            }
        // Codes 6, 7 and 8 are the failure results, and only for them is `data` cast to Throwable
        // so its stack trace is logged. For those codes `data` must be a Throwable or null, or the
        // cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", resultMessage, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }
        (target as ProfileInstallReceiver).resultCode = code
    }

    /**
     * Leaves `target` null, so every method that casts `target` throws until something assigns it.
     */
    constructor() : this(null)

    /**
     * Snapshots device, app and recording metadata into a JSONObject, which becomes `target`.
     */
    constructor(
        context: Context,
        defaultEnvironmentProvider: DefaultEnvironmentProvider,
        uxConfigRepository: UxConfigRepository,
    ) : this(null) {
        uxConfigRepository.currentConfig()
        val environment = DefaultEnvironmentProvider.resolveEnvironment(context)
        // Both counters are read from the private preferences file with a default of 0. A missing
        // key or a null preferences result therefore yields 0 rather than failing.
        val sessionCount =
            context.getSharedPreferences("UXCamPreferences", 0)?.getInt("recorded_session_count", 0) ?: 0
        val videoCount =
            context.getSharedPreferences("UXCamPreferences", 0)?.getInt("recorded_video_count", 0) ?: 0
        val deviceId = C1_2.H(context)
        // An unset or empty build identifier falls back to the app's package name, so the JSON
        // field is never empty.
        var buildIdentifier = SettingsData.buildIdentifier
        if (buildIdentifier == null || buildIdentifier.isEmpty()) {
            buildIdentifier = context.applicationInfo.packageName
        }
        // A true result from C1_2.p0 labels the device "Tablet", and anything else labels it
        // "Phone".
        val deviceType = if (C1_2.p0(context)) "Tablet" else "Phone"
        val appVersionName = DeviceUtil.appVersion(context).first
        val osVersion = Build.VERSION.RELEASE
        val deviceModel = Build.MODEL
        // The counts go in as Int values, and the environment goes in as its string form.
        target = JSONObject(
            mapOf(
                "buildIdentifier" to buildIdentifier,
                "deviceId" to deviceId,
                "osVersion" to osVersion,
                "platform" to "android",
                "deviceType" to deviceType,
                "deviceModelName" to deviceModel,
                "appVersion" to appVersionName,
                "sdkVersion" to "3.6.41",
                "sdkVersionNumber" to "608",
                "sessionsRecordedOnDevice" to sessionCount,
                "videosRecordedOnDevice" to videoCount,
                "environment" to environment.toString(),
            )
        )
    }

    /**
     * The code picks which container becomes `target`; codes other than 7, 14 and 15 give an empty
     * LinkedHashSet. Code 14 gives 128 slots filled with Integer.MIN_VALUE, which is the empty
     * marker that putAt refuses to store.
     */
    constructor(name: Int, flag: Boolean) : this(
        when (name) {
            7 -> SizedContainer(12, 0.toByte())
            14 -> IntArray(128).apply {
                Arrays.fill(this, Integer.MIN_VALUE)
            }
            15 -> TreeHolder(TreeNode())
            else -> {LinkedHashSet<Any>()}
        }
    )
    /**
     * Wraps the given handler object itself as `target`, not that handler's own target.
     */
    constructor(network: MultiHandler) : this(network as Any?)
    /**
     * Ignores the index and returns the single item held in `target`.
     */
    override fun get(i: Int): IndexedItem = target as IndexedItemImpl
    /**
     * Delegates to the flow's collect, which is declared to never return normally. The caller
     * stays suspended until cancelled.
     */
    suspend fun collectValue(collector: FlowCollector<Any?>): Nothing =
        (target as MutableStateFlow<Any?>).collect(collector)
    /**
     * Increments the counters at the given indices without locking. Each attempt reads the current
     * array, builds an updated copy and publishes it only if compareAndSet still sees the array
     * that was read; otherwise it loops and reads again. Indices outside the array are ignored.
     * For example, [0, 2, 5] with {0, 2} becomes [1, 2, 6].
     */
    fun incrementTables(tableIds: Set<Int>) {
        // An empty set returns at once, so no new array is published.
        if (tableIds.isEmpty()) return
        while (true) {
            val prev = target as MutableStateFlow<Any?>
            val current = prev.value as IntArray
            // A fresh array is built instead of mutating `current`, so readers holding the old
            // value never see a partial update, and compareAndSet is given the array that was
            // read.
            val updated = IntArray(current.size)
            for (i in updated.indices) {
                updated[i] =
                    if (tableIds.contains(i)) {
                        current[i] + 1
                    } else {
                        current[i]
                    }
            }
            if (prev.compareAndSet(current, updated)) {
                return
            }
        }
    }
    /**
     * Stores a value at the index, first growing the array held in `target` to index + 128 when
     * the index is past the end. New slots are filled with Integer.MIN_VALUE so they read as
     * empty. For example, with size 128, putAt(200, 5) allocates 328 slots, copies 0..127, marks
     * 128..327 empty, then sets slot 200. A negative index throws from the array access.
     */
    fun putAt(index: Int, value: Int) {
        // Integer.MIN_VALUE marks empty slots, so storing it would make a filled slot look empty.
        if (value == Integer.MIN_VALUE) {
            throw IllegalArgumentException("This implementation can not store -2147483648")
        }
        if ((target as IntArray).size <= index) {
            val updatedSize = index + 128
            val updated = IntArray(updatedSize)
            System.arraycopy((target as IntArray), 0, updated, 0, (target as IntArray).size)
            Arrays.fill(updated, (target as IntArray).size, updatedSize, Integer.MIN_VALUE)
            target = updated
        }
        (target as IntArray)[index] = value
    }
    /**
     * Handles the external-offer activity result for the ProxyBillingActivityV2 held in `target`.
     * The response code comes from field `a` of the result that o0_2.c returns for the intent. The
     * code and the intent extras are sent to the activity's `x` receiver when one is set. A
     * warning is logged when either the activity result is not RESULT_OK or the response code is
     * not 0.
     */
    override fun onExternalOfferFinished(it: Any?) {
        val result = it as ActivityOutcome
        val activity = target as ProxyBillingActivityV2
        val intent = result.data
        val billingResult =
            o0_2.c(
                intent,
                "ProxyBillingActivityV2",
            )
        val responseCode = billingResult.a
        val resultReceiver = activity.x
        resultReceiver?.send(responseCode, intent?.extras)

        val resultCode = result.resultCode
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            o0_2.f(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode " +
                        "and billing's responseCode: $responseCode",
            )
        }
        // Finishes the activity on both the success and the warning branch, so the proxy screen
        // closes once the result has been forwarded.
        activity.finish()
    }
    /**
     * Shrinks the cursor's size by the given insets and moves the canvas origin to (left, top).
     * size() packs width in the high 32 bits and height in the low 32 bits as float bits. For
     * example, a 100x50 size with left = right = 10 and top = bottom = 5 becomes 80x40, and the
     * canvas is translated by (10, 5).
     */
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        with(target as PathCursor) {
            val cursor = canvas()
            val width = Float.fromBits((size() shr 32).toInt()) - (right + left)
            val height = Float.fromBits((size() and 0xffffffffL).toInt()) - (bottom + top)
            // width in the high 32 bits, height in the low 32 bits
            val newSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            // Rejects insets larger than the size. A NaN width or height also fails the >= test,
            // so it is rejected too. This happens before updateSize, so the size and canvas stay
            // unchanged on failure.
            if (!(Float.fromBits((newSize shr 32).toInt()) >= 0f && Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0f)) {
                Checks.throwIllegalArgument("Width and height must be greater than or equal to zero")
            }
            updateSize(newSize)
            cursor.translate(left, top)
        }
    }
    /**
     * Wraps the billing result and purchase list together and completes the waiting ConfigSource
     * with them.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<*>) {
        (target as ConfigSource).complete(PurchasesResult(billingResult, purchases))
    }
    /**
     * Logs an analytics event through the MeasurementService in `target`. A null or empty app id
     * posts nothing; it only reports a warning, and only when the runtime is present. A non-empty
     * id posts a LogEventTask to the service's worker, so the event is recorded asynchronously.
     */
    override fun logEvent(app: String?, event: String?, params: Bundle?) {
        if (TextUtils.isEmpty(app)) {
            val logger = (target as MeasurementService).runtime
            if (logger != null) {
                val log = logger.log
                // requireInitialized is called on the log before its warning reporter is used.
                ServiceRuntime.requireInitialized(log)
                log.warning.report(event, "AppId not known when logging event")
            }
        } else {
            (target as MeasurementService).worker().post(LogEventTask(18, this, app, event, params, false))
        }
    }
    /**
     * Picks the JSON transform by "settings_version": version 3 uses the V3 transform, and any
     * other version logs an error and uses the default transform. A missing or non-integer version
     * throws JSONException before any transform is chosen. The TimeProvider in `target` is passed
     * to the transform along with the JSON.
     */
    @Throws(JSONException::class)
    fun parseSettings(settingsJson: JSONObject): Settings {
        val settingsVersion = settingsJson.getInt("settings_version")
        val factory: SettingsJsonTransform =
            if (settingsVersion != 3) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null,
                )
                DefaultSettingsJsonTransform(26)
            } else {
                SettingsV3JsonTransform(26)
            }
        return factory.buildFromJson(target as TimeProvider, settingsJson)
    }
    /**
     * Only translates the canvas by (x, y). Unlike setBounds, it leaves the stored size as it is.
     */
    fun moveTo(x: Float, y: Float) {
        with(target as PathCursor) {
            val cursor = canvas()
            cursor.translate(x, y)
        }
    }
    /**
     * Scales the canvas by (origX, origY) around a pivot packed into `data`, with x in the high 32
     * bits and y in the low 32 bits. Translating to the pivot, scaling and translating back keeps
     * the pivot fixed. For example, pivot (50, 50) with scale (2, 2) maps (60, 50) to (70, 50).
     */
    fun transformPoint(origX: Float, origY: Float, data: Long) {
        (target as PathCursor).canvas().run {
            // scale around the pivot packed into data
            translate(Float.fromBits((data shr 32).toInt()), Float.fromBits((data and 0xffffffffL).toInt()))
            scale(origX, origY)
            translate(-Float.fromBits((data shr 32).toInt()), -Float.fromBits((data and 0xffffffffL).toInt()))
        }
    }
    /**
     * Reports support for an image format. A null or non-image MIME type gets all-zero
     * capabilities. AVIF needs API 34 and HEIC/HEIF need API 26 to get first argument 4, and below
     * those levels they get 1. JPEG, WebP, BMP and PNG get 4 on every API level. Any other image
     * type gets 1.
     */
    fun getImageFormatSupport(sourceInfo: MediaFormat): Int {
        val mimeType = sourceInfo.mimeType
        if (mimeType == null || !MimeTypeUtil.isImage(mimeType)) {
            return Capabilities.create(
                0,
                0,
                0,
                0,
            )
        }
        val api = SdkInfo.sdkInt
        // The `when` reads sourceInfo.mimeType again rather than the checked local, and matches
        // exact lowercase strings. A differently cased type therefore falls to the 1 branch.
        return when (sourceInfo.mimeType) {
            "image/avif" ->
                if (api >= 34) {
                    Capabilities.create(4, 0, 0, 0,)
                } else {
                    Capabilities.create(1, 0, 0, 0,)
                }
            "image/heic",
            "image/heif" ->
                if (api >= 26) {
                    Capabilities.create(4, 0, 0, 0,)
                } else {
                    Capabilities.create(1, 0, 0, 0,)
                }
            "image/jpeg",
            "image/webp",
            "image/bmp",
            "image/png" ->
                Capabilities.create(4,0, 0, 0,)
            else ->
                Capabilities.create(1, 0, 0, 0,)
        }
    }
    companion object {
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun buildServerUrl(appKeyWithRegion: String): String {
            // Used when the key has no region part, and again when that part is blank.
            val defaultTarget = "us"
            // Splitting with limit 2 keeps any further dashes in the region. For example,
            // "key-eu-west" gives the region "eu-west", and "key" alone gives no second part, so
            // the region is "us".
            val encryptedTestSubDomain = appKeyWithRegion.split("-", limit = 2)
            val testSubDomain = encryptedTestSubDomain.getOrNull(0)
            val region = encryptedTestSubDomain.getOrNull(1) ?: defaultTarget

            // The hash covers the whole input, region suffix included. Its first 10 lowercase hex
            // characters become the subdomain, so the same key always maps to the same host label.
            val digest = MessageDigest.getInstance("SHA-256").digest(appKeyWithRegion.toByteArray(Charsets.UTF_8))
            val subDomain = digest.joinToString("") { "%02x".format(it) }.take(10)

            // Creates the service locator and its two dependencies on first use. Later calls reuse
            // the stored instances.
            if (ServiceLocator.instance == null) {
                if (CoreComponent.instance == null) {
                    CoreComponent.instance = CoreComponent()
                }
                val core = CoreComponent.instance!!
                if (ComponentHolder.instance == null) {
                    ComponentHolder.instance = ComponentHolder(7)
                }
                val holder = ComponentHolder.instance!!
                ServiceLocator.instance = ServiceLocator(core, holder)
            }
            val locator = ServiceLocator.instance!!
            // The default URL templates are installed only when the locator has none. Templates
            // set earlier on the locator take precedence.
            var verificationUrls = locator.verificationUrls
            if (verificationUrls == null) {
                ManifestVerificationEnvironmentReader()
                verificationUrls = VerificationUrls()
                verificationUrls.urlsByEnvironment = mapOf(
                    "production" to "https://{subDomain}.{region}.verifysession.uxcam.com/v4/verify",
                    "staging" to "https://{subDomain}.{region}.uxcamsession.com/v4/verify",
                )
                locator.verificationUrls = verificationUrls
            }

            // Stays empty when the manifest lacks the region meta-data entry or the package lookup
            // throws NameNotFoundException. In that case the selection below depends on a key
            // equal to the empty string.
            var serverRegion = ""
            try {
                val applicationInfo = DeviceUtil.currentContext().packageManager
                    .getApplicationInfo(DeviceUtil.currentContext().packageName, PackageManager.GET_META_DATA)
                val configured = applicationInfo.metaData?.getString("UXCamServerRegion")
                if (configured != null) {
                    serverRegion = configured
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // Takes the first two environment values; copying throws if VALUES holds fewer than
            // two. The first value whose key equals the manifest region is selected.
            val environments = IntArray(2)
            System.arraycopy(VerificationEnvironment.VALUES, 0, environments, 0, 2)
            var selected = 0
            for (candidate in environments) {
                if (VerificationEnvironment.keyOf(candidate) == serverRegion) {
                    selected = candidate
                    break
                }
            }
            // `selected` still being 0 means no key matched, so environment value 1 is used.
            val environmentKey = VerificationEnvironment.keyOf(if (selected != 0) selected else 1)
            val urls = verificationUrls.urlsByEnvironment as Map<*, *>
            // A missing template for the chosen key falls back to "production". If neither exists,
            // the `!!` below throws.
            var template = urls[environmentKey] as String?
            if (template == null) {
                template = urls["production"] as String?
            }
            // A blank region is replaced by "us". For example, "abc-" splits into "abc" and "", so
            // the host uses "us".
            return template!!
                .replace("{region}", if (!region.isBlank()) region else defaultTarget)
                .replace("{subDomain}", subDomain)
        }

        @JvmStatic
        fun parsePathData(n: MultiHandler, s: String): ArrayList<Any> {
            val paths = ArrayList<Any>()
            val length = s.length
            var nextIndex = 0

            // skip leading whitespace
            while (nextIndex < length && s[nextIndex].code <= ' '.code) {
                nextIndex++
            }

            // skip trailing whitespace
            var trimmedEnd = length
            // Trimming from the end stops at nextIndex, so an all-whitespace string gives end ==
            // nextIndex and the main loop never runs.
            while (trimmedEnd > nextIndex && s[trimmedEnd - 1].code <= ' '.code) {
                trimmedEnd--
            }
            val end = trimmedEnd

            // index after the number in the high 32 bits, float bits in the low 32 bits
            fun pack(index: Int, value: Float): Long =
                (index.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)

            // parses one float starting at start; NaN when there is no number
            fun nextFloat(start: Int): Long {
                // With no characters left, NaN is returned at the same index; the caller reads NaN
                // as the end of the argument list.
                if (start == end) {
                    return pack(start, Float.NaN)
                }
                var c = s[start]
                // Only '-' is taken as a sign. A leading '+' makes the digit loop stop at once, so
                // the number has no digits and yields NaN.
                val negative = c == '-'
                var digitsStart = start
                if (negative) {
                    digitsStart = start + 1
                    if (digitsStart == end) {
                        return pack(digitsStart, Float.NaN)
                    }
                    c = s[digitsStart]
                    // After '-', only a digit or '.' can start a number. For example, "-x" yields
                    // NaN at the index after the minus.
                    if (c !in '0'..'9' && c != '.') {
                        return pack(digitsStart, Float.NaN)
                    }
                }
                val sLength = s.length
                var mantissa = 0L
                var integerEnd = digitsStart
                // Integer digits accumulate into the mantissa. For input with more than 19 digits
                // the mantissa can overflow; the truncation step below rebuilds it from the
                // characters.
                while (integerEnd != end) {
                    val digit = c - '0'
                    if (digit !in 0..9) {
                        break
                    }
                    mantissa = mantissa * 10L + digit
                    integerEnd++
                    c = if (integerEnd < sLength) s[integerEnd] else '\u0000'
                }

                var digitCount = integerEnd - digitsStart
                val fractionStart: Int
                var fractionEnd: Int
                var exponent: Int
                // Fraction digits keep extending the same mantissa, and the exponent becomes minus
                // the number of fraction digits. For example, "12.5" gives mantissa 125, exponent
                // -1 and digitCount 3.
                if (integerEnd != end && c == '.') {
                    fractionStart = integerEnd + 1
                    fractionEnd = fractionStart
                    // read four digits at once, one per 16-bit lane
                    while (end - fractionEnd >= 4) {
                        // Packs four characters into one Long, one per 16-bit lane, so the test
                        // below can check them together.
                        val fourChars =
                            s[fractionEnd].code.toLong() or
                                    (s[fractionEnd + 1].code.toLong() shl 16) or
                                    (s[fractionEnd + 2].code.toLong() shl 32) or
                                    (s[fractionEnd + 3].code.toLong() shl 48)
                        // A negative value ends the four-at-a-time loop, and whatever characters
                        // remain are handled by the single-digit loop that follows.
                        val digits = fourChars - 13511005043687472L
                        val value =
                            if ((((fourChars + 19703549022044230L) or digits) and 0x7f007f007f007fL.inv()) != 0L) {
                                -1
                            } else {
                                ((digits * 281475406208040961L) ushr 48).toInt()
                            }
                        if (value < 0) {
                            break
                        }
                        // Four accepted digits shift the mantissa by four decimal places at once.
                        mantissa = mantissa * 10000L + value
                        fractionEnd += 4
                    }
                    c = if (fractionEnd < sLength) s[fractionEnd] else '\u0000'
                    while (fractionEnd != end && c in '0'..'9') {
                        mantissa = mantissa * 10L + (c - '0')
                        fractionEnd++
                        c = if (fractionEnd < sLength) s[fractionEnd] else '\u0000'
                    }
                    // fractionStart - fractionEnd is minus the fraction length, so subtracting it
                    // adds the fraction digits to digitCount.
                    exponent = fractionStart - fractionEnd
                    digitCount -= exponent
                } else {
                    fractionStart = integerEnd
                    fractionEnd = fractionStart
                    exponent = 0
                }

                // No digits before or after the point, as in "." or "-.", is not a number.
                if (digitCount == 0) {
                    return pack(fractionEnd, Float.NaN)
                }

                var index: Int
                var exponentValue = 0
                // OR-ing 0x20 lowercases the letter, so both 'e' and 'E' start an exponent. For
                // example, "1.5e3" ends with exponent -1 + 3 = 2 and mantissa 15.
                if ((c.code or 0x20) == 'e'.code) {
                    index = fractionEnd + 1
                    val sign = if (index < sLength) s[index] else '\u0000'
                    val negativeExponent = sign == '-'
                    if (negativeExponent || sign == '+') {
                        index = fractionEnd + 2
                    }
                    var code = if (index < sLength) s[index].code else 0
                    while (index != end) {
                        val digit = code - '0'.code
                        if (digit !in 0..9) {
                            break
                        }
                        // Exponent digits stop accumulating once the value reaches 1024, which
                        // keeps the Int from overflowing. An exponent that large is far outside
                        // the range handled by the exact and table paths below.
                        if (exponentValue < 1024) {
                            exponentValue = exponentValue * 10 + digit
                        }
                        index++
                        code = if (index < sLength) s[index].code else 0
                    }
                    if (negativeExponent) {
                        exponentValue = -exponentValue
                    }
                    exponent += exponentValue
                } else {
                    index = fractionEnd
                }

                // more than 19 significant digits: keep only what fits below 10^18
                var truncated = false
                // Leading zeros and the point do not count as significant digits. If more than 19
                // digits remain, the mantissa is rebuilt from the characters and stops once it
                // reaches 10^18. The exponent is then set from how many digits were dropped.
                // `truncated` keeps such values off the exact path below.
                if (digitCount > 19) {
                    val significandStart = digitsStart
                    var scan = digitsStart
                    var ch = s[significandStart]
                    while (index != end && (ch == '0' || ch == '.')) {
                        if (ch == '0') {
                            digitCount--
                        }
                        scan++
                        ch = if (scan < sLength) s[scan] else '\u0000'
                    }
                    if (digitCount > 19) {
                        var code = s[significandStart].code
                        var position = significandStart
                        mantissa = 0L
                        while (position != integerEnd) {
                            if (mantissa.toULong() >= 1000000000000000000UL) {
                                break
                            }
                            code -= '0'.code
                            mantissa = mantissa * 10L + code
                            position++
                            code = if (position < sLength) s[position].code else 0
                        }
                        if (mantissa.toULong() >= 1000000000000000000UL) {
                            truncated = true
                            exponent = integerEnd - position + exponentValue
                        } else {
                            var fractionCode = s[fractionStart].code
                            var fractionPosition = fractionStart
                            while (fractionPosition != fractionEnd && mantissa.toULong() < 1000000000000000000UL) {
                                fractionCode -= '0'.code
                                mantissa = mantissa * 10L + fractionCode
                                fractionPosition++
                                fractionCode = if (fractionPosition < sLength) s[fractionPosition].code else 0
                            }
                            truncated = true
                            exponent = fractionStart - fractionPosition + exponentValue
                        }
                    }
                }

                // exact when the mantissa and the power of ten are both exact floats
                if (-10 <= exponent && exponent < 11 && !truncated && mantissa.toULong() <= 16777216UL) {
                    val f = mantissa.toFloat()
                    val powers = FloatParsingTables.powersOfTen
                    var result = if (exponent < 0) f / powers[-exponent] else f * powers[exponent]
                    if (negative) {
                        result = -result
                    }
                    return pack(index, result)
                }

                // A zero mantissa returns a signed zero whatever the exponent is, so "-0.0" gives
                // -0.0f.
                if (mantissa == 0L) {
                    return pack(index, if (negative) -0.0f else 0.0f)
                }

                // Shifts the mantissa so its top bit is set, multiplies it by the table factor for
                // the decimal exponent and keeps the high 64 bits of the 128-bit product. From
                // those bits it derives a rounded significand and a binary exponent, and builds a
                // Double that is then narrowed to Float. Cases where the low product bits leave
                // the rounding undecided fall through to the platform parser.
                if (-126 <= exponent && exponent < 128) {
                    val factor = FloatParsingTables.powerOfFiveFactors[exponent + 325]
                    val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                    val normalized = mantissa shl leadingZeros
                    val lo = normalized and 0xffffffffL
                    val hi = normalized ushr 32
                    val factorLo = factor and 0xffffffffL
                    val factorHi = factor ushr 32
                    val cross = factorHi * lo
                    // high 64 bits of the 128-bit product
                    val product = hi * factorHi +
                            ((hi * factorLo + ((lo * factorLo) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                            (cross ushr 32)
                    val upperBit = (product ushr 63).toInt()
                    val significand = product ushr (upperBit + 9)
                    val shift = leadingZeros + (upperBit xor 1)
                    val lowBits = product and 0x1ffL
                    if (lowBits != 511L && (lowBits != 0L || (significand and 3L) != 1L)) {
                        var rounded = (significand + 1L) ushr 1
                        var adjustedShift = shift
                        // When rounding carries past the top of the significand, the significand
                        // is reset and the shift reduced by one, which moves the binary exponent
                        // up.
                        if (rounded >= 9007199254740992L) {
                            adjustedShift--
                            rounded = 4503599627370496L
                        }
                        val fraction = rounded and 0x10000000000000L.inv()
                        val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - adjustedShift
                        // A biased exponent outside the normal range falls through to the platform
                        // parser instead of producing a wrong value.
                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                            val signBit = if (negative) Long.MIN_VALUE else 0L
                            val value = Double.fromBits(fraction or (biasedExponent shl 52) or signBit).toFloat()
                            return pack(index, value)
                        }
                    }
                }

                // the platform parser handles everything the fast paths cannot
                return pack(index, s.substring(start, index).toFloat())
            }

            // `count` holds how many arguments the current command read; the dispatch below uses
            // it.
            var count = 0
            while (nextIndex < end) {
                var index = 0
                var command = '\u0000'
                // find the next command letter ('e' belongs to numbers)
                while (true) {
                    // Each pass looks at one character. A letter other than 'e' or 'E' is a
                    // command; anything else is skipped.
                    index = nextIndex + 1
                    command = s[nextIndex]
                    val lower = command.code or 0x20
                    // The product is at most 0 only when the lowercased code lies between 'a' and
                    // 'z', inclusive.
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // Reaching the end without a letter marks "no command", and the loop exits
                    // through the else branch below.
                    if (index >= end) {
                        command = '\u0000'
                        break
                    }
                    nextIndex = index
                }
                if (command != '\u0000') {
                    // 'Z' and 'z' take no arguments, so number parsing is skipped for them.
                    if ((command.code or 0x20) != 'z'.code) {
                        var argIndex = 0
                        while (true) {
                            // Whitespace is skipped before each number and commas after it. For
                            // example, "L10,20 30,40" reads four arguments, which become two
                            // LineTo entries.
                            while (index < end && s[index].code <= ' '.code) {
                                index++
                            }
                            val packed = nextFloat(index)
                            index = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                // The buffer is replaced by one twice as large as soon as `count`
                                // reaches its size, so the next write always has room.
                                val data = n.target as FloatArray
                                count = argIndex + 1
                                data[argIndex] = value
                                if (count >= data.size) {
                                    val grown = FloatArray(count * 2)
                                    n.target = grown
                                    data.copyInto(grown, 0, 0, data.size)
                                }
                            } else {
                                // A NaN result is not stored, so `count` stays at the number of
                                // arguments actually read.
                                count = argIndex
                            }
                            while (index < end && s[index] == ',') {
                                index++
                            }
                            // Stops at the end of input or at the first character that is not a
                            // number, which is normally the next command letter.
                            if (index >= end || value.isNaN()) {
                                break
                            }
                            argIndex = count
                        }
                    }
                    nextIndex = index
                    val data = n.target as FloatArray
                    // Each command consumes its arguments in fixed-size groups. Arguments left
                    // over that do not fill a group are dropped. For example, 'C' with 8 arguments
                    // adds one CurveTo and ignores the last two.
                    when (command) {
                        'A' -> {
                            // The two arc flags become true for any nonzero value, not only 1.
                            for (i in 0..count - 7 step 7) {
                                paths.add(
                                    ArcTo(
                                        data[i], data[i + 1], data[i + 2],
                                        data[i + 3].compareTo(0.0f) != 0,
                                        data[i + 4].compareTo(0.0f) != 0,
                                        data[i + 5], data[i + 6]
                                    )
                                )
                            }
                        }

                        'C' -> {
                            for (i in 0..count - 6 step 6) {
                                paths.add(CurveTo(data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]))
                            }
                        }

                        'H' -> {
                            for (i in 0..count - 1) {
                                paths.add(HorizontalTo(data[i]))
                            }
                        }

                        'L' -> {
                            for (i in 0..count - 2 step 2) {
                                paths.add(LineTo(data[i], data[i + 1]))
                            }
                        }

                        'M' -> {
                            // The first pair becomes a MoveTo and any further pairs become LineTo.
                            // Fewer than two arguments add nothing.
                            val last = count - 2
                            if (last >= 0) {
                                paths.add(MoveTo(data[0], data[1]))
                                for (i in 2..last step 2) {
                                    paths.add(LineTo(data[i], data[i + 1]))
                                }
                            }
                        }

                        'Q' -> {
                            for (i in 0..count - 4 step 4) {
                                paths.add(QuadTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                            }
                        }

                        'S' -> {
                            for (i in 0..count - 4 step 4) {
                                paths.add(ReflectiveCurveTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                            }
                        }

                        'T' -> {
                            for (i in 0..count - 2 step 2) {
                                paths.add(ReflectiveQuadTo(data[i], data[i + 1]))
                            }
                        }

                        'V' -> {
                            for (i in 0..count - 1) {
                                paths.add(VerticalTo(data[i]))
                            }
                        }

                        'Z',
                        'z',
                        -> {
                            // Close is a single shared value, and the same value is added for each
                            // 'Z' or 'z'.
                            paths.add(Close)
                        }

                        'a' -> {
                            for (i in 0..count - 7 step 7) {
                                paths.add(
                                    RelativeArcTo(
                                        data[i], data[i + 1], data[i + 2],
                                        data[i + 3].compareTo(0.0f) != 0,
                                        data[i + 4].compareTo(0.0f) != 0,
                                        data[i + 5], data[i + 6]
                                    )
                                )
                            }
                        }

                        'c' -> {
                            for (i in 0..count - 6 step 6) {
                                paths.add(RelativeCurveTo(data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]))
                            }
                        }

                        'h' -> {
                            for (i in 0..count - 1) {
                                paths.add(RelativeHorizontalTo(data[i]))
                            }
                        }

                        'l' -> {
                            for (i in 0..count - 2 step 2) {
                                paths.add(RelativeLineTo(data[i], data[i + 1]))
                            }
                        }

                        'm' -> {
                            // Relative form of 'M': the first pair moves and any further pairs
                            // become relative lines.
                            val last = count - 2
                            if (last >= 0) {
                                paths.add(RelativeMoveTo(data[0], data[1]))
                                for (i in 2..last step 2) {
                                    paths.add(RelativeLineTo(data[i], data[i + 1]))
                                }
                            }
                        }

                        'q' -> {
                            for (i in 0..count - 4 step 4) {
                                paths.add(RelativeQuadTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                            }
                        }

                        's' -> {
                            for (i in 0..count - 4 step 4) {
                                paths.add(RelativeReflectiveCurveTo(data[i], data[i + 1], data[i + 2], data[i + 3]))
                            }
                        }

                        't' -> {
                            for (i in 0..count - 2 step 2) {
                                paths.add(RelativeReflectiveQuadTo(data[i], data[i + 1]))
                            }
                        }

                        'v' -> {
                            for (i in 0..count - 1) {
                                paths.add(RelativeVerticalTo(data[i]))
                            }
                        }

                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    // Without a command, index is already at or past the end, so this assignment
                    // ends the outer loop.
                    nextIndex = index
                }
            }
            return paths
        }
    }
}
