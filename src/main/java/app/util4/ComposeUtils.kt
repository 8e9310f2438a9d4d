package app.util4

import analytics.AnalyticsEvent
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ComposableFunction
import intents.ActionDispatcher
import app.common.DismissContent
import app.common.ConditionalContainer
import app.database.DatabaseBuilder
import app.hex.HexChars
import app.image.loadUrlImage
import app.interaction.trackInteractions
import app.node.BoundedNode
import app.ui2.DoubleTapZoomHandler
import app.ui2.OffsetSaver
import app.ui2.ZoomGestureHandler
import app.ui2.ZoomState
import app.ui2.zoomStateOf
import app.ui2.animateZoomTarget
import app.ui2.applyZoomRequest
import app.util.dispatch.FeatureEntry
import app.util.dispatch.FeatureFlags
import app.zoom.ZoomRequest
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import kotlin.math.pow

object ComposeUtils {
    const val ZERO = 0

    @JvmStatic
    @Composable
    fun showDismissible(onDismiss: () -> Unit) {
        ConditionalContainer(
            onDismiss = onDismiss,
            content = { DismissContent(onDismiss) }
        )
    }

    /**
     * Piecewise sRGB decode: a linear segment up to 0.04045, then the 2.4 power curve. Example:
     * 0.5 maps to about 0.214.
     */
    fun srgbToLinear(l: Float) =
        if (l <= 0.04045f) l / 12.92f else (((l + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble())).toFloat()

    /**
     * Inverse of srgbToLinear, with its linear segment below 0.0031308. Example: 0.5 maps to about
     * 0.735.
     */
    fun linearToSrgb(u: Float) =
        if (u <= 0.0031308f) u * 12.92f else
            (u.toDouble().pow((1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()

    @Composable
    fun hostGlSurface(onGLSurfaceViewCreated: (GLSurfaceView) -> Unit) {
        AndroidView(
            factory = { context -> GLSurfaceView(context).also(onGLSurfaceViewCreated) },
            modifier = Modifier.fillMaxSize()
        )
    }

    @Composable
    fun aspectRatioContent(
        modifier: Modifier,
        screenWidth: Float,
        screenHeight: Float,
        scale: Float = 30f,
        ratio: Size,
        coroutineScope: ZoomRequest? = null,
        defaultScale: Float = 1f,
        maxScale: Float = scale / 6f,
        minScale: Float = scale / 1.75f,
        duration: Int = 650,
        content: @Composable (ZoomState) -> Unit
    ) {
        // Scale and offset are saveable, so they survive recreation. The pending target in
        // observedState5 does not.
        val scale3 = rememberSaveable { mutableFloatStateOf(1f) }
        val offset3 = rememberSaveable(stateSaver = OffsetSaver) { mutableStateOf(Offset.Zero) }
        val observedState5 = remember { mutableStateOf<Pair<Float, Offset>?>(null) }

        // The image size that fits the screen while keeping the aspect ratio of [ratio].
        val imageSize = remember(screenWidth, ratio, screenHeight) {
            // Fits ratio inside the screen. Example: ratio 16x9 on a 1080x1920 screen gives
            // 1080x607.5, since the aspect 1.78 is at least 0.5625.
            val currentAspect = ratio.width / ratio.height
            if (currentAspect >= screenWidth / screenHeight) {
                val newHeight = screenWidth / currentAspect
                Size(screenWidth, if (newHeight > screenHeight) screenHeight else newHeight)
            } else {
                val newWidth = currentAspect * screenHeight
                Size(if (newWidth > screenWidth) screenWidth else newWidth, screenHeight)
            }
        }

        LaunchedEffect(coroutineScope) {
            applyZoomRequest(
                coroutineScope,
                screenWidth,
                imageSize,
                screenHeight,
                ratio,
                defaultScale,
                scale,
                observedState5
            )
        }

        // Each new target restarts the animation, and any animation still running is cancelled.
        LaunchedEffect(observedState5.value) {
            animateZoomTarget(
                duration,
                coroutineScope,
                observedState5,
                scale3,
                offset3,
                imageSize,
                screenWidth,
                screenHeight
            )
        }

        // The sizes here are in pixels, so dividing by density gives the dp that .dp expects.
        Box(
            modifier
                .width((scale3.floatValue * imageSize.width / LocalDensity.current.density).dp)
                .height((scale3.floatValue * imageSize.height / LocalDensity.current.density).dp)
                .clip(RectangleShape)
                .pointerInput(
                    imageSize,
                    ZoomGestureHandler(
                        maxScale,
                        minScale,
                        defaultScale,
                        imageSize,
                        screenWidth,
                        screenHeight,
                        scale3,
                        observedState5,
                        offset3,
                        ratio
                    )
                )
                .pointerInput(
                    imageSize,
                    DoubleTapZoomHandler(
                        defaultScale,
                        scale,
                        scale3,
                        offset3,
                        imageSize,
                        screenWidth,
                        screenHeight
                    )
                )
        ) {
            // The visible size is the scaled image clamped to the screen in each dimension. Offset
            // and scale are passed through unchanged.
            val zoomState = remember(scale3.floatValue, imageSize, offset3.value) {
                val scaledWidth = imageSize.width * scale3.floatValue
                val scaledHeight = imageSize.height * scale3.floatValue
                zoomStateOf(
                    offset3.value,
                    IntSize(
                        (if (scaledWidth > screenWidth) screenWidth else scaledWidth).toInt(),
                        (if (scaledHeight > screenHeight) screenHeight else scaledHeight).toInt()
                    ),
                    imageSize,
                    scale3.floatValue
                )
            }
            content(zoomState)
        }
    }

    // Whether [position] (in root coordinates) lies inside the laid-out bounds of [node].
    fun isInBounds(node: BoundedNode, position: Offset): Boolean {
        // Both attachment checks must pass before requireLayoutNode and localToRoot are used. A
        // detached node gives false. Points on any edge count as inside.
        if (node.node.isAttached) {
            val coordinator = node.requireLayoutCoordinates()
            if (coordinator.isAttached) {
                val topLeft = coordinator.localToRoot(Offset.Zero)
                val size = node.size
                val bottom = size.height + topLeft.y
                if (topLeft.x <= position.x && position.x <= size.width + topLeft.x) {
                    if (topLeft.y <= position.y && position.y <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * With byteCount 0 the result is true. Callers must keep both ranges inside the arrays, or the
     * indexing throws.
     */
    fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Checks the range without computing offset + byteCount, which could overflow. OR-ing
        // offset and byteCount is negative when either one is. Example: size=10, offset=4,
        // byteCount=7 throws, because 10 - 4 = 6 < 7.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    // Keeps a boolean state that follows the interactions of [interactionSource].
    @Composable
    fun collectInteractionState(interactionSource: InteractionSource): MutableState<Boolean> {
        // Not keyed, so the same state object survives a change of interactionSource. Only the
        // tracking restarts.
        val isActive = remember { mutableStateOf(false) }
        LaunchedEffect(interactionSource) {
            trackInteractions(interactionSource, isActive)
        }
        return isActive
    }

    @Composable
    fun loadImageFromUrl(url: String): MutableState<Bitmap?> {
        val context = LocalContext.current
        val bitmap = remember { mutableStateOf<Bitmap?>(null) }

        // A new url restarts the load. The state is not cleared here, so it holds the last bitmap
        // until it is replaced.
        DisposableEffect(url) {
            loadUrlImage(context, url, bitmap)
        }
        return bitmap
    }

    @JvmStatic
    fun launchIntent(viewModel: ViewModel, intent: AnalyticsEvent) {
        // Dispatch runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            ActionDispatcher.dispatch(viewModel, intent)
        }
    }

    /**
     * Copies bytes from the input stream to the output stream.
     *
     * @receiver the input stream to copy from
     * @param out the output stream to copy to
     *
     * @return the number of bytes copied
     *
     * @throws IOException In case of an I/O problem
     */
    @Throws(IOException::class)
    fun InputStream.copyStream(out: OutputStream): Long {
        val BUFFER_SIZE = 8192
        val buffer = ByteArray(BUFFER_SIZE)
        var count: Long = 0

        // read returns -1 only at end of stream, so a zero-byte read keeps the loop going. count
        // is a Long, so totals above 2 GB are kept. Neither stream is closed here.
        var n = read(buffer)

        while (n >= 0) {
            out.write(buffer, 0, n)
            count += n

            n = read(buffer)
        }

        return count
    }

    /**
     * Creates an initial configuration to build a database for the given Context and
     * database class.
     *
     * @param context A Context.
     * @param klass The abstract database class.
     * @param name The name of the database file; it must not be blank or ':memory:'.
     *
     * @return A builder to further configure.
     */
    fun <T> sq3AbstractContstructor(context: Context, klass: Class<T>, name: String?): DatabaseBuilder {
        require(!name.isNullOrBlank()) {
            "Cannot build a database with null or empty name." +
                    " If you are trying to create an in memory database," +
                    " use Room.inMemoryDatabaseBuilder"
        }
        // ':memory:' is the SQLite name for an in-memory database, so a file-backed builder must
        // reject it.
        require(name != ":memory:") {
            "Cannot build a database with the special name ':memory:'." +
                    " If you are trying to create an in memory database," +
                    " use Room.inMemoryDatabaseBuilder"
        }
        return DatabaseBuilder(context, klass, name)
    }

    fun databaseBuilder(
        parent: File,
        child: String
    ) = File(parent, child).also {
        // The path itself is created as a directory, including its parents. A failed mkdirs is
        // ignored and the File is still returned.
        if (!it.exists()) { // Ensure that the directory exists
            it.mkdirs()
        }
    }

    /**
     * Blends the RGB channels in linear light and alpha directly. Example: 0xFF000000 and
     * 0xFFFFFFFF at p=0.5 gives linear 0.5, which is sRGB 0.7354 * 255 ≈ 187.5, rounded to
     * 0xFFBCBCBC rather than 0xFF808080.
     */
    fun blendColors(p: Float, a: Int, b: Int): Int {
        // Equal colours and p at or below 0 return a unchanged, and p at or above 1 returns b, so
        // these cases never pass through the float round trip.
        if (a == b || p <= 0f) {
            return a
        } else if (p >= 1f) {
            return b
        }
        val a0 = (a shr 24 and 0xff) / 255f
        val r0 = srgbToLinear((a shr 16 and 0xff) / 255f)
        val g0 = srgbToLinear((a shr 8 and 0xff) / 255f)
        val b0 = srgbToLinear((a and 0xff) / 255f)
        val a1 = (b shr 24 and 0xff) / 255f
        val r1 = srgbToLinear((b shr 16 and 0xff) / 255f)
        val g1 = srgbToLinear((b shr 8 and 0xff) / 255f)
        val b1 = srgbToLinear((b and 0xff) / 255f)
        val a2 = (a1 - a0) * p + a0
        val r2 = (r1 - r0) * p + r0
        val g2 = (g1 - g0) * p + g0
        val b2 = (b1 - b0) * p + b0
        val r3 = linearToSrgb(r2) * 255f
        val g3 = linearToSrgb(g2) * 255f
        val b3 = linearToSrgb(b2) * 255f
        val a3 = a2 * 255f
        return Math.round(a3) shl 24 or
                (Math.round(r3) shl 16) or
                (Math.round(g3) shl 8) or
                Math.round(b3)
    }

    /**
     * Determines whether or not a feature should be enabled at runtime.
     *
     * @param featureName The feature the caller would like to determine
     * is enabled or not.
     * @return true if the specified feature is supported, false otherwise.
     * @throws RuntimeException if the feature queried is not known to this runtime
     */
    fun isFeatureSupported(featureName: String): Boolean {
        // Reads the flags holder before the registered features are scanned.
        FeatureFlags.registry
        val features = Collections.unmodifiableSet(FeatureEntry.registered)
            .filter { (it as FeatureEntry).name == featureName }

        // A name with no registered entry throws. Otherwise one available or enabled entry is
        // enough.
        if (features.isEmpty()) {
            throw RuntimeException("Unknown feature $featureName")
        } else {
            return features.any { (it as FeatureEntry).isAvailable() || it.isEnabled() }
        }
    }

    // Compose's own painterResource (its resource-id and vector caches are internal to Compose).
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    /**
     * Reverses the byte order of an [Int].
     *
     * @param i the number to reverse
     * @return the value of x with the byte order reversed
     */
    fun reverseBytes(i: Int): Int {
        // The two right shifts are arithmetic, so the masks drop the copied sign bits. -0x1000000
        // is the mask 0xFF000000. Example: 0x12345678 becomes 0x78563412.
        return i shl 24 and -0x1000000 or
                (i shl 8 and 0x00FF0000) or
                (i shr 8 and 0x0000FF00) or
                (i shr 24 and 0x000000FF)
    }

    fun toHexString(byte: Byte): String {
        val hex = CharArray(2)
        // byte.toInt() sign-extends, and masking after the shift keeps the index in 0..15.
        // Example: byte -1 gives 0xFFFFFFFF, which yields index 15 for both digits.
        hex[0] = HexChars.DIGITS[(byte.toInt() shr 4) and 0x0F]
        hex[1] = HexChars.DIGITS[byte.toInt() and 0x0F]
        return String(hex)
    }

    // Binds [param] to this function, giving a call without arguments.
    fun ((ComposableFunction) -> Unit).bindParam(param: ComposableFunction): () -> Unit {
        // param is captured when bindParam is called, not when the result is invoked.
        return { this(param) }
    }

    // Members under the names the lowered callers use.

    /** [launchIntent] as the permission dialogs' callers name it. */
    @JvmStatic
    fun trackEvent(viewModel: ViewModel, intent: AnalyticsEvent) = launchIntent(viewModel, intent)

    /** [launchIntent] as the gallery options' callers name it. */
    @JvmStatic
    fun track(viewModel: ViewModel, intent: AnalyticsEvent) = launchIntent(viewModel, intent)

    /** [launchIntent] as the share and camera handlers name it. */
    @JvmStatic
    fun logEvent(viewModel: ViewModel, intent: AnalyticsEvent) = launchIntent(viewModel, intent)

    /** The analytics event [name] without parameters. */
    @JvmStatic
    fun toRoute(name: String): AnalyticsEvent = AnalyticsEvent(name)

    /** The analytics event [name] with [params]. */
    @JvmStatic
    fun toRouteWithParams(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(*params))

    /** [painterResource] from lowered code that holds the composer. */
    @JvmStatic
    fun painterResource(id: Int, changed: Int, composer: androidx.compose.runtime.Composer): Painter =
        app.support.composeValue(composer) { painterResource(id) }

    /** [painterResource] as the banner's lowered code names it. */
    @JvmStatic
    fun drawablePainter(id: Int, changed: Int, composer: androidx.compose.runtime.Composer): Painter =
        app.support.composeValue(composer) { painterResource(id) }

    /** The changed flags a restarted composable passes on. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = compose.ComposeUtils.updateChangedFlags(flags)

    /** A composition local whose default comes from [defaultFactory]. */
    @JvmStatic
    fun <T> compositionLocalOf(defaultFactory: () -> T): androidx.compose.runtime.ProvidableCompositionLocal<T> =
        androidx.compose.runtime.compositionLocalOf(defaultFactory = defaultFactory)

    /**
     * The click that hands [value] to [action] (a tool chip's intent, a bar's item): kept as one
     * runner, so the click lambda is not rebuilt for each item.
     */
    @JvmStatic
    fun wrapAction(action: Function1<*, *>, value: Any?): app.beforeafter.ActionRunner =
        app.beforeafter.ActionRunner(21, action, value)
    /**
     * [aspectRatioContent] in the lowered form the colorize comparison (app/colorize4/ZoomableBoxLambda) calls:
     * [ratio] packs the image's width and height as two floats, [content] is the composable taking the
     * [ZoomState]; bits 3 and 5 to 9 of [mask] leave scale, request, defaultScale, maxScale, minScale and
     * duration at their defaults.
     */
    fun ZoomableBoxComponent(
        modifier: Modifier, screenWidth: Float, screenHeight: Float, scale: Float, ratio: Long, request: ZoomRequest?,
        defaultScale: Float, maxScale: Float, minScale: Float, duration: Int, content: Function3<*, *, *, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = app.support.composeIn(composer) {
        val zoomScale = if (mask and 8 != 0) 30f else scale
        aspectRatioContent(
            modifier, screenWidth, screenHeight, zoomScale,
            Size(Float.fromBits((ratio ushr 32).toInt()), Float.fromBits(ratio.toInt())),
            if (mask and 32 != 0) null else request,
            if (mask and 64 != 0) 1f else defaultScale,
            if (mask and 128 != 0) zoomScale / 6f else maxScale,
            if (mask and 256 != 0) zoomScale / 1.75f else minScale,
            if (mask and 512 != 0) 650 else duration,
            uncheckedCast(content),
        )
    }

    // A plain JVM cast: Kotlin's `as` to a composable function type rejects the lowered ComposableLambda
    // (its arity check counts it as a Function2).
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T

    /** The click that hands [event] to [onEvent] (the event is captured now). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invoke(onEvent: Function1<*, *>, event: Any?): () -> Unit = { (onEvent as (Any?) -> Any?)(event) }
}
