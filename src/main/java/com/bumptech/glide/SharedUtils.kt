/*
 * Gathers static helpers for ASCII case handling, index checks, big-endian int packing,
 * network-request compat queries, subtitle cue output, Room transaction routing and a Kotlin
 * built-ins reader, next to hand-expanded Compose UI functions for a media picker, option cards
 * and top bars. Every composable here follows one protocol: open a restart group, fold each
 * argument's change state into a dirty bit set, skip when nothing changed, otherwise build its
 * content, and store a restart block that calls the function again with bit 0 set. Parents pass
 * shifted dirty bits to children so a comparison made once is reused below. The abstract instance
 * members are hooks for subclasses.
 */
package com.bumptech.glide

import activity.BackDispatcherOwner
import actions.IntentActions
import adsdebug.AdDebugLogUpdater
import adsutil.AdLog
import adsutil.DebugState
import album.AlbumClickHandler
import android.content.ClipData
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.net.NetworkRequest
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimationModifiers
import androidx.compose.foundation.Backgrounds
import layout.BoxScopeImpl as BoxScopeInstance
import androidx.compose.foundation.layout.Paddings
import androidx.compose.foundation.layout.Sizes
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.view.descendants
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.LifecycleOwner
import asyncimage.AsyncImages
import autofill.AndroidContentType
import autofill.ContentType
import backhandler.BackCallback
import backhandler.BackDispatcherLocals
import backhandler.EnabledSync
import border.Borders
import builtins.BuiltInsPackageFragment
import builtinsversion.BuiltInsBinaryVersion
import builtinsversion.BuiltInsProtoBuf
import buttons.Buttons
import cardcontent.ActionCardContent
import cards.Cards
import client.Client
import client.ConnectionCallbacks
import client.OnConnectionFailedListener
import clientconfig.ClientSettings
import clicks.ClickHandler as ClickAction
import clipboard.SpanEncoder
import com.google.android.gms.common.api.internal.InternalConnectionListener
import com.google.android.gms.internal.ads.AdFlags
import com.google.android.gms.internal.ads.CodedInput
import com.google.android.gms.internal.ads.FutureTasks
import com.google.android.gms.internal.measurement.BackButtons
import com.google.android.gms.internal.measurement.Checks
import com.google.android.gms.internal.measurement.FormatUtils
import composeutil.NodeHelpers
import coroutines.Builders
import descriptors.CallableMember
import descriptors.ModuleDescriptor
import dragdrop.DragAndDropNode
import driver.SQLiteConnection
import errors.UninitializedMessageException
import font.FontWeight
import graphics.BasicShapes
import graphics.Colors
import grid.Grids
import gridcells.FixedCells
import image.Images
import java.io.InputStream
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnWeights
import layout.DispatcherRegistration
import layout.RowPolicies
import layout.Spacers
import layoutmodel.ContentScales
import material.Scaffolds
import material.Texts
import media.MediaItem
import mediagrid.GridMetrics
import mediagrid.MediaGridContent
import mediautil.CueOutput
import mediautil.PlatformInfo
import metadata.BinaryVersion
import model.StableValue
import names.FqName
import node.ComposeUiNodes
import node.DelegatableNodes
import node.NodeCoordinator
import options.ConfirmOptions
import options.SelectFirstOption
import options.SelectSecondOption
import painter.PainterUtils
import platform.ClipEntry
import platform.PoolingListener
import pooling.ListenerHolder
import prompt.BlockedWordsSheetContent
import proto.PackageFragmentProto
import protobuf.ExtensionRegistry
import protobuf.InvalidProtoException
import protobuf.MessageLite
import resources.ResourceUtils
import room.Database
import room.TransactionElement
import runtime.Composer
import app.dispatch.composer.*
import runtime.ComposerDefaults
import runtime.RuntimeUtils
import runtime.ScopeHolder
import shapes.RoundedShapes
import sheet.BottomSheets
import sqlite.SupportQuery
import sqliteutil.SQLiteUtils
import state.AppStateHolder
import storage.StorageManager
import strings.StringConcat
import style.TextAlign
import subtitle.OutputOptions
import subtitle.Subtitle
import subtitle.TimedCues
import text.AnnotatedText
import text.SpanStyle
import text.SpanRange as TextRange
import theme.AppColors
import ui.Alignments
import ui.EmptyModifier
import app.compose.core.Modifier
import ui.Modifiers
import unit.TextUnits
import util.CommonUtils
import videobar.VideoTopBarContent
import videobody.VideoBodyContent
import videocontrols.VideoBottomBarContent

abstract class SharedUtils {

