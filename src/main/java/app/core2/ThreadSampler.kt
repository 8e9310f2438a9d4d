/*
 * Companion-only helpers gathered in one abstract class. They cover level-gated logging into the
 * engine's log store, encrypted app-key storage in shared preferences, loading and draining stored
 * push-notification records, JSON thread dumps, and video bitstream helpers (start-code scanning,
 * emulation-prevention bytes, Exp-Golomb codes). Several helpers lazily create and share
 * singletons: SdkEngine, ScreenshotManager, PurchaseDirections and cached SharedPreferences.
 * getEngine is the usual route to the engine. saveAppKeys and loadAppKeys must agree: the first
 * writes ciphertext and its IV, and the second uses the IV's presence to decide whether to
 * decrypt.
 */
package app.core2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Base64
import app.util2.DataHelpers
import com.google.android.gms.internal.ads.Mo
import crypto.InputImageAdjuster
import decode.BitReader
import encode.BitWriter
import hashing.HashCodes
import logformat.LogMessageBuilder
import logging.LogInfoFactory
import params.ParameterTable
import provider.ContextProvider
import purchase.PurchaseDirections
import screenshot.ScreenshotManager
import storage.StorageWriter
import tracking.EventTracker
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyStore
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentLinkedQueue
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Static helpers for logging, app key storage, push notification data,
 * thread dumps and bitstream reading and writing.
 */
