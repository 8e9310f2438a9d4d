/*
 * Bundles unrelated behaviors behind one object: kind picks the role, and payload and count carry
 * that role's state. As a JSON tree reader (kind 6), readValue, readArray, readLiteral and
 * parseMap pull tokens from a lexer and track object depth in count. As a char buffer, appendText,
 * ensureCapacity, toString and recycleCharArray share a CharArray payload, with count as its used
 * length. Other roles read a length-prefixed integer, compress a bitmap, run a database migration,
 * act on a bottom sheet, route billing requests, or describe a filter or brand list, while
 * companion functions build a gradient shader from color XML and delete a database file.
 */
package app.billing

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.Log
import android.util.Xml
import android.view.View

import bytes.BytesResource
import checks.IndexChecks
import colors.ColorStateLists
import colors.GradientStops
import colors.StyledAttributes
import database.WrappedDatabase
import extractor.ExtractorComponent
import extractor.PeekableInput
import filters.NameFilter
import intarrays.IntArrayView
import jsoninternal.CharPool
import jsoninternal.CharPoolLimits
import jsoninternal.JsonErrors
import jsonlexer.JsonLexer
import jsonmodel.JsonArray
import jsonmodel.JsonConfiguration
import app.json.JsonElement
import jsonmodel.JsonLiteral
import app.json.JsonNull
import jsonmodel.JsonObject
import app.json.JsonPrimitive
import media.MediaUtil
import media.ScratchBytes
import migrations.MigrationCallback
import options.Options
import resource.Resource
import sqlite.SqliteDatabase
import styleables.Styleables
import tasks.BillingRunnable
import transcode.Transcoder
import viewactions.ViewAction

import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.gms.internal.play_billing.zzp
import com.google.android.gms.internal.play_billing.zzr
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Holds one of several payloads; [kind] selects which members apply.
 */
class MultiTypeWrapper : zzr, ExtractorComponent, ViewAction, Transcoder {

    /**
     * Chooses the role; toString and zza branch on it, but the other methods cast payload without
     * checking kind, so calling one on the wrong kind fails with a ClassCastException.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Role state: a JsonLexer, CharArray, ScratchBytes, compress format, migration callback, name
     * filter, brand view, shader, billing client or bottom sheet behavior, depending on which
     * constructor or assignment set it.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Role integer: JSON object depth, used length of the char buffer, bytes consumed by
     * readVarInt, compression quality, major brand, start version, flag or request code.
     */
    @JvmField
    var count: Int = 0

    // JSON tree reader over a lexer; count is the current object nesting depth.
    constructor(configuration: JsonConfiguration, lexer: JsonLexer) {
        // count stays 0 here, so the first object readValue opens sits at depth 1.
        this.kind = 6
        this.payload = lexer
    }

    // Sets only the kind.
    constructor(kind: Int, dummy: Char) {
        // payload stays null and count 0 unless the public fields are assigned later.
        this.kind = kind
    }

    // Payload, count and kind given directly.
    constructor(initialPayload: Any?, initialCount: Int, kind: Int) {
        this.kind = kind
        this.payload = initialPayload
        this.count = initialCount
    }

    constructor(dummy: Byte, scratchKind: Int) {
        this.kind = scratchKind
        // Kind 16 feeds transform and kind 15 holds only 0xFF. Every other kind gets an eight-byte
        // scratch buffer, enough for readVarInt's first byte plus at most seven continuation
        // bytes.
        when (scratchKind) {
            16 -> {
                // JPEG compression at quality 100
                this.payload = Bitmap.CompressFormat.JPEG
                this.count = 100
            }
            15 -> {
                this.count = 0xFF
                this.payload = null
            }
            else -> {
                // scratch bytes for readVarInt
                this.payload = ScratchBytes(8)
            }
        }
    }

