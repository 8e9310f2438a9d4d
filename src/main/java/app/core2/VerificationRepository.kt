/*
 * Holds one of three unrelated roles, chosen by the constructor, and reuses the fields context,
 * apiService and payload for a different type in each role. startVerification first tries a cached
 * verification response from shared preferences. Only if that cannot be reused does it build a
 * key/value body from the JSON payload and on-device file counts, then posts it with a
 * VerificationCallback. writeCode and buildCodeTable read the code and length arrays stored by the
 * second constructor. Each method casts the fields to the types its own constructor stored, so
 * calling it on an instance built another way throws ClassCastException.
 */
package app.core2

import android.content.Context
import app.core.MultiHandler
import app.navigation.destination.EnhancedDestination
import app.navigation4.NavDestinationSender
import app.permissions.PermissionsRationaleRoute
import app.util2.DataHelpers
import premium.PremiumManager
import Bb.g_2
import K8.a_2
import bitio.BitWriter
import callback.VerificationCallback
import codec.GrowableIntArray
import app.verification.n_2
import app.verification.x_2
import app.verification.z_2
import stacktrace.VerificationAccess
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.uxcam.UXCam
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class VerificationRepository {

    /**
     * Untyped so that all three constructors can share it: an Android Context, an IntArray of
     * left-aligned codes, or a NavDestinationSender, depending on the constructor.
     */
    @JvmField
    val context: Any?

    @JvmField
    val apiService: Any?

    @JvmField
    var payload: Any?

    constructor(
        context: Context,
        verificationRequestBody: MultiHandler,
        apiService: MultiHandler,
        verificationAccessToCore: VerificationAccess
    ) {
        this.context = context
        this.apiService = apiService
        // The request body's target must already be a JSONObject, or this cast throws during
        // construction.
        payload = verificationRequestBody.target as JSONObject
    }

    /**
     * Here codes[s] holds symbol s's code in the high bits of an Int and codeLengths[s] holds its
     * bit length. writeCode and buildCodeTable index both arrays by symbol.
     */
    constructor(premiumManager: PremiumManager, codes: IntArray, codeLengths: IntArray) {
        payload = premiumManager
        context = codes
        apiService = codeLengths
        val table = GrowableIntArray(2, false)
        val lengthTable = GrowableIntArray(2, false)
        // Starts at block 0 with no consumed bits and an empty prefix, so every symbol is
        // considered at the top level.
        buildCodeTable(0, 0, 0, table, lengthTable)
        table.finish()
        lengthTable.finish()
    }

    constructor(
        navigator: NavDestinationSender,
        homeScreenDestination: EnhancedDestination,
        permissionsRationaleGraph: PermissionsRationaleRoute,
        photosPermissionRationaleDestination: EnhancedDestination
    ) {
        // Only three of the four arguments are stored.
        context = navigator
        apiService = homeScreenDestination
        payload = permissionsRationaleGraph
    }

    @Throws(ParseException::class, JSONException::class)
    fun startVerification(
        verificationResponse: VerificationResponse,
        appKey: String,
        appToken: String?
    ) {
        val context = this.context as Context?
        val sharedPreferences = context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
        // The cache key is built from the app token, so each session token has its own cached
        // response.
        val key = DataHelpers.concatTwo("verification_response_", appToken)
        val cachedResponse = if (sharedPreferences == null) "" else sharedPreferences.getString(key, null)
        if (appToken != null) {
            if (!cachedResponse.isNullOrEmpty()) {
                val cachedJson = JSONObject(cachedResponse)
                val data = cachedJson.getJSONObject("data")
                val s3body = data.getJSONObject("s3").getJSONObject("data").getJSONObject("body")
                val dateString = s3body.getString("X-Amz-Date")
                val expire = s3body.getLong("X-Amz-Expires")
                // If the cached data lacks cancelledSessionUrl, getString throws and the flag
                // defaults to true. isUrlExpired itself never throws; it returns false on bad
                // input.
                val isCancelledSessionUrlExpired = runCatching {
                    isUrlExpired(data.getString("cancelledSessionUrl"))
                }.getOrDefault(true)
                val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val s3DateFormatted = sdf.parse(dateString)!!
                // Subtracts a 15-minute margin from the signed lifetime. With X-Amz-Expires 3600,
                // the cache is reused only until 45 minutes after X-Amz-Date.
                val expiryDate = Date(s3DateFormatted.time + (expire - 15 * 60) * 1000)
                // Returns the cached JSON with zero timing values. This requires the signing
                // window to be open and the cancelled-session URL to pass the check above.
                if (Date().before(expiryDate) && isCancelledSessionUrlExpired) {
                    verificationResponse.onSuccess(cachedJson, 0L, 0L)
                    return
                }
            }
        }
        // A blank token, in any case variant, counts as a new session.
        val isOldSession = appToken != null && !appToken.equals("", ignoreCase = true)
        // Only when w1_2.Q accepts the context is a request sent. Otherwise only a failure event
        // is logged and verificationResponse is never called.
        if (w1_2.Q(context!!)) {
            (payload as JSONObject).put("appKey", appKey)
            var pendingEventCount = 0
            var videoCount = 0

            // Walks the whole tree under C1_2.O(true). One file can add to both counts if its name
            // starts with "data" and C1_2.q0 also accepts it.
            File(C1_2.O(true)).walkTopDown().forEach {
                if (it.name.startsWith("data")) {
                    pendingEventCount++
                }
                if (C1_2.q0(it.name))
                    videoCount++
            }

            (payload as JSONObject).put("sessionsPendingOnDevice", pendingEventCount)
            (payload as JSONObject).put("videosPendingOnDevice", videoCount)

            // Entries added through pairs.a become the request body at the n_2 call below.
            val pairs = a_2()
            if (isOldSession) {
                pairs.a("sessionId", appToken!!)
                val sharedPreferences = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                // Replacing payload drops the appKey and counts put above. A missing or unparsable
                // stored entry leads to an empty object, so only sessionId is sent.
                payload = try {
                    JSONObject(sharedPreferences?.getString(appToken, null) ?: "")
                } catch (e: JSONException) {
                    Logger.log(e.toString())
                    JSONObject()
                }
                val params = payload as JSONObject
                if (params.length() > 0) {
                    params.keys().forEach {
                        // Every value is flattened with toString, so nested objects and numbers go
                        // out as strings.
                        pairs.a(it, params[it].toString())
                    }
                }
                Logger.tag("VerificationRepository").debug(params.toString())
                Logger.tag("VerificationRepository")
            } else {
                val params = payload as JSONObject
                params.keys().forEach {
                    pairs.a(it, params[it].toString())
                }
                Logger.tag("VerificationRepository").debug(params.toString())
                Logger.tag("VerificationRepository")
            }
            // Analytics only; this map is not part of the request body.
            val map = HashMap<String, String>()
            map["isOldSession"] = isOldSession.toString()
            map["appKey"] = appKey
            map["pendingSessionCount"] = UXCam.pendingUploads().toString()

            ThreadSampler.logEvent(map, "verificationStarted")

            val service = apiService as MultiHandler
            val requestBody = n_2(pairs.a, pairs.b)
            // Any exception while building or sending the request is swallowed, and the callback
            // is then not invoked by this method.
            try {
                val url = MultiHandler.verificationUrl(appKey)
                val callback = VerificationCallback(verificationResponse)
                val client = service.target as MultiHandler
                val builder = z_2()
                builder.l(url)
                builder.i("POST", requestBody)
                val request = builder.g()
                val buffer = g_2()
                request.d?.c(buffer)
                (client.target as x_2).a(request).d(callback)
            } catch (e: Exception) {
            }
        } else {
            ThreadSampler.logEvent(null, "could not start verification: no internet ")
            Logger.tag("VerificationRepository")
        }
    }

    companion object {
        // Returns true while the URL's expiresOn query value (in seconds) is still in the future.
        @JvmStatic
        fun isUrlExpired(url: String): Boolean {
            try {
                // A URL without a query gives null here, and the split below then throws and is
                // caught, so the result is false.
                val urlQueryParams = URL(url).query
                // A parameter without "=" makes pairs[1] throw, which also yields false. If a key
                // repeats, its last value wins.
                val queryParams = urlQueryParams.split("&").associate {
                    val pairs = it.split("=")
                    pairs[0] to pairs[1]
                }
                // Compared in seconds. With expiresOn 1000 and a current time of 999 s, the result
                // is true; at 1000 s or more, or if the value is not a number, the result is
                // false.
                queryParams["expiresOn"]?.toLongOrNull()?.let {
                    if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) < it) {
                        return true
                    }
                }
            } catch (e: Exception) {
                //ignored
            }
            return false
        }
    }

    fun writeCode(writer: BitWriter, index: Int) {
        val symbols = ((payload as PremiumManager).symbolMap as MultiHandler).target as IntArray
        // An index past the end of the symbol map becomes null, and the !! then throws
        // NullPointerException.
        val sym: Int = (if (index >= symbols.size) null else symbols[index])!!
        val codeField = (context as IntArray)[sym]
        val codeLen = (apiService as IntArray)[sym]
        // Codes are stored left-aligned, so the shift moves them to the low bits. For length 3 and
        // code 0xA0000000, ushr 29 gives 5, and the bits 101 are written.
        writer.writeBits(codeField ushr (32 - codeLen), codeLen)
    }

    // Fills a 256-entry lookup block starting at [start]; codes longer than the current byte get their own block.
    // Returns the next free slot.
    fun buildCodeTable(
        start: Int,
        depth: Int,
        prefix: Int,
        table: GrowableIntArray,
        codeLenghts: GrowableIntArray
    ): Int {
        // Each call owns the 256 slots starting at start; next is where the first child block
        // would go.
        var next = start + 256
        // Grows to 128 slots beyond this block, so later child blocks often fit without another
        // copy.
        if (next > table.table.size) {
            val valueArray = IntArray(start + 256 + 128)
            System.arraycopy(table.table, 0, valueArray, 0, table.table.size)
            table.table = valueArray
        }
        // -1 marks a slot as not yet assigned, which the child-block check below relies on.
        Arrays.fill(table.table, start, next, -1)
        table.used = Math.max(table.used, next)
        if (next > codeLenghts.table.size) {
            val lengthArray = IntArray(start + 256 + 128)
            System.arraycopy(codeLenghts.table, 0, lengthArray, 0, codeLenghts.table.size)
            codeLenghts.table = lengthArray
        }
        Arrays.fill(codeLenghts.table, start, next, 0)
        codeLenghts.used = Math.max(codeLenghts.used, next)

        // Eight bits are consumed per level, since each block is indexed by one byte of the code.
        val consumedBits = depth shl 3
        for (symbol in 0 until (apiService as IntArray).size) {
            val length = (apiService as IntArray)[symbol]
            if (length > consumedBits) {
                val codes = context as IntArray
                // At depth 0 the prefix test is skipped. A JVM shift by 32 shifts by 0, so it
                // would not give an empty prefix. Deeper levels keep only symbols whose leading
                // consumedBits match the parent's bits.
                if (depth <= 0 || (codes[symbol] ushr (32 - consumedBits)) == prefix) {
                    // Keeps the leading consumedBits + 8 bits; the low byte selects the slot and
                    // the whole value becomes the child's prefix.
                    val shifted = codes[symbol] ushr (24 - consumedBits)
                    val slotOffset = shifted and 0x000000FF
                    val remainingBits = length - consumedBits
                    if (remainingBits <= 8) {
                        // A short code fills every byte that starts with it. For length 3 and code
                        // 101, slotOffset is 160, and slots 160 to 191 get the symbol with length
                        // 3.
                        for (fill in 0 until (1 shl (8 - remainingBits))) {
                            val slot = start + slotOffset + fill
                            table.table[slot] = symbol
                            codeLenghts.table[slot] = remainingBits
                        }
                    } else {
                        val slot = slotOffset + start
                        // Only the first code reaching this byte creates the child block. The
                        // recursive call scans all symbols, so every code sharing the prefix is
                        // placed there.
                        if (table.table[slot] == -1) {
                            table.table[slot] = next
                            next = buildCodeTable(next, depth + 1, shifted, table, codeLenghts)
                        }
                    }
                }
            }
        }

        // Includes space used by any nested blocks, so the caller places its next child after
        // them.
        return next
    }

}
