/*
 * Captures an activity's view roots into a bitmap sized by the bitmap util and paints occlusions
 * over private content before handing the bitmap on. takeScreenshot checks the activity and calls
 * captureScreenshot, which records keyboard, Flutter and sensitive-view state in stateHolder, then
 * asks screenshotTaker to fill the bitmap with a ScreenshotListener as callback. That listener, or
 * a DrawTask it leaves for web view handling, calls drawOcclusions. drawOcclusions masks the area
 * below the screen height, the Flutter rects and the keyboard, applies any full-screen occlusion
 * and finishes through ScreenshotCompletion. stateHolder carries values such as keyboardTop,
 * Flutter visibility and the previous full-screen state from one capture to the next.
 */
package screenshot.occlusion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import appcontext.AppContext
import bitmapcreator.BitmapCreator
import bitmapsource.AiAvatarsRepository
import bitmaputil.ScreenShotBitmapUtil
import blur.BlurTask
import capture.FlutterSurfaceCapturer
import capture.ScreenshotRequest
import capture.ScreenshotTaker
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import common.SensitiveViewsResult
import compose.ComposeOcclusionRepository
import di.ServiceLocator
import flutter.FlutterViewFinder
import flutter.FlutterViewSearchResult
import fullscreen.FullScreenOcclusionDrawer
import masking.SensitiveViewsOcclusion
import occlusion.BlurOcclusion
import occlusion.OcclusionStyle
import occlusion.SolidOcclusion
import occlusionrepository.OcclusionRepository
import sensitive.SensitiveViewsFinder
import state.ScreenshotStateHolder
import ui.view.ExtendedViewState
import ui.view.ViewRootData
import viewutils.collectSurfaceViews
import app.util.ObjectHolder
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