    // Migration callback run by onUpgrade.
    constructor(migration: MigrationCallback, startVersion: Int) {
        this.kind = 14
        this.payload = migration
        this.kind = 14
        this.count = startVersion
    }

    // Flag that is set when any of the three options is on.
    constructor(enabled: Boolean, immutable: Boolean, disabled: Boolean) {
        this.kind = 8
        // Any true argument gives 1, for example (false, true, false) gives 1; only all false
        // gives 0.
        this.count = if (enabled || immutable || disabled) 1 else 0
    }

    // Existence filter: count and the filter of unchanged names.
    constructor(existingCount: Int, unchangedNames: NameFilter) {
        this.kind = 11
        this.count = existingCount
        this.payload = unchangedNames
    }

    // Unsupported brands: major brand and a copy of the compatible brands.
    constructor(majorBrand: Int, compatibleBrands: IntArray?) {
        // 0xC is kind 12, the branch that toString formats as UnsupportedBrands.
        this.kind = 0xC
        this.count = majorBrand
        val input = compatibleBrands
        // Null and empty arrays both share IntArrayView.EMPTY; otherwise the array is copied, so
        // later writes to the caller's array do not show through.
        val result = if (input != null) {
            if (input.isEmpty()) {
                IntArrayView.EMPTY
            } else {
                IntArrayView(Arrays.copyOf(input, input.size))
            }
        } else {
            IntArrayView.EMPTY
        }
        this.payload = result
    }

    // Complex color: a gradient shader, or only the default color of a selector.
    constructor(shader: Shader?, colorStateList: ColorStateList?, color: Int) {
        // Only the shader and color are stored: fromXml passes a null shader with the selector's
        // default color, or a shader with color 0.
        this.kind = 7
        this.payload = shader
        this.count = color
    }

    // Checks if there is an existing payload.
    fun hasPayload(): Boolean = payload != null

    // Grows the char buffer so that newCapacity more chars fit after position.
    fun ensureCapacity(position: Int, newCapacity: Int) {
        // Example: position 10, newCapacity 5 and a 12-char buffer give needed 15 and doubled 20,
        // so the buffer becomes 20 chars. A buffer of exactly 15 still grows because the test is
        // <=, and at position 0 the doubled size is 0, so the buffer grows to exactly the needed
        // size.
        val neededCapacity = position + newCapacity
        val buffer = payload as CharArray
        if (buffer.size <= neededCapacity) {
            val newSize = position * 2
            payload = Arrays.copyOf(buffer, if (neededCapacity < newSize) newSize else neededCapacity)
        }
    }

    // Runs the migration callback on a wrapped database.
    fun onUpgrade(db: SqliteDatabase, oldVersion: Int, newVersion: Int) {
        val migration = payload as MigrationCallback
        // The raw database is wrapped before the callback sees it; the versions come from the
        // caller, not from count.
        val wrappedDb = WrappedDatabase(db)
        migration.onUpgrade(wrappedDb, oldVersion, newVersion)
    }

