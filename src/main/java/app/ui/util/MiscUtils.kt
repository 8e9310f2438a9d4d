/*
 * Collects standalone helpers in the companion of an abstract metadata decoder: gated Android
 * logging, directional focus-search geometry on Rects, text-span setters and Long-packed text
 * ranges, compiler-descriptor queries, a transport-stream clock reader, theme easing parsing, a
 * Play services dynamite class loader lookup, coroutine bridges, and Compose pieces for a
 * before/after slider, a zoomable image, tooltips and paywall screens. The focus helpers build on
 * one another: isBestCandidate calls isInBeamOverlap and getGapDistance, and all of them reject
 * any direction other than the four View.FOCUS constants. The comparison view drives renderImage
 * and renderSliderRow from one saved 0..1 position, and the tooltip pieces share one TooltipState
 * between the popup and its anchor. Mutable static state is limited to logLevel, read by every log
 * call, and the two dynamite fields that getDynamiteClassLoader fills and then reuses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.util

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.core.graphics.PathParser
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import billing.PlanOffer
import builtins.KotlinBuiltIns
import builtins.StandardNames
import components.PrimaryButton
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.tasks.Task
import comparison.ComparisonController
import comparison.OffsetSaver
import comparison.ZoomTransform
import descriptorimpl.ModuleDescriptor
import descriptorimpl.PackageViewDescriptor
import descriptorimpl.ValueParameterDescriptor
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.PackageFragmentDescriptor
import dynamite.GmsDynamiteThread
import executors.DirectExecutor
import futures.SafeFuture
import imageviews.BitmapImage
import imaging.LoadedImage
import intents.UiIntent
import javamodel.JavaClassDescriptor
import javamodel.JavaMethodDescriptor
import jvmtypes.JvmObject
import jvmtypes.JvmPrimitive
import jvmtypes.JvmType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import lookup.NoLookupLocation
import names.FqName
import overrides.SpecialBuiltinMembers
import params.IntentParam
import paywall.Feature
import primitives.JvmPrimitiveType
import rects.RectRounding
import renderer.DescriptorRenderer
import resolve.DescriptorUtils
import saving.AnimatableSaver
import scrollcapture.ScrollCaptureCandidate
import semanticsutil.SemanticsChecks
import signatures.TypeMappingUtils
import support.UiSupport
import theme.AppColors
import theme.AppShapes
import types.TypeConstructor
import viewmodels.IntentViewModel
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Subclasses supply only the two-argument decode; callers go through the one-argument decode,
 * which checks the buffer before handing it on.
 */
abstract class MiscUtils {