    companion object {
        const val NO_FLAGS = 0
        const val NO_OFFSET = 0

        /**
         * Compares two strings for equality, folding only ASCII letters. Equal characters pass,
         * and unequal ones pass only when both fold to the same letter a–z. A shared reference
         * returns true at once, and differing lengths return false without scanning. Non-ASCII
         * characters that differ are never matched, so 'É' and 'é' compare unequal: 0xC9 OR 0x20
         * is 233, which gives offset 136 and is rejected.
         */
        @JvmStatic
        fun asciiEqualsIgnoreCase(first: String, second: String): Boolean {
            val length = first.length
            if (first !== second) {
                if (length == second.length) {
                    for (index in 0 until length) {
                        val firstChar = first[index]
                        val secondChar = second[index]
                        if (firstChar != secondChar) {
                            // Distance from 'a' after folding to lower case; only letters land in 0..25.
                            val letterOffset = ((firstChar.code or 0x20) - 97).toChar()
                            if (letterOffset >= '\u001a' || letterOffset != ((secondChar.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        /**
         * Returns the capabilities a NetworkRequest asks for. On API 31 and above the platform
         * getter answers directly, and it is only called there. Below that, each id in a fixed
         * list is probed with hasCapability and the matches are collected.
         */
        @JvmStatic
        fun NetworkRequest.capabilitiesCompat(): IntArray {
            if (Build.VERSION.SDK_INT >= 31) {
                return capabilities
            }
            // The fallback result follows this array's order, not numeric order, so callers should
            // not depend on sorting. The loop bound of 29 equals the array's size.
            val candidates = intArrayOf(
                17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16,
                6, 9
            )
            val list = ArrayList<Int>()
            for (index in 0 until 29) {
                val capability = candidates[index]
                if (hasCapability(capability)) {
                    list.add(capability)
                }
            }
            return list.toIntArray()
        }

        /**
         * Unwraps the hint set of an Android content type into an array. The argument must be an
         * AndroidContentType: null or another ContentType subtype fails the cast with an
         * exception. The contained hints are also cast to Collection<String>.
         */
        @JvmStatic
        fun autofillHints(contentType: ContentType?): Array<String> {
            return ((contentType as AndroidContentType).contentHints as Collection<String>).toTypedArray()
        }

        /**
         * Chooses the coroutine context a database call runs in. Outside compat mode this is
         * always the database scope's context. In compat mode, a caller whose context already
         * holds a TransactionElement with a dispatcher keeps that dispatcher on top of the scope
         * context. Otherwise inTransaction selects the database's transaction context, and false
         * falls back to the scope context.
         */
        @JvmStatic
        suspend fun transactionContext(db: Database, inTransaction: Boolean): CoroutineContext {
            if (db.isCompatMode()) {
                val element = coroutineContext[TransactionElement.KEY] as TransactionElement?
                if (element != null) {
                    val interceptor = element.dispatcher
                    if (interceptor != null) {
                        // plus replaces the scope's own interceptor with the transaction's, since
                        // a CoroutineContext holds one element per key.
                        return db.coroutineScope.context.plus(interceptor)
                    }
                }
                if (inTransaction) {
                    return db.transactionContext
                }
                return db.coroutineScope.context
            }
            return db.coroutineScope.context
        }

        /**
         * Creates the shared AppStateHolder on the first call and returns that same instance
         * afterwards. The static field is the only store.
         */
        @JvmStatic
        fun appState(): AppStateHolder {
            if (AppStateHolder.instance == null) {
                AppStateHolder.instance = AppStateHolder()
            }
            val instance = AppStateHolder.instance
            return instance!!
        }

        /**
         * Fetches the listener holder kept in the view's tag slot under this fixed key. An empty
         * holder is created and stored on first access, so repeated calls on one view share a
         * holder. releasePoolingContainers reads listeners through this method.
         */
        @JvmStatic
        fun poolingListeners(view: View): ListenerHolder {
            var holder = view.getTag(2131362220) as ListenerHolder?
            if (holder == null) {
                holder = ListenerHolder()
                view.setTag(2131362220, holder)
            }
            return holder
        }

        /**
         * Returns the IEEE 754 significand of a finite double as an integer. The low 52 mantissa
         * bits are kept. For normal numbers the implicit leading 1 (bit 52) is added. For zero and
         * subnormals, whose getExponent is -1023, the bits are shifted left one place instead.
         * Example: 1.0 has exponent 0 and zero mantissa bits, giving 1 shl 52, and 1.5 gives 1 shl
         * 52 plus 1 shl 51. NaN and infinities fail the argument check.
         */
        @JvmStatic
        fun significand(value: Double): Long {
            Checks.checkArgument("not a normal value", isFiniteValue(value))
            val exponent = Math.getExponent(value)
            val bits = value.toRawBits() and 0xfffffffffffffL
            if (exponent == -1023) {
                return bits shl 1
            }
            return bits or 0x10000000000000L
        }

        /**
         * Follows the same pattern as capabilitiesCompat for transport types. API 31+ uses the
         * platform getter. Older versions probe nine fixed transport ids with hasTransport and
         * keep the ones present, in this array's order.
         */
        @JvmStatic
        fun NetworkRequest.transportTypesCompat(): IntArray {
            if (Build.VERSION.SDK_INT >= 31) {
                return transportTypes
            }
            val candidates = intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)
            val list = ArrayList<Int>()
            for (index in 0 until 9) {
                val transport = candidates[index]
                if (hasTransport(transport)) {
                    list.add(transport)
                }
            }
            return list.toIntArray()
        }

        /**
         * Math.getExponent yields 1024 for NaN and both infinities, and at most 1023 for every
         * finite value, including zero and subnormals. This makes the check a finiteness test.
         */
        @JvmStatic
        fun isFiniteValue(value: Double): Boolean {
            return Math.getExponent(value) <= 1023
        }

        /**
         * True when the character at index is ASCII 'A'..'Z', since '[' is the code point right
         * after 'Z'. An index outside the string throws from the indexing call.
         */
        @JvmStatic
        fun isUpperCaseAt(index: Int, text: String): Boolean {
            val ch = text[index]
            return 'A' <= ch && ch < '['
        }

        /**
         * Emits the cues shown during one event interval: the cue list at the event's start time,
         * lasting until the next event time. Empty cue lists and zero or negative intervals
         * produce no output. Example: events at 0, 2000 and 5000 with cues at 2000 give one
         * TimedCues(2000, 3000, cues) for eventIndex 1.
         */
        @JvmStatic
        fun outputEventCues(subtitle: Subtitle, eventIndex: Int, output: CueOutput) {
            val startTime = subtitle.getEventTime(eventIndex)
            val cues = subtitle.getCues(startTime)
            if (!cues.isEmpty()) {
                // Non-empty cues on the last event have no following time to end them, so this is
                // thrown as an illegal state rather than given an open duration.
                if (eventIndex == subtitle.getEventTimeCount() - 1) {
                    throw IllegalStateException()
                }
                val duration = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
                if (duration > 0L) {
                    output.accept(TimedCues(startTime, duration, cues))
                }
            }
        }

        /**
         * Runs block as a transaction. When the database is in compat mode, open and able to hand
         * out connections, the block runs on a connection obtained through useConnection.
         * Otherwise it switches to the context chosen by transactionContext and calls
         * runInTransaction there. readOnly and inTransaction reach both paths, though
         * runOnConnection takes them in the opposite order from runInTransaction.
         */
        @JvmStatic
        suspend fun performTransaction(
            db: Database,
            readOnly: Boolean,
            inTransaction: Boolean,
            block: (Any?) -> Any?
        ): Any? {
            if (db.isCompatMode() && db.isOpen() && db.supportsConnections()) {
                return db.useConnection(readOnly) { connection ->
                    db.runOnConnection(connection, block, inTransaction, readOnly)
                }
            }
            val context = transactionContext(db, inTransaction)
            return Builders.runWithContext(context) {
                db.runInTransaction(block, readOnly, inTransaction)
            }
        }

        /**
         * Runs a query on the writable database after two guards: the call must be off the main
         * thread and outside a suspending transaction. Both assertions come before the database is
         * opened, so misuse fails before any database work starts.
         */
        @JvmStatic
        fun query(db: Database, sqLiteQuery: SupportQuery): Cursor {
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            return db.openHelper.writableDatabase.query(sqLiteQuery)
        }

        /**
         * Packs ints into bytes big-endian, four per value, most significant byte first. Example:
         * [0x01020304] becomes [1, 2, 3, 4], and -1 becomes four 0xFF bytes. The fourth byte's
         * index is saved before offset advances, so it lands in the same group. bytesToInts
         * reverses this.
         */
        @JvmStatic
        fun intsToBytes(values: IntArray): ByteArray {
            val bytes = ByteArray(values.size * 4)
            var offset = 0
            for (value in values) {
                bytes[offset] = (value shr 24 and 0xff).toByte()
                bytes[offset + 1] = (value shr 16 and 0xff).toByte()
                val last = offset + 3
                bytes[offset + 2] = (value shr 8 and 0xff).toByte()
                offset += 4
                bytes[last] = (value and 0xff).toByte()
            }
            return bytes
        }

        /**
         * Builds a clipboard entry from annotated text. Text with no span styles is copied as is.
         * Otherwise each span style is serialized into its own Parcel, Base64-encoded and attached
         * to a SpannableString as an Annotation over that span's range, so a reader that knows the
         * layout can rebuild the styles from the text.
         */
        @JvmStatic
        fun toClipEntry(text: AnnotatedText): ClipEntry {
            var spanStyles: List<*>? = text.spanStyles
            // A null span list counts as empty, and then content stays the raw string.
            val empty = (spanStyles ?: emptyList<Any?>()).isEmpty()
            var content: CharSequence = text.text
            if (!empty) {
                val spannable = SpannableString(content)
                val encoder = SpanEncoder(0, false)
                // An initial parcel is set here so that the first recycle inside the loop has
                // something to release.
                encoder.parcel = Parcel.obtain()
                if (spanStyles == null) {
                    spanStyles = emptyList<Any?>()
                }
                val size = spanStyles.size
                for (index in 0 until size) {
                    val range = spanStyles[index] as TextRange
                    val style = range.item as SpanStyle
                    (encoder.parcel as Parcel).recycle()
                    // The previous span's parcel is recycled just above and a fresh one obtained
                    // here. This keeps one annotation's bytes from including another span's
                    // fields.
                    encoder.parcel = Parcel.obtain()
                    val foreground = style.foreground.color()
                    val unspecifiedColor = Colors.UNSPECIFIED
                    // Each field is written as a tag byte followed by its value, and only when the
                    // style sets it. The tags are: 1 foreground color (long), 2 font size (text
                    // unit), 3 weight (int), 4 style (byte), 5 synthesis (byte), 6 feature
                    // settings (string), 7 letter spacing, 8 baseline shift (float), 9 scaleX and
                    // skewX, 10 background (long), 11 decoration mask, and 12 shadow color, offset
                    // and blur. A reader must consume the same tags in the same layouts.
                    if (!Colors.same(foreground, unspecifiedColor)) {
                        encoder.encodeByte(1.toByte())
                        val color = style.foreground.color()
                        (encoder.parcel as Parcel).writeLong(color)
                    }
                    val unspecifiedUnit = TextUnits.UNSPECIFIED
                    val fontSize = style.fontSize
                    val fontSizeUnspecified = TextUnits.same(fontSize, unspecifiedUnit)
                    // Starts at 2, so a synthesis value of 1 keeps code 2 without an explicit
                    // branch below.
                    var synthesisCode = 2
                    if (!fontSizeUnspecified) {
                        encoder.encodeByte(2.toByte())
                        encoder.encodeTextUnit(fontSize)
                    }
                    val fontWeight = style.fontWeight
                    if (fontWeight != null) {
                        encoder.encodeByte(3.toByte())
                        (encoder.parcel as Parcel).writeInt(fontWeight.weight)
                    }
                    val fontStyle = style.fontStyle
                    if (fontStyle != null) {
                        encoder.encodeByte(4.toByte())
                        val value = fontStyle.value
                        // Writes 1 only when the style value is 1, and 0 for every other value,
                        // including 0.
                        encoder.encodeByte((if (value == 0 || value != 1) 0 else 1).toByte())
                    }
                    val fontSynthesis = style.fontSynthesis
                    if (fontSynthesis != null) {
                        encoder.encodeByte(5.toByte())
                        val value = fontSynthesis.value
                        // Maps synthesis values to codes: 0 → 0, 65535 → 1, 1 → 2 (the preset
                        // starting value), 2 → 3, and any other value → 0.
                        if (value != 0) {
                            if (value == 65535) {
                                synthesisCode = 1
                            } else if (value != 1) {
                                if (value == 2) {
                                    synthesisCode = 3
                                } else {
                                    synthesisCode = 0
                                }
                            }
                        } else {
                            synthesisCode = 0
                        }
                        encoder.encodeByte(synthesisCode.toByte())
                    }
                    val featureSettings = style.fontFeatureSettings
                    if (featureSettings != null) {
                        encoder.encodeByte(6.toByte())
                        (encoder.parcel as Parcel).writeString(featureSettings)
                    }
                    val letterSpacing = style.letterSpacing
                    if (!TextUnits.same(letterSpacing, unspecifiedUnit)) {
                        encoder.encodeByte(7.toByte())
                        encoder.encodeTextUnit(letterSpacing)
                    }
                    val baselineShift = style.baselineShift
                    if (baselineShift != null) {
                        encoder.encodeByte(8.toByte())
                        encoder.encodeFloat(baselineShift.multiplier)
                    }
                    val transform = style.textGeometricTransform
                    if (transform != null) {
                        encoder.encodeByte(9.toByte())
                        encoder.encodeFloat(transform.scaleX)
                        encoder.encodeFloat(transform.skewX)
                    }
                    val background = style.background
                    if (!Colors.same(background, unspecifiedColor)) {
                        encoder.encodeByte(10.toByte())
                        (encoder.parcel as Parcel).writeLong(background)
                    }
                    val decoration = style.textDecoration
                    if (decoration != null) {
                        encoder.encodeByte(11.toByte())
                        (encoder.parcel as Parcel).writeInt(decoration.mask)
                    }
                    val shadow = style.shadow
                    if (shadow != null) {
                        encoder.encodeByte(12.toByte())
                        (encoder.parcel as Parcel).writeLong(shadow.color)
                        val offset = shadow.offset
                        // The shadow offset packs two floats in one long. The high 32 bits hold x
                        // and the low 32 bits hold y, each as raw float bits, so both halves are
                        // reinterpreted with fromBits rather than numerically converted.
                        encoder.encodeFloat(Float.fromBits((offset shr 32).toInt()))
                        encoder.encodeFloat(Float.fromBits((offset and 0xffffffffL).toInt()))
                        encoder.encodeFloat(shadow.blurRadius)
                    }
                    // Marshalls the parcel's bytes and Base64-encodes them, because an Annotation
                    // value is a String. The annotation key names the style type for the reader.
                    val encoded = Base64.encodeToString((encoder.parcel as Parcel).marshall(), 0)
                    spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), range.start, range.end, 33)
                }
                content = spannable
            }
            // The clip is created as plain text in both cases. Styled content only adds annotation
            // spans to the CharSequence it carries.
            val data = ClipData.newPlainText("plain text", content)
            return ClipEntry(data)
        }

        /**
         * Formats an ARGB int as a CSS rgba() string. Alpha is scaled to 0..1 with three decimals,
         * and Locale.US keeps the decimal separator a dot. Example: alpha 128, red 255, green 0,
         * blue 0 gives "rgba(255,0,0,0.502)".
         */
        @JvmStatic
        fun cssRgba(color: Int): String {
            val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            val sdkInt = PlatformInfo.SDK_INT
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        /**
         * Sends a subtitle's cues to output, starting at options.startTimeUs. Events from the
         * start index to the end go first. With outputAllCues, the events before the start follow,
         * so every cue is delivered, but in rotated order. An event that straddles the start time
         * is split: the part from the start time onwards is sent first, and the earlier part is
         * sent last.
         */
        @JvmStatic
        fun outputSubtitle(subtitle: Subtitle, options: OutputOptions, output: CueOutput) {
            val startTimeUs = options.startTimeUs
            var index = 0
            var startIndex: Int
            // This sentinel value means there is no start time. Output begins at the first event
            // and no event is split.
            if (startTimeUs == -9223372036854775807L) {
                startIndex = 0
            } else {
                // A result of -1 is treated as no later event and moved past the last index. If
                // the event just before the found one starts exactly at the start time, the index
                // steps back so that event is sent whole rather than split. Example: events at 0,
                // 1000 and 3000, with start 1000 and a search result of 2. The check sees event 1
                // at 1000 and steps back to index 1.
                startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
                if (startIndex == -1) {
                    startIndex = subtitle.getEventTimeCount()
                }
                if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            // Set when the event running at the start time was cut and only its later part was sent.
            var splitFirstEvent = false
            // Split case: cues are active at the start time but the next event begins later, so a
            // partial cue runs from the start to that event. Example: events at 0, 1000 and 3000,
            // start 1500 and start index 2. This sends TimedCues(1500, 1500, cues).
            if (startTimeUs != -9223372036854775807L && startIndex < subtitle.getEventTimeCount()) {
                val cues = subtitle.getCues(startTimeUs)
                val eventTime = subtitle.getEventTime(startIndex)
                if (!cues.isEmpty()) {
                    val start = options.startTimeUs
                    if (start < eventTime) {
                        output.accept(TimedCues(start, eventTime - start, cues))
                        splitFirstEvent = true
                    }
                }
            }
            var eventIndex = startIndex
            while (eventIndex < subtitle.getEventTimeCount()) {
                outputEventCues(subtitle, eventIndex, output)
                eventIndex++
            }
            // In the split case the index moves back to the straddling event, so the loop below
            // stops before it. That event's first part, from its own time up to the start time, is
            // sent afterwards. Continuing the example, event 0 is sent whole, then TimedCues(1000,
            // 500, cues).
            if (options.outputAllCues) {
                if (splitFirstEvent) {
                    startIndex--
                }
                while (index < startIndex) {
                    outputEventCues(subtitle, index, output)
                    index++
                }
                if (splitFirstEvent) {
                    val cues = subtitle.getCues(startTimeUs)
                    val eventTime = subtitle.getEventTime(startIndex)
                    val duration = startTimeUs - subtitle.getEventTime(startIndex)
                    output.accept(TimedCues(eventTime, duration, cues))
                }
            }
        }

        /**
         * Reads big-endian ints, four bytes each, as the inverse of intsToBytes. Trailing bytes
         * beyond a multiple of four are ignored, so six bytes give one int. Each byte is masked
         * with 0xff so negative bytes do not sign-extend into higher bits: byte 0x80 contributes
         * 128, not -128.
         */
        @JvmStatic
        fun bytesToInts(bytes: ByteArray): IntArray {
            val count = bytes.size / 4
            val values = IntArray(count)
            var offset = 0
            for (index in 0 until count) {
                val byte0 = bytes[offset].toInt() and 0xff
                val byte1 = bytes[offset + 1].toInt() and 0xff
                val last = offset + 3
                val byte2 = bytes[offset + 2].toInt() and 0xff
                offset += 4
                values[index] = (byte1 shl 16) or ((byte2 shl 8) or (bytes[last].toInt() and 0xff)) or (byte0 shl 24)
            }
            return values
        }

        /**
         * Lowercases ASCII A–Z only, and returns the same String instance when nothing needs to
         * change. The scan stops at the first uppercase letter, copies the chars once and converts
         * from there on, because earlier positions hold no ASCII uppercase. XOR 0x20 clears the
         * case bit for these letters, so 'C' (0x43) becomes 'c' (0x63).
         */
        @JvmStatic
        fun toLowerCase(text: String): String {
            val length = text.length
            var index = 0
            while (index < length) {
                val ch = text[index]
                if (ch >= 'A' && ch <= 'Z') {
                    val chars = text.toCharArray()
                    while (index < length) {
                        val current = chars[index]
                        if (current >= 'A' && current <= 'Z') {
                            chars[index] = (current.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }

        /**
         * Lowercases ASCII A–Z through Character.toLowerCase and leaves every other character as
         * is. Unlike toLowerCase above, it always builds a new string, even when no character
         * changes.
         */
        @JvmStatic
        fun String.toLowerCaseAscii(): String {
            val builder = StringBuilder(length)
            val size = length
            for (index in 0 until size) {
                var ch = this[index]
                if ('A' <= ch && ch < '[') {
                    ch = Character.toLowerCase(ch)
                }
                builder.append(ch)
            }
            val result = builder.toString()
            return result
        }

        /**
         * Mirrors toLowerCase for a–z. It returns the input instance when no ASCII lowercase
         * letter occurs. Otherwise it copies once and flips bit 0x20 from the first match onwards,
         * so 'q' (0x71) becomes 'Q' (0x51). Non-ASCII letters are not converted.
         */
        @JvmStatic
        fun toUpperCase(text: String): String {
            val length = text.length
            var index = 0
            while (index < length) {
                val ch = text[index]
                if (ch >= 'a' && ch <= 'z') {
                    val chars = text.toCharArray()
                    while (index < length) {
                        val current = chars[index]
                        if (current >= 'a' && current <= 'z') {
                            chars[index] = (current.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }

        /**
         * Starts an ad debug-logging update only when all three of these hold: the debugLogging
         * flag is on, the global development_settings_enabled setting is non-zero, and
         * DebugState.enabled is false. A failure reading the setting is logged as a warning and
         * ends the call. The returned task goes to FutureTasks.logFailures, so its errors are
         * logged rather than thrown here.
         */
        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            val lock = DebugState.LOCK
            if (AdFlags.debugLogging.get() as Boolean) {
                val developmentEnabled: Int
                try {
                    developmentEnabled = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (e: Exception) {
                    AdLog.warn("Fail to determine debug setting.", e)
                    return
                }
                if (developmentEnabled != 0) {
                    // DebugState.enabled is read while holding DebugState.LOCK.
                    val enabled = synchronized(lock) {
                        DebugState.enabled
                    }
                    if (!enabled) {
                        val task = AdDebugLogUpdater(context).updateEnablement()
                        AdLog.info("Updating ad debug logging enablement.")
                        FutureTasks.logFailures(task, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        /**
         * Draws two option image cards side by side above a primary confirm button, all inside a
         * padded, centered column on the surface color. The cards and the button bind onIntent to
         * SelectFirstOption, SelectSecondOption and ConfirmOptions in turn. The button's enabled
         * state follows enabled. Either image may be null, and the card then shows its
         * placeholder.
         */
        @JvmStatic
        fun ComposeTwoOptions(
            firstImage: StableValue?,
            secondImage: StableValue?,
            enabled: Boolean,
            onIntent: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(28654540)
            // Each argument owns a 3-bit slot starting at bit 1 + 3·index. "Same" sets the slot's
            // low bit (2, 16, 128, 1024) and "different" sets the next bit up (4, 32, 256, 2048).
            // Mask 0x493 picks bit 0 and each slot's low bit, and 1170 (0x492) requires every low
            // bit set and bit 0 clear. The body is therefore skipped only when all four arguments
            // compare equal, no forced rerun is flagged and the composer allows skipping.
            val dirty = changed or (if (composer.changed(firstImage)) 4 else 2) or
                (if (composer.changed(secondImage)) 32 else 16) or
                (if (composer.changedBoolean(enabled)) 256 else 128) or
                (if (composer.changedInstance(onIntent)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val background = Backgrounds.background(base, AppColors.SURFACE, BasicShapes.RECTANGLE)
                val horizontalPadding = 24f
                val padded = Paddings.paddingSymmetric(background, horizontalPadding, 0.0f, 2)
                val spacing = 16f
                val columnModifier = Paddings.paddingEach(padded, 0.0f, spacing, 0.0f, horizontalPadding, 5)
                val arrangement = Arrangements.spacedBy(spacing)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                // Each layout block here builds its node in the same order. The measure policy,
                // key hash and locals are read and the modifier is materialized. A reusable node
                // is then started and either created or reused. Finally the policy, locals, key
                // hash and modifier are pushed onto it. Compose matches slots by position, so this
                // order must stay identical between compositions.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val materializedColumn = Modifiers.materialize(composer, columnModifier)
                val factory = ComposeUiNodes.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
                RuntimeUtils.update(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodes.SET_LOCALS
                RuntimeUtils.update(composer, columnLocals, setLocals)
                val setKeyHash = ComposeUiNodes.SET_KEY_HASH
                // The key hash is rewritten only when inserting or when the remembered value
                // differs, which avoids a redundant node update on each recomposition.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodes.SET_MODIFIER
                RuntimeUtils.update(composer, materializedColumn, setModifier)
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    Arrangements.spacedByAligned(spacing, centerHorizontally), Alignments.TOP, composer, 6
                )
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val materializedRow = Modifiers.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.update(composer, rowPolicy, setMeasurePolicy)
                RuntimeUtils.update(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeUtils.update(composer, materializedRow, setModifier)
                // dirty and 0xe hands firstImage's slot bits to the card's first slot. dirty shr 3
                // and 0xe moves secondImage's slot (bits 4–6) into that same first position for
                // the second card, so neither card repeats the comparison.
                OptionImageCard(firstImage, 2131951646, IntentActions.bind(onIntent, SelectFirstOption), composer, dirty and 0xe)
                OptionImageCard(secondImage, 2131951647, IntentActions.bind(onIntent, SelectSecondOption), composer, dirty shr 3 and 0xe)
                // Closes the row, so the button below is placed in the column under the two cards.
                // The final end(true) closes the column.
                composer.end(true)
                // dirty shl 3 and 0x1c00 moves the enabled slot (bits 7–9) up to bits 10–12 of the
                // button's flag word.
                Buttons.PrimaryButton(
                    ResourceUtils.stringResource(2131951644, composer), null, 0L, null, null, null, false, false, null,
                    0L, 0L, null, enabled, 0L, IntentActions.bind(onIntent, ConfirmOptions), composer, 0,
                    dirty shl 3 and 0x1c00, 24574
                )
                composer.end(true)
            }
            // When endRestartGroup returns a scope, the stored block calls the function again with
            // the same arguments and bit 0 set. That bit defeats the skip check above, so the body
            // reruns.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    ComposeTwoOptions(firstImage, secondImage, enabled, onIntent, nested, changed or 1)
                }
            }
        }

        /**
         * Shows the blocked-words editor in a bottom sheet tinted with the card color. The sheet's
         * content is a remembered composable lambda holding the input text, the unlock state, the
         * current word set and three callbacks. onDismiss goes to the sheet itself.
         */
        @JvmStatic
        fun BlockedWordsInput(
            input: String,
            isUnlocked: Boolean,
            blockedWords: Set<*>,
            onValueChange: (String) -> Unit,
            onGenerateClick: (String) -> Unit,
            onUpgradeClick: () -> Unit,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-43161054)
            // Six argument slots are compared by the composer here. Mask 0x92493 also covers a
            // seventh slot at bits 19–21 for onDismiss, whose bits come only from the caller's
            // changed value. 599186 is 0x92492, so skipping needs all seven slots reported equal
            // and bit 0 clear.
            if (((changed or (if (composer.changed(input)) 4 else 2) or
                    (if (composer.changedBoolean(isUnlocked)) 32 else 16) or
                    (if (composer.changedInstance(blockedWords)) 256 else 128) or
                    (if (composer.changedInstance(onValueChange)) 2048 else 1024) or
                    (if (composer.changedInstance(onGenerateClick)) 16384 else 8192) or
                    (if (composer.changedInstance(onUpgradeClick)) 131072 else 65536)) and 0x92493) == 599186 &&
                composer.skipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                BottomSheets.BottomSheet(
                    onDismiss, null, null, 0.0f, null, AppColors.CARD, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.remember(
                        1902234085,
                        BlockedWordsSheetContent(isUnlocked, input, blockedWords, onValueChange, onGenerateClick, onUpgradeClick),
                        composer
                    ),
                    composer, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    BlockedWordsInput(
                        input, isUnlocked, blockedWords, onValueChange, onGenerateClick, onUpgradeClick, onDismiss,
                        nested, changed or 1
                    )
                }
            }
        }

        /**
         * Lays out a video preview screen with a Scaffold that fills the screen. It has a top bar
         * and a bottom bar that both forward to onIntent, with the bottom one enabled by
         * controlsEnabled, and a body showing videoUri with selectedIndex. It skips under the same
         * four-slot rule as ComposeTwoOptions.
         */
        @JvmStatic
        fun VideoPreview(
            videoUri: StableValue,
            controlsEnabled: Boolean,
            selectedIndex: Int,
            onIntent: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1613123113)
            if (((changed or (if (composer.changed(videoUri)) 4 else 2) or
                    (if (composer.changedBoolean(controlsEnabled)) 32 else 16) or
                    (if (composer.changedInt(selectedIndex)) 256 else 128) or
                    (if (composer.changedInstance(onIntent)) 2048 else 1024)) and 0x493) == 1170 && composer.skipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                Scaffolds.Scaffold(
                    Sizes.FILL_MAX_SIZE, null,
                    ComposableLambdas.remember(-1602352014, VideoTopBarContent(onIntent, 4), composer),
                    ComposableLambdas.remember(-1995350959, VideoBottomBarContent(1, onIntent, controlsEnabled), composer),
                    null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdas.remember(-315471527, VideoBodyContent(selectedIndex, 1, videoUri), composer),
                    composer, 3462, 131058
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    VideoPreview(videoUri, controlsEnabled, selectedIndex, onIntent, nested, changed or 1)
                }
            }
        }

        /**
         * Draws a square grid cell of the given size with 16-radius rounded corners on the card
         * color, clickable through onClick. Inside, a column holds an icon offset by a third of
         * the size and a full-size box centering a 14sp label.
         */
        @JvmStatic
        fun GridActionItem(modifier: Modifier?, size: Float, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1519647236)
            // Slot 0 is fixed at 6, which sets its "same" bit. Slots 2 and 3 compare the two
            // resource ids used below. Mask 0x2493 against 9362 (0x2492) checks the five slots
            // plus bit 0.
            val dirty = changed or 6 or (if (composer.changedFloat(size)) 32 else 16) or
                (if (composer.changedInt(2131230864)) 256 else 128) or
                (if (composer.changedInt(2131951923)) 2048 else 1024) or
                (if (composer.changedInstance(onClick)) 16384 else 8192)
            val resultModifier: Modifier?
            if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = EmptyModifier.INSTANCE
                val itemModifier = Modifiers.withClick(
                    Backgrounds.background(
                        CommonUtils.clip(Sizes.size(base, size), RoundedShapes.rounded(16f)),
                        AppColors.CARD, BasicShapes.RECTANGLE
                    ),
                    { onClick.invoke() }
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CENTER, Alignments.CENTER_HORIZONTALLY, composer, 54)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val materializedColumn = Modifiers.materialize(composer, itemModifier)
                val factory = ComposeUiNodes.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
                RuntimeUtils.update(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodes.SET_LOCALS
                RuntimeUtils.update(composer, columnLocals, setLocals)
                val setKeyHash = ComposeUiNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodes.SET_MODIFIER
                RuntimeUtils.update(composer, materializedColumn, setModifier)
                // The padding of size * 0.33 scales with the cell, for example 33 units for a
                // 100-unit cell.
                val iconModifier = Paddings.paddingEach(base, 0.0f, size * 0.33f, 0.0f, 0.0f, 13)
                // dirty shr 6 and 0xe passes the icon resource id's slot (bits 7–9) to
                // painterResource as its first slot.
                Images.Image(
                    PainterUtils.painterResource(2131230864, dirty shr 6 and 0xe, composer), null, iconModifier, null,
                    null, 0.0f, null, composer, 48, 120
                )
                val fill = Sizes.FILL_MAX_SIZE
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val materializedBox = Modifiers.materialize(composer, fill)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.update(composer, boxPolicy, setMeasurePolicy)
                RuntimeUtils.update(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeUtils.update(composer, materializedBox, setModifier)
                Texts.Text(
                    ResourceUtils.stringResource(2131951923, composer), null, Colors.LIGHT, ResourceUtils.sp(14), null,
                    0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130546
                )
                // The first end closes the label's box and the second closes the outer column,
                // matching the two startReusableNode calls in reverse.
                composer.end(true)
                composer.end(true)
                // After a full pass the restart block receives the empty modifier. When skipped,
                // the caller's modifier is kept.
                resultModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    GridActionItem(resultModifier, size, onClick, nested, changed or 1)
                }
            }
        }

        /**
         * Wraps one autofill hint in a single-element set. autofillHints turns such a set back
         * into an array.
         */
        @JvmStatic
        fun contentTypeOf(hint: String): AndroidContentType {
            return AndroidContentType(setOf(hint))
        }

        /**
         * Shows a string resource as an 18sp heavy title across the full width of modifier, with
         * 16 horizontal padding. Only titleRes is compared by the composer, in slot 1, while slot
         * 0's bits come from changed alone. Mask 0x13 against 18 therefore skips only when the
         * caller reports slot 0 as same, titleRes is equal and bit 0 is clear.
         */
        @JvmStatic
        fun SectionTitle(titleRes: Int, changed: Int, composer: Composer, modifier: Modifier?) {
            composer.startRestartGroup(-752604419)
            if ((((if (composer.changedInt(titleRes)) 32 else 16) or changed) and 0x13) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val title = ResourceUtils.stringResource(titleRes, composer)
                val textModifier = Paddings.paddingSymmetric(Sizes.fillMaxWidth(modifier, 1.0f), 16f, 0.0f, 2)
                val fontSize = ResourceUtils.sp(18)
                Texts.Text(
                    title, textModifier, Colors.LIGHT, fontSize, FontWeight.HEAVY, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 131024
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    SectionTitle(titleRes, changed or 1, nested, modifier)
                }
            }
        }

        /**
         * Draws one album grid cell: a rounded, clickable square of the given size. Its click goes
         * to an AlbumClickHandler with the item, album name and onIntent. The item's image is
         * loaded asynchronously and cropped when there is an item and the view is not in edit
         * mode. A selection badge sits at the top-end corner when selected.
         */
        @JvmStatic
        fun AlbumGridItem(
            modifier: Modifier?,
            size: Float,
            item: MediaItem?,
            selected: Boolean,
            selectionIndex: Int?,
            albumName: String,
            onIntent: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-167830813)
            var dirty = changed or 6 or (if (composer.changedFloat(size)) 32 else 16)
            // From item onwards, a slot is compared by the composer only when the caller left it
            // at zero. If changed already says "same" or "different" for that slot, that answer is
            // reused. Skipping needs all seven slots reported equal, onIntent included.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(item)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(selectionIndex)) 16384 else 8192)
            }
            val flags = (if ((0x30000 and changed) == 0) dirty or (if (composer.changed(albumName)) 131072 else 65536) else dirty) or
                (if (composer.changedInstance(onIntent)) 1048576 else 524288)
            val resultModifier: Modifier?
            if ((0x92493 and flags) == 599186 && composer.skipping()) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = EmptyModifier.INSTANCE
                val view = composer.consume(LocalView) as View
                val itemModifier = Modifiers.withClick(
                    Backgrounds.background(
                        CommonUtils.clip(Sizes.size(base, size), RoundedShapes.rounded(16f)),
                        AppColors.CARD, BasicShapes.RECTANGLE
                    ),
                    AlbumClickHandler(item, onIntent, albumName, 1)
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, itemModifier)
                val factory = ComposeUiNodes.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.update(composer, boxPolicy, ComposeUiNodes.SET_MEASURE_POLICY)
                RuntimeUtils.update(composer, locals, ComposeUiNodes.SET_LOCALS)
                val setKeyHash = ComposeUiNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeUtils.update(composer, materialized, ComposeUiNodes.SET_MODIFIER)
                val boxScope = BoxScopeInstance.INSTANCE
                // Each optional part sits in its own replace group, so the slots of the image and
                // the badge stay aligned whether or not a branch runs on a given pass.
                composer.startReplaceGroup(2005127237)
                if (!view.isInEditMode && item != null) {
                    val crop = ContentScales.CROP
                    val name = item.name
                    AsyncImages.AsyncImage(item.uri, name, null, crop, composer, 24576, 1004)
                }
                composer.end(false)
                composer.startReplaceGroup(2005135205)
                if (selected) {
                    // flags shr 9 and 0x70 moves selectionIndex's slot (bits 13–15) to bits 4–6.
                    // That is slot 1 of SelectionBadge, where its index argument is compared.
                    SelectionBadge(
                        boxScope.align(Paddings.paddingAll(base, 8f), Alignments.TOP_END), selectionIndex, composer,
                        flags shr 9 and 0x70
                    )
                }
                composer.end(false)
                composer.end(true)
                resultModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    AlbumGridItem(resultModifier, size, item, selected, selectionIndex, albumName, onIntent, nested, changed or 1)
                }
            }
        }

        /**
         * Draws a 96-unit square card with 12-radius rounded corners that calls onClick when
         * tapped. With an image, it shows the image cropped to fill plus a small badge icon at the
         * top-end corner. Without one, it shows a placeholder column: a sample icon, a 12-unit gap
         * and the 13sp label. Weighted spacers of 2 and 1 around them leave twice as much free
         * space above as below.
         */
        @JvmStatic
        fun OptionImageCard(image: StableValue?, labelRes: Int, onClick: ClickAction, composer: Composer, changed: Int) {
            composer.startRestartGroup(1513930151)
            var dirty: Int
            // Slots the caller already settled are taken from changed. Mask 0x93 against 146
            // (0x92) covers the image, labelRes and onClick slots.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(image)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(labelRes)) 32 else 16)
            }
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty) and 0x93) == 146 &&
                composer.skipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val sized = Sizes.size(base, 96f)
                val cardColor = AppColors.CARD
                val corner = 12f
                val cardModifier = Modifiers.withClick(
                    CommonUtils.clip(Backgrounds.background(sized, cardColor, RoundedShapes.rounded(corner)), RoundedShapes.rounded(corner)),
                    { onClick.invoke() }
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val materializedBox = Modifiers.materialize(composer, cardModifier)
                val factory = ComposeUiNodes.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
                RuntimeUtils.update(composer, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodes.SET_LOCALS
                RuntimeUtils.update(composer, boxLocals, setLocals)
                val setKeyHash = ComposeUiNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodes.SET_MODIFIER
                RuntimeUtils.update(composer, materializedBox, setModifier)
                val boxScope = BoxScopeInstance.INSTANCE
                // The two branches use different replace-group keys, so switching between image
                // and placeholder replaces the group's content instead of reusing unrelated slots.
                if (image != null) {
                    composer.startReplaceGroup(1407541950)
                    val crop = ContentScales.CROP
                    AsyncImages.AsyncImage(image.value, null, null, crop, composer, 24624, 1004)
                    val badgeModifier = Paddings.paddingAll(boxScope.align(base, Alignments.TOP_END), 4f)
                    Images.Image(
                        PainterUtils.painterResource(2131230962, 0, composer), null, badgeModifier, null, null, 0.0f,
                        null, composer, 48, 120
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1407996379)
                    val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                    val columnModifier = boxScope.align(base, Alignments.CENTER)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val materializedColumn = Modifiers.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeUtils.update(composer, columnPolicy, setMeasurePolicy)
                    RuntimeUtils.update(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeUtils.update(composer, materializedColumn, setModifier)
                    Spacers.Spacer(composer, ColumnWeights.weight(base, 2.0f))
                    Images.Image(
                        PainterUtils.painterResource(2131230863, 0, composer), "Sample Image", null, null, null, 0.0f,
                        null, composer, 48, 124
                    )
                    Spacers.Spacer(composer, Sizes.height(base, corner))
                    Texts.Text(
                        ResourceUtils.stringResource(labelRes, composer), null, Colors.LIGHT, ResourceUtils.sp(13), null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                    Spacers.Spacer(composer, ColumnWeights.weight(base, 1.0f))
                    composer.end(true)
                    composer.end(false)
                }
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    OptionImageCard(image, labelRes, onClick, nested, changed or 1)
                }
            }
        }

        /**
         * Shows the media picker grid. When not loading, the item count is the image list size
         * plus one, plus two more when extras are on. From that count and the screen width it
         * derives rows and a fixed grid height. fixedHeight selects a grid with FixedCells(rows)
         * at that height; otherwise a lazy three-column grid fills the space. The cell-builder
         * lambda is remembered and rebuilt only when a relevant input or the metrics change.
         */
        @JvmStatic
        fun MediaGrid(
            modifier: Modifier?,
            images: () -> Any?,
            selectedKey: String?,
            fixedHeight: Boolean,
            maxRows: Int,
            showCamera: Boolean,
            headerItem: StableValue?,
            showExtras: Boolean,
            isLoading: Boolean,
            onIntent: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(683677964)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(images)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(selectedKey)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(fixedHeight)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInt(maxRows)) 16384 else 8192)
            }
            var cameraShown = showCamera
            val cameraDefault = defaults and 0x20
            // Bits 0x20, 0x40 and 0x80 of defaults mark showCamera, headerItem and showExtras as
            // omitted. Their slots are then set to both bits, which includes "same", so the values
            // are not compared. The body later substitutes false, null and no extras.
            if (cameraDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(showCamera)) 131072 else 65536)
            }
            val headerDefault = defaults and 0x40
            var header: StableValue?
            if (headerDefault != 0) {
                dirty = dirty or 0x180000
                header = headerItem
            } else {
                header = headerItem
                if ((changed and 0x180000) == 0) {
                    dirty = dirty or (if (composer.changed(headerItem)) 1048576 else 524288)
                }
            }
            val extrasDefault = defaults and 0x80
            var extraCount: Int
            if (extrasDefault != 0) {
                dirty = dirty or 0xc00000
                extraCount = if (showExtras) 1 else 0
            } else {
                extraCount = if (showExtras) 1 else 0
                if ((changed and 0xc00000) == 0) {
                    dirty = dirty or (if (composer.changedBoolean(showExtras)) 8388608 else 4194304)
                }
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isLoading)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onIntent)) 536870912 else 268435456)
            }
            // Mask 0x12492493 against 306783378 (0x12492492) checks ten slots plus bit 0: the
            // modifier's fixed 6 and the nine tracked arguments.
            val resultModifier: Modifier?
            if ((dirty and 0x12492493) == 306783378 && composer.skipping()) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                resultModifier = EmptyModifier.INSTANCE
                if (cameraDefault != 0) {
                    cameraShown = false
                }
                if (headerDefault != 0) {
                    header = null
                }
                if (extrasDefault != 0) {
                    extraCount = 0
                }
                // While loading, ten placeholder cells are shown.
                val itemCount = if (!isLoading) {
                    ((images.invoke() as StableValue).value as List<*>).size + 1 + extraCount + extraCount
                } else {
                    10
                }
                // The screen width comes from the Configuration composition local, so a new
                // configuration value reaches these metrics on recomposition.
                val configuration = composer.consume(LocalConfiguration) as Configuration
                val spacing = 6f
                val cellSize = 100f
                val screenWidth = configuration.screenWidthDp.toFloat()
                val horizontalPadding = 16f
                // Columns are how many 100-unit cells with 6 spacing fit across the width minus 16
                // on each side, rounded up. Example: 360dp gives (360 − 32) / 106 ≈ 3.09, so 4
                // columns. Twelve images with extras make 12 + 1 + 2 = 15 items and ceil(15 / 4) =
                // 4 rows, capped by maxRows. The height is 3 · 6 + 4 · 100 = 418.
                val columns = Math.ceil(((screenWidth - 2 * horizontalPadding) / (cellSize + spacing)).toDouble()).toFloat()
                val rows = Math.min(maxRows, Math.ceil((itemCount.toFloat() / columns).toDouble()).toFloat().toInt())
                val gridHeight = (rows - 1) * spacing + rows * cellSize
                val metrics = GridMetrics(cellSize, spacing, horizontalPadding, gridHeight, rows)
                composer.startReplaceGroup(-96062578)
                // Each term tests whether a slot reads "different", meaning its high bit alone is
                // set: for example 256 for selectedKey, 0x4000000 for isLoading and 0x20000000 for
                // onIntent. Any such term, or a change in metrics, forces a new MediaGridContent.
                // maxRows acts only through metrics, and fixedHeight only through the branch
                // below.
                val invalid = ((dirty and 0x380) == 256) or (((0xe000000 and dirty) == 67108864) or
                    composer.changed(metrics) or ((0x70000000 and dirty) == 536870912) or
                    ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x70) == 32) or
                    ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576))
                var content = composer.rememberedValue()
                // ComposerDefaults.EMPTY marks a slot that has never been written, so the first
                // composition always builds the content.
                if (invalid || content === ComposerDefaults.EMPTY) {
                    val gridContent = MediaGridContent(
                        isLoading, extraCount != 0, images, metrics, onIntent, cameraShown, header, selectedKey
                    )
                    composer.updateRememberedValue(gridContent)
                    content = gridContent
                }
                val gridBuilder = content as Function1<Any?, Unit>
                composer.end(false)
                if (fixedHeight) {
                    composer.startReplaceGroup(1318402912)
                    // animateContentSize animates changes in the grid's size, and the height is
                    // fixed to the computed gridHeight.
                    val gridModifier = Sizes.height(Sizes.fillMaxWidth(AnimationModifiers.animateContentSize(), 1.0f), gridHeight)
                    val contentPadding = Paddings.paddingValues(horizontalPadding, 2)
                    Grids.FixedHeightGrid(
                        FixedCells(rows), gridModifier, null, contentPadding, Arrangements.spacedBy(spacing),
                        Arrangements.spacedBy(spacing), null, !isLoading, null, gridBuilder, composer, 0
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1318998856)
                    val gridModifier = AnimationModifiers.animateContentSize().then(Sizes.FILL_MAX_SIZE)
                    val contentPadding = Paddings.paddingValues(horizontalPadding, 2)
                    // This branch uses three fixed columns with 8-unit gaps regardless of the
                    // width-based column count. rows and gridHeight still reach the content
                    // through metrics.
                    val cells = FixedCells(3)
                    val gap = 8f
                    val horizontalArrangement = Arrangements.spacedBy(gap)
                    Grids.LazyGrid(
                        cells, gridModifier, null, contentPadding, Arrangements.spacedBy(gap), horizontalArrangement,
                        null, !isLoading, null, gridBuilder, composer, 1772544, 660
                    )
                    composer.end(false)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    MediaGrid(
                        resultModifier, images, selectedKey, fixedHeight, maxRows, cameraShown, header, extraCount != 0,
                        isLoading, onIntent, nested, changed or 1, defaults
                    )
                }
            }
        }

        /**
         * Connects a back-press handler to the nearest back dispatcher while this stays in
         * composition. It remembers a coroutine scope and a BackCallback, and keeps the callback's
         * handler and scope current. A launched effect keyed on enabled toggles the callback's
         * enabled state. A disposable effect keyed on the lifecycle owner and dispatcher registers
         * the callback with the dispatcher.
         */
        @JvmStatic
        fun BackPressHandler(enabled: Boolean, onBack: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-642000585)
            val dirty = (if (composer.changedBoolean(enabled)) 4 else 2) or changed or
                (if (composer.changedInstance(onBack)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // rememberUpdatedState keeps the latest onBack reachable without recreating the
                // callback when only the lambda changes.
                val currentOnBack = RuntimeUtils.rememberUpdatedState(onBack, composer)
                // Remembered values are read and written in a fixed order: scope holder, callback,
                // sync marker, effect, registration. Compose matches them by position, so
                // reordering these blocks would hand the wrong stored object to each cast.
                var holder = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (holder === empty) {
                    val newScope = RuntimeUtils.createScope(EmptyCoroutineContext, composer)
                    val scopeHolder = ScopeHolder(newScope)
                    composer.updateRememberedValue(scopeHolder)
                    holder = scopeHolder
                }
                // The scope is created once for this position and then handed to the callback.
                val coroutineScope = (holder as ScopeHolder).scope
                var callbackValue = composer.rememberedValue()
                if (callbackValue === empty) {
                    val handler = currentOnBack.value as Function2<Any?, Any?, Any?>
                    val newCallback = BackCallback(enabled)
                    callbackValue = newCallback
                    newCallback.scope = coroutineScope
                    newCallback.onBack = handler
                    composer.updateRememberedValue(callbackValue)
                }
                val callback = callbackValue as BackCallback
                val handlerChanged = composer.changed(currentOnBack.value as Function2<Any?, Any?, Any?>) or
                    composer.changed(coroutineScope)
                val updateMarker = composer.rememberedValue()
                // Unit is stored only to make this slot non-empty after the first sync. Later
                // handler or scope changes are caught by the changed checks.
                if (handlerChanged || updateMarker === empty) {
                    callback.onBack = currentOnBack.value as Function2<Any?, Any?, Any?>
                    callback.scope = coroutineScope
                    composer.updateRememberedValue(Unit)
                }
                val effectKey: Boolean = enabled
                // (dirty and 0xe) == 4 means enabled's slot reads "different". A new EnabledSync
                // is made when enabled flips or a different callback instance is remembered.
                val effectChanged = ((dirty and 0xe) == 4) or composer.changedInstance(callback)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = EnabledSync(callback, enabled, null)
                    composer.updateRememberedValue(effect)
                }
                RuntimeUtils.launchedEffect(composer, effectKey, effect as Function2<Any?, Any?, Any?>)
                // Throws IllegalStateException when no dispatcher owner is provided, before any
                // registration is attempted.
                val owner = BackDispatcherLocals.current(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = owner.dispatcher()
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                val registrationChanged = composer.changedInstance(dispatcher) or
                    composer.changedInstance(lifecycleOwner) or composer.changedInstance(callback)
                var registration = composer.rememberedValue()
                if (registrationChanged || registration === empty) {
                    // The registration is rebuilt when the dispatcher, lifecycle owner or callback
                    // changes. The disposable effect then runs it keyed on the lifecycle owner and
                    // dispatcher.
                    registration = DispatcherRegistration(dispatcher, lifecycleOwner, callback, 18)
                    composer.updateRememberedValue(registration)
                }
                RuntimeUtils.disposableEffect(lifecycleOwner, dispatcher, registration as Function1<Any?, Any?>, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    BackPressHandler(enabled, onBack, nested, changed or 1)
                }
            }
        }

        /**
         * Shows a card with 12 padding whose content is built by ActionCardContent. It receives
         * the title, description, optional icon, highlight flag, accent color, button text, button
         * enabled state and onButtonClick.
         */
        @JvmStatic
        fun ActionCard(
            titleRes: Int,
            descriptionRes: Int,
            iconRes: Int?,
            highlighted: Boolean,
            accentColor: Long,
            buttonTextRes: Int,
            buttonEnabled: Boolean,
            onButtonClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-670177903)
            var dirty = (if (composer.changedInt(titleRes)) 4 else 2) or changed or
                (if (composer.changedInt(descriptionRes)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(iconRes)) 256 else 128)
            }
            val flags = (if ((changed and 0x6000) == 0) dirty or (if (composer.changedLong(accentColor)) 16384 else 8192) else dirty) or
                (if (composer.changedInt(buttonTextRes)) 131072 else 65536)
            // highlighted has no composer comparison, and its slot (bits 10–12) is read only from
            // changed. The skip via mask 0x492493 against 4793490 (0x492492) therefore needs the
            // caller to report it equal, along with the other seven slots.
            if ((((if ((0x180000 and changed) == 0) flags or (if (composer.changedBoolean(buttonEnabled)) 1048576 else 524288) else flags) or
                    (if (composer.changedInstance(onButtonClick)) 8388608 else 4194304)) and 0x492493) == 4793490 &&
                composer.skipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                Cards.Card(
                    Paddings.paddingAll(EmptyModifier.INSTANCE, 12f), 0.0f,
                    ComposableLambdas.remember(
                        -941118353,
                        ActionCardContent(
                            highlighted, titleRes, descriptionRes, iconRes, accentColor, onButtonClick, buttonEnabled,
                            buttonTextRes
                        ),
                        composer
                    ),
                    composer, 390, 2
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    ActionCard(
                        titleRes, descriptionRes, iconRes, highlighted, accentColor, buttonTextRes, buttonEnabled,
                        onButtonClick, nested, changed or 1
                    )
                }
            }
        }