    // Reads the next JSON element; objects at nesting depth 200 continue on a deep-recursive function.
    fun readValue(): JsonElement {
        // Requires a kind 6 wrapper whose payload is the lexer.
        val lexer = payload as JsonLexer
        val type = lexer.peekNextToken()
        // Token 1 is read as a quoted string and 0 as an unquoted literal; 6 opens an object, 8
        // opens an array, and any other token fails through the lexer.
        return when (type.toInt()) {
            1 -> readLiteral(true)
            0 -> readLiteral(false)
            6 -> {
                val result: JsonElement
                // count is incremented before the test. At any depth other than 200 the object is
                // parsed by plain recursion; at exactly 200 the work moves to a
                // DeepRecursiveFunction, whose recursion runs on the heap rather than on the
                // thread stack.
                if (++count != 200) {
                    var lastToken = lexer.consumeNextToken(6)
                    if (lexer.peekNextToken().toInt() == 4) {
                        // A comma straight after the opening token, as in {,"a":1}, is rejected
                        // before any key is read.
                        lexer.fail("Unexpected leading comma")
                    }
                    // LinkedHashMap keeps keys in input order; a repeated key keeps its first
                    // position but takes the later value.
                    val map = LinkedHashMap<String, JsonElement>()
                    while (lexer.canConsumeValue()) {
                        val key = lexer.consumeString()
                        lexer.consumeNextToken(5)
                        map[key] = readValue()
                        // After each value the next token decides the path: comma (4) reads
                        // another member, the closing token (7) ends the loop, and anything else
                        // fails.
                        lastToken = lexer.consumeNextToken()
                        if (lastToken.toInt() == 4) {
                            continue
                        }
                        if (lastToken.toInt() != 7) {
                            lexer.fail("Expected end of the object or comma")
                        }
                        break
                    }
                    // lastToken is still the opening token only when no member was read, as in {},
                    // so the closing token is consumed here. A comma left in lastToken means input
                    // ran out right after a comma, which is reported as a trailing comma.
                    if (lastToken.toInt() == 6) {
                        lexer.consumeNextToken(7)
                    } else if (lastToken.toInt() == 4) {
                        JsonErrors.invalidTrailingComma(lexer, "object")
                    }
                    result = JsonObject(map)
                } else {
                    // Inside the deep function, objects go to parseMap and every other token goes
                    // back to readValue, so nested objects continue through callRecursive.
                    result = DeepRecursiveFunction<Unit, JsonElement> { if (lexer.peekNextToken().toInt() == 6) parseMap() else readValue() }.invoke(Unit)
                }
                // Restores the depth on return, so sibling objects at the same level see the same
                // count.
                count--
                result
            }
            8 -> readArray()
            else -> lexer.fail("Cannot read Json element because of unexpected " + JsonErrors.tokenDescription(type))
        }
    }

    // Reads a JSON object whose values are read through the deep-recursion scope.
    suspend fun DeepRecursiveScope<Unit, JsonElement>.parseMap(): JsonElement {
        // Follows the same token rules as the object branch of readValue, but each value comes
        // from callRecursive, which re-enters the deep-recursive lambda instead of growing the
        // call stack.
        val lexer = payload as JsonLexer
        var lastToken = lexer.consumeNextToken(6)
        if (lexer.peekNextToken().toInt() == 4) {
            lexer.fail("Unexpected leading comma")
        }
        val result = LinkedHashMap<String, JsonElement>()
        while (lexer.canConsumeValue()) {
            val key = lexer.consumeString()
            lexer.consumeNextToken(5)
            result[key] = callRecursive(Unit)
            lastToken = lexer.consumeNextToken()
            if (lastToken.toInt() == 4) {
                continue
            }
            if (lastToken.toInt() != 7) {
                lexer.fail("Expected end of the object or comma")
            }
            break
        }
        if (lastToken.toInt() == 6) {
            lexer.consumeNextToken(7)
        } else if (lastToken.toInt() == 4) {
            JsonErrors.invalidTrailingComma(lexer, "object")
        }
        return JsonObject(result)
    }

    /**
     * Uses the format and quality set by the kind 16 constructor (JPEG at 100), so it needs that
     * kind.
     */
    override fun transform(stream: Resource, options: Options): Resource {
        val outputStream = ByteArrayOutputStream()
        val bitmap = stream.get() as Bitmap
        bitmap.compress(payload as Bitmap.CompressFormat, count, outputStream)
        // The source resource is recycled right after compression, so the caller must not use it
        // again; the result holds only the compressed bytes.
        stream.recycle()
        return BytesResource(outputStream.toByteArray())
    }

