/*
 * Verifies a session against a backend response, packages a crashed session's files, or builds an
 * HTTP request, depending on which constructor filled the five untyped slots. In verification,
 * handleVerificationResponse decides the outcome from "status" and "verifyLimits", logs it, calls
 * onVerificationSucceeded or onVerificationFailed, starts pending uploads and then clears the
 * in-progress flags. onVerificationSucceeded copies backend settings into SessionSettings and
 * other global singletons, stores session ids in preferences and starts the session. In request
 * mode, url, method, header and tag calls fill the slots before build() assembles a
 * SessionRequest. Each method casts the slots to its own mode's types, so it only works on an
 * instance built by the matching constructor.
 */
package app.verification

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import app.bundle.SessionFileSet
import app.cleanup.SessionTimers
import app.core2.AppComponent
import app.core2.FileWriterHelper
import app.core2.LogRegistry
import app.core2.RecordingState
import app.core2.ServiceHandler
import app.core2.SessionSettings
import app.core2.ThreadSampler
import app.core2.UploadScheduler
import app.files.FileCipher
import app.files.PurchaseDirections
import app.fileutil.FileUtils
import app.functional.RequestBuilder
import app.tls.ConfigUtils
import app.http.HttpMethods
import app.masking.OcclusionController
import app.metadata.MetadataHolder
import app.occlusion.OcclusionRepository
import app.privacy.OcclusionSettings
import app.rules.OcclusionRuleBuilder
import app.screenshot.ScreenshotManager
import app.sessions.SessionIdStore
import app.upload.SessionUploader
import app.util2.DataHelpers
import com.google.android.gms.internal.ads.Bc_2
import com.google.android.gms.internal.ads.Mo
import com.google.android.gms.internal.ads.m5_2
import com.google.android.gms.internal.measurement.C1_2
import stacktrace.SamConversionResolver
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Slot roles by mode: context is a Context, the data.zip File, or a parsed URL; requestBody is the
 * request JSONObject, a FileCipher data writer, or the HTTP method string; sessionRepository is an
 * m5_2, a FileWriterHelper, or the header RequestBuilder; serviceHandler is a ServiceHandler, a
 * MetadataHolder, or the request payload; verificationUtil is a SamConversionResolver, a
 * SessionFileSet, or the tag map.
 */
class SessionVerifier {

    @JvmField
    var context: Any? = null

    @JvmField
    var requestBody: Any? = null

    @JvmField
    var sessionRepository: Any? = null

    @JvmField
    var serviceHandler: Any? = null

    @JvmField
    var verificationUtil: Any? = null

    constructor(
        context: Context,
        requestBody: JSONObject,
        sessionRepository: m5_2,
        serviceHandler: ServiceHandler,
        verificationUtil: SamConversionResolver
    ) {
        // Stores the verification collaborators without checking them; later methods cast them
        // back to these types.
        this.context = context
        this.requestBody = requestBody
        this.sessionRepository = sessionRepository
        this.serviceHandler = serviceHandler
        this.verificationUtil = verificationUtil
    }

    /**
     * Every file of the crashed session lives inside crashedDirectory, with data.zip and
     * metadata.json at fixed names.
     */
    constructor(crashedDirectory: File) {
        this.context = File(crashedDirectory, "data.zip")
        // One cipher instance is shared by the data writer, the file writer helper and the
        // metadata holder, so all three files use the same cipher.
        val cipher = FileCipher(28)
        this.requestBody = FileCipher(crashedDirectory, cipher)
        this.sessionRepository = FileWriterHelper(crashedDirectory, cipher)
        this.serviceHandler = MetadataHolder().apply {
            metadataFile = File(crashedDirectory, "metadata.json")
            this.cipher = cipher
        }
        // Must run after the three assignments above, because it reads their files back through
        // casts on the fields just set.
        this.verificationUtil = SessionFileSet(
            crashedDirectory,
            (requestBody as FileCipher).file as File,
            (sessionRepository as FileWriterHelper).file,
            (serviceHandler as MetadataHolder).metadataFile as File
        )
    }