        /**
         * Draws a 21-unit circular selection badge on modifier. A non-null index means selected:
         * accent fill and border, with the index number inside. Null gives a half-transparent
         * light fill with a light border and no text. Mask 0x13 against 18 covers the modifier and
         * index slots.
         */
        @JvmStatic
        fun SelectionBadge(modifier: Modifier?, index: Int?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-235659776)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x13) == 18 &&
                composer.skipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val isSelected = index != null
                val sized = Sizes.size(modifier, 21f)
                val background = if (isSelected) AppColors.ACCENT else Colors.withAlpha(0.5f, Colors.LIGHT)
                val circle = RoundedShapes.CIRCLE
                val badgeModifier = Borders.border(
                    Backgrounds.background(sized, background, circle), 1f,
                    if (isSelected) AppColors.ACCENT else Colors.LIGHT, circle
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, badgeModifier)
                val factory = ComposeUiNodes.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.update(composer, boxPolicy, ComposeUiNodes.SET_MEASURE_POLICY)
                RuntimeUtils.update(composer, locals, ComposeUiNodes.SET_LOCALS)
                val setKeyHash = ComposeUiNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeUtils.update(composer, materialized, ComposeUiNodes.SET_MODIFIER)
                composer.startReplaceGroup(274520206)
                if (isSelected) {
                    // Shown one-based.
                    Texts.Text(
                        ((index ?: 0) + 1).toString(), null, Colors.LIGHT, ResourceUtils.sp(13), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                    )
                }
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    SelectionBadge(modifier, index, nested, changed or 1)
                }
            }
        }

        /**
         * Draws a full-width top bar, 54 units high, in the top-bar color, with three children in
         * one box. A back button sits at center-start, an 18sp heavy title in the center, and a
         * clickable done label at center-end with 18 padding. dirty shl 3 and 0x70 shifts
         * onBackClick's slot (bits 1–3) to bits 4–6, matching BackButton's second argument.
         */
        @JvmStatic
        fun TopBar(onBackClick: ClickAction, onDoneClick: ClickAction, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1028723256)
            val dirty = changed or (if (composer.changedInstance(onBackClick)) 4 else 2) or
                (if (composer.changedInstance(onDoneClick)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = EmptyModifier.INSTANCE
                val barModifier = Sizes.height(
                    Backgrounds.background(Sizes.fillMaxWidth(base, 1.0f), AppColors.TOP_BAR, BasicShapes.RECTANGLE), 54f
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = Modifiers.materialize(composer, barModifier)
                val factory = ComposeUiNodes.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.update(composer, boxPolicy, ComposeUiNodes.SET_MEASURE_POLICY)
                RuntimeUtils.update(composer, locals, ComposeUiNodes.SET_LOCALS)
                val setKeyHash = ComposeUiNodes.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeUtils.update(composer, materialized, ComposeUiNodes.SET_MODIFIER)
                val boxScope = BoxScopeInstance.INSTANCE
                BackButtons.BackButton(boxScope.align(base, Alignments.CENTER_START), onBackClick, composer, dirty shl 3 and 0x70)
                Texts.Text(
                    ResourceUtils.stringResource(2131951874, composer), boxScope.align(base, Alignments.CENTER), 0L,
                    ResourceUtils.sp(18), FontWeight.HEAVY, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131028
                )
                Texts.Text(
                    ResourceUtils.stringResource(2131951869, composer),
                    Modifiers.withClick(
                        Paddings.paddingEach(boxScope.align(base, Alignments.CENTER_END), 0.0f, 0.0f, 18f, 0.0f, 11),
                        { onDoneClick.invoke() }
                    ),
                    0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nested: Composer, _: Int ->
                    TopBar(onBackClick, onDoneClick, nested, changed or 1)
                }
            }
        }

        /**
         * Throws unless 0 ≤ index < size. A negative index is reported first. A non-negative index
         * with a negative size raises IllegalArgumentException instead. Example: index 5 with size
         * 3 gives IndexOutOfBoundsException "index (5) must be less than size (3)".
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = StringConcat.withNumber(size, "negative size: ")
                    throw IllegalArgumentException(sizeMessage)
                }
                message = FormatUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = FormatUtils.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Tests whether a root-space position falls inside the node's bounds. Positions and
         * offsets are packed longs with x in the high 32 bits and y in the low 32 bits, stored as
         * float bits. The size is packed the same way, but as ints. localToRoot(0L) maps the
         * node's local origin to root coordinates. A detached node or coordinator tail gives
         * false.
         */
        @JvmStatic
        fun containsPosition(target: DragAndDropNode, position: Long): Boolean {
            if (target.node.isAttached) {
                val coordinator = DelegatableNodes.requireLayoutNode(target).nodes.coordinator as NodeCoordinator
                if (coordinator.tail.isAttached) {
                    val origin = coordinator.localToRoot(0L)
                    val left = Float.fromBits((origin shr 32).toInt())
                    val top = Float.fromBits((origin and 0xffffffffL).toInt())
                    val size = target.size
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((position shr 32).toInt())
                    // The right edge is left plus width and the bottom edge is top plus height.
                    // Both comparisons are inclusive, so a point exactly on an edge counts as
                    // inside. Example: origin (10, 20) with size 100×50 accepts (110, 70) and
                    // rejects (111, 20).
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Throws unless 0 ≤ start ≤ end ≤ size. The message names the first problem found: an
         * out-of-range start, then an out-of-range end, and only when both lie within 0..size, the
         * end-before-start case. Example: start 4, end 2, size 10 gives "end index (2) must not be
         * less than start index (4)".
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            FormatUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        /**
         * Disposes the compositions registered on this view and on every descendant. Listeners on
         * each view are visited from last to first. The lookup goes through poolingListeners, so
         * each visited view without a holder gets an empty one stored in its tag.
         */
        @JvmStatic
        fun View.releasePoolingContainers() {
            val root = this
            val views = iterator {
                yield(root)
                if (root is ViewGroup) {
                    yieldAll(root.descendants)
                }
            }
            while (views.hasNext()) {
                val listeners = poolingListeners(views.next()).listeners
                for (lastIndex in listeners.lastIndex downTo 0) {
                    (listeners[lastIndex] as PoolingListener).view.disposeComposition()
                }
            }
        }

        /**
         * Uppercases the first character when it is ASCII 'a'..'z', since '{' follows 'z'. It
         * returns the same instance for an empty string or any other first character. Example:
         * "kotlin" becomes "Kotlin", while "élan" is unchanged.
         */
        @JvmStatic
        fun String.capitalizeAscii(): String {
            if (length == 0) {
                return this
            }
            val first = this[0]
            var result = this
            if ('a' <= first && first < '{') {
                val upper = Character.toUpperCase(first)
                val rest = substring(1)
                result = upper + rest
            }
            return result
        }

        /**
         * Reads a built-ins package fragment from a stream: a binary version header, then, when
         * compatible, a protobuf message parsed with the built-ins extensions registered. use
         * closes the stream whether parsing succeeds or throws. An incompatible version yields no
         * message and ends in UnsupportedOperationException naming both versions. Malformed or
         * incomplete messages raise InvalidProtoException carrying the partial message.
         */
        @JvmStatic
        fun readBuiltInsPackage(
            fqName: FqName,
            storageManager: StorageManager,
            module: ModuleDescriptor,
            inputStream: InputStream
        ): BuiltInsPackageFragment {
            lateinit var ourVersion: BinaryVersion
            // ourVersion is assigned inside the block so the error message below can name it after
            // the stream is closed.
            val pair = inputStream.use { stream ->
                val readVersion: BinaryVersion = CommonUtils.readBinaryVersion(stream)
                ourVersion = BuiltInsBinaryVersion.INSTANCE
                val minor = readVersion.minor
                val major = readVersion.major
                // Compatibility rule: a file major of 0 needs our major to be 0 and the same
                // minor. Otherwise the majors must match and the file's minor may not exceed ours.
                // Example with ours at 1.5: 1.3 is accepted, while 1.6, 2.0 and 0.5 are rejected.
                val compatible = if (major == 0) {
                    ourVersion.major == 0 && minor == ourVersion.minor
                } else {
                    major == ourVersion.major && minor <= ourVersion.minor
                }
                val proto: PackageFragmentProto?
                if (compatible) {
                    val registry = ExtensionRegistry()
                    BuiltInsProtoBuf.registerAllExtensions(registry)
                    val parser = PackageFragmentProto.PARSER
                    val input = CodedInput(stream)
                    val message = parser.parsePartialFrom(input, registry) as MessageLite
                    try {
                        // checkLastTagWas(0) confirms the parse ended cleanly at end of input. On
                        // failure, the partly parsed message is attached before rethrowing.
                        input.checkLastTagWas(0)
                    } catch (e: InvalidProtoException) {
                        e.unfinishedMessage = message
                        throw e
                    }
                    // Missing required fields leave the message uninitialized. That is reported as
                    // an InvalidProtoException built from an UninitializedMessageException's
                    // message, again carrying the partial message.
                    if (!message.isInitialized()) {
                        val cause: Throwable = UninitializedMessageException()
                        val exception = InvalidProtoException(cause.message)
                        exception.unfinishedMessage = message
                        throw exception
                    }
                    proto = message as PackageFragmentProto
                } else {
                    proto = null
                }
                proto to readVersion
            }
            val proto = pair.component1()
            // The version read is cast to BuiltInsBinaryVersion, both for the fragment and for the
            // error text.
            val version = pair.component2() as BuiltInsBinaryVersion
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " + ourVersion +
                        ", actual " + version + ". Please update Kotlin"
                )
            }
            return BuiltInsPackageFragment(fqName, storageManager, module, proto, version)
        }

        /**
         * Builds the message for a bad start or end position. A negative index is reported first,
         * a negative size throws IllegalArgumentException, and otherwise the index is above size.
         * Example: badPositionIndex(12, 10, "end index") gives "end index (12) must not be greater
         * than size (10)".
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, description: String?): String {
            if (index < 0) {
                return FormatUtils.lenientFormat("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringConcat.withNumber(size, "negative size: "))
            }
            return FormatUtils.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        /**
         * Drops each trigger whose name starts with room_fts_content_sync_, matched
         * case-sensitively. Names are collected into a list first, so use closes the SELECT
         * statement before any DROP runs on the same connection. IF EXISTS keeps a trigger that is
         * already gone from failing the drop.
         */
        @JvmStatic
        fun dropFtsSyncTriggers(connection: SQLiteConnection) {
            val triggers = buildList {
                connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                    while (statement.step()) {
                        add(statement.getText(0))
                    }
                }
            }
            for (trigger in triggers) {
                if (trigger.startsWith("room_fts_content_sync_", false)) {
                    SQLiteUtils.execSQL(connection, "DROP TRIGGER IF EXISTS " + trigger)
                }
            }
        }
    }

    /**
     * Subclasses implement UTF-8 encoding of text into the given byte range. The meaning of the
     * returned Int is set by each implementation.
     */
    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    /**
     * By default the overridden collection is passed straight to the member. Subclasses may
     * override this to add their own handling.
     */
    open fun setOverridden(member: CallableMember, overridden: Collection<*>) {
        member.setOverriddenMembers(overridden)
    }

    abstract fun addFakeOverride(fakeOverride: CallableMember)

    /**
     * Narrows both listener arguments to InternalConnectionListener and forwards them to
     * buildClient. A non-null listener that does not implement that interface fails the cast,
     * while null passes through. The base buildClient throws, so a subclass must override one of
     * these two methods to produce a Client.
     */
    open fun createClient(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        options: Any?,
        connectionCallbacks: ConnectionCallbacks?,
        failedListener: OnConnectionFailedListener?
    ): Client {
        return buildClient(
            context, looper, settings, options, connectionCallbacks as InternalConnectionListener?,
            failedListener as InternalConnectionListener?
        )
    }

    open fun buildClient(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        options: Any?,
        connectionCallbacks: InternalConnectionListener?,
        failedListener: InternalConnectionListener?
    ): Client {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    abstract fun conflict(fromSuper: CallableMember, fromCurrent: CallableMember)

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String
}