    // Reads array elements separated by commas up to the closing bracket.
    fun readArray(): JsonArray {
        val lexer = payload as JsonLexer

        // This first call takes the opening token that readValue saw as 8; if the loop never runs,
        // next still holds it.
        var next = lexer.consumeNextToken()
        if (lexer.peekNextToken().toInt() == 4) {
            lexer.fail("Unexpected leading comma")
        }
        val list = ArrayList<JsonElement>()
        while (lexer.canConsumeValue()) {
            list += readValue()
            next = lexer.consumeNextToken()
            // Between elements only a comma (4) or the closing token (9) passes; any other token
            // fails at the lexer's current position.
            if (next.toInt() != 4) {
                val isEnd = next.toInt() == 9
                val position = lexer.currentPosition
                if (!isEnd) {
                    lexer.fail("Expected end of the array or comma", position)
                }
            }
        }
        // An empty array like [] still has the opening token in next, so the closing token is
        // consumed here; a final comma is reported as a trailing comma.
        if (next.toInt() == 8) {
            lexer.consumeNextToken(9)
        } else if (next.toInt() == 4) {
            JsonErrors.invalidTrailingComma(lexer, "array")
        }
        return JsonArray(list)
    }

    // Reads a variable-length unsigned integer whose first byte encodes the length.
    // Returns Long.MIN_VALUE when the first byte is zero.
    fun readVarInt(input: PeekableInput): Long {
        // Needs the ScratchBytes payload from the byte-kind constructor.
        val bytes = payload as ScratchBytes

        input.peekFully(
            bytes.data,
            0,
            1,
            false,
        )

        val first = bytes.data[0].toInt() and 0xFF
        if (first == 0) {
            return Long.MIN_VALUE
        }

        // The number of zero bits before the first set bit of the first byte is the number of
        // extra bytes. Example: first byte 0x41 (0100 0001) stops at mask 0x40 with length 1,
        // clearing the marker bit leaves 0x01, and a next byte 0x23 yields 0x0123 = 291.
        var mask = 0x80
        var continuationLength = 0
        while ((first and mask) == 0) {
            mask = mask shr 1
            continuationLength += 1
        }

        // Clearing the marker bit leaves only the value bits of the first byte.
        var v = first and mask.inv()

        input.peekFully(
            bytes.data,
            1,
            continuationLength,
            false,
        )

        var i = 0
        // Each further byte, taken from index 1 onward in the scratch buffer, is shifted in with
        // the most significant byte first.
        while (i < continuationLength) {
            v = v shl 8
            v += bytes.data[++i].toInt() and 0xFF
        }

        // count accumulates the total bytes taken by every integer read, first byte included; the
        // zero-byte case returns before this and adds nothing.
        count += 1 + continuationLength

        return v.toLong()
    }

    fun readLiteral(value: Boolean): JsonPrimitive {
        val lexer = payload as JsonLexer

        // A quoted string (value true) is read strictly; an unquoted token is read leniently.
        val literal = if (value) lexer.consumeString() else lexer.consumeStringLenient()
        // Only an unquoted null becomes JsonNull; the quoted string "null" stays a string literal.
        if (!value && literal == "null") return JsonNull
        return JsonLiteral(literal, value, null)
    }

    /**
     * Needs a CharArray payload; the text is copied in at count and count moves to its end, so
     * toString for kind 5 includes it.
     */
    fun appendText(text: String) {
        val textLength = text.length

        if (textLength == 0) {
            return
        }
        // Runs before the copy so that the buffer has room for the whole text at offset count.
        ensureCapacity(count, textLength)

        val destination = payload as CharArray
        text.toCharArray(
            destination,
            count,
            0,
            text.length,
        )
        count += textLength
    }

    /**
     * Under the pool's lock, a buffer that fits under the limit has its length added to the pool's
     * a and is appended to the deque in b; otherwise it is dropped. The wrapper keeps its own
     * reference either way.
     */
    fun recycleCharArray() {
        val toRecycle = CharPool.pool
        val buffer = payload as CharArray
        synchronized(toRecycle) {
            // keep the buffer only while the pool stays below its size limit
            if (toRecycle.a + buffer.size < CharPoolLimits.maxTotalChars) {
                toRecycle.a += buffer.size
                (toRecycle.b as ArrayDeque<CharArray>).addLast(buffer)
            }
        }
    }