    /**
     * Request defaults: the method is "GET" with no payload and no tags, and context stays null
     * until url() is called, so build() throws until then.
     */
    constructor() {
        this.verificationUtil = LinkedHashMap<Class<*>, Any>()
        this.requestBody = "GET"
        this.sessionRepository = RequestBuilder(3, false)
    }

    /**
     * Leaves every slot null, so any method that casts a slot to a non-null type throws.
     */
    constructor(i: Int)

    /**
     * Writes the metadata and flushes the file set, and only then deletes the cache, log and
     * metadata directories and data.zip. The order matters because the flushed output must exist
     * before its sources are removed. JSON and IO failures are rethrown unchecked, as
     * RuntimeException.
     */
    fun packageData(): File {
        val fileSet = verificationUtil as SessionFileSet
        return try {
            (serviceHandler as MetadataHolder).prepare()
            fileSet.flush()
            FileUtils.delete(fileSet.cacheDir as File)
            FileUtils.delete(fileSet.logDir as File)
            FileUtils.delete(fileSet.metadataDir as File)
            // In this mode context is the data.zip file made by the constructor.
            FileUtils.delete(context as File)
            fileSet.outputFile as File
        } catch (e: JSONException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * The content is encoded with the default charset and compressed with gzip into the cipher
     * stream, which writes into a memory buffer. The buffer is then written over the whole data
     * file in one go.
     */
    fun writeDataFile(content: String) {
        val writer = requestBody as FileCipher
        writer.data = content
        // The gzip stream closes first so its trailer still passes through the cipher, and the
        // cipher stream closes before the buffer is read, so the last block is flushed before the
        // file write on the inner line.
        try {
            // Gzip the data through the cipher stream, then write the encrypted bytes to the file
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                (writer.cipher as FileCipher).encryptStream(byteArrayOutputStream).use { cipherOutputStream ->
                    GZIPOutputStream(cipherOutputStream).use { gzipOutputStream ->
                        gzipOutputStream.write((writer.data as String).toByteArray(Charset.defaultCharset()))
                    }
                }
                FileOutputStream(writer.file as File).use { fileOutputStream ->
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                }
            }
        } catch (exception: IOException) {
            // Failures are not rethrown; the caller gets no signal, and the file may be missing or
            // partly written.
            exception.printStackTrace()
            val eventProps = HashMap<String, String?>()
            // The event name becomes "[ EXCEPTION ]"; the same pattern is used in
            // onVerificationSucceeded.
            val eventName = "[ #event# ]".replace("#event#", "EXCEPTION")
            eventProps["site_of_error"] = "DataFile::generateFileOnSD() -> catch1"
            eventProps["reason"] = exception.message
            ThreadSampler.logEvent(eventProps, eventName)
        }
    }

    /**
     * Picks the error text: the top-level "message" if it is not empty, otherwise "error.message",
     * otherwise "". For example, {"error":{"message":"bad key"}} gives "bad key".
     */
    fun onVerificationFailed(obj: JSONObject) {
        // Cleared here as well as in handleVerificationResponse, so a direct call also ends the
        // in-progress state.
        ThreadSampler.verificationInProgress = false
        var opt = ""
        var str2 = ""
        try {
            opt = obj.optString("message")
            str2 = if (opt.length != 0) opt else obj.optJSONObject("error")?.optString("message") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            str2 = opt
        }

        LogRegistry.defaultLogger.log(
            DataHelpers.concatTwo(
                "UXCam 3.6.41[608] : Application Key verification failed. Error : ",
                str2
            )
        )
        try {
            ensureAppComponent().configRepository().appConfig()
        } catch (e3: Exception) {
            e3.printStackTrace()
        }

        // State 1 marks the failure; handleVerificationResponse skips the response only in state
        // 2.
        val repository = sessionRepository as m5_2
        repository.a = 1
        // Registered listeners are not supported here
        val iterator = (repository.g as CopyOnWriteArrayList<*>).iterator()
        // Any element in the listener list makes this throw, so the failure path only completes
        // when the list is empty.
        if (iterator.hasNext()) {
            throw DataHelpers.castError(iterator)
        }
    }

    /**
     * A missing field never stops the method, because settings fall back to defaults. Exceptions
     * that do escape, for example a missing data.sessionId online or a null context, end at the
     * caller's catch block, and the settings that follow them are not applied.
     */
    fun onVerificationSucceeded(verificationResponse: JSONObject, appKey: String, isSessionOffline: Boolean) {
        try {
            ensureAppComponent().configRepository().appConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The local session id is a random UUID plus the app key's hash, which may be negative.
        // For example, the key "abc" has hash 96354, so the id looks like "<uuid>-96354".
        SessionSettings.sessionUuid = UUID.randomUUID().toString() + "-" + appKey.hashCode()

        val appContext = context as Context?

        // Online sessions store the backend session id together with the response and request payloads
        if (!isSessionOffline) {
            // Online verification requires data.sessionId. If it is absent, optJSONObject returns
            // null or getString throws, and the exception reaches the caller.
            val sessionId = verificationResponse.optJSONObject("data")!!.getString("sessionId")
            val outputDirectoryPath = C1_2.P(SessionSettings.sessionUuid)
            val outputDirectory = File(outputDirectoryPath)

            (verificationUtil as SamConversionResolver).saveSessionId(outputDirectory, sessionId)

            // Writes two preference entries: "verification_response_<id>" holds the response JSON
            // and "<id>" holds the original request JSON. Both are written in the background by
            // apply().
            val responsePrefs = appContext?.getSharedPreferences("UXCamPreferences", 0)
            val responseKey = DataHelpers.concatTwo("verification_response_", sessionId)
            val responseJson = verificationResponse.toString()
            responsePrefs?.edit()?.putString(responseKey, responseJson)?.apply()
            val requestPrefs = appContext?.getSharedPreferences("UXCamPreferences", 0)
            val requestJson = (requestBody as JSONObject).toString()
            requestPrefs?.edit()?.putString(sessionId, requestJson)?.apply()
        }

        // Mark the session as verified and remember whether it is offline
        ThreadSampler.sessionVerified = true
        SessionSettings.isOffline = isSessionOffline

        // The occlusion controller is created once from the screenshot manager's repository and
        // stored on the component, so later verifications reuse it.
        val component = ensureAppComponent()
        var occlusionController = component.occlusionController
        if (occlusionController == null) {
            occlusionController = OcclusionController(component.screenshotManager.occlusionRepository)
            component.occlusionController = occlusionController
        }

        val companion = Bc_2.f
        val bc = Bc_2(verificationResponse, appContext, occlusionController, serviceHandler as ServiceHandler?)
        val jsonObject = bc.b as JSONObject
        // A missing "settings" object becomes an empty one, so every setting below falls back to
        // its default.
        val settingsObj = jsonObject.optJSONObject("settings") ?: JSONObject()
        val starterContext = bc.c as Context?
        val prefs = starterContext?.getSharedPreferences("UXCamPreferences", 0)
        // False when there are no preferences or the opt-out key was never written.
        val b2 = prefs != null && prefs.getBoolean("opt_out_of_video_recording", false)

        val jsonBoolean = jsonObject.optBoolean("videoRecording", true)
        // The opt-out flag is only ever set to true here, never reset.
        if (jsonBoolean && b2) {
            RecordingState.videoOptOut = true
        }

        // Zero, negative or missing values keep the previous write frequency.
        val jsonIntSetting = settingsObj.optInt("dataWriteFrequency")
        if (jsonIntSetting > 0) {
            SessionSettings.dataWriteFrequency = jsonIntSetting
        }

        // Video is recorded unless the user opted out or the backend disabled it
        SessionSettings.videoRecordingEnabled = !b2 && jsonBoolean

        // Keep track of subscription limit.
        SessionSettings.subscriptionLimitReached = settingsObj.optBoolean("subscriptionSessionLimitReached", false)

        val jsonScreenBool = settingsObj.optBoolean("screenAction", true)
        // Throws if bc holds no context.
        val systemAccessibilityService = starterContext!!.getSystemService("accessibility")

        val accessibilityManager = systemAccessibilityService as AccessibilityManager
        // Screen actions are turned off while touch exploration is on, even when the backend
        // allows them.
        SessionSettings.screenActionEnabled = jsonScreenBool and !accessibilityManager.isTouchExplorationEnabled

        SessionSettings.encryptionEnabled = settingsObj.optBoolean("encrypt", true)

        ensureAppComponent().screenConfig()!!.fragmentEnabled = settingsObj.optBoolean("isFragmentEnabled", false)

        // When the backend stops recording, the current app key is stored as "killed_app_key" and
        // the path from C1_2.O(true) is deleted.
        if (jsonObject.optBoolean("stopRecording")) {
            val userId = ensureAppComponent().configRepository().appConfig().appKey
            prefs?.edit()?.putString("killed_app_key", userId)?.apply()

            FileUtils.delete(File(C1_2.O(true)))
        }

        // Rage thresholds
        val rageValues = settingsObj.optJSONArray("rage")
        // Takes exactly three values, and missing entries become 0. For example, [3, 500] becomes
        // [3, 500, 0].
        if (rageValues != null) {
            SessionSettings.rageSettings =
                intArrayOf(rageValues.optInt(0), rageValues.optInt(1), rageValues.optInt(2))
        }

        // Event limits
        val eventLimitValues = settingsObj.optJSONArray("eventLimit")
        if (eventLimitValues != null) {
            // Same rule as rage: three slots, and missing entries become 0.
            SessionSettings.eventLimits = intArrayOf(
                eventLimitValues.optInt(0),
                eventLimitValues.optInt(1),
                eventLimitValues.optInt(2)
            )
        }

        // ANR thresholds
        val frameValues = settingsObj.optJSONArray("anr")
        // Only two thresholds are read; extra entries are ignored.
        if (frameValues != null) {
            SessionSettings.anrSettings = intArrayOf(frameValues.optInt(0), frameValues.optInt(1))
        }

        var jsonString = jsonObject.optString("domain")
        jsonString = jsonObject.optString("deviceUrl")
        // optString gives "" for a missing key, so the URL settings never become null from this
        // response.
        SessionSettings.deviceUrl = jsonString
        SessionSettings.sessionUrl = jsonObject.optString("sessionUrl")
        SessionSettings.miscUrl = jsonObject.optString("misc")
        // Inverted: without an "appIcon" flag the icon is skipped.
        SessionSettings.skipAppIcon = !jsonObject.optBoolean("appIcon", false)
        SessionSettings.s3Config = jsonObject.optJSONObject("s3") ?: JSONObject()
        SessionSettings.dataSessionFilters = settingsObj.optJSONArray("filtersDataSession")
        SessionSettings.filters = settingsObj.optJSONArray("filters")
        val jsonStringSetting = settingsObj.optString("url")

        val jsonIntSetting2 = settingsObj.optInt("videoQuality", 2)
        val timer = UploadScheduler.timer
        // The video quality defaults to 2 when the setting is absent.
        bc.g(jsonIntSetting2)

        val integer = settingsObj.optInt("uploadNetwork", 1)
        // The mobile data limit is kept only when uploadNetwork is 2. For example, uploadNetwork 2
        // with a limit of 50 gives 50, while uploadNetwork 1 gives 0.
        if (integer == 2) {
            SessionSettings.mobileDataLimit = settingsObj.optInt("mobileDataLimit", 0)
        } else {
            SessionSettings.mobileDataLimit = 0
        }
        SessionSettings.mobileDataOnly = settingsObj.optBoolean("mobileDataDataOnly", false)
        SessionSettings.ignoreMobileDataLimitForData = settingsObj.optBoolean("ignoreMobileDataLimitForData", true)

        // Made anew on each verification, so the ignore list is replaced, not merged; a TreeSet
        // also sorts the names and drops duplicates.
        SessionSettings.activitiesToIgnore =
            TreeSet<String>()

        val array2 = settingsObj.optJSONArray("activitiesToIgnore")
        if (array2 != null) {
            val length = array2.length()
            var i = 0
            // The index moves on in both branches, so an unreadable entry is skipped instead of
            // looping forever.
            while (i < length) {
                try {
                    SessionSettings.activitiesToIgnore.add(
                        array2.get(i).toString()
                    )
                    i++
                } catch (e3: JSONException) {
                    e3.printStackTrace()
                    i++
                }
            }
        }

        val controller2 =
            bc.d as OcclusionController

        // Without "videoPrivacy" the controller derives default rules from the settings object.
        // Failures are swallowed so the text-field rules below still run.
        try {
            val jsonArray = settingsObj.optJSONArray("videoPrivacy")
            val optBoolean = settingsObj.optBoolean("recordGestureForOccludedScreen", false)
            if (jsonArray == null) {
                controller2.applyDefaultRules(settingsObj, optBoolean)
            } else {
                controller2.applyRules(jsonArray, optBoolean)
            }
        } catch (e4: Exception) {
            e4.printStackTrace()
        }

        // Text field privacy rules
        val jsonArray2 = settingsObj.optJSONArray("textFieldPrivacy")
        // Entries are sorted into three kinds. An "isDefault" entry is kept, and the last one
        // wins. "record" rules are collected. Each "occludeTextFields" rule at once adds an
        // occlusion for its listed screens. Entries with other rules are ignored.
        if (jsonArray2 != null) {
            try {
                var jSONObject2: JSONObject? = null
                val recordRules = ArrayList<JSONObject>()
                var i2 = 0

                while (i2 < jsonArray2.length()) {
                    val string = jsonArray2.get(i2).toString()
                    // Each entry is re-parsed from its string form. An entry that is not a JSON
                    // object throws and ends the whole loop through the outer catch.
                    val jSONObject3 = JSONObject(string)
                    if (jSONObject3.optBoolean("isDefault", false)) {
                        jSONObject2 = jSONObject3
                    } else {
                        val optString = jSONObject3.optString("rule", "")
                        if (optString == "record") {
                            recordRules.add(jSONObject3)
                        } else if (optString == "occludeTextFields") {
                            val arrayList = ArrayList<String>()
                            val jsonArray3 = jSONObject3.optJSONArray("screens")
                            if (jsonArray3 != null) {
                                for (i3 in 0 until jsonArray3.length()) {
                                    try {
                                        // A screen name that cannot be read as a string is
                                        // skipped, and the rest of that rule still applies.
                                        arrayList.add(jsonArray3.getString(i3))
                                    } catch (e5: JSONException) {
                                        e5.printStackTrace()
                                    }
                                }
                            }
                            (controller2.repository as OcclusionRepository).addOcclusion(
                                OcclusionSettings(
                                    OcclusionRuleBuilder(3).apply { screens = arrayList }
                                )
                            )
                        }
                    }
                    i2++
                }
                // The default entry only matters when no "record" rule exists. Then text fields
                // are occluded on the default's screens; otherwise the record rules are applied
                // and the default is not used.
                if (jSONObject2 != null) {
                    if (recordRules.isEmpty()) {
                        val arrayList2 = ArrayList<String>()
                        val jsonArray4 = jSONObject2.optJSONArray("screens")
                        if (jsonArray4 != null) {
                            for (i4 in 0 until jsonArray4.length()) {
                                try {
                                    arrayList2.add(jsonArray4.getString(i4))
                                } catch (e6: JSONException) {
                                    e6.printStackTrace()
                                }
                            }
                        }
                        (controller2.repository as OcclusionRepository).addOcclusion(
                            OcclusionSettings(
                                OcclusionRuleBuilder(3).apply { screens = arrayList2 }
                            )
                        )
                    } else {
                        controller2.applyRecordRules(recordRules)
                    }
                }
            } catch (e7: Exception) {
                e7.printStackTrace()
            }
        }

        val bool = settingsObj.optBoolean("upload_crashed_session", true)
        val folderKey = SessionSettings.sessionUuid
        // Read from the response root, not from "data" as in the online branch above; a missing
        // key gives "".
        SessionSettings.sessionId = jsonObject.optString("sessionId")
        SessionSettings.recordAppLog = settingsObj.optBoolean("recordAppLog")
        SessionSettings.bundleFiles = settingsObj.optBoolean("bundleFiles")

        // The id store is created once from the shared preferences and then reused.
        if (SessionIdStore.instance == null) {
            SessionIdStore.instance = SessionIdStore(starterContext!!.getSharedPreferences("UXCamPreferences", 0))
        }
        val d = SessionIdStore.instance!!
        val sessionId2 = SessionSettings.sessionId

        // The array has a fixed length and is changed in place below, so it always holds the same
        // number of ids.
        val ids = d.ids as Array<String>

        // Look up the id stored before the current session
        var lastIndex = ids.size - 1
        if (sessionId2 == null) {
            val previousId = ids[lastIndex]
        } else {
            var containsId = false
            // The last matching index wins; the id before it is read, or the match itself when it
            // sits at index 0, or the final entry when there is no match.
            for (index in ids.indices) {
                if (ids[index].equals(sessionId2)) {
                    lastIndex = index
                    containsId = true
                }
            }
            if (containsId && lastIndex > 0) {
                lastIndex--
                val previousId = ids[lastIndex]
            } else {
                val previousId = ids[lastIndex]
            }
        }

        // Append a new session id to the stored history, dropping the oldest one
        if (sessionId2 != null && sessionId2.isNotEmpty()) {
            val storePrefs = d.prefs as SharedPreferences
            var alreadyStored = false
            for (id in ids) {
                if (sessionId2 == id) {
                    alreadyStored = true
                    break
                }
            }
            // A new id shifts the history one place left and goes into the last slot. For example,
            // ["a","b","c"] plus "d" becomes ["b","c","d"]. An id already stored leaves the order
            // unchanged.
            if (!alreadyStored) {
                val lastPosition = ids.size - 1
                if (lastPosition >= 0) {
                    System.arraycopy(ids, 1, ids, 0, lastPosition)
                }
                ids[lastPosition] = ""
                ids[ids.size - 1] = sessionId2
            }
            val arrayJSON = JSONArray()
            for (id in ids) {
                arrayJSON.put(id)
            }
            // Saved at once with commit() as a JSON array string under "last_session_id".
            storePrefs.edit().putString("last_session_id", arrayJSON.toString()).commit()
            arrayJSON.toString()
        }

        // session verified, can start session now
        ThreadSampler.sessionStartAllowed = true
        (bc.e as ServiceHandler).startSession()

        // Registered listeners are not supported here
        val listenerIterator = (ensureAppComponent().sessionRepository().g as CopyOnWriteArrayList<*>).iterator()
        // Any registered listener makes this throw, and the caller's catch then skips the
        // activity, icon and app-key steps below.
        if (listenerIterator.hasNext()) {
            if (listenerIterator.next() == null) {
                FileUtils.applicationContext()
                throw NullPointerException()
            }
            throw ClassCastException()
        }

        // Attaches the current activity; if the current context is not an Activity, the cast fails
        // and the step is skipped quietly.
        try {
            val verifier = ensureAppComponent().verificationUtil()
            val activity = FileUtils.currentContext() as Activity
            SamConversionResolver.attachActivity(activity)
        } catch (ignored: Exception) {
        }

        // Save the app icon and hand it to the uploader
        if (jsonObject.has("appIcon") && !SessionSettings.skipAppIcon) {
            // The icon is drawn at its intrinsic size onto an ARGB bitmap and saved as a PNG at
            // quality 100 as icon.png in the session directory.
            val icon = starterContext!!.packageManager.getApplicationIcon(
                starterContext.applicationInfo
            )
            val outputDirectoryPath2 = C1_2.P(SessionSettings.sessionUuid)
            val iconFile = File(outputDirectoryPath2, "icon.png")
            try {
                val intrinsicWidth = icon.intrinsicWidth
                val intrinsicHeight = icon.intrinsicHeight
                val createBitmap = Bitmap.createBitmap(
                    intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(createBitmap)
                icon.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                icon.draw(canvas)
                val fileOutputStream = FileOutputStream(iconFile)
                createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e8: IOException) {
                // A write failure is only logged; the file is still handed to Mo().p below.
                LogRegistry.tagAll("IconSender")
            }
            Mo().p(starterContext, iconFile)
        }
        try {
            // Each app key is added only once, and the list is saved comma-joined. For example,
            // ["k1"] plus "k2" is saved as "k1,k2".
            val appKeyList: MutableList<String> = ThreadSampler.getAppKeys()
            if (!appKeyList.contains(appKey)) {
                appKeyList.add(appKey)
            }
            ThreadSampler.saveAppKeys(TextUtils.join(",", appKeyList))
        } catch (exception: Exception) {
            // A storage failure is reported as an exception event rather than thrown.
            val eventProps = HashMap<String, String?>()
            val eventName = "[ #event# ]".replace("#event#", "EXCEPTION")
            DataHelpers.putErrorEntries(
                eventProps,
                "site_of_error",
                "AppKeyStorage::saveAppKey()",
                exception,
                "reason"
            )
            ThreadSampler.logEvent(
                eventProps,
                eventName
            )
        }

    }

    /**
     * Unlike setHeader, this neither validates nor removes earlier values with the same name.
     */
    fun addHeader(name: String, value: String) {
        (sessionRepository as RequestBuilder).add(name, value)
    }

    // Applies a verification response and then clears the pending verification flags
    fun handleVerificationResponse(response: JSONObject, appKey: String, isOffline: Boolean) {
        // This object's "b" flag is cleared at the end of every call, whichever path runs.
        val repository = sessionRepository as m5_2

        // In state 2 the response is not applied
        if (repository.a != 2) {
            // Any exception in this block, including one from onVerificationSucceeded, is logged
            // below, and the flags are still cleared afterwards.
            try {
                // By default, assume verification will succeed
                var verificationSucceeded: Boolean = response.optBoolean("status", true)
                val purge = response.optBoolean("purge", false)

                if (purge) {
                    // A purge clears stored sessions before the outcome is known, even if
                    // verification then fails.
                    SessionTimers.clearSessions(false)
                }

                val limitResponse = response.optJSONObject("verifyLimits")
                val appContext = context as Context?

                if (limitResponse != null) {
                    // The limit check replaces "status" entirely. For example, status false with
                    // limits not reached still counts as success.
                    verificationSucceeded = !SamConversionResolver.isVerifyLimitReached(appContext, limitResponse)
                }

                val verificationProperties = HashMap<String, String>()
                verificationProperties["verificationStatus"] = java.lang.Boolean.toString(verificationSucceeded)
                verificationProperties["offline"] = java.lang.Boolean.toString(isOffline)
                // Both values are logged as the strings "true" or "false".
                ThreadSampler.logEvent(verificationProperties, "verificationSuccess")

                // Internal logs stay enabled unless the backend cancels them
                if (response.optBoolean("cancelInternalLogs", false)) {
                    ThreadSampler.cancelInternalLogs(appContext)
                } else {
                    val enablementProperties = HashMap<String, String>()
                    enablementProperties["cancelInternalLogs"] = java.lang.Boolean.toString(false)
                    ThreadSampler.logInternalEvent(enablementProperties, "enableOrDisableInternalLogs")
                    // Turns debug logging on in the "UXCamLog" preferences; a null context throws
                    // here and reaches the catch block.
                    appContext!!.getSharedPreferences("UXCamLog", 0).edit().putBoolean("enableDebugLog", true).apply()
                }

                if (response.has("logLevel")) {
                    // optInt gives 0 when the value is not a number.
                    val sdkLoggingLevel = response.optInt("logLevel")
                    SessionSettings.logLevel = sdkLoggingLevel
                    appContext!!.getSharedPreferences("UXCamLog", 0).edit().putInt("logLevel", sdkLoggingLevel).apply()
                }

                // The outcome is applied before any upload starts.
                if (verificationSucceeded) onVerificationSucceeded(response, appKey, isOffline)
                else onVerificationFailed(response)

                // Without limit data pending sessions are always uploaded. With limit data,
                // deletion runs before the upload, so a response asking for both deletes pending
                // sessions first.
                if (limitResponse == null) {
                    SessionUploader(FileUtils.applicationContext(), 8, false).start()
                } else {
                    val clearAllPendingSessions: Boolean = limitResponse.optBoolean("deletePendingSessions", false)
                    val uploadPendingSessions: Boolean = limitResponse.optBoolean("uploadPendingSessions", true)

                    if (clearAllPendingSessions) {
                        SessionTimers.clearSessions(true)
                    }
                    if (uploadPendingSessions) {
                        SessionUploader(FileUtils.applicationContext(), 8, false).start()
                    }
                }
            } catch (e: Exception) {
                LogRegistry.tagAll("VerificationSuccess")
                val logger = LogRegistry.tagAll("VerificationSuccess")
                e.toString()
                e.printStackTrace()
            }
        }

        // Reached on every path, including state 2 and caught exceptions, so verification never
        // stays marked as in progress.
        ThreadSampler.verificationInProgress = false
        repository.b = false
    }

    /**
     * Throws "url == null" until url() has been called. Tags are copied into an unmodifiable map
     * that keeps insertion order, so later tag() calls do not change a built request; an empty tag
     * map becomes a shared empty map.
     */
    fun build(): SessionRequest {
        return SessionRequest(
            context as RestorationController? ?: throw IllegalStateException("url == null"),
            requestBody as String?,
            (sessionRepository as RequestBuilder).build(),
            serviceHandler as RequestPayload?,
            (verificationUtil as Map<Class<*>, Any>).let { tags ->
                if (tags.isEmpty()) emptyMap<Class<*>, Any>() else Collections.unmodifiableMap(
                    LinkedHashMap(tags)
                )
            })
    }

    fun setHeader(name: String, value: String) {
        val requestBuilder = sessionRepository as RequestBuilder
        // Name and value are checked before anything is removed, so invalid input leaves existing
        // headers untouched.
        ConfigUtils.checkName(name)
        ConfigUtils.checkValue(value, name)
        // Removes every value with this name so exactly one remains.
        requestBuilder.removeAll(name)
        requestBuilder.addLenient(name, value)
    }

    fun method(method: String, body: RequestPayload?) {
        // An empty method is rejected, and a missing body is rejected for POST, PUT, PATCH,
        // PROPPATCH and REPORT. A body is rejected when HttpMethods.permitsRequestBody refuses the
        // method. No field changes when a check fails.
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        } else if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                throw IllegalArgumentException(
                    DataHelpers.concatThree(
                        "method ",
                        method,
                        " must have a request body."
                    ).toString()
                )
            }
        } else if (!HttpMethods.permitsRequestBody(method)) {
            throw IllegalArgumentException(
                DataHelpers.concatThree(
                    "method ",
                    method,
                    " must not have a request body."
                ).toString()
            )
        }
        requestBody = method
        serviceHandler = body
    }