class ScreenshotCapturer(
    val stateHolder: ScreenshotStateHolder,
    val screenshotTaker: ScreenshotTaker,
    val sensitiveViewsFinder: SensitiveViewsFinder,
    val keyboardOverlayDrawer: SensitiveViewsFinder,
    val flutterViewFinder: FlutterViewFinder,
    val fullScreenOcclusionDrawer: FullScreenOcclusionDrawer,
    val sensitiveViewsOcclusion: SensitiveViewsOcclusion,
    val webViewOcclusion: ObjectHolder,
    val screenShotBitmapUtil: ScreenShotBitmapUtil,
    composeOcclusionRepository: ComposeOcclusionRepository,
    val occlusionRepository: OcclusionRepository,
    val bitmapCreator: BitmapCreator,
    val flutterEnabled: Boolean,
    val bitmapSource: AiAvatarsRepository,
) : ScreenshotHandler {
    /**
     * Cache of the Flutter occlusion rects last drawn while a Flutter view is visible; it is
     * refilled only when stateHolder.flutterRectsChanged is set, so unchanged frames reuse the
     * previous rects.
     */
    lateinit var tempRects: LinkedHashSet<Rect>

    /**
     * Searches the window's root view only when flutterEnabled, and returns null when disabled or
     * when the root is not a ViewGroup. As a side effect it sets isFlutterViewVisible, where a
     * cleared weak reference counts as not shown.
     */
    fun findFlutterViews(activity: Activity): FlutterViewSearchResult? {
        if (flutterEnabled) {
            val rootView = activity.findViewById<View>(android.R.id.content).rootView
            if (rootView is ViewGroup) {
                val result = flutterViewFinder.find(rootView)
                stateHolder.isFlutterViewVisible =
                    result.flutterViews.any { it.get()?.isShown == true } ||
                        result.flutterSurfaceViews.any { it.get()?.isShown == true }
                return result
            }
        }
        return null
    }

    /**
     * Updates stateHolder's views to hide for one view root: it adds viewsToHide, then removes
     * viewsToShow, and overwrites webViewReference, so when called for several roots the last
     * root's web view reference is kept.
     */
    fun collectSensitiveViews(node: ViewRootData, routeName: String) {
        val view = node.view
        val result: SensitiveViewsResult
        if (view is ViewGroup) {
            // A route with occlusion settings in the repository turns on the Compose flag passed
            // to the finder.
            val composeEnabled = occlusionRepository.findOcclusionSettings(routeName) != null
            result = sensitiveViewsFinder.findSensitiveViews(
                view,
                routeName,
                stateHolder.currentSensitiveViewsToHide,
                composeEnabled
            )
        } else {
            // A single non-group view can only report itself: a TextView with input type 128 or
            // 129, or any EditText when the route has occlusion settings.
            val currentSensitiveViewsToHide = stateHolder.currentSensitiveViewsToHide
            val composeEnabled = occlusionRepository.findOcclusionSettings(routeName) != null
            val sensitiveViews = ArrayList<ExtendedViewState>()
            // A text view already marked as sensitive is not added twice
            if (view is TextView && currentSensitiveViewsToHide.none { it.viewReference.get() == view }) {
                val inputType = view.inputType
                if (inputType == 128 || inputType == 129 || (view is EditText && composeEnabled)) {
                    val sensitiveView = ExtendedViewState(false)
                    sensitiveView.viewReference = WeakReference(view)
                    sensitiveView.isSensitive = true
                    sensitiveView.routeName = routeName
                    sensitiveViews.add(sensitiveView)
                }
            }
            result = SensitiveViewsResult(sensitiveViews, emptyList(), null, 7)
        }

        // Additions are applied before removals, so a view in both lists ends up not hidden.
        stateHolder.currentSensitiveViewsToHide.addAll(result.viewsToHide.toList())

        result.viewsToShow?.let {
            stateHolder.currentSensitiveViewsToHide.removeAll(it.toList())
        }

        stateHolder.webViewReference = result.webViewReference
    }

    /**
     * Builds the target bitmap and a ScreenshotRequest, then starts the capture; any exception
     * here, including a null requestFlag at the !!, ends in listener.onBitmapReady(null).
     */
    fun captureScreenshot(
        listener: BitmapCallback,
        routeName: String,
        requestFlag: Boolean?,
        viewRootDataList: List<ViewRootData>,
        activity: Activity,
    ) {
        // The copy is taken before any work, so the request keeps its own list even if the
        // caller's list changes later.
        val viewRootDataCopy = ArrayList<ViewRootData>()
        viewRootDataCopy.addAll(viewRootDataList)

        val displayMetrics = activity.resources.displayMetrics
        val bridge = bitmapCreator.bitmapUtil as ScreenShotBitmapUtil
        val bitmapHeight: Int
        val bitmapWidth: Int

        // The bitmap util holds portrait dimensions; they are swapped in landscape
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            // E.g. a util size of 540x960 on a 2400x1080 display gives a 960x540 bitmap.
            bitmapHeight = bridge.bitmapWidth
            bitmapWidth = bridge.bitmapHeight
        } else {
            bitmapHeight = bridge.bitmapHeight
            bitmapWidth = bridge.bitmapWidth
        }

        val currentBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        try {
            val uiDisplayMetrics = activity.resources.displayMetrics
            val isLandscape = uiDisplayMetrics.widthPixels > uiDisplayMetrics.heightPixels

            // Runs before drawing so stateHolder.keyboardTop reflects the current visible frame
            // when drawOcclusions paints the keyboard.
            updateKeyboardHeight(activity)

            val flutterMasks = findFlutterViews(activity)

            val screenSize = C1_2.K(activity)

            // The ratio of bitmap width to screenSize.x, e.g. 540 / 1080 = 0.5, is what
            // ScalingFactor receives together with screenSize.y.
            val scaleX = currentBitmap.width.toFloat() / screenSize.x

            val scaleFactor = ScalingFactor(
                scaleX,
                screenSize.y
            )

            val surfaceViews = ArrayList<WeakReference<SurfaceView>>()
            // Iterates the caller's list, not the copy; each root updates the sensitive-view state
            // and adds its SurfaceViews as weak references so the request does not keep them
            // alive.
            for (viewRootData in viewRootDataList) {
                collectSensitiveViews(viewRootData, routeName)
                val foundSurfaceViews = ArrayList<SurfaceView>()
                collectSurfaceViews(viewRootData.view, foundSurfaceViews)
                surfaceViews.addAll(foundSurfaceViews.map { WeakReference(it) })
            }

            val occlusionTask = ScreenshotRequest(
                activity,
                currentBitmap,
                flutterMasks,
                requestFlag!!,
                scaleFactor,
                viewRootDataCopy,
                emptyList(),
                emptyList()
            )

            occlusionTask.surfaceViews = surfaceViews

            // Lazily creates the shared ServiceLocator and its FlutterSurfaceCapturer before the
            // capture starts.
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }

            val serviceLocator = ServiceLocator.instance!!
            if (serviceLocator.flutterSurfaceCapturer == null) {
                serviceLocator.flutterSurfaceCapturer = FlutterSurfaceCapturer()
            }
            checkNotNull(serviceLocator.flutterSurfaceCapturer)

            // The ScreenshotListener receives the filled bitmap and carries isLandscape, which
            // later decides whether the delivered bitmap is rotated.
            screenshotTaker.takeScreenshot(
                occlusionTask,
                ScreenshotListener(
                    this,
                    activity,
                    listener,
                    isLandscape,
                    viewRootDataList,
                    routeName,
                    scaleFactor
                )
            )
        } catch (screenshotException: Exception) {
            w1_2.o(this)
            screenshotException.message
            screenshotException.printStackTrace()
            listener.onBitmapReady(null)
        }
    }

    /**
     * Paints all occlusions onto q in place and finishes through ScreenshotCompletion, either
     * directly or after a blur; rotate reaches the completion unchanged.
     */
    fun drawOcclusions(
        activity: Activity?,
        q: Bitmap,
        listener: BitmapCallback,
        scalingFactor: ScalingFactor,
        routeName: String,
        viewRootDataList: List<ViewRootData>,
        rotate: Boolean
    ) {
        // When secure-window detection is on, a window with FLAG_SECURE adds a solid full-screen
        // occlusion and any other window removes it; a null activity skips this step.
        if (activity != null && stateHolder.detectSecureWindow) {
            val isSecure = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

            if (isSecure) {
                occlusionRepository.addFullScreenOcclusion(SolidOcclusion(OcclusionStyle()))
            } else {
                occlusionRepository.removeFullScreenOcclusion(SolidOcclusion(OcclusionStyle()))
            }
        }

        for (data in viewRootDataList) {
            val rect = data.rect
            val x = rect.left
            val y = rect.top
            // A new Canvas per view root keeps the translate and scale below limited to this root.
            val canvas = Canvas(q)

            // Example: a root at left 0, top 100 with scale 0.5 is drawn from bitmap point (0,
            // 50), and each view unit becomes half a pixel.
            val scaleFactor = scalingFactor.scale
            canvas.translate(
                x * scaleFactor,
                y * scaleFactor
            )

            canvas.scale(scaleFactor, scaleFactor)

            // Bitmap size in unscaled units, e.g. height 1200 at scale 0.5 is 2400; the black rect
            // covers everything from screenHeight down to that bottom.
            val bitmapWidth = (q.width / scaleFactor).toInt()
            val bitmapHeight = (q.height / scaleFactor).toInt()
            val paint = Paint().apply {
                isAntiAlias = true
                color = Color.BLACK
                style = Paint.Style.FILL
            }
            val bitmapRect = Rect(0, scalingFactor.screenHeight, bitmapWidth, bitmapHeight)

            canvas.drawRect(bitmapRect, paint)
            // Stores the painted band's height in bitmap pixels, e.g. with screenHeight 2200:
            // (2400 - 2200) * 0.5 = 100.
            stateHolder.occludedHeight = (bitmapRect.height() * scaleFactor).toInt()

            val flutterRects = stateHolder.flutterOcclusionRects
            // While a Flutter view is visible, tempRects is drawn instead of the live list, so
            // rects from an earlier frame keep masking a Flutter view whose rects were not
            // refreshed.
            if (stateHolder.isFlutterViewVisible) {
                if (stateHolder.flutterRectsChanged) {
                    if (this::tempRects.isInitialized) {
                        tempRects.clear()
                    } else {
                        tempRects = LinkedHashSet()
                    }
                    if (flutterRects != null) {
                        tempRects.addAll(flutterRects)
                    }
                    stateHolder.flutterRectsChanged = false
                } else {
                    if (!this::tempRects.isInitialized) {
                        tempRects = LinkedHashSet()
                    }
                    // An empty rect at the end marks the stored rects as stale
                    if (tempRects.isNotEmpty() && tempRects.last() == Rect(0, 0, 0, 0)) {
                        tempRects.clear()
                    }
                }
                sensitiveViewsOcclusion.occlude(canvas, tempRects.toList())
                // The live list is emptied after each use, so each batch of Flutter rects is drawn
                // once unless it is cached in tempRects.
                flutterRects.clear()
                continue
            }

            // Without a visible Flutter view the live rects are drawn directly.
            sensitiveViewsOcclusion.occlude(canvas, flutterRects)
            flutterRects.clear()
        }

        val linePaint = Paint().apply {
            color = Color.LTGRAY
            strokeWidth = 3f
        }

        val linePaint2 = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            textSize = 16f
        }

        // keyboardTop is in window pixels and is scaled by the bitmap util's scale, e.g. 1600 *
        // 0.5 = 800; a value of 0, stored when the keyboard closes, skips the overlay.
        val i2 = stateHolder.keyboardTop
        val density = screenShotBitmapUtil.scale
        val canvas = Canvas(q)

        if (i2 > 0) {
            val keyboardTop = (i2 * density).toInt()
            try {
                canvas.drawRect(
                    0f,
                    keyboardTop.toFloat(),
                    canvas.width.toFloat(),
                    canvas.height.toFloat(),
                    linePaint
                )
                val keyboardTextPaint = linePaint2
                val keyboardText = "Keyboard"
                val keyboardTextWidth = keyboardTextPaint.measureText(keyboardText).toInt()
                val keyboardTextX = canvas.width / 2 - keyboardTextWidth / 2
                // Centres the label in the band: with canvas height 1200 and top 800 the baseline
                // is at 1000.
                val keyboardTextY = keyboardTop + (canvas.height - keyboardTop) / 2
                canvas.drawText(
                    keyboardText,
                    keyboardTextX.toFloat(),
                    keyboardTextY.toFloat(),
                    linePaint2
                )
            } catch (error: Exception) {
                // If drawing the overlay throws, the whole bitmap is painted magenta.
                canvas.drawColor(Color.MAGENTA)
                error.printStackTrace()
            }
        }

        // Combining the previous and current state keeps occlusion for one more capture after it
        // ends. For example, capture 1 is occluded and stores lastOcclusion. Capture 2 is not
        // occluded, but still uses lastOcclusion if the repository returns none, then clears it.
        // Capture 3 draws nothing.
        val isOccluded = occlusionRepository.isFullScreenOccluded(routeName) || stateHolder.forceFullScreenOcclusion
        val wasOccluded = stateHolder.wasFullScreenOccluded
        stateHolder.wasFullScreenOccluded = isOccluded
        val needsOcclusion = wasOccluded || isOccluded

        val completion = ScreenshotCompletion(this, q, activity, listener, rotate)

        if (needsOcclusion) {
            val composeState = Canvas(q)
            var overlayDrawable = occlusionRepository.getFullScreenOcclusion(routeName)
            // Without an occlusion for this route the previous one is used once
            if (overlayDrawable == null) {
                overlayDrawable = stateHolder.lastOcclusion
                stateHolder.lastOcclusion = null
            } else {
                stateHolder.lastOcclusion = overlayDrawable
            }

            val context = AppContext.getContext()
            if (overlayDrawable != null) {
                // Only these two exact classes are handled. Any other occlusion type delivers a
                // null bitmap.
                if (overlayDrawable.javaClass == SolidOcclusion::class.java) {
                    // A solid occlusion fills the entire bitmap with red and delivers at once.
                    composeState.drawColor(Color.RED)
                    completion.deliverResult()
                } else if (overlayDrawable.javaClass == BlurOcclusion::class.java) {
                    val overlayRadius = (overlayDrawable as BlurOcclusion).radius
                    // The radius is scaled by densityDpi / 160, e.g. radius 10 at 480 dpi gives 30
                    // px.
                    val radiusPx = context.resources.displayMetrics.densityDpi / 160.0f * overlayRadius
                    val blurTask = BlurTask(radiusPx, q, completion)
                    // Each blur gets a new single-thread executor. shutdown still lets the
                    // submitted BlurTask run and then ends the thread. completion is handed to
                    // BlurTask instead of being called here.
                    val blurExecutor = Executors.newSingleThreadExecutor()
                    blurExecutor.submit(blurTask)
                    blurExecutor.shutdown()
                } else {
                    listener.onBitmapReady(null)
                }
            } else {
                // Occlusion was needed but neither the route nor lastOcclusion supplied one, so
                // the bitmap is delivered unchanged.
                completion.deliverResult()
            }
        } else {
            completion.deliverResult()
        }
    }

    /**
     * Infers keyboard movement by comparing the window's visible frame height with the height
     * recorded at the previous call.
     */
    fun updateKeyboardHeight(activity: Activity) {
        val rootView = activity.findViewById<View>(android.R.id.content).rootView
        val previousHeight = stateHolder.lastVisibleHeight
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val height = visibleFrame.height()
        // A change of more than 150 px in the visible height counts as the keyboard opening or closing
        val keyboardTop = if (previousHeight != 0) {
            // E.g. previous 2200, now 1400: the drop of 800 exceeds 150, so keyboardTop becomes
            // the visible frame's bottom.
            if (previousHeight > height + 150) {
                visibleFrame.bottom
            } else if (previousHeight + 150 < height) {
                // Growth of more than 150 px stores 0, which drawOcclusions treats as no keyboard
                // to draw.
                0
            } else {
                -1
            }
        } else {
            -1
        }
        // -1 leaves keyboardTop as it was, so the first call only records the height; the value is
        // also not stored when the current orientation differs from stateHolder.orientation.
        stateHolder.lastVisibleHeight = height
        if (keyboardTop != -1 && stateHolder.orientation == activity.resources.configuration.orientation) {
            stateHolder.keyboardTop = keyboardTop
        }
    }

    /**
     * A null activity yields a null bitmap at once; otherwise the list is copied and
     * captureScreenshot runs, and any exception is also reported as null.
     */
    override fun takeScreenshot(
        routeName: String,
        requestFlag: Boolean?,
        viewRootDataList: ArrayList<ViewRootData>,
        activity: Activity?,
        listener: BitmapCallback
    ) {
        if (activity == null) {
            try {
                listener.onBitmapReady(null)
                w1_2.o(this)
                return
            } catch (screenshotException: Exception) {
                w1_2.o(this)
                screenshotException.message
                screenshotException.printStackTrace()
                listener.onBitmapReady(null)
                return
            }
        }

        try {
            val viewRootTreeList = viewRootDataList.toList()

            captureScreenshot(
                listener,
                routeName,
                requestFlag,
                viewRootTreeList,
                activity
            )
        } catch (screenshotException: Exception) {
            w1_2.o(this)
            screenshotException.message
            screenshotException.printStackTrace()
            listener.onBitmapReady(null)
        }
    }
}