    /**
     * Passes count to the behavior held in payload and returns true for every click.
     */
    override fun onClick(v: View): Boolean {
        val behavior = payload as BottomSheetBehavior<*>
        behavior.B(count)
        return true
    }

    /**
     * Kinds 5, 11 and 12 get their own text; every other kind falls back to Any.toString.
     */
    override fun toString() = when (kind) {
        // Only the first count chars are used, so spare capacity left by ensureCapacity is not
        // shown.
        5 -> String(payload as CharArray, 0, count)
        11 -> "ExistenceFilter{count=$count, unchangedNames=$payload}"
        12 -> {
            val brands = payload as IntArrayView
            // Each compatible brand, and the major brand in count, is turned into a four-character
            // code; every index is checked against the view's length before reading its values
            // array.
            val supportedApisList = ArrayList<Any?>(brands.length)
            for (i in 0 until brands.length) {
                IndexChecks.checkElementIndex(i, brands.length)
                supportedApisList.add(MediaUtil.fourCcToString(brands.values[i]))
            }
            "UnsupportedBrands{major=" +
                MediaUtil.fourCcToString(count) +
                ", compatible=" +
                supportedApisList +
                "}"
        }
        else -> super.toString()
    }

    /**
     * Kind 0 asks the core client to reconnect if needed, passing count as the code. Every other
     * kind treats payload as a testing client and asks its override service for the flow named by
     * count. Each branch returns a fixed label string.
     */
    override fun zza(zzp: zzp): Any {
        when (kind) {
            0 -> {
                val billingClientImpl = payload as BillingClientCore
                val code = count
                billingClientImpl.reconnectIfNeeded(BillingRunnable(billingClientImpl, zzp, false, 17), code)
                return "reconnectIfNeeded"
            }
            else -> {
                val testingClient = payload as TestingBillingClient
                val requestType = count
                try {
                    // Request codes 2 to 6 map to their flow names; any other code, including 0
                    // and 1, falls back to the product details query.
                    val flowType: String = when (requestType) {
                        2 -> "LAUNCH_BILLING_FLOW"
                        3 -> "ACKNOWLEDGE_PURCHASE"
                        4 -> "CONSUME_ASYNC"
                        5 -> "IS_FEATURE_SUPPORTED"
                        6 -> "START_CONNECTION"
                        else -> "QUERY_PRODUCT_DETAILS_ASYNC"
                    }
                    // The !! throws when no override service is set, and that exception takes the
                    // same catch path as any failed call.
                    testingClient.billingOverrideService!!.zza(
                        testingClient.context.packageName,
                        flowType,
                        BillingOverrideCallback(zzp),
                    )
                } catch (e: Exception) {
                    // On failure the error is logged with code 28, a message is written under the
                    // BillingClientTesting tag, and 0 is passed to zzp.zzb.
                    testingClient.logBillingError(
                        28,
                        BillingResults.overrideServiceError,
                        zzjd.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION,
                    )
                    zzc.zzp(
                        "BillingClientTesting",
                        "An error occurred while retrieving billing override.",
                        e,
                    )
                    zzp.zzb(0)
                }
                return "billingOverrideService.getBillingOverride"
            }
        }
    }