abstract class ThreadSampler {
    companion object {
        @JvmField
        val digits: IntArray = IntArray(9) { idx -> idx + 1 }

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var encryptionReady: Boolean = false

        /**
         * Cached preferences handle shared by loadAppKeys and saveAppKeys; each fills it on first
         * use once an application context exists, and it stays null until then.
         */
        @JvmField
        var uxCamPrefs: SharedPreferences? = null

        /**
         * Created lazily by the key methods; saveAppKeys leaves its encryptCipher set so the IV
         * can be read, or clears it to null when encryption fails.
         */
        @JvmField
        var cipherHelper: InputImageAdjuster? = null

        @JvmField
        var eventTracker: EventTracker? = null

        /**
         * Filled by writeLog on its first call with a context, then reused to read the
         * enableDebugLog flag.
         */
        @JvmField
        var logPrefs: SharedPreferences? = null

        @JvmField
        var logDebugFlag: Boolean = false

        @JvmStatic
        fun hashString(input: String?, initial: Int): Int {
            return HashCodes.combine(initial, 31, input)
        }

        @JvmStatic
        fun logInfo(info: HashMap<*, *>?, str: String) {
            val level = LogSettings.logLevel
            // Level 4 turns on every level-gated writer here: info is written at 3, warnings at 2,
            // errors at 1, and debug only at 4.
            if (level == 3 || level == 4) {
                writeLog("INFO", str, info)
            }
        }

        @JvmStatic
        fun sign(consumer: Int): Int {
            // Needed because the formula below would turn 0 into −1 (0 shl 1 minus (0.inv() ushr
            // 31) = 0 − 1).
            if (consumer == 0) return 0
            // Maps a signed value to an Exp-Golomb code number: positive n gives 2n−1 and negative
            // n gives 2|n|. For 5, gate is 0, doubling gives 10, and inv ushr 31 is 1, so 9. For
            // −5, gate is −1, (−5 xor −1)+1 is 5, doubled 10, minus 0 gives 10.
            // readSignedExpGolomb reverses this.
            var gate: Int = consumer shr 31
            gate = ((consumer xor gate) - gate) shl 1
            return gate - (consumer.inv() ushr 31)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putAll(target: JSONObject, map: Map<*, *>) {
            for (pool in map.entries) {
                // Each key is cast to String, so a non-String key throws ClassCastException
                // partway through, with earlier entries already put.
                target.put(pool.key as String, pool.value)
            }
        }

        /**
         * Skips to the next 00 00 01 start code and returns a slice holding the unit
         * up to the following start code, or null when nothing is left.
         */
        @JvmStatic
        fun extractNalUnit(buffer: ByteBuffer): ByteBuffer? {
            var fillMarker = -1
            if (buffer.hasRemaining()) {
                // Starting the window at −1 fills its low bits with ones, so a match needs three
                // real bytes 00 00 01.
                var prefix = -1
                while (buffer.hasRemaining()) {
                    // Shifts each byte into a rolling window of the last four bytes read.
                    prefix = (prefix shl 8) or (buffer.get().toInt() and 0xFF)
                    // The loop stops just after the start code, leaving the position on the unit's
                    // first byte; with no start code, every byte is consumed and the check below
                    // returns null.
                    if ((prefix and 0xFFFFFF) == 1) {
                        (buffer as Buffer).position(buffer.position())
                        break
                    }
                }
            }
            if (!buffer.hasRemaining()) {
                return null
            }
            val unitStart = buffer.position()
            val extracted = buffer.slice()
            extracted.order(ByteOrder.BIG_ENDIAN)
            while (buffer.hasRemaining()) {
                fillMarker = (fillMarker shl 8) or (buffer.get().toInt() and 0xFF)
                if ((fillMarker and 0xFFFFFF) == 1) {
                    (buffer as Buffer).position(buffer.position() - (if (fillMarker == 1) 4 else 3))
                    (extracted as Buffer).limit(buffer.position() - unitStart)
                    break
                }
            }
            // With no later start code, the slice runs to the end and the buffer is left
            // exhausted.
            return extracted
        }

        @JvmStatic
        fun readUnsignedExpGolomb(reader: BitReader): Int {
            var shiftAmount = 0
            // Counts leading zero bits up to 31; the 1 bit that ends the run is consumed by the
            // loop test.
            while (reader.readBit() == 0 && shiftAmount < 31) {
                shiftAmount++
            }
            // Bits 0 0 1 1 0 give two zeros, then readBits(2) returns 2, so 2²−1+2 = 5; a lone 1
            // bit gives 0. The shift is done in Long so a 31-bit prefix doesn't overflow Int
            // during the shift.
            return if (shiftAmount > 0) ((1L shl shiftAmount) - 1 + reader.readBits(shiftAmount)).toInt() else 0
        }

        @JvmStatic
        fun stringToBytes(value: String): ByteArray {
            val chars = value.toCharArray()
            val out = ByteArray(chars.size)
            var idx = 0
            while (idx < chars.size) {
                // Keeps only the low 8 bits of each UTF-16 char, so U+00E9 becomes 0xE9 and U+0100
                // becomes 0; this is not a charset encoding.
                out[idx] = chars[idx].code.toByte()
                idx++
            }
            return out
        }

        @JvmStatic
        fun loadPushNotifications(ctx: Context?): ArrayList<TimedPayload> {
            val list = ArrayList<TimedPayload>()
            val prefs = ctx?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            // A null context yields no preferences and so an empty list.
            val raw = if (prefs == null) "" else prefs.getString("push_notification_data", null)
            if (raw != null && raw.isNotEmpty()) {
                try {
                    val arr = JSONArray(raw)
                    for (i in 0..<arr.length()) {
                        val obj = arr.getJSONObject(i)
                        // An entry with a missing timestamp or unparsable data becomes a
                        // zero-time, empty payload, so the list keeps one item per array element.
                        val payload = try {
                            TimedPayload(obj.getLong("timeStamp"), JSONObject(obj.getString("uxCamData")))
                        } catch (err: JSONException) {
                            TimedPayload(0L, JSONObject())
                        }
                        list.add(payload)
                    }
                } catch (err: JSONException) {
                    // A malformed array, or an element that isn't an object, ends parsing and
                    // returns the items read so far.
                    err.message
                }
            }
            return list
        }

        @JvmStatic
        fun writeLog(level: String, message: String, info: HashMap<*, *>?) {
            try {
                // Without an application context nothing is logged.
                val ctx = ContextProvider.applicationContext() ?: return
                if (logPrefs == null) logPrefs = ctx.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE)
                // The flag defaults to true when unset; disableDebugLog writes false, which stops
                // all later writes.
                val enabled = logPrefs!!.getBoolean("enableDebugLog", true)
                if (!enabled) return

                val builder = LogMessageBuilder(ctx, 6)
                val entry = builder.build(message, level, info)
                // getEngine may create the engine singleton during this call.
                getEngine().logStore().append(entry.toString())
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.message
            } catch (e: ConcurrentModificationException) {
                e.message
            } catch (oom: OutOfMemoryError) {
                oom.message
            }
        }

        @JvmStatic
        fun newEntry(container: ParameterTable, label: String?, col: Int, explanation: String?, value: Int): VerificationRepository {
            return DataHelpers.buildWithTwoEntries(container, label, col, explanation, value)
        }

        @JvmStatic
        fun copyRemaining(buffer: ByteBuffer, source: ByteBuffer) {
            if (source.hasArray()) {
                val sourceFullValue = source.array()
                val offsetForArray = source.arrayOffset()
                // arrayOffset is added because a sliced buffer may start inside a larger backing
                // array.
                val sourceCurrentIndex = offsetForArray + source.position()
                // Copies min(target room, source remaining): with room 4 and 10 bytes left, only 4
                // move. Neither path moves the source position, only the target's.
                val size = Math.min(buffer.remaining(), source.remaining())
                buffer.put(sourceFullValue, sourceCurrentIndex, size)
                return
            }

            val remaining = buffer.remaining()
            val size = Math.min(source.remaining(), remaining)
            val bytes = ByteArray(size)
            // Reads through a duplicate so the source position stays put, matching the array path.
            val current = source.duplicate()
            current.get(bytes)
            buffer.put(bytes)
        }

        @JvmStatic
        fun environmentName(code: Int): String? {
            val environment: String?
            when (code) {
                1 -> environment = "production"
                2 -> environment = "staging"
                else -> throw NullPointerException()
            }
            return environment
        }

        @JvmStatic
        fun putKeyedValues(
            firstHigh: Int, firstLow: Int, paramsTable: ParameterTable, firstValue: String?,
            secondHigh: Int, secondLow: Int, secondValue: String?,
            thirdHigh: Int, thirdLow: Int, thirdValue: String?
        ) {
            // Each key packs high into bits 4 and up and low into bits 0–3: high 2 and low 3 give
            // 35. Low values are expected in 0–15, since larger ones spill into the high part.
            paramsTable.put((firstHigh shl 4) or firstLow, firstValue)
            paramsTable.put((secondHigh shl 4) or secondLow, secondValue)
            paramsTable.put((thirdHigh shl 4) or thirdLow, thirdValue)
        }

        @JvmStatic
        fun writeExpGolomb(out: BitWriter, value: Int) {
            var shiftAmount = 0
            var threshold = 0
            // Finds the prefix length n whose range from threshold up to threshold + 2^n holds
            // value; thresholds run 0, 1, 3, 7, …, 2^n−1.
            while (true) {
                // The search stops at 15 prefix bits, so values 0 through 32766 get a full code.
                if (shiftAmount >= 15) {
                    shiftAmount = 0
                    break
                }
                val next = (1 shl shiftAmount) + threshold
                if (value < next) {
                    break
                }
                shiftAmount++
                threshold = next
            }
            // For 5: n is 2 and threshold is 3, so it writes 00, then 1, then 2 in two bits,
            // giving 00110, which readUnsignedExpGolomb reads back as 5.
            out.writeBits(0, shiftAmount)
            out.writeBit(1)
            out.writeBits(value - threshold, shiftAmount)
        }

        // Writes the lowest `count` bits of `value`, most significant bit first.
        @JvmStatic
        fun writeBitsMsbFirst(out: BitWriter, value: Long, count: Int) {
            // For value 5 and count 3, shifts of 2, 1 and 0 give bits 1, 0, 1.
            for (index in 0..<count) {
                out.writeBit((value shr (count - index - 1)).toInt() and 1)
            }
        }

        @JvmStatic
        fun captureThreadDump(currentThread: String, currentOnly: Boolean): ThreadInfo {
            var test = JSONArray()
            var other = ""
            // One snapshot of every live thread and its stack. Each becomes a JSON object with
            // title, state and backtrace.
            val target = Thread.getAllStackTraces()

            for ((thread, stackTraceElements) in target) {
                try {
                    val isCurrent = thread.name == currentThread
                    val backtrace = JSONObject()
                    backtrace.put("title", thread.name)
                    backtrace.put("state", thread.state)

                    val h = JSONArray()
                    for (element in stackTraceElements) {
                        // Records the top frame of the named thread as the second result; if
                        // several threads share that name, the first one seen wins.
                        if (isCurrent && other.length == 0) {
                            other = element.toString()
                        }
                        h.put(element.toString())
                    }
                    backtrace.put("backtrace", h)

                    // In currentOnly mode the array is replaced by this one thread and the scan
                    // stops. With no thread of that name, all threads are kept and the frame
                    // string stays empty.
                    if (isCurrent && currentOnly) {
                        test = JSONArray().put(backtrace)
                        break
                    }

                    test.put(backtrace)
                } catch (x: JSONException) {
                    // A thread whose entry fails to build is left out while the rest continue.
                    x.printStackTrace()
                }
            }
            return ThreadInfo(test, other)
        }

        @JvmStatic
        fun readSignedExpGolomb(consumer: BitReader): Int {
            val container = readUnsignedExpGolomb(consumer)
            val pair = (container and 1) shl 1
            // For code k, odd k maps to (k+1)/2 and even k to −k/2: 3 gives 2, 4 gives −2 and 0
            // gives 0. pair−1 is +1 for odd codes and −1 for even ones.
            return ((container shr 1) + (container and 1)) * (pair - 1)
        }

        @JvmStatic
        fun getEngine(): SdkEngine {
            // Creates the engine once, building or reusing the ScreenshotManager and
            // PurchaseDirections singletons first, so every caller shares the same screenshot and
            // orientation state.
            if (SdkEngine.instance == null) {
                if (ScreenshotManager.instance == null) {
                    ScreenshotManager.instance = ScreenshotManager()
                }
                val manager = ScreenshotManager.instance!!
                if (PurchaseDirections.instance == null) {
                    PurchaseDirections.instance = PurchaseDirections(7)
                }
                val directions = PurchaseDirections.instance!!
                SdkEngine.instance = SdkEngine(manager, directions)
            }
            return SdkEngine.instance!!
        }

        @JvmStatic
        fun submitScreenshot(bitmap: Bitmap) {
            val engine = getEngine()
            // Queues a separate immutable copy with the bitmap's own config, so later changes to,
            // or recycling of, the caller's bitmap don't reach the queue.
            val img = bitmap.copy(bitmap.config, false)
            engine.screenshots.buffer().addBitmap(img)
            (getEngine().screenshots.buffer().queue as ConcurrentLinkedQueue<*>).size
        }

        @JvmStatic
        fun loadAppKeys(): ArrayList<String> {
            // The preferences are cached on first use; with no application context they stay null
            // and the method returns an empty list.
            if (uxCamPrefs == null && ContextProvider.applicationContext() != null) {
                uxCamPrefs = ContextProvider.applicationContext()?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            }
            val prefs = uxCamPrefs
            var postLoadValue: String? = ""
            // Without the stored keys entry the result is an empty list.
            if (prefs != null && prefs.contains("UXCam_AppKeys")) {
                if (cipherHelper == null) cipherHelper = InputImageAdjuster(15, false)
                val helper = cipherHelper!!
                val stored = prefs.getString("UXCam_AppKeys", "")

                if (uxCamPrefs == null && ContextProvider.applicationContext() != null) {
                    uxCamPrefs = ContextProvider.applicationContext()?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                }
                val ivStr: String? = uxCamPrefs!!.getString("UXCam_AppKeys_iv", "")

                // An empty or missing IV marks the stored value as plain text; saveAppKeys writes
                // an empty IV when it couldn't encrypt.
                val iv = if (ivStr != null && !ivStr.isEmpty()) {
                    Base64.decode(ivStr, Base64.NO_WRAP)
                } else ByteArray(0)

                // AES-GCM with a 128-bit tag and the IV stored by saveAppKeys. Any decryption
                // failure leaves postLoadValue empty, which gives an empty list. Without a key
                // store or a stored IV, the stored text is used as is.
                if (helper.encryptionEnabled && iv.isNotEmpty()) {
                    val store = helper.keyStore as KeyStore?
                    if (store != null) {
                        try {
                            helper.decryptCipher = Cipher.getInstance("AES/GCM/NoPadding")
                            val spec = GCMParameterSpec(128, iv)
                            (helper.decryptCipher as Cipher).init(
                                Cipher.DECRYPT_MODE,
                                (store.getEntry("fldsjfodasjifudslfjdsaofshaufihadsf", null) as KeyStore.SecretKeyEntry).secretKey,
                                spec
                            )
                            postLoadValue = String((helper.decryptCipher as Cipher).doFinal(Base64.decode(stored, Base64.NO_WRAP)), Charsets.UTF_8)
                        } catch (e: Exception) {
                        }
                    } else {
                        postLoadValue = stored
                    }
                } else {
                    postLoadValue = stored
                }
            }
            return if (postLoadValue != null && !postLoadValue.isEmpty()) {
                // Splits on commas and drops trailing empty pieces: "a,b," gives [a, b], while
                // "a,,b" keeps the empty middle item.
                ArrayList(postLoadValue.split(",").dropLastWhile { it.isEmpty() })
            } else {
                ArrayList<String>()
            }
        }

        @JvmStatic
        fun drainPushNotifications(context: Context, time: Double): JSONArray {
            val list = loadPushNotifications(context)
            val updated = ArrayList<TimedPayload>()

            for (payload in list) {
                // timeLine counts seconds from a start point time seconds before now. With now at
                // 100000 ms and time 30, the start is 70000 ms, so a stamp of 75000 gives 5.0;
                // stamps before the start come out negative.
                val computed = (payload.timeStamp - (System.currentTimeMillis() - time * 1000.0)) / 1000.0
                payload.timeLine = computed.toFloat()
                updated.add(payload)
            }

            val prefs = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            if (prefs != null) {
                // The stored list is removed once read, so each notification is returned by only
                // one call; apply writes asynchronously.
                prefs.edit().remove("push_notification_data").apply()
            }

            val result = JSONArray()
            try {
                var i = 0
                while (i < updated.size) {
                    val item = updated[i]
                    val obj = JSONObject()
                    obj.put("timeStamp", item.timeStamp)
                    obj.put("uxCamData", item.uxCamData)
                    obj.put("timeLine", item.timeLine.toDouble())
                    result.put(obj)
                    i++
                }
            } catch (t: JSONException) {
                // A JSON failure returns the items added before it.
                t.message
            }
            return result
        }

        @JvmStatic
        fun logToEngine(level: Int, code: Int, message: String) {
            try {
                val e = getEngine()
                e.diagnostics().messageSink()
            } catch (ignoredInner: Exception) {
                ignoredInner.printStackTrace()
            }
        }

        @JvmStatic
        fun createRecord(type: String, method: String): ParameterTable {
            val gm = ParameterTable(27)
            gm.put(0, type)
            gm.put(1, method)
            return gm
        }

        @JvmStatic
        fun logDebug(tracker: HashMap<*, *>?, text: String) {
            if (LogSettings.logLevel == 4) {
                writeLog("DEBUG", text, tracker)
            }
        }

        @JvmStatic
        fun saveAppKeys(keys: String?) {
            if (uxCamPrefs == null && ContextProvider.applicationContext() != null) {
                uxCamPrefs = ContextProvider.applicationContext()?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            }
            // Without preferences, nothing is saved.
            val prefs = uxCamPrefs ?: return
            val editor = prefs.edit()
            if (cipherHelper == null) cipherHelper = InputImageAdjuster(15, false)

            val helper = cipherHelper!!
            var results = keys

            // Encrypts the UTF-8 bytes with AES-GCM and stores them as Base64; the cipher stays in
            // encryptCipher so its IV can be saved below.
            if (helper.encryptionEnabled) {
                try {
                    val instance = Cipher.getInstance("AES/GCM/NoPadding")
                    helper.encryptCipher = instance
                    instance.init(Cipher.ENCRYPT_MODE, helper.secretKey())
                    val encrypted = (helper.encryptCipher as Cipher).doFinal(keys!!.toByteArray(Charsets.UTF_8))
                    results = Base64.encodeToString(encrypted, Base64.DEFAULT)
                } catch (e: Exception) {
                    // stored unencrypted
                    helper.encryptCipher = null
                    results = keys
                }
            }

            val keysEditor = editor.putString("UXCam_AppKeys", results)

            if (cipherHelper == null) cipherHelper = InputImageAdjuster(15, false)
            val helper2 = cipherHelper!!
            // The IV is the one the cipher chose at init; with encryption off or failed, an empty
            // IV is written in the same edit as the keys.
            val cipher = if (helper2.encryptionEnabled) (helper2.encryptCipher as Cipher?) else null
            val iv = if (cipher != null) Base64.encodeToString(cipher.iv, Base64.NO_WRAP) else ""
            // Both values are committed together by this one apply, which writes asynchronously.
            keysEditor.putString("UXCam_AppKeys_iv", iv).apply()
        }

        /**
         * Clamps to 0–255: −4 gives 0, 300 gives 255, and 128 stays 128.
         */
        @JvmStatic
        fun clampToByte(byte: Int): Int =
            if (byte < 0) 0 else
                if (byte > 255) 255 else byte

        @JvmStatic
        @Throws(JSONException::class)
        fun getPreUploadData(): JSONObject? {
            // The stats are read before the enabled check; with network logging disabled the
            // result is null.
            var object2: JSONObject = NetworkStatsRecorder.globalStats.toJson()
            if (!NetworkLogger.enabled) {
                return null
            }
            // A missing totalCallCount is logged as a warning, and the stats are returned
            // unchanged.
            if (!object2.has("totalCallCount")) {
                val errorContext = LogInfoFactory.createLogInfo("site_of_error", "PreUploadConditionChecker")
                logWarning(
                    errorContext,
                    "[#status#] #method#".replace("#method#", "Key { totalCallCount } was not found in the data to be sent.")
                )
                return object2
            }
            val callCount = object2.getInt("totalCallCount")
            // A zero count replaces the stats with an object holding only totalCallCount, so
            // {totalCallCount: 0, …} becomes {totalCallCount: 0}.
            if (callCount == 0) {
                object2 = JSONObject()
                object2.put("totalCallCount", callCount)
            }
            return object2
        }

        @JvmStatic
        fun disableDebugLog(context: Context) {
            // getSharedPreferences returns one shared instance per name within a process, so the
            // logPrefs cached by writeLog sees this false and stops writing.
            context.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE)
                .edit().putBoolean("enableDebugLog", false).apply()

            val engine = getEngine()
            val logStore = engine.logStore()

            try {
                // Then empties the existing log file; a failure here is printed, and the flag
                // stays off.
                StorageWriter.write(logStore.logFile, "")
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }

        // Builds a tag from the class name, cut to 23 characters; the result is not used.
        @JvmStatic
        fun computeTag(o: Any) {
            // Named classes keep the first 23 characters of the simple name; anonymous classes,
            // whose simple name is empty, keep the last 23 of the full name.
            if (!o.javaClass.isAnonymousClass) {
                var simpleName = o.javaClass.simpleName
                if (simpleName.length > 23) {
                    simpleName = simpleName.substring(0, 23)
                }
                return
            }
            var name = o.javaClass.name
            if (name.length > 23) {
                name = name.substring(name.length - 23, name.length)
            }
        }

        @JvmStatic
        fun logMessage(code: Int, message: String) {
            logToEngine(2, code, message)
        }

        @JvmStatic
        fun onOrientationChanged() {
            if (ScreenshotManager.instance == null) {
                ScreenshotManager.instance = ScreenshotManager()
            }
            val manager = ScreenshotManager.instance!!

            val screenState = manager.screenState
            // Requires a current activity, since the cast is non-nullable.
            val activity = ContextProvider.currentActivity() as Activity

            val newOrientation = activity.resources.configuration.orientation
            // An unchanged or locked orientation is ignored.
            if (screenState.orientation == newOrientation) return
            if (screenState.orientationLocked) return

            screenState.orientation = newOrientation
            // Same lazy engine creation as getEngine.
            if (SdkEngine.instance == null) {
                if (ScreenshotManager.instance == null) {
                    ScreenshotManager.instance = ScreenshotManager()
                }
                val store = ScreenshotManager.instance!!
                if (PurchaseDirections.instance == null) {
                    PurchaseDirections.instance = PurchaseDirections(7)
                }
                val directions = PurchaseDirections.instance!!
                SdkEngine.instance = SdkEngine(store, directions)
            }
            val e = SdkEngine.instance!!
            e.orientationHandler().handleOrientationChange(0.0f, 0.0f, 10)
            // After notifying, it resets count to 0 and index to −1. OrientationCheckTask makes
            // the same orientation check but leaves these alone.
            screenState.count = 0
            screenState.index = 0 - 1
        }

        @JvmStatic
        fun logError(info: HashMap<*, *>?, message: String) {
            val level = LogSettings.logLevel
            if (level == 1 || level == 4) {
                writeLog("ERROR", message, info)
            }
        }

        // Copies the bytes, inserting an emulation prevention byte (03) after every 00 00 followed by a byte <= 03.
        @JvmStatic
        fun copyWithEmulationPrevention(source: ByteBuffer, target: ByteBuffer) {
            // The first two bytes are copied unchecked, so the source needs at least two bytes and
            // the target needs room for every inserted byte.
            var last = source.get()
            var b4 = source.get()
            target.put(last); target.put(b4)

            while (source.hasRemaining()) {
                val next = source.get()
                val ubyteCheck = next.toInt() and 0xFF

                // Tests the two bytes written before next, last then b4.
                val isEMu = (last == 0.toByte()) && (b4 == 0.toByte()) && (ubyteCheck <= 3)
                if (isEMu) {
                    target.put(3.toByte())
                    // Setting last to 03 restarts the zero run after an insertion, so 00 00 00 00
                    // becomes 00 00 03 00 00 rather than 00 00 03 00 03 00.
                    last = 3.toByte()
                } else last = b4

                target.put(next); b4 = next
            }
        }

        @JvmStatic
        fun logWarning(info: HashMap<*, *>?, message: String) {
            val lvl = LogSettings.logLevel
            if (lvl == 2 || lvl == 4) {
                writeLog("WARNING", message, info)
            }
        }
    }

    /**
     * The class's only instance member; each subclass returns a JSONObject, or null, for the given
     * values.
     */
    abstract fun createPayload(mo: Mo, type: String?): JSONObject?
}