    /**
     * Entry point for decoding: takes the input buffer's data, asserts it is non-null, then
     * asserts it sits at position 0, is backed by an array and has array offset 0, so an
     * implementation can treat index 0 of buffer.array() as the first byte of the payload. A
     * failed check throws from media3's Assertions (a null pointer or illegal argument exception)
     * instead of reaching the subclass.
     */
    fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
        val buffer = Assertions.checkNotNull(inputBuffer.data)
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decode(inputBuffer, buffer)
    }

    /**
     * Receives the buffer already validated by the public decode; an implementation may return
     * null when there is nothing to report.
     */
    abstract fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata?

    companion object {
        /** Sends [event] to [tracker] (the app's analytics sink). */
        @JvmStatic
        fun trackEvent(tracker: analytics.AnalyticsTracker, event: analytics.AnalyticsEvent) = tracker.track(event)

        // Cache for getDynamiteClassLoader: once it holds a loader, later calls return it without
        // any lookup; while it is null, each call repeats the lookup.
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        // The thread whose context class loader is read; once set, getDynamiteClassLoader skips
        // the thread-group search and only rereads this thread's loader.
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        // Assigning this to logLevel makes isLoggable true for every level constant below, because
        // 0 is no greater than any of them.
        const val LOG_LEVEL_NONE = 0

        // Threshold compared by isLoggable: a message is written when its level is at least this
        // value. With the default 5, error (6) and warning (5) messages are written while debug
        // (3) and verbose (2) are dropped. It is a public mutable field read without
        // synchronization.
        @JvmField
        var logLevel = 5

        // These four values equal the android.util.Log priorities ERROR, WARN, DEBUG and VERBOSE,
        // so the threshold lines up with the platform's ordering.
        private const val LOG_LEVEL_ERROR = 6

        private const val LOG_LEVEL_WARNING = 5

        private const val LOG_LEVEL_DEBUG = 3

        private const val LOG_LEVEL_VERBOSE = 2

        // Builds a newline-separated diagnostic dump: the type constructor's string form, hash
        // code and Java class, then for each declaration from the constructor's own declaration
        // outward through containingDeclaration, its fully qualified rendering and Java class.
        // When the constructor has no declaration descriptor the result has just the first three
        // lines.
        fun dumpDeclarationInfo(typeConstructor: TypeConstructor): String {
            val builder = StringBuilder()
            appendLine(builder, "type: $typeConstructor")
            appendLine(builder, "hashCode: ${typeConstructor.hashCode()}")
            appendLine(builder, "javaClass: ${typeConstructor.javaClass.canonicalName}")
            var declaration: DeclarationDescriptor? = typeConstructor.declarationDescriptor
            while (declaration != null) {
                appendLine(builder, "fqName: ${DescriptorRenderer.FQ_NAMES_IN_TYPES.render(declaration)}")
                appendLine(builder, "javaClass: ${declaration.javaClass.canonicalName}")
                // The walk ends when a declaration has no container, so the last pair printed
                // belongs to the outermost descriptor reachable.
                declaration = declaration.containingDeclaration
            }
            return builder.toString()
        }

        // Always appends a bare '\n', independent of the platform line separator.
        fun appendLine(builder: StringBuilder, line: String) {
            builder.append(line)
            builder.append('\n')
        }

        // True when current equals tag, or is tag wrapped in one pair of enclosing parentheses.
        fun matchesParenthesized(current: String, tag: String?): Boolean {
            // Exact equality is tried first, so an empty current equal to an empty tag still
            // returns true before the empty check. Trace with tag "x": "(x)" passes the scan with
            // level back to 0 at the last character and its trimmed inside "x" matches; "(a)(b)"
            // fails because level drops to 0 at the first ')' while characters remain; "((x))"
            // matches tag "(x)" since only one outer pair is removed.
            if (current == tag) return true
            if (current.isEmpty()) return false
            var level = 0
            var index = 0
            while (index < current.length) {
                val char = current[index]
                // The post-increment compares the old index, so only the first character must be
                // '('; after this line index already points one past the current character.
                if (index++ == 0 && char != '(') return false
                // Because of that advance, index != current.length means this ')' closes the outer
                // pair before the final character, which rules out strings like "(a)b" or
                // "(a)(b)"; level is decremented only for ')' since && short-circuits.
                if (char == ')' && --level == 0 && index != current.length) return false
                if (char == '(') level++
            }
            if (level == 0) {
                return current.substring(1, current.length - 1).trim() == tag
            }
            return false
        }

        // Reports true when a Java method overriding a Kotlin function disagrees with it on
        // whether some parameter maps to a JVM primitive. Parameters of the two original
        // descriptors are paired by position with zip, so extra parameters on the longer list are
        // ignored, and the first disagreeing pair returns true; any other pair of descriptor kinds
        // gives false.
        fun hasBoxingMismatch(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor): Boolean {
            if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
                subDescriptor.valueParameters.size
                superDescriptor.valueParameters.size
                val subParameters = subDescriptor.original.valueParameters
                val superParameters = superDescriptor.original.valueParameters
                for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
                    val isSubPrimitive =
                        getRemoveParameterType(subDescriptor as FunctionDescriptor, subParameter) is JvmPrimitive
                    if (isSubPrimitive != getRemoveParameterType(superDescriptor, superParameter) is JvmPrimitive) {
                        return true
                    }
                }
            }
            return false
        }

        // msg!! means a null message throws NullPointerException when the error level is enabled;
        // when it is disabled the message is not touched.
        fun logError(tag: String?, msg: String?) {
            if (isLoggable(LOG_LEVEL_ERROR)) {
                Log.e(tag, msg!!)
            }
        }

        // Unlike the two-argument form, msg is passed on without a non-null assertion, together
        // with the throwable.
        fun logError(tag: String?, msg: String?, e: Throwable?) {
            if (isLoggable(LOG_LEVEL_ERROR)) {
                Log.e(tag, msg, e)
            }
        }

        // An empty collection yields " }". Otherwise the elements are joined with ",\n" and
        // wrapped in a leading and trailing newline, so [a, b] becomes "\na,\nb\n" before it goes
        // through kotlin.text.j.b, and "}," is appended to the result.
        fun formatCollection(collection: Collection<*>): String {
            if (collection.isEmpty()) return " }"
            return kotlin.text.j.b(collection.joinToString(",\n", "\n", "\n")) + "},"
        }

        // EdgeEffect.getDistance exists from API 31; on older releases 0 is returned, which
        // callers see as no stretch.
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.distance
            } else {
                0f
            }
        }

        // Parses one control point from the split easing string; a value that is not a number
        // throws NumberFormatException from toFloat, and one outside the closed range 0..1, for
        // example 1.2, throws IllegalArgumentException with the message below.
        fun parseControlPoint(index: Int, values: Array<String>): Float {
            val value = values[index].toFloat()
            require(!(value < 0 || value > 1)) { "Motion easing control point value must be between " + "0 and 1; instead got: $value" }
            return value
        }

        // Walks up to the classifier declared directly inside a package.
        fun findOuterClass(declaration: DeclarationDescriptor): ClassifierDescriptor? {
            // Descriptors without a container give null, and so does a package fragment itself,
            // which stops the climb once it reaches package level.
            val container = declaration.containingDeclaration ?: return null
            if (declaration is PackageFragmentDescriptor) return null
            // Trace: for a method in Inner inside Outer in package p, the container Inner is not
            // directly in p, so the call recurses on Inner, whose container Outer is directly in p
            // and is returned. For a top-level class, the recursion reaches the package fragment
            // and yields null.
            if (container.containingDeclaration !is PackageFragmentDescriptor) {
                return findOuterClass(container)
            }
            return container as? ClassifierDescriptor
        }

        // Whether other lies in the given direction from source.
        fun isPastInDirection(direction: Int, source: Rect, other: Rect): Boolean {
            // Trace for FOCUS_LEFT: source spanning x 100..200 and other spanning 0..50 gives 200
            // > 50 and 100 > 0, so true; other spanning 150..250 fails both alternatives, so
            // false. The other cases mirror this with their own edges.
            return when (direction) {
                View.FOCUS_LEFT -> {
                    (source.right > other.right || source.left >= other.right) && source.left > other.left
                }

                View.FOCUS_UP -> {
                    (source.bottom > other.bottom || source.top >= other.bottom) && source.top > other.top
                }

                View.FOCUS_RIGHT -> {
                    (source.left < other.left || source.right <= other.left) && source.right < other.right
                }

                View.FOCUS_DOWN -> {
                    (source.top < other.top || source.bottom <= other.top) && source.bottom < other.bottom
                }

                else -> {
                    throw IllegalArgumentException("direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            }
        }

        // Only the prefix "name(" and a trailing ")" are checked, so "path(M0,0)" matches "path"
        // while parentheses inside are not balanced or inspected.
        fun startsWithCall(string: String, callName: String): Boolean {
            return string.startsWith("$callName(") && string.endsWith(")")
        }

        // 17, 33, 66 and 130 are the values of View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and
        // FOCUS_DOWN. The result is the space between source's leading edge and other's nearer
        // edge, clamped at 0: for LEFT with source.left 100 and other.right 60 it is 40, and with
        // other.right 120 (overlap) it is 0.
        fun getGapDistance(direction: Int, source: Rect, other: Rect): Int {
            return if (direction == 17) {
                max(0, source.left - other.right)
            } else if (direction == 33) {
                max(0, source.top - other.bottom)
            } else if (direction == 66) {
                max(0, other.left - source.right)
            } else if (direction == 130) {
                max(0, other.top - source.bottom)
            } else {
                throw IllegalArgumentException("direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Chooses the JVM type used for a parameter when comparing signatures. Its first branch
        // covers a single-parameter function named remove that is not itself a builtin, is not
        // declared in a Java class, takes a parameter mapping to JVM int, and overrides a builtin
        // whose container is StandardNames.mutableCollection and whose parameter maps to
        // java/lang/Object; there the given parameter's type is first passed through u1_2.O before
        // mapping.
        fun getRemoveParameterType(f: FunctionDescriptor, valueParameterDescriptor: ValueParameterDescriptor): JvmType {
            if (f.name.asString() == "remove" && f.valueParameters.size == 1 &&
                DescriptorUtils.propertyIfAccessor(f).containingDeclaration !is JavaClassDescriptor &&
                !KotlinBuiltIns.isBuiltIn(f)
            ) {
                val parameterType = f.original.valueParameters.single().type
                val jvmType = TypeMappingUtils.mapToJvmType(parameterType)
                if ((jvmType as? JvmPrimitive)?.jvmPrimitiveType == JvmPrimitiveType.INT) {
                    val overridden = SpecialBuiltinMembers.overriddenBuiltinFunction(f)
                    if (overridden != null) {
                        val overriddenParameterType = overridden.original.valueParameters.single().type
                        val overriddenJvmType = TypeMappingUtils.mapToJvmType(overriddenParameterType)
                        val container = overridden.containingDeclaration
                        if (DescriptorUtils.fqNameUnsafe(container) == StandardNames.mutableCollection.toUnsafe() &&
                            overriddenJvmType is JvmObject && overriddenJvmType.internalName == "java/lang/Object"
                        ) {
                            return TypeMappingUtils.mapToJvmType(u1_2.O(valueParameterDescriptor.type))
                        }
                    }
                }
            }
            // Functions with other than one parameter, and any falling out of the branch above,
            // get the plain mapping of the parameter's type.
            if (f.valueParameters.size != 1) {
                return TypeMappingUtils.mapToJvmType(valueParameterDescriptor.type)
            }
            val classDescriptor = f.containingDeclaration as? ClassDescriptor
                ?: return TypeMappingUtils.mapToJvmType(valueParameterDescriptor.type)
            val parameterClass =
                f.valueParameters.single().type.constructor.declarationDescriptor as? ClassDescriptor
            // The second u1_2.O case applies only when the containing class is a primitive type
            // class and the single parameter's class has the same fully qualified name, such as a
            // primitive class method taking its own type; everything else maps plainly.
            if (parameterClass == null || KotlinBuiltIns.getPrimitiveType(classDescriptor) == null ||
                DescriptorUtils.fqNameSafe(classDescriptor) != DescriptorUtils.fqNameSafe(parameterClass)
            ) {
                return TypeMappingUtils.mapToJvmType(valueParameterDescriptor.type)
            }
            return TypeMappingUtils.mapToJvmType(u1_2.O(valueParameterDescriptor.type))
        }

        // Measures misalignment across the direction of travel: for left or right (17, 66) it
        // compares vertical centres, for up or down (33, 130) horizontal centres. Trace for LEFT:
        // source top 0 height 100 has centre 50, dest top 80 height 40 has centre 100, giving 50.
        // Halves use integer division, so odd sizes round down.
        fun getCenterAlignedDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                17, 66 -> abs(source.top + source.height() / 2 - (dest.top + dest.height() / 2))
                33, 130 -> abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
                else -> throw IllegalArgumentException(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        fun applyParentHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // From API 31 the edge effect reports how much of the pull it consumed; on older releases
        // onPull is called and the whole deltaDistance is reported as consumed.
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.onPullDistance(deltaDistance, displacement)
            } else {
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        // Reads the PCR of a transport stream packet, or returns the unset time.
        fun readPcrFromPacket(packet: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
            // The position is reset each call, so a failed read partway through leaves no effect
            // on the next call; fewer than five bytes cannot hold the 4-byte header plus the
            // adaptation field length.
            packet.setPosition(startOfPacket)
            if (packet.bytesLeft() < 5) {
                // -9223372036854775807L is Long.MIN_VALUE + 1, the unset value returned by every
                // failure path here.
                return -9223372036854775807L
            }
            // readInt is big-endian, so the sync byte is in the top 8 bits; mask 0x800000 is the
            // transport error indicator and 0x1fff00 >> 8 is the 13-bit PID of the MPEG transport
            // stream header.
            val tsPacketHeader = packet.readInt()
            if ((tsPacketHeader and 0x800000) != 0) {
                return -9223372036854775807L
            }
            if ((tsPacketHeader and 0x1fff00) shr 8 != pcrPid) {
                return -9223372036854775807L
            }
            // Conditions are read in order and each read advances: the adaptation field control
            // bit 0x20 must be set, the adaptation field length byte must be at least 7, seven
            // bytes (flags plus six PCR bytes) must remain, and the flags byte must have the PCR
            // flag 0x10.
            if ((tsPacketHeader and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
                (packet.readUnsignedByte() and 0x10) == 16
            ) {
                val pcrBytes = ByteArray(6)
                packet.readBytes(pcrBytes, 0, 6)
                // Rebuilds the 33-bit PCR base in 90 kHz ticks: the first four bytes supply 32
                // bits shifted left by one and the top bit of the fifth supplies the last; the
                // 9-bit extension is not read. Trace: bytes 00 00 00 01 80 give (1 shl 1) or 1 =
                // 3.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                        ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                        ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                        ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                        ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        // Looks the short name up in the parent package first; if that is not a class, the parent
        // name is itself resolved as a class by recursion and the short name is looked up among
        // its inner classes. Trace for a.b.C.D: package a.b.C has no D, so a.b.C is found in
        // package a.b and D in its inner scope. A root name returns null and ends the recursion.
        fun findBuiltinClass(module: ModuleDescriptor, fqName: FqName): ClassDescriptor? {
            val lookupLocation = NoLookupLocation.FROM_BUILTINS
            if (fqName.isRoot) return null
            val packageView = module.getPackage(fqName.parent()) as PackageViewDescriptor
            val classifier = packageView.memberScope.getContributedClassifier(fqName.shortName(), lookupLocation)
            (classifier as? ClassDescriptor)?.let { return it }
            val outerClass = findBuiltinClass(module, fqName.parent())
            val innerClassifier =
                outerClass?.unsubstitutedInnerClassesScope?.getContributedClassifier(fqName.shortName(), lookupLocation)
            return innerClassifier as? ClassDescriptor
        }

        // Converts a line height to pixels for a font size already given in pixels. For sp at font
        // scale up to 1.05 the plain sp conversion is used; above that, the line height is taken
        // as a ratio of the font size in sp and multiplied by the pixel font size. Trace with
        // density 1 and font scale 2: 28px is 14sp, 20sp gives ratio about 1.43 and 40px. Em uses
        // the value directly: 1.5em at 16px gives 24px. Any other unit yields NaN.
        fun resolveLineHeight(lineHeight: TextUnit, fontSize: Float, density: Density): Float {
            val type = lineHeight.type
            val ratio: Float
            if (type == TextUnitType.Sp) {
                if (!(density.fontScale > 1.05)) {
                    return with(density) { lineHeight.toPx() }
                }
                val fontSizeSp = with(density) { fontSize.toSp() }
                ratio = lineHeight.value / fontSizeSp.value
            } else {
                if (type != TextUnitType.Em) {
                    return Float.NaN
                }
                ratio = lineHeight.value
            }
            return ratio * fontSize
        }

        // Only a decimal integer attribute is accepted; an unresolved attribute, a hex integer or
        // any other type returns defaultValue.
        fun resolveInteger(context: Context, attrResId: Int, defaultValue: Int): Int {
            val value = UiSupport.resolveAttribute(context, attrResId)
            if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                return value.data
            }
            return defaultValue
        }

        // Resolves a motion easing theme attribute: cubic-bezier(...), path(...) or an interpolator resource.
        fun resolveThemeInterpolator(context: Context, attrResId: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val easingValue = TypedValue()
            // An attribute the theme does not define falls back to defaultInterpolator;
            // resolveRefs is true, so references are followed to their final value first.
            if (!context.theme.resolveAttribute(attrResId, easingValue, true)) {
                return defaultInterpolator
            }
            // Any resolved value that is not a string throws IllegalArgumentException rather than
            // falling back to the default.
            if (easingValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            val easingString = easingValue.string.toString()
            // A string that is neither a cubic-bezier(...) nor a path(...) call is loaded as an
            // interpolator resource through the resourceId of the resolved value.
            if (!startsWithCall(easingString, "cubic-bezier") && !startsWithCall(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, easingValue.resourceId)
            }
            if (startsWithCall(easingString, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4,0,0.2,1)" yields
                // "0.4,0,0.2,1" and four parts; dropLastWhile removes trailing empty parts, so a
                // trailing comma does not add a fifth.
                val controlPoints = easingString.substring(13, easingString.length - 1)
                    .split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (controlPoints.size != 4) {
                    throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                            + controlPoints.size)
                }
                // Each point must parse and lie in 0..1; the four values feed PathInterpolator as
                // the two control points of a cubic curve from (0,0) to (1,1).
                val x1 = parseControlPoint(0, controlPoints)
                val y1 = parseControlPoint(1, controlPoints)
                val x2 = parseControlPoint(2, controlPoints)
                val y2 = parseControlPoint(3, controlPoints)
                return PathInterpolator(x1, y1, x2, y2)
            }
            if (!startsWithCall(easingString, "path")) {
                throw IllegalArgumentException("Invalid motion easing type: $easingString")
            }
            // 5 is the length of "path(", so only the path data between the parentheses reaches
            // PathParser.
            return PathInterpolator(PathParser.createPathFromPathData(easingString.substring(5, easingString.length - 1)))
        }

        @JvmStatic
        fun launchInLifecycle(viewModel: ViewModel, intent: UiIntent) {
            // The cast throws ClassCastException for a ViewModel that is not an IntentViewModel;
            // the handler runs in viewModelScope, so this returns at once and the work is
            // cancelled when the ViewModel is cleared.
            val intentViewModel = viewModel as IntentViewModel
            viewModel.viewModelScope.launch { intentViewModel.handleIntent(intent) }
        }

        /** Logs [event] through the screens' analytics (DispatchingCollector kind 3: the onboarding page shown). */
        @JvmStatic
        fun launchInLifecycle(analytics: analytics.AnalyticsViewModel, event: analytics.AnalyticsEvent) =
            analytics.launchInLifecycle(event)

        fun setForegroundColorSpan(
            spannableString: Spannable,
            color: Color,
            start: Int,
            end: Int,
        ) {
            // Color.Unspecified adds no span at all; SPAN_EXCLUSIVE_EXCLUSIVE means text inserted
            // exactly at start or end is not coloured.
            if (color != Color.Unspecified) {
                spannableString.setSpan(
                    ForegroundColorSpan(color.toArgb()), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @Composable
        @JvmStatic
        fun renderSelectionRow(
            positionProvider: PopupPositionProvider,
            tooltip: @Composable () -> Unit,
            state: TooltipState,
            focusable: Boolean,
            enableUserInput: Boolean,
            content: @Composable () -> Unit,
        ) {
            // This scope belongs to the composition and is passed to the popup so that its dismiss
            // request can launch state.dismiss.
            val scope = rememberCoroutineScope()
            Box(Modifier) {
                // The popup exists in composition only while the state says visible; the anchor
                // content is composed in every case.
                if (state.isVisible) {
                    renderPlanSection(positionProvider, state, scope, focusable, tooltip)
                }
                renderInfoBlock(enableUserInput, state, content)
            }
            // Keyed on state, so when a different state is passed or the row leaves composition,
            // onDispose runs on the state that was in use.
            DisposableEffect(state) {
                onDispose { state.onDispose() }
            }
        }

        fun setFontSizeSpan(
            spannableString: Spannable,
            fontSize: TextUnit,
            density: Density,
            start: Int,
            end: Int,
        ) {
            val type = fontSize.type
            // Sp sizes become an absolute pixel span (dip false means the size is in pixels): 14sp
            // at density 2 and font scale 1 gives 28px. Em sizes become a relative multiplier, so
            // 1.5em scales the text by 1.5; any other unit adds no span.
            if (type == TextUnitType.Sp) {
                val pxSize = with(density) { fontSize.toPx() }
                spannableString.setSpan(AbsoluteSizeSpan(pxSize.roundToInt(),
                    false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return
            }
            if (type == TextUnitType.Em) {
                spannableString.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @Composable
        @JvmStatic
        fun renderBeforeAfterImage(
            modifier: Modifier = Modifier,
            imageBefore: LoadedImage,
            imageAfter: LoadedImage,
            handleSize: Float = 30f,
            initialPosition: Float = 0.5f,
            labelVerticalBias: Float = 0.75f,
            cornerRadius: Float = 0f,
            showLabels: Boolean = true,
            dividerColor: Color = AppColors.divider,
            controller: ComparisonController? = null,
            autoPlayDurationMillis: Long = 400L,
            overlayImage: LoadedImage? = null,
            revealDurationMillis: Int = 650,
            tapAnimationDurationMillis: Int = 500,
            autoPlay: Boolean = false,
            showHint: Boolean = false,
            onImageClick: (() -> Unit)? = null,
            onAutoPlayFinished: (() -> Unit)? = null,
        ) {
            // Shared by the tap and drag handlers below to run position changes outside
            // composition.
            val scope = rememberCoroutineScope()
            // Saved across recreation so the intro sweep plays once; it starts false whenever a
            // controller is supplied, which disables the sweep.
            val autoPlayPending = rememberSaveable { mutableStateOf(autoPlay && controller == null) }
            var containerSize by remember { mutableStateOf(IntSize.Zero) }
            // The divider position as a fraction 0..1 of the width, saved with AnimatableSaver; it
            // starts at 0 with a controller and at initialPosition otherwise.
            val position = rememberSaveable(saver = AnimatableSaver) {
                Animatable(if (controller != null) 0f else initialPosition)
            }
            // derivedStateOf reads both the fraction and the measured size, so it updates when
            // either changes: 0.5 of a 1080px width gives 540px.
            val dividerX by remember { derivedStateOf { position.value * containerSize.width } }
            // Both clip shapes are rebuilt whenever dividerX changes; the start clip covers x
            // 0..dividerX and the end clip dividerX..width, so the two images meet at the divider
            // without overlapping.
            val startClip = remember(dividerX) {
                mutableStateOf(GenericShape { size, _ ->
                    moveTo(0f, 0f)
                    lineTo(dividerX, 0f)
                    lineTo(dividerX, size.height)
                    lineTo(0f, size.height)
                    close()
                })
            }
            val endClip = remember(dividerX) {
                mutableStateOf(GenericShape { size, _ ->
                    moveTo(dividerX, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    lineTo(dividerX, size.height)
                    close()
                })
            }
            // Runs at first composition and again when controller changes. The sweep goes to 0 and
            // back to initialPosition, each leg lasting autoPlayDurationMillis truncated to Int.
            // The pending flag is cleared only after both legs finish, so a sweep cancelled by
            // leaving composition plays again when the saved state is restored.
            LaunchedEffect(controller) {
                if (autoPlay && autoPlayPending.value) {
                    position.animateTo(0f, tween(autoPlayDurationMillis.toInt()))
                    position.animateTo(initialPosition, tween(autoPlayDurationMillis.toInt()))
                    autoPlayPending.value = false
                    onAutoPlayFinished?.invoke()
                }
            }
            // Animates the divider to a tapped fraction; a new animateTo on the same Animatable
            // cancels one still running, so rapid taps end at the last target.
            val onTap = remember(scope, position) {
                { target: Float ->
                    scope.launch { position.animateTo(target, tween(tapAnimationDurationMillis)) }
                    Unit
                }
            }
            BoxWithConstraints(modifier) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(cornerRadius.dp))
                        .onSizeChanged { containerSize = it }
                        .pointerInput(Unit) {
                            detectTapGestures { tap ->
                                onImageClick?.invoke()
                                // The tap position becomes a fraction of the box width: a tap at x
                                // 270 in a 1080px box targets 0.25.
                                onTap(tap.x / size.width)
                            }
                        },
                ) {
                    // Both images fill the whole box and differ only by clip, so the before image
                    // shows left of the divider and the overlay image, or the after image when
                    // there is none, shows to its right.
                    renderImage(Modifier.fillMaxSize().clip(startClip.value), imageBefore)
                    renderImage(Modifier.fillMaxSize().clip(endClip.value), overlayImage ?: imageAfter)
                    // progress is passed as a lambda so the slider reads dividerX during
                    // placement; the hint appears only when showHint is set and the sweep is no
                    // longer pending.
                    renderSliderRow(
                        progress = { dividerX },
                        isVisible = showHint && !autoPlayPending.value,
                        containerWidth = containerSize.width,
                        fraction = position.value,
                        tint = dividerColor,
                        isCompact = showLabels,
                        onDrag = { delta ->
                            scope.launch {
                                // A drag delta in pixels becomes a fraction of the width and is
                                // clamped to 0..1 without animation: 108px on a 1080px box moves
                                // the divider by 0.1.
                                position.snapTo((position.value + delta / containerSize.width).coerceIn(0f, 1f))
                            }
                        },
                    )
                }
            }
        }

        fun setLocaleSpan(
            spannableString: Spannable,
            localeList: ComposeLocaleList?,
            start: Int,
            end: Int,
        ) {
            // A null list adds no span; each Compose locale is turned into its platform Locale and
            // all of them are wrapped in one android.os.LocaleList.
            if (localeList != null) {
                val locales = localeList.map { it.platformLocale }.toTypedArray()
                spannableString.setSpan(LocaleSpan(LocaleList(*locales)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        private fun isLoggable(targetLevel: Int): Boolean {
            // Trace with the default logLevel 5: error (6) and warning (5) give true, debug (3)
            // gives false.
            return logLevel <= targetLevel
        }

        fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
            try {
                // initialize is false, so the class's static initializer does not run here; only
                // ClassNotFoundException turns into null, and other errors still propagate.
                Class.forName(fqName, false, this)
            } catch (e: ClassNotFoundException) {
                null
            }

        @Composable
        @JvmStatic
        fun renderSliderRow(
            modifier: Modifier = Modifier,
            progress: () -> Float,
            isVisible: Boolean,
            containerWidth: Int,
            handleSize: Float = 40f,
            fraction: Float,
            tint: Color,
            isCompact: Boolean,
            onDrag: (Float) -> Unit,
        ) {
            val density = LocalDensity.current
            // Measured sizes of the handle column and the hint, used to centre both horizontally
            // on the divider position.
            var handleBounds by remember { mutableStateOf(IntSize.Zero) }
            var hintBounds by remember { mutableStateOf(IntSize.Zero) }
            // Horizontal pixel offset of the handle icon: the divider position minus half the
            // handle size. Trace: width 1080, fraction 0.5, handle 40dp at density 2 (80px) gives
            // 540 - 40 = 500. It is recomputed only when fraction or containerWidth change.
            val handleOffset = remember(fraction, containerWidth) {
                (containerWidth * fraction - with(density) { handleSize.dp.toPx() } / 2).toInt()
            }
            Box(modifier) {
                Box(
                    modifier
                        .onSizeChanged { handleBounds = it }
                        .offset { IntOffset((progress() - handleBounds.width / 2f).roundToInt(), 0) }
                        .draggable(rememberDraggableState(onDrag), Orientation.Horizontal),
                ) {
                    // The compact divider fades from white at 40% of its height to transparent at
                    // 88%; the other divider is a hard split at the middle of its width, black on
                    // the left half and white on the right, because an infinite end coordinate
                    // resolves to the drawn size.
                    val dividerBrush = if (isCompact) {
                        Brush.verticalGradient(0.4f to Color.White, 0.88f to Color.Transparent)
                    } else {
                        Brush.linearGradient(
                            0.5f to Color.Black,
                            0.5f to Color.White,
                            start = Offset(0f, 0f),
                            end = Offset(Float.POSITIVE_INFINITY, 0f),
                        )
                    }
                    Box(
                        modifier
                            .shadow(4.dp)
                            .width(if (isCompact) 1.dp else 2.dp)
                            .fillMaxHeight()
                            .align(Alignment.Center)
                            .background(dividerBrush),
                    )
                    // The handle is shifted by handleOffset, then shadowed, sized and clipped to a
                    // circle on a white background, with tint applied to the painter.
                    Icon(
                        painter = painterResource(2131230944),
                        contentDescription = null,
                        modifier = modifier
                            .padding(horizontal = 20.dp)
                            .offset { IntOffset(handleOffset, 0) }
                            .shadow(6.dp, CircleShape)
                            .size(handleSize.dp)
                            .clip(CircleShape)
                            .background(Color.White),
                        tint = tint,
                    )
                }
                C1_2.b(
                    modifier
                        .onSizeChanged { hintBounds = it }
                        .offset { IntOffset((progress() - hintBounds.width / 2f).roundToInt(), handleOffset - hintBounds.height) },
                    isVisible,
                ) {
                    renderHeadline()
                }
            }
        }

        fun logVerbose(
            tag: String?,
            msg: String?,
        ) {
            // As with the other single-message log calls, a null msg throws only when verbose
            // logging is enabled.
            if (isLoggable(LOG_LEVEL_VERBOSE)) {
                Log.v(tag, msg!!)
            }
        }

        fun createDensity(context: Context): Density {
            // Both factors come from the context's current resources, so conversions match the
            // active configuration: with density 2.75 and font scale 1.3, 10sp converts to
            // 35.75px.
            val fontScale = context.resources.configuration.fontScale
            return Density(context.resources.displayMetrics.density, fontScale)
        }

        // Finds vertically scrollable semantics nodes below fromNode, depth first.
        fun collectScrollableNodes(
            fromNode: SemanticsNode,
            depth: Int,
            onCandidate: (ScrollCaptureCandidate) -> Unit,
        ) {
            // An explicit stack replaces recursion over plain nodes; removing from the end makes
            // it last-in, first-out, so the last child pushed is visited first.
            val nodes = mutableVectorOf<SemanticsNode>()
            nodes.addAll(nodes.size, fromNode.getChildren(false, false))
            while (nodes.size != 0) {
                val node = nodes.removeAt(nodes.size - 1)
                // Hidden and disabled nodes are skipped together with their whole subtree, since
                // their children are never pushed.
                if (SemanticsChecks.isHidden(node)) continue
                val config = node.unmergedConfig
                if (SemanticsProperties.Disabled in config) continue
                // A node without a coordinator stops the whole search with IllegalStateException.
                val coordinator = node.findCoordinatorToGetBounds()
                    ?: error("Expected semantics node to have a coordinator.")
                val bounds = RectRounding.toIntRect(coordinator.boundsInWindow())
                // Nodes whose window bounds round to zero width or height are dropped along with
                // their subtrees, e.g. left 10 and right 10.
                if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) continue
                val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
                val verticalRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                // A node counts only if it can scroll by offset and has a vertical range with a
                // positive maximum. Its subtree is then searched by recursion at the next depth,
                // so nested scrollers report larger depths, and its children are not pushed onto
                // this stack, so no node is visited twice.
                if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0f) {
                    val childDepth = depth + 1
                    onCandidate(ScrollCaptureCandidate(node, childDepth, bounds, coordinator))
                    collectScrollableNodes(node, childDepth, onCandidate)
                    continue
                }
                // Nodes that are not candidates pass their children on at the same depth.
                nodes.addAll(nodes.size, node.getChildren(false, false))
            }
        }

        @Composable
        fun renderImage(modifier: Modifier, image: LoadedImage) {
            // The aspect ratio is the bitmap's width over its height, so a 4000 x 3000 bitmap gets
            // 1.333 and is drawn with ContentScale.Fit inside that box.
            val bitmap = image.bitmap
            BitmapImage(
                bitmap,
                modifier.aspectRatio(bitmap.asAndroidBitmap().width.toFloat() / image.bitmap.asAndroidBitmap().height),
                ContentScale.Fit,
                0f,
            )
        }

        fun logWarning(
            tag: String?,
            msg: String?,
        ) {
            // A null msg throws only when warnings are enabled.
            if (isLoggable(LOG_LEVEL_WARNING)) {
                Log.w(tag, msg!!)
            }
        }

        @Composable
        @JvmStatic
        fun renderLabelText(modifier: Modifier, bottomOffset: Float, text: String, onClick: () -> Unit) {
            val horizontalPadding = 12f
            // The outer padding is applied before the background, so it acts as a margin: with
            // bottomOffset 10 the pill sits 22dp from the top and the bottom. The pill is black at
            // 20% alpha, clickable without a ripple, and the inner padding sets the text's own
            // spacing.
            Text(
                text,
                modifier
                    .padding(horizontal = horizontalPadding.dp, vertical = (horizontalPadding + bottomOffset).dp)
                    .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(percent = 50))
                    .clip(RoundedCornerShape(percent = 50))
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                        )
                    }
                    .padding(horizontal = horizontalPadding.dp, vertical = 8.dp),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        @JvmStatic
        fun wrapWithParam(function: (IntentParam) -> Unit, param: IntentParam): () -> Unit = { function(param) }

        @Composable
        @JvmStatic
        fun renderOptionCard(
            modifier: Modifier,
            title: String,
            price: String,
            detail: String,
            badgeValue: Int?,
            isSelected: Boolean,
            onClick: () -> Unit,
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed = remember { mutableStateOf(false) }
            // Tracks whether the card is pressed from the same interaction source the click
            // handler uses; both release and cancel clear the flag, and other interactions leave
            // it unchanged.
            LaunchedEffect(interactionSource) {
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> isPressed.value = true
                        is PressInteraction.Release, is PressInteraction.Cancel -> isPressed.value = false
                    }
                }
            }
            // The border is black while the card is selected or pressed and AppColors.border
            // otherwise; since indication is null, this border is the only press feedback.
            val borderColor = remember(isSelected, isPressed.value) {
                mutableStateOf(if (!isSelected && !isPressed.value) AppColors.border else Color.Black)
            }
            // The card row is pushed down by half the badge height (11dp), so a badge aligned to
            // the top end sits across the card's top border.
            val badgeHeight = 22f
            Box(modifier) {
                Row(
                    modifier = Modifier
                        .padding(top = (badgeHeight / 2).dp)
                        .fillMaxWidth()
                        .height(64.dp)
                        .clip(AppShapes.card)
                        .border(2.dp, borderColor.value, AppShapes.card)
                        .padding(horizontal = 24.dp)
                        .composed {
                            clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        title,
                        Modifier.padding(end = 2.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(price, color = AppColors.textSecondary, fontSize = 16.sp)
                    // The weighted spacer takes the leftover width, which pushes detail against
                    // the end edge.
                    Spacer(Modifier.weight(1f))
                    Text(detail, color = AppColors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.End)
                }
                // Any non-null badgeValue shows the badge, including 0; it is formatted into a
                // string resource as text.
                if (badgeValue != null) {
                    val badgePadding = 8f
                    Box(
                        Modifier
                            .height(badgeHeight.dp)
                            .padding(end = 52.dp)
                            .clip(RoundedCornerShape(badgePadding.dp))
                            .background(Color.Black)
                            .padding(horizontal = badgePadding.dp)
                            .align(Alignment.TopEnd),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(stringResource(2131952211, badgeValue.toString()), color = Color.White, fontSize = 12.sp)
                    }
                }
            }
        }

        // Finds the class loader of a thread named "GmsDynamite" in a thread group named
        // "dynamiteLoader" below the main thread's group, creating and starting the group or
        // thread when missing, and caches the result. @Synchronized on the companion serialises
        // callers. If the loader read is null, nothing is cached and a later call rereads it from
        // the cached thread.
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var thread = dynamiteLoaderThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    val mainGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainGroup != null) {
                        // Locking on Void's class object serialises this search with any other
                        // code in the process that locks the same object, not only with callers of
                        // this method.
                        synchronized(Void::class.java) {
                            try {
                                // The group and thread counts are estimates from the platform; the
                                // arrays are sized from them and filled by enumerate.
                                val groupCount = mainGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                mainGroup.enumerate(groups)
                                var loaderGroup: ThreadGroup? = null
                                for (i in 0 until groupCount) {
                                    val group = groups[i]!!
                                    if ("dynamiteLoader" == group.name) {
                                        loaderGroup = group
                                        break
                                    }
                                }
                                if (loaderGroup == null) {
                                    loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                }
                                val threadCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                loaderGroup.enumerate(threads)
                                for (i in 0 until threadCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    // The created thread starts with a null context class loader,
                                    // so a read right after start can yield null.
                                    val created = GmsDynamiteThread(loaderGroup, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    dynamiteLoaderThread = thread
                }
                if (thread != null) {
                    // The context class loader is read under the thread's own monitor, and a
                    // SecurityException here leaves the loader null.
                    synchronized(thread) {
                        try {
                            loader = thread.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        @Composable
        @JvmStatic
        fun renderVideoPlayer(videoUri: Uri) {
            // Forwards videoUri to UiSupport.VideoPlayer with the other three arguments fixed.
            UiSupport.VideoPlayer(null, videoUri, false, false)
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun renderPeriodDialog(
            isMonthlySelected: Boolean,
            title: String,
            monthlyPrice: String,
            yearlyPrice: String,
            discountPercent: Int?,
            onPeriodChange: (Boolean) -> Unit,
            onDismiss: () -> Unit,
        ) {
            // Remembered without a key, so later changes to isMonthlySelected do not reset it.
            val selected = remember { mutableStateOf(isMonthlySelected) }
            // One tap records the choice, notifies the caller and closes the sheet, in that order.
            val onSelect = remember(onPeriodChange) {
                { monthly: Boolean ->
                    selected.value = monthly
                    onPeriodChange(monthly)
                    onDismiss()
                }
            }
            // Dismissing the sheet without choosing calls only onDismiss, so onPeriodChange is not
            // called.
            ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
                Column(Modifier.padding(horizontal = 24.dp)) {
                    Text(title, color = Color.Black, fontSize = 18.sp)
                    Text(monthlyPrice, Modifier.padding(vertical = 12.dp).clickable { onSelect(true) }, color = Color.Black)
                    // With a discount the yearly line reads, for example, "$49.99  -40%"; with
                    // none it shows the price alone.
                    Text(
                        if (discountPercent != null) "$yearlyPrice  -$discountPercent%" else yearlyPrice,
                        Modifier.padding(vertical = 12.dp).clickable { onSelect(false) },
                        color = Color.Black,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun renderFreeTrialScreen(
            showBackButton: Boolean,
            videoUri: Uri,
            plan: PlanOffer?,
            selectedPlan: PlanOffer?,
            isLoading: Boolean,
            discountPercent: Int?,
            isFreeTrialChecked: Boolean,
            isYearlySelected: Boolean,
            isRestoring: Boolean,
            title: String,
            onFreeTrialCheckChange: (Boolean) -> Unit,
            onPeriodChange: (Boolean) -> Unit,
            onBackClick: () -> Unit,
            onContinueClick: () -> Unit,
        ) {
            // Fixed list of six features built once per composition from resource id pairs.
            val features = remember {
                listOf(
                    Feature(2131231308, 2131952140),
                    Feature(2131231310, 2131952142),
                    Feature(2131231306, 2131952138),
                    Feature(2131231311, 2131952143),
                    Feature(2131231307, 2131952139),
                    Feature(2131231309, 2131952141),
                )
            }
            // The video player is emitted before the overlay box, as a sibling in the caller's
            // layout rather than inside it.
            renderVideoPlayer(videoUri)
            Box(Modifier.fillMaxSize()) {
                // The close button sits at zIndex 3 in the top end corner and is passed to C1_2.b
                // together with showBackButton.
                C1_2.b(
                    Modifier.zIndex(3f).padding(top = 30.dp, end = 16.dp).align(Alignment.TopEnd),
                    showBackButton,
                ) {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                }
                Box(Modifier.fillMaxWidth().align(Alignment.BottomStart).zIndex(3f)) {
                    // trialDays is null when there is no selected plan or it has no free trial,
                    // and that null is passed on.
                    val trialDays = selectedPlan?.freeTrial?.days
                    // A remembered wrapper that calls onContinueClick, recreated only when that
                    // callback changes.
                    val onContinue = remember(onContinueClick) { { onContinueClick() } }
                    u1_2.m(
                        features, plan, selectedPlan, isLoading, trialDays, discountPercent, isFreeTrialChecked,
                        isYearlySelected, title, isRestoring, onFreeTrialCheckChange, onPeriodChange, onContinue,
                    )
                }
            }
        }

        fun packTextRange(start1: Int, end1: Int):
                Long {
            // Negative ends throw IllegalArgumentException instead of being packed.
            if (start1 < 0 || end1 < 0) {
                throw IllegalArgumentException("start and end cannot be negative. [start: $start1, end: $end1]")
            }
            // start goes into the high 32 bits and end into the low 32: (3, 7) packs to 3 shl 32
            // or 7 = 12884901895.
            return run {
                val start = start1.toLong() shl 32
                val end = end1.toLong() and 0xFFFFFFFFL
                start or end
            }
        }

        // Speech bubble with a pointer arrow at the bottom.
        @Composable
        @JvmStatic
        fun renderHeadline(
            modifier: Modifier = Modifier,
            cornerRadius: Float = 6f,
            arrowOffset: Float = 20f,
            arrowHeight: Float = 14f,
        ) {
            val density = LocalDensity.current
            // Remembered without keys, so the outline uses the density and sizes of the first
            // composition. The top corners are straight chamfers, the bottom corners are square,
            // and the arrow base spans arrowOffset plus or minus cornerRadius with its tip at the
            // bottom edge. Trace with defaults at density 2 and height 100px: corner 12px, body
            // bottom 72px, arrow base from x 52 to 28, tip at (40, 100).
            val bubbleShape = remember {
                val cornerPx = with(density) { cornerRadius.dp.toPx() }
                val arrowOffsetPx = with(density) { arrowOffset.dp.toPx() }
                val arrowHeightPx = with(density) { arrowHeight.dp.toPx() }
                GenericShape { size, _ ->
                    val bodyBottom = size.height - arrowHeightPx
                    moveTo(cornerPx, 0f)
                    lineTo(size.width - cornerPx, 0f)
                    lineTo(size.width, cornerPx)
                    lineTo(size.width, bodyBottom)
                    lineTo(arrowOffsetPx + cornerPx, bodyBottom)
                    lineTo(arrowOffsetPx, size.height)
                    lineTo(arrowOffsetPx - cornerPx, bodyBottom)
                    lineTo(0f, bodyBottom)
                    lineTo(0f, cornerPx)
                    close()
                }
            }
            val verticalPadding = 8f
            val horizontalPadding = 16f
            // The minimum width (arrowOffset + cornerRadius, 26dp with defaults) keeps the arrow's
            // right base inside the bubble, and the extra arrowHeight of bottom padding keeps the
            // text in the body above the arrow.
            Text(
                stringResource(2131951713),
                modifier
                    .defaultMinSize(minWidth = (arrowOffset + cornerRadius).dp)
                    .clip(bubbleShape)
                    .background(Color.White)
                    .padding(
                        start = horizontalPadding.dp,
                        top = verticalPadding.dp,
                        end = horizontalPadding.dp,
                        bottom = (verticalPadding + arrowHeight).dp,
                    ),
                color = Color.Black,
                fontWeight = FontWeight.SemiBold,
            )
        }

        @Composable
        @JvmStatic
        fun renderPlanSection(
            positionProvider: PopupPositionProvider,
            state: TooltipState,
            scope: CoroutineScope,
            focusable: Boolean,
            tooltip: @Composable () -> Unit,
        ) {
            val tooltipDescription = stringResource(2131952338)
            // A dismiss request launches state.dismiss only while the tooltip is visible;
            // focusable is passed through to the popup properties.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = remember(state, scope) {
                    { if (state.isVisible) scope.launch { state.dismiss() } }
                },
                properties = PopupProperties(focusable = focusable),
            ) {
                // The assertive live region and pane title let accessibility services announce the
                // tooltip when it appears.
                Box(
                    Modifier.semantics {
                        liveRegion = LiveRegionMode.Assertive
                        paneTitle = tooltipDescription
                    },
                ) {
                    tooltip()
                }
            }
        }

        @Composable
        fun BoxScope.renderFooterButton(badgeResId: Int?, titleResId: Int, onContinue: () -> Unit) {
            // A BoxScope receiver is needed so the column can align to the bottom centre of the
            // enclosing box, drawn at zIndex 3.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 48.dp)
                    .align(Alignment.BottomCenter)
                    .zIndex(3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (badgeResId != null) {
                    // Upper-casing with Locale.ENGLISH keeps the mapping independent of the device
                    // locale, which would otherwise change letters such as i under Turkish rules.
                    val badgeText = stringResource(badgeResId).uppercase(Locale.ENGLISH)
                    Text(
                        badgeText,
                        Modifier
                            .padding(horizontal = 8.dp)
                            .background(AppColors.badgeBackground, RoundedCornerShape(percent = 50))
                            .padding(horizontal = 15.dp, vertical = 6.dp),
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                val titlePadding = 8f
                Text(
                    stringResource(titleResId),
                    Modifier
                        .padding(start = titlePadding.dp, top = titlePadding.dp, end = titlePadding.dp)
                        .fillMaxWidth(),
                    color = Color.White,
                    fontSize = 37.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                // The continue button is always enabled and calls onContinue directly.
                PrimaryButton(
                    text = stringResource(2131951765),
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth().height(56.dp),
                    fontSize = 18.sp,
                    enabled = true,
                    onClick = onContinue,
                )
            }
        }

        @Composable
        fun renderInfoBlock(enableUserInput: Boolean, state: TooltipState, content: @Composable () -> Unit) {
            var modifier: Modifier = Modifier
            val scope = rememberCoroutineScope()
            val longPressLabel = stringResource(2131952339)
            // Without user input enabled, no gestures or semantics are attached and the content
            // renders as is.
            if (enableUserInput) {
                modifier = modifier
                    .pointerInput(state) {
                        // coroutineScope ties the launched show calls to this pointer-input
                        // coroutine, so they are cancelled when the state key changes or the
                        // element leaves composition.
                        coroutineScope {
                            detectTapGestures(onLongPress = { launch { state.show() } })
                        }
                    }
                    .pointerInput(state) {
                        coroutineScope {
                            awaitPointerEventScope {
                                while (true) {
                                    // Hover handling: a pointer entering shows the tooltip and
                                    // leaving dismisses it; show is launched because it suspends,
                                    // which keeps this loop reading events.
                                    val event = awaitPointerEvent()
                                    if (event.type == PointerEventType.Enter) {
                                        launch { state.show() }
                                    } else if (event.type == PointerEventType.Exit) {
                                        state.dismiss()
                                    }
                                }
                            }
                        }
                    }
            }
            val anchorModifier = if (enableUserInput) {
                // Merges the content's semantics into one node and exposes a labelled long-click
                // action that shows the tooltip; returning true reports the action as handled.
                modifier.semantics(mergeDescendants = true) {
                    onLongClick(label = longPressLabel) {
                        scope.launch { state.show() }
                        true
                    }
                }
            } else {
                modifier
            }
            Box(anchorModifier) {
                content()
            }
        }

        @Composable
        @JvmStatic
        fun renderZoomableImage(
            modifier: Modifier,
            maxWidth: Float,
            maxHeight: Float,
            maxZoom: Float = 30f,
            imageSize: Size,
            image: LoadedImage? = null,
            minZoom: Float = 1f,
            tapZoom: Float = maxZoom / 6f,
            doubleTapZoom: Float = maxZoom / 1.75f,
            animationDurationMillis: Int = 650,
            content: @Composable (ZoomTransform) -> Unit,
        ) {
            // Scale and pan offset survive recreation through rememberSaveable; the offset needs
            // OffsetSaver because Offset cannot be saved by default.
            val scale = rememberSaveable { mutableFloatStateOf(1f) }
            val offset = rememberSaveable(stateSaver = OffsetSaver) { mutableStateOf(Offset.Zero) }
            // A pending zoom request as (point, target scale), consumed by the effect below and
            // set back to null when done.
            val pendingZoom = remember { mutableStateOf<Pair<Offset, Float>?>(null) }
            // Largest size with the image's aspect ratio that fits into maxWidth x maxHeight.
            val fittedSize = remember(imageSize, maxWidth, maxHeight) {
                // Trace: a 4000 x 3000 image (ratio 1.333) in 1080 x 1920 is wider than the box,
                // so width 1080 and height 810; a 3000 x 4000 image (0.75) in 1080 x 1080 is
                // taller, so width 810 and height 1080.
                val imageRatio = imageSize.width / imageSize.height
                val width: Float
                val height: Float
                if (imageRatio >= maxWidth / maxHeight) {
                    val fittedHeight = maxWidth / imageRatio
                    height = if (fittedHeight > maxHeight) maxHeight else fittedHeight
                    width = maxWidth
                } else {
                    val fittedWidth = imageRatio * maxHeight
                    width = if (fittedWidth > maxWidth) maxWidth else fittedWidth
                    height = maxHeight
                }
                Size(width, height)
            }
            // Runs at first composition and whenever image changes, queueing a zoom back to
            // minZoom centred on the fitted size.
            LaunchedEffect(image) {
                pendingZoom.value = Offset(fittedSize.width / 2f, fittedSize.height / 2f) to minZoom
            }
            val request = pendingZoom.value
            // Keyed on the request object, so a new request cancels an animation still running and
            // starts from whatever scale it reached. An animation ending at or below minZoom also
            // resets the pan offset, and clearing the request relaunches this effect with null,
            // which returns at once.
            LaunchedEffect(request) {
                val (_, targetScale) = request ?: return@LaunchedEffect
                animate(scale.floatValue, targetScale, animationSpec = tween(animationDurationMillis)) { value, _ ->
                    scale.floatValue = value
                }
                if (targetScale <= minZoom) {
                    offset.value = Offset.Zero
                }
                pendingZoom.value = null
            }
            val density = LocalDensity.current
            // The box size in dp is scale times fitted pixels divided by density: scale 2 on 810px
            // at density 2.625 gives about 617dp, which is 1620px.
            Box(
                modifier
                    .width((scale.floatValue * fittedSize.width / density.density).dp)
                    .height((scale.floatValue * fittedSize.height / density.density).dp)
                    .clip(RectangleShape)
                    .pointerInput(fittedSize) {
                        // Double taps cycle through three levels: below tapZoom (5 with the
                        // default maxZoom 30) go to tapZoom, below doubleTapZoom (about 17.14) go
                        // there, otherwise back to minZoom.
                        detectTapGestures(onDoubleTap = { tap ->
                            val current = scale.floatValue
                            val target = when {
                                current < tapZoom -> tapZoom
                                current < doubleTapZoom -> doubleTapZoom
                                else -> minZoom
                            }
                            pendingZoom.value = tap to target
                        })
                    }
                    .pointerInput(fittedSize) {
                        // Pinch multiplies the scale and clamps it to minZoom..maxZoom, while pan
                        // is added to the offset without limits; both handlers restart when the
                        // fitted size changes.
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale.floatValue = (scale.floatValue * zoom).coerceIn(minZoom, maxZoom)
                            offset.value += pan
                        }
                    },
            ) {
                // The size handed to content is the scaled size clamped to the maximum per axis:
                // scale 2 on 1080 x 810 inside 1080 x 1920 gives 1080 x 1620.
                val transform = remember(scale.floatValue, fittedSize, offset.value) {
                    val scaledWidth = fittedSize.width * scale.floatValue
                    val scaledHeight = fittedSize.height * scale.floatValue
                    ZoomTransform(
                        offset.value,
                        IntSize(
                            (if (scaledWidth > maxWidth) maxWidth else scaledWidth).toInt(),
                            (if (scaledHeight > maxHeight) maxHeight else scaledHeight).toInt(),
                        ),
                        scale.floatValue,
                    )
                }
                content(transform)
            }
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        fun <T> asListenableFuture(deferred: Deferred<T>): SafeFuture<T> =
            TypeMappingUtils.getFuture { completer ->
                deferred.invokeOnCompletion { cause ->
                    when (cause) {
                        // A normal completion passes the value on; a cancellation cause, which
                        // covers coroutine cancellation since it subclasses CancellationException,
                        // cancels the future, and any other cause fails it.
                        null -> completer.set(deferred.getCompleted())
                        is CancellationException -> completer.setCancelled()
                        else -> completer.setException(cause)
                    }
                }
                deferred.toString()
            }

        suspend fun <T> awaitTask(task: Task<T>): T {
            // A task that is already complete is answered without suspending: its exception is
            // thrown first, then cancellation becomes CancellationException, else the result is
            // returned.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // The listener runs on DirectExecutor, so it executes on the thread that completes the
            // task. No cancellation handler is registered, so cancelling the awaiting coroutine
            // does not cancel the task, and the listener's later resume of the cancelled
            // continuation is ignored.
            return suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener(DirectExecutor.INSTANCE) { completed ->
                    val exception = completed.exception
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else if (completed.isCanceled) {
                        continuation.cancel()
                    } else {
                        continuation.resume(completed.result)
                    }
                }
            }
        }

        // Whether candidate beats bestCandidate for focus in the given direction.
        fun isBestCandidate(
            direction: Int,
            source: Rect,
            candidate: Rect,
            bestCandidate: Rect,
        ): Boolean {
            // The candidate can win only if it overlaps source's beam while the current best does
            // not; the direction is validated first, inside isInBeamOverlap.
            val candidateInBeam = isInBeamOverlap(direction, source, candidate)
            if (isInBeamOverlap(direction, source, bestCandidate) || !candidateInBeam) {
                return false
            }
            // A best candidate that is not wholly beyond source's leading edge loses outright; for
            // left and right a best candidate outside the beam also loses.
            val bestCandidateNotPast = when (direction) {
                View.FOCUS_LEFT -> source.left < bestCandidate.right
                View.FOCUS_UP -> source.top < bestCandidate.bottom
                View.FOCUS_RIGHT -> source.right > bestCandidate.left
                View.FOCUS_DOWN -> source.bottom > bestCandidate.top
                else -> throw IllegalArgumentException("direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (bestCandidateNotPast) {
                return true
            }
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                return true
            }
            // For up and down, the candidate wins if its gap is smaller than the distance to the
            // best candidate's far edge, at least 1. Trace for FOCUS_DOWN: source bottom 100,
            // candidate top 120 gives gap 20; best bottom 300 gives 200, and 20 < 200, so true.
            val candidateGapDistance = getGapDistance(direction, source, candidate)
            val bestCandidateFarEdge = when (direction) {
                View.FOCUS_LEFT -> source.left - bestCandidate.left
                View.FOCUS_UP -> source.top - bestCandidate.top
                View.FOCUS_RIGHT -> bestCandidate.right - source.right
                View.FOCUS_DOWN -> bestCandidate.bottom - source.bottom
                else -> throw IllegalArgumentException("direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return candidateGapDistance < max(1, bestCandidateFarEdge)
        }

        fun isInBeamOverlap(direction: Int, source: Rect, other: Rect): Boolean {
            return when (direction) {
                // Edges are inclusive, so touching counts as overlap: for LEFT with source
                // spanning y 100..200, other spanning 200..300 gives 200 >= 100 and 200 <= 200, so
                // true.
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    other.bottom >= source.top && other.top <= source.bottom
                }

                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    other.right >= source.left && other.left <= source.right
                }

                else -> {
                    throw IllegalArgumentException("direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            }
        }

        // Clamps both ends of a packed text range into 0..maxValue.
        fun coerceTextRange(maxValue: Int, range: Long): Long {
            // The start comes from the high 32 bits via an arithmetic shift and the end from the
            // low 32 bits, so either can come back negative, and both are clamped into 0..maxValue
            // on their own, keeping a reversed range reversed. Trace with maxValue 5: (3, 9)
            // becomes (3, 5) and is repacked; a range already inside is returned unchanged.
            val start = (range shr 32).toInt()
            val end = (range and 0xFFFFFFFFL).toInt()
            var coercedStart = if (start < 0) 0 else start
            if (coercedStart > maxValue) coercedStart = maxValue
            var coercedEnd = if (end >= 0) end else 0
            if (coercedEnd > maxValue) coercedEnd = maxValue
            if (coercedStart == start && coercedEnd == end) {
                return range
            }
            return packTextRange(coercedStart, coercedEnd)
        }

        fun composableDestination(
            builder: NavGraphBuilder,
            route: String,
            arguments: List<NamedNavArgument>,
            deepLinks: List<NavDeepLink>,
            enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
            exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
            popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
            popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        ) {
            // The destination is built against the ComposeNavigator registered in the builder's
            // provider, with route and content passed through.
            val destination = ComposeNavigatorDestinationBuilder(
                builder.provider.getNavigator(ComposeNavigator::class.java),
                route,
                content,
            )
            // Arguments and deep links are added in list order; an empty list adds none.
            for (argument in arguments) {
                destination.argument(argument.name, argument.argument)
            }
            for (deepLink in deepLinks) {
                destination.deepLink(deepLink)
            }
            // Pop transitions default to the enter and exit transitions through the parameter
            // defaults, and a null value leaves that transition unset on the destination.
            destination.enterTransition = enterTransition
            destination.exitTransition = exitTransition
            destination.popEnterTransition = popEnterTransition
            destination.popExitTransition = popExitTransition
            // The destination is added to the graph only after every property is set.
            builder.destination(destination)
        }

        fun logDebug(
            tag: String?,
            msg: String?,
        ) {
            // A null msg throws only when debug logging is enabled; with the default threshold of
            // 5 this call logs nothing.
            if (isLoggable(LOG_LEVEL_DEBUG)) {
                Log.d(tag, msg!!)
            }
        }

        /** The composition's context (LocalContext.current). */
        @JvmStatic
        fun currentContext(composer: androidx.compose.runtime.Composer): android.content.Context =
            app.support.composeValue(composer) { androidx.compose.ui.platform.LocalContext.current }

        /** The animation composition of [spec] (rememberLottieComposition). */
        @JvmStatic
        fun rememberComposition(spec: app.lottie.RawResSpec, composer: androidx.compose.runtime.Composer): app.lottie.CompositionResult =
            app.support.composeValue(composer) { com.airbnb.lottie.compose.rememberLottieComposition(spec) }

        /** The paywall's compact layout (a premium user's: the max plan). */
        @JvmStatic
        fun CompactPaywall(
            closeShown: Boolean,
            trialOn: Boolean,
            price: String?,
            onTrialToggle: Function1<*, *>,
            openTerms: Function0<*>,
            openPrivacy: Function0<*>,
            onClose: Function0<*>,
            onPurchase: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) = app.paywall.screens.CompactPaywallContent(closeShown, trialOn, price, onTrialToggle, openTerms, openPrivacy, onClose, onPurchase, composer)
    }
}