    companion object {
        /**
         * Inflates a `<gradient>` or `<selector>` color resource.
         *
         * @param resId the color resource to parse
         * @param theme theme used to resolve attributes, may be `null`
         * @param r resources holding the XML
         * @return a wrapper holding the gradient shader, or the default color of a selector
         */
        @JvmStatic
        fun fromXml(
            resId: Int,
            theme: Resources.Theme?,
            r: Resources,
        ): MultiTypeWrapper {
            // Reads the color resource's XML through Resources; the root tag decides between a
            // selector and a gradient shader.
            val value = r.getXml(resId)

            val attrs = Xml.asAttributeSet(value)
            var type: Int
            // Skips every event before the first start tag; reaching the end of the document
            // without one throws below.
            while (value.next().also { type = it } != XmlPullParser.START_TAG &&
                type != XmlPullParser.END_DOCUMENT
            ) { }

            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            val name: String = value.name

            // A selector is inflated as a ColorStateList, and only its default color is kept, with
            // no shader.
            if (name == "selector") {
                val colorStateList = ColorStateLists.inflate(r, value, attrs, theme)
                return MultiTypeWrapper(null, colorStateList, colorStateList.defaultColor)
            } else if (name != "gradient") {
                throw XmlPullParserException(
                    value.positionDescription +
                        ": unsupported complex color tag " + name,
                )
            } else {
                val attrName: String = value.name
                if (attrName != "gradient") {
                    throw XmlPullParserException(
                        value.positionDescription +
                            ": invalid gradient color tag " + attrName,
                    )
                } else {
                    // Each gradient attribute is read from the typed array only when the raw XML
                    // has it in the Android namespace, so an absent attribute gives 0 or 0.0f.
                    val a: TypedArray = StyledAttributes.obtain(r, theme, attrs, Styleables.GRADIENT_COLOR)
                    val startX = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) a.getFloat(8, 0.0f) else 0.0f
                    val startY = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) a.getFloat(9, 0.0f) else 0.0f
                    val endX = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) a.getFloat(10, 0.0f) else 0.0f
                    val endY = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) a.getFloat(11, 0.0f) else 0.0f
                    val centerX = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) a.getFloat(3, 0.0f) else 0.0f
                    val centerY = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) a.getFloat(4, 0.0f) else 0.0f
                    val type = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) a.getInt(2, 0) else 0
                    val startColor = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) a.getColor(0, 0) else 0
                    // hasCenterColor only matters when the gradient has no item children.
                    val hasCenterColor = value.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
                    val centerColor = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) a.getColor(7, 0) else 0
                    val endColor = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) a.getColor(1, 0) else 0
                    val tileMode = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) a.getInt(6, 0) else 0
                    val gradientRadius = if (value.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) a.getFloat(5, 0.0f) else 0.0f
                    a.recycle()
                    // outerDepth is one below the gradient tag, so only items that are direct
                    // children count; deeper tags are passed over.
                    val outerDepth = value.depth + 1
                    val colorList = ArrayList<Int>(20)
                    val offsetList = ArrayList<Float>(20)

                    var next = 0
                    var depth = 0
                    // The walk stops at the end of the document or at an end tag shallower than
                    // outerDepth, which is the gradient's own closing tag.
                    while (value.next().also { next = it } != XmlPullParser.END_DOCUMENT && (value.depth.also { depth = it } >= outerDepth || next != XmlPullParser.END_TAG)) {
                        if (next == XmlPullParser.START_TAG && depth <= outerDepth && value.name == "item") {
                            val b: TypedArray = StyledAttributes.obtain(r, theme, attrs, Styleables.GRADIENT_COLOR_ITEM)
                            val hasColor = b.hasValue(0)
                            val hasOffset = b.hasValue(1)
                            // An item missing either its color or its offset aborts the whole
                            // parse.
                            if (hasColor && hasOffset) {
                                val gradColor: Int = b.getColor(0, 0)
                                val gradOffset: Float = b.getFloat(1, 0.0f)
                                b.recycle()
                                colorList.add(gradColor)
                                offsetList.add(gradOffset)
                            } else {
                                throw XmlPullParserException(
                                    value.positionDescription +
                                        ": <item> tag requires a 'color' attribute and a 'offset' attribute!",
                                )
                            }
                        }
                    }

                    // Items win when present, each giving one stop with its own offset. With no
                    // items, a centerColor gives three stops (start, center, end), and without it
                    // there are just start and end.
                    val h: GradientStops = if (colorList.size > 0) {
                        GradientStops(colorList, offsetList)
                    } else if (hasCenterColor) {
                        GradientStops(startColor, centerColor, endColor)
                    } else {
                        GradientStops(startColor, endColor)
                    }

                    // type 0 or any unknown value builds a linear shader, 1 radial and 2 sweep;
                    // tileMode 1 means REPEAT, 2 MIRROR, and anything else CLAMP.
                    val shader: Shader = when (type) {
                        0 -> LinearGradient(
                            startX,
                            startY,
                            endX,
                            endY,
                            h.colors,
                            h.offsets,
                            when (tileMode) {
                                1 -> Shader.TileMode.REPEAT
                                2 -> Shader.TileMode.MIRROR
                                else -> Shader.TileMode.CLAMP
                            },
                        )
                        1 -> {
                            // A radial gradient whose gradientRadius is absent (read as 0) or not
                            // positive throws instead of building a shader.
                            if (gradientRadius <= 0.0f) {
                                throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                            } else RadialGradient(
                                centerX,
                                centerY,
                                gradientRadius,
                                h.colors,
                                h.offsets,
                                when (tileMode) {
                                    1 -> Shader.TileMode.REPEAT
                                    2 -> Shader.TileMode.MIRROR
                                    else -> Shader.TileMode.CLAMP
                                },
                            )
                        }
                        // The sweep shader uses only the center and the stops; start/end points
                        // and tileMode do not apply.
                        2 -> SweepGradient(centerX, centerY, h.colors, h.offsets)
                        else -> LinearGradient(
                            startX,
                            startY,
                            endX,
                            endY,
                            h.colors,
                            h.offsets,
                            when (tileMode) {
                                1 -> Shader.TileMode.REPEAT
                                2 -> Shader.TileMode.MIRROR
                                else -> Shader.TileMode.CLAMP
                            },
                        )
                    }

                    // color is 0 because a gradient has no single default color.
                    return MultiTypeWrapper(shader, null, 0)
                }
            }
        }

        /**
         * Deletes the database at the given path with SQLiteDatabase.deleteDatabase.
         * Does nothing for ":memory:" or a blank path; a failed delete is only logged.
         *
         * @param file The database file path.
         */
        @JvmStatic
        fun deleteDatabaseFile(file: String) {
            if (file.equals(":memory:", ignoreCase = true)) {
                return
            }

            var trimStartIndex = 0
            var trimEndIndex = file.length - 1
            var trimStarted = false

            // Trims chars up to ' ' from both ends by hand: trimStartIndex first advances past
            // leading ones, then trimEndIndex walks back. Example: " a.db " gives indices 1..4,
            // that is "a.db", while an all-blank path leaves an empty range and returns.
            while (trimStartIndex <= trimEndIndex) {
                val char = if (trimStarted) file[trimEndIndex] else file[trimStartIndex]
                val c = (char <= ' ')

                if (!trimStarted) {
                    if (!c) {
                        trimStarted = true
                    } else {
                        trimStartIndex++
                    }
                } else {
                    if (!c) break
                    trimEndIndex--
                }
            }

            val trimmedFile = file.subSequence(trimStartIndex, trimEndIndex + 1)

            if (trimmedFile.isEmpty()) {
                return
            }

            // The warning and the delete both use the path as given, not the trimmed copy.
            Log.w(TAG, "deleting the database file: $file")
            try {
                SQLiteDatabase.deleteDatabase(File(file))
            } catch (e: Exception) {
                /* print warning and ignore exception */
                Log.w(TAG, "delete failed: ", e)
            }
        }
    }
}

/**
 * Log tag used by deleteDatabaseFile.
 */
private const val TAG = "SupportSQLite"
