/*
 * Runs one small action, chosen by the integer kind, on two values captured at construction, and
 * returns its result when invoked. invoke casts first and second to the types that the chosen kind
 * expects. It then either hands an event to a callback, navigates or closes a screen, cancels or
 * posts work, or computes a value. Most kinds return Unit; kinds 12, 14, 16 and 21 return a
 * computed value. Any kind outside 0 to 28 falls through to the preset-selection branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch7

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.viewModelScope
import app.ai.packwaiting.PackWaitingViewModel
import app.ai.packwaiting.ScreenDestination
import app.aigeneration2.AiGenerationType
import app.aiimage.TransformationJob
import events.EventFactory
import encoding.ArgEncoder
import app.background.tasks.ChooseControl
import app.background.tasks.ControlSource
import app.render.VisibilityRunnable
import app.bitmap3.ImageSaveViewModel
import app.callbacks.LayerItem
import app.callbacks.LayerProvider
import app.changes.ChangeEvent
import app.changes.ChangeHandler
import app.common.CommonExt
import app.comparators.DetectionComparator
import app.coroutines.CoroutineLauncher
import app.camera.DestinationContent
import app.directions.Directions
import app.dispatch.MutableValue
import app.dispatch.ValueHolder
import app.export.ExportViewModel
import app.face.FaceErrorResultHolder
import app.home2.HomeScreen
import app.jobs.Cancellable
import app.presets.NavHostHolder
import app.navigation.actions.NavigationAction
import app.navigation.core.NavigationEntry
import app.navigation.core.ScreenNavigator
import app.navigation.dialogs.DialogBackStack
import routes.Routes
import routing.RouteParam
import app.navigation4.NavDestinationSender
import app.paywall.PaywallRoute
import app.zenrono.ImageUtils
import app.preload.PresetClick
import app.preload.TabClickEvent
import app.preset.events.PresetSelected
import app.presets.PresetsScreen
import app.preview.ImagePreviewViewModel
import app.preview.PreviewStyle
import app.purchase.PurchaseRoute
import app.results.ResultSetter
import app.routes.RouteProvider
import app.state3.ResultBox
import app.ui.density.DensityScope
import app.ui.editor.ChooseTool
import app.ui.editor.EditorTool
import app.density.PackedOffset
import app.events.ComposableFunction
import app.ui.samples.FloatSample
import app.util.shared.ActivityOptionsHelper
import app.util.shared.PresetsDirections
import app.video.VideoDirections
import app.video.routes.RouteHolder
import app.walkthrough.WalkthroughViewModel
import androidx.work.impl.WorkManagerImpl
import java.time.Instant
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import preset.PresetCategoryModel
import questionnaire.OptionWithEmoji
import questionnaire.OptionWithText
import ui.model.PresetKind
import ui.model.PresetUiModel

/** Runs one of several small actions, chosen by [kind], on the two captured values. */
class SwitchedFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * The screen is stored in first and the navigator in second, which is the order kind 10 reads
     * them in; passing them to the primary constructor in the other order would fail its casts.
     */
    constructor(navigator: ScreenNavigator, screen: ScreenDestination) : this(10, screen, navigator)

    /**
     * Each branch casts first and second to the types its kind expects, and a mismatch throws
     * ClassCastException. Casts to function types only check the Function interface, not the
     * parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val holder = first as FaceErrorResultHolder
            val navigator = second as ScreenNavigator
            // The flag is written to the holder before navigator.close(), so it is already set
            // when the screen closes.
            ResultSetter.setResult(holder, "ArgumentsFromFaceError_CONTINUE", true)
            navigator.close()
            Unit
        }
        1 -> {
            val callback = first as (Any?) -> Any?
            val source = second as ControlSource
            // The raw source is never passed to the callback directly; it always arrives wrapped
            // in a ChooseControl event.
            callback(ChooseControl(source))
            Unit
        }
        2 -> {
            (first as (Any?) -> Any?)(second as OptionWithText)
            Unit
        }
        3 -> {
            (first as (Any?) -> Any?)(second as OptionWithEmoji)
            Unit
        }
        4 -> {
            val handler = first as Handler
            val view = second as GLSurfaceView
            // The runnable is posted rather than run inline, so it executes on the handler's
            // looper after this call has returned.
            handler.post(VisibilityRunnable(view, 1))
            Unit
        }
        5 -> {
            (first as WorkManagerImpl).cancelWorkById(second as UUID)
            Unit
        }
        6 -> {
            val callback = first as (Any?) -> Any?
            val tool = second as EditorTool
            callback(ChooseTool(tool))
            Unit
        }
        7 -> {
            val content = first as DestinationContent
            // Premium status picks the route: non-premium users go through directions.fallback(),
            // and premium users navigate to createRoute(true) with a NavigationAction built from
            // the same directions.
            val isPremium = (second as WalkthroughViewModel).premiumHandler.isPremium()
            val directions = content.directions as Directions
            if (!isPremium) {
                directions.fallback()
            } else {
                (directions.navigation as NavDestinationSender).navigate(
                    (directions.routes as RouteProvider).createRoute(true),
                    NavigationAction(directions, 0),
                )
            }
            Unit
        }
        8 -> {
            (first as DialogBackStack).popWithTransition(second as NavigationEntry, false)
            Unit
        }
        9 -> {
            val job = first as Cancellable?
            val viewModel = second as PackWaitingViewModel
            // A non-null job is only cancelled, and the loading flag is left as it is in that
            // case.
            if (job != null) {
                job.cancel()
            } else {
                // With no job, loading is switched on and the task id is marked as running; a null
                // taskId only sets the flag.
                viewModel._isLoading.value = true
                val taskId = viewModel.taskId
                if (taskId != null) {
                    viewModel.imageTransformationManager.runningTransformationIds.add(taskId)
                }
            }
            Unit
        }
        10 -> {
            val navigator = second as ScreenNavigator
            // The route comes from the screen's RouteHolder provider, and the navigator is
            // registered against it.
            ScreenNavigator.register(navigator, ((first as ScreenDestination).provider as RouteHolder).route())
            Unit
        }
        11 -> {
            val context = first as Context
            val navigator = second as ScreenNavigator
            // Settings are opened before the screen closes, and null is passed as the second
            // argument.
            ImageUtils.openAppSettings(context, null)
            navigator.close()
            Unit
        }
        12 -> {
            // Returns the category at the selected index, or null when the index is negative or
            // past the end. For example, a list of 3 with index 3 gives null. toInt truncates a
            // fractional index, so 1.9 reads item 1.
            val categories = first as ValueHolder
            val selectedIndex = second as ValueHolder
            (categories.value as List<*>).getOrNull((selectedIndex.value as Number).toInt()) as PresetCategoryModel?
        }
        13 -> {
            val event = first as TabClickEvent
            val screen = second as PresetsScreen
            // Only PresetClick events fit the cast. An unknown preset id gives a null kind, which
            // takes source 1.
            val presetKind = PresetKind.fromId((event as PresetClick).preset.id)
            // The kinds at ordinals 4 and 5 open the paywall with source 3, all others with source 1.
            val source = if (presetKind != null) {
                when (presetKind.ordinal) {
                    4, 5 -> 3
                    else -> 1
                }
            } else {
                1
            }
            val directions = screen.directions as PresetsDirections
            // The paywall route is built from the chosen source, with "presets" passed for both
            // string arguments.
            CommonExt.navigate(
                directions.navigation as NavDestinationSender,
                PaywallRoute.buildRoute(directions.paywallRoute as PaywallRoute, source, "presets", "presets", false, null, 33),
            )
            Unit
        }
        14 -> {
            val provider = first as LayerProvider
            val selected = (second as ResultBox).value
            val layer = provider.layer()
            // An empty layer returns an empty set without reading the selection at all.
            if (layer.items.isEmpty()) {
                emptySet<Long>()
            } else {
                val viewportEnd = layer.viewportEnd
                val viewportStart = layer.viewportStart
                // Gives the midpoint of the viewport. For example, start 100 and end 500 give 400
                // / 2 + 100 = 300.
                val center = (viewportEnd - viewportStart) / 2 + viewportStart
                // The number of keys to return depends on the current selection size: 1 selected
                // allows 3, 2 allows 2, and 0 or 3 or more allow 4.
                val limit = when ((selected as Set<*>).size) {
                    1 -> 3
                    2 -> 2
                    else -> 4
                }
                // Keyed items that are not selected yet, nearest to the viewport centre first.
                val candidates = (layer.items as Iterable<*>).filter { item ->
                    val key = (item as LayerItem).key as? Long
                    key != null && !selected.contains(key)
                }
                val distances = candidates.map { item ->
                    item as LayerItem
                    // The low 32 bits of packedOffset and packedSize are read as the item's start
                    // and length. The distance is measured from the item's middle to the centre:
                    // offset 250 and size 100 give a middle of 300, which is distance 0 from
                    // centre 300. An odd size such as 101 halves down to 50.
                    val offset = (item.packedOffset and 0xffffffffL).toInt()
                    val distance = abs((item.packedSize and 0xffffffffL).toInt() / 2 + offset - center)
                    (item.key as Long) to distance
                }
                // The pairs are sorted by the comparator, cut to the limit and reduced to their
                // keys. toSet drops repeated keys, so the result can hold fewer keys than the
                // limit.
                distances.sortedWith(DetectionComparator(14)).take(limit).map { it.first }.toSet()
            }
        }
        15 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
            Unit
        }
        16 -> {
            // The sample is produced by calling second, converted by the density scope, rounded
            // into a packed value and then wrapped as a PackedOffset.
            val packed = CommonExt.roundToPacked((first as DensityScope).convert((second as () -> Any?)() as FloatSample))
            PackedOffset(packed)
        }
        17 -> {
            val handler = first as ChangeHandler
            val event = second as ChangeEvent
            // The event is passed unchanged to the handler's callback.
            handler.callback.invoke(event)
            Unit
        }
        18 -> {
            val context = first as Context
            val classification = second as TextClassification
            val text = classification.text
            // The request code is the text's hashCode, or 0 when the text is null, so
            // classifications of different texts usually map to separate PendingIntents.
            val pendingIntent = PendingIntent.getActivity(
                context,
                text?.hashCode() ?: 0,
                classification.intent,
                201326592,
            )
            // On API 34 and higher the send carries an options bundle, and a CanceledException is
            // logged rather than thrown. On older versions send() takes no options, and the
            // exception propagates to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pendingIntent.send(ActivityOptionsHelper.makeCompat(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e)
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        19 -> {
            val walkthrough = first as WalkthroughViewModel
            val directions = (second as DestinationContent).directions as Directions
            val analytics = walkthrough.analytics
            // The current time is recorded in whole epoch seconds, as a string.
            val welcomeTime = "welcome_time" to (Instant.now().toEpochMilli() / 1000L).toString()
            val context = walkthrough.context
            // Any failure while looking up the package info gives null, which becomes -1. Since -1
            // / 1000 is 0 in integer division, the event then logs "0" as the install time.
            val installTime: Long? = try {
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            } catch (e: Throwable) {
                null
            }
            val systemInstallTime = installTime ?: -1L
            analytics.logEvent(
                EventFactory.create(
                    "active_new_user",
                    welcomeTime,
                    "system_install_time" to (systemInstallTime / 1000L).toString(),
                    "version_code" to 1174,
                )
            )
            // The rate-us date is stored before the branch, so it is recorded whichever route
            // follows.
            walkthrough.preferences.store.setRateUsDialogLastShownDate()
            // The rate-us screen is shown unless the remote flag hides it. Otherwise the same
            // premium check as kind 7 picks between fallback and the premium route.
            if (!walkthrough.hideRateUsValue.config.value("android_hide_rate_us_screen")) {
                CommonExt.navigate(directions.navigation as NavDestinationSender, "RateUsScreenDestination")
            } else if (!walkthrough.premiumHandler.isPremium()) {
                directions.fallback()
            } else {
                (directions.navigation as NavDestinationSender).navigate(
                    (directions.routes as RouteProvider).createRoute(true),
                    NavigationAction(directions, 0),
                )
            }
            Unit
        }
        20 -> {
            val callback = first as (Any?) -> Any?
            val onDone = second as () -> Any?
            callback(null)
            onDone()
            Unit
        }
        21 -> {
            // The runtime's CompositionErrorContextImpl lambda (the tree's ContextElement copies that class): the
            // composer's stack trace for the value, the group path of the slot that holds it, then the parents'.
            (first as ComposerImpl).stackTraceForValue(second)
        }
        22 -> {
            (first as EventSink).accept(second)
            Unit
        }
        23 -> {
            val viewModel = first as ImagePreviewViewModel
            // second must be a PreviewStyle, and its preset model is handed to the transformation
            // job.
            val preset = ((second as ComposableFunction) as PreviewStyle).presetUiModel
            // The job is a suspend function of the scope, which runs as the Function2 that the launcher takes.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, TransformationJob(viewModel, preset, null, 14) as Function2<*, *, *>, 3)
            Unit
        }
        24 -> {
            val holder = first as NavHostHolder
            val navigator = second as ScreenNavigator
            // This follows the same order as kind 0: the result is set before the close, here
            // under the "IS_CONFIRMED" key.
            ResultSetter.setResult(holder, "IS_CONFIRMED", true)
            navigator.close()
            Unit
        }
        25 -> {
            val home = first as HomeScreen
            val type = second as AiGenerationType
            val navigation = home.homeDirections.navigationChannel
            CommonExt.navigate(
                navigation,
                Routes.buildQueryRoute("AiGenerationScreenDestination", RouteParam("type", ArgEncoder.encodeString(type.name))),
            )
            Unit
        }
        26 -> {
            // The flag in second is cleared before the paywall opens with the "video_upscale" key.
            val home = first as HomeScreen
            (second as MutableValue).value = false
            home.purchaseDirections.openPaywall("video_upscale")
            Unit
        }
        27 -> {
            val saveModel = first as ImageSaveViewModel
            val exporter = second as ExportViewModel
            // When no image URI has been recorded, nothing is saved and the branch just returns.
            val uri = saveModel.lastImageUri
            if (uri != null) {
                exporter.saveTransformedImage(saveModel.eventName, uri)
            }
            Unit
        }
        28 -> {
            val screen = first as ScreenDestination
            (second as MutableValue).value = false
            // As in kind 26, the flag is cleared first; the purchase route then names
            // "VideoPreviewScreen" as its origin.
            val directions = screen.provider as VideoDirections
            CommonExt.navigate(
                directions.navigation as NavDestinationSender,
                PurchaseRoute.buildRoute(directions.purchaseRoute as PurchaseRoute, "VideoPreviewScreen", null, false, null, 14),
            )
            Unit
        }
        else -> {
            // Every kind not matched above reaches this branch, negative values included, and
            // wraps the preset in a PresetSelected event for the callback.
            val callback = first as (Any?) -> Any?
            val preset = second as PresetUiModel
            callback(PresetSelected(preset))
            Unit
        }
    }
}