    /**
     * Removes all values with this name; an absent name does nothing.
     */
    fun removeHeader(name: String) {
        (sessionRepository as RequestBuilder).removeAll(name)
    }

    fun <T> tag(type: Class<T>, tag: T?) {
        // A null tag removes the entry for its type. Otherwise the tag is stored under its class
        // after a checked cast, so each type holds at most one tag and a later call replaces it.
        if (tag == null) {
            (verificationUtil as MutableMap<Class<*>, Any>).remove(type)
        } else {
            // An empty map is replaced with a fresh mutable LinkedHashMap before the put.
            if ((verificationUtil as Map<*, *>).isEmpty()) {
                verificationUtil = LinkedHashMap<Class<*>, Any>()
            }
            (verificationUtil as MutableMap<Class<*>, Any>).put(type, type.cast(tag)!!)
        }
    }

    fun url(url: String) {
        var str2 = url
        // WebSocket schemes are mapped to their HTTP equivalents
        if (str2.startsWith("ws:", ignoreCase = true)) {
            str2 = "http:" + str2.substring(3)
        } else if (str2.startsWith("wss:", ignoreCase = true)) {
            str2 = "https:" + str2.substring(4)
        }
        val urlBuilder = UrlBuilder()
        // Parsed with no base URL, so the string must be absolute; the result is stored in
        // context, where build() reads it.
        urlBuilder.parse(null, str2)
        val parsedUrl = urlBuilder.build()
        context = parsedUrl
    }

    /**
     * Creates the shared singletons lazily: the screenshot manager, then PurchaseDirections(7),
     * then the component that holds them. Instances that already exist are reused, so the
     * component is built only once.
     */
    private fun ensureAppComponent(): AppComponent {
        if (AppComponent.instance == null) {
            if (ScreenshotManager.instance == null) {
                ScreenshotManager.instance = ScreenshotManager()
            }
            val screenshotManager = ScreenshotManager.instance!!
            if (PurchaseDirections.instance == null) {
                PurchaseDirections.instance = PurchaseDirections(
                    7
                )
            }
            val purchaseDirections2 = PurchaseDirections.instance!!
            AppComponent.instance = AppComponent(
                screenshotManager,
                purchaseDirections2
            )
        }
        return AppComponent.instance!!
    }
}
