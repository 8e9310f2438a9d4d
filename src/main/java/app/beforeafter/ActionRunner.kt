/*
 * Wraps a kind number and two untyped operands and, when called as a no-argument function or as a
 * Play Services task completion listener, casts the operands to the types that kind expects and
 * acts on them. The kinds cover text selection geometry, launching coroutine tasks, a camera
 * stream check, navigation, preference writes, analytics events and building a query source for
 * saved content. Each kind pairs with one operand layout, and a mismatch fails with a
 * ClassCastException at call time. The same kind number can mean different things in onComplete
 * and invoke: kind 10 runs a callback in one and computes a width product in the other.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.beforeafter

import ai.avatars.couple.TalneRixViewModel
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import app.analytics.ViewItemContext as CommonUtils
import app.async.StartMode
import app.async.TaskScope
import app.async.launchTask
import app.boost.coroutine.OutlineNode
import app.boost.coroutine.ValueNode
import app.camera.SurfaceSpec
import app.common.CameraInfoHolder
import camera.zoom.PurchaseNavigator
import app.content.model.ContentType
import app.continuation.SuspendBlock
import app.coroutines.EntryComposableProvider
import app.content.actions.ParamHolder
import app.database.SavedContentSource
import app.density.PackedOffset
import app.directions.MivoViaDirections
import app.dispatch.IntStateHolder
import androidx.compose.runtime.MutableState
import app.draw.ContentDrawer
import app.draw.readLocal
import app.enhance.EnhanceEventContinuation
import events.EventFactory
import app.export.ExportViewModel
import app.geometry.Position
import home.EnhanceFilter
import home.HomeActionItem
import home.HomeTab
import app.analytics.EventLogger
import app.math.clampFloat
import app.math.clampInt
import app.mescreen.pager.Owner
import app.message.ErrorMessageSink
import app.models.ComposableFunction
import app.navigation.NavEntry
import app.navigation.NavHostController
import app.presets.PresetTask
import app.purchase.PurchaseEvents
import app.query.BoundQuery
import app.review.ReviewDialogController
import app.route.RouteArguments
import app.screen.ScreenDestination
import app.flow2.SelectionController
import app.selection.TextSelectionController
import app.selection.handlePosition
import app.sheet.PresetRepository
import app.sheet.SheetController
import app.sheet.SheetExpandTask
import app.sheet.SheetPosition
import app.textfield.SelectionHandle
import app.transition.SingleTrackAdapter
import app.home.loader.EnhanceUseCase
import app.util.AppUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import tap.photo.boost.restoration.R

// Packed pair of NaN coordinates marking an unspecified position
private const val UNSPECIFIED_OFFSET = 9205357640488583168L

/**
 * Deferred action; [kind] selects what is done with [first] and [second].
 */
class ActionRunner(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any?, com.google.android.gms.tasks.OnCompleteListener<Void?> {

    /** The form of a task's completion listener (ToolActionTask kind 5 hands the review dialog's task one): [callback], [kind]. */
    constructor(callback: Any?, kind: Int) : this(kind, callback, null)

    /** As a task's completion listener: kind 10 runs its callback (ToolActionTask kind 5, once the review dialog is done). */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Void?>) {
        // Only kind 10 acts here, and other kinds are ignored; invoke's kind 10 multiplies a value
        // by a width instead of calling back.
        when (kind) {
            10 -> (first as callbacks.CompletionCallback).invoke()
        }
    }

    /**
     * Fixes the kind at 4, so invoke launches the given block in the given scope.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(scope: TaskScope, function: Function1<*, *>) : this(4, scope, function as SuspendBlock)

    /**
     * Any kind outside 0 to 20 falls to the else branch, which treats first as a callback taking a
     * ComposableFunction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 wraps the control item in a ChooseControl event before handing it to the
        // callback.
        0 -> (first as (ChooseControl) -> Unit).invoke(ChooseControl(second as ControlItem))
        1 -> {
            val target = first as OutlineNode
            val scope = second as ContentDrawer
            // Rebuilds the outline from the shape at the canvas's current size and layout
            // direction and stores it back on the same node.
            target.outline = target.shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
            Unit
        }
        2 -> {
            val target = first as Ref.ObjectRef<Any?>
            val node = second as ValueNode
            // The result goes into the ref's element, so the value read for the key is seen
            // through the ref after invoke returns.
            target.element = readLocal(node, EnhanceEventContinuation.key)
            Unit
        }
        // Kind 3 gives the position of whichever selection handle is being dragged, or the
        // unspecified offset when there is no selection or no drag; a cursor handle throws because
        // only start and end are handled here.
        3 -> {
            val handle = first as SelectionController
            val pos = ((second as MutableState<*>).value as PackedOffset).packed
            val c = handle.currentSelection()
            Position(if (c != null) {
                when (handle.draggingHandle()) {
                    null -> UNSPECIFIED_OFFSET
                    SelectionHandle.SelectionStart -> handlePosition(handle, pos, c.start)
                    SelectionHandle.SelectionEnd -> handlePosition(handle, pos, c.end)
                    SelectionHandle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                }
            } else UNSPECIFIED_OFFSET)
        }
        // UNDISPATCHED runs the block on the calling thread until its first suspension, not after
        // a dispatch.
        4 -> {
            launchTask(
                first as TaskScope,
                start = StartMode.UNDISPATCHED,
                block = { (second as SuspendBlock).invoke() }
            )
            Unit
        }
        // Kind 5 finds the line holding the dragged handle's offset and returns a point on it, or
        // the unspecified offset when the start position, text, drag state or layout is missing.
        5 -> {
            val listener = first as TextSelectionController
            val pos = ((second as MutableState<*>).value as PackedOffset).packed
            Position(run {
                val start = listener.startPosition()?.packed ?: return@run UNSPECIFIED_OFFSET
                val text = listener.displayText()
                if (text == null || text.text.isEmpty()) return@run UNSPECIFIED_OFFSET
                val offset = when (listener.draggingHandleState.value as SelectionHandle?) {
                    null -> return@run UNSPECIFIED_OFFSET
                    // The selection packs start in the high 32 bits and end in the low 32 bits,
                    // e.g. start 3 and end 7 give (3 shl 32) or 7, so shr 32 yields 3 and the mask
                    // yields 7.
                    SelectionHandle.Cursor, SelectionHandle.SelectionStart -> listener.currentValue().selection shr 32
                    SelectionHandle.SelectionEnd -> listener.currentValue().selection and 0xFFFFFFFFL
                }.toInt()
                val layout = listener.layoutState?.layoutSnapshot() ?: return@run UNSPECIFIED_OFFSET
                val fullText = listener.layoutState?.input?.text ?: return@run UNSPECIFIED_OFFSET
                // Clamping keeps the display offset inside 0 to the text length, so lineForOffset
                // always gets a valid offset.
                val anchor = clampInt(listener.offsetMapping.toDisplayOffset(offset), 0, fullText.text.length)
                val lx = java.lang.Float.intBitsToFloat((layout.toLayoutPosition(start) shr 32).toInt())
                val result = layout.result
                val paragraphs = result.paragraphs
                val line = paragraphs.lineForOffset(anchor)
                val left = result.lineLeft(line)
                val right = result.lineRight(line)
                // The bounds are ordered with minOf and maxOf, so the clamp works whichever of
                // lineLeft and lineRight is larger.
                val snapX = clampFloat(lx, minOf(left, right), maxOf(left, right))
                // The point is kept when pos is zero or when the snap distance is at most half the
                // high 32 bits of pos read as an integer; e.g. with 40 the limit is 20, and lx 130
                // snapped to a line ending at 100 moves by 30, giving the unspecified offset.
                if (PackedOffset.equalsPacked(pos, 0L) || !(abs(lx - snapX) > (pos shr 32).toInt() / 2)) {
                    val top = paragraphs.lineTop(line)
                    // Vertical middle of the line, e.g. top 10 and bottom 30 give 20.
                    val mid = (paragraphs.lineBottom(line) - top) / 2 + top
                    // Packs snapX into the high 32 bits and the middle into the low 32 bits as raw
                    // float bits.
                    return@run (snapX.toRawBits().toLong() shl 32) or (mid.toRawBits().toLong() and 0xFFFFFFFFL)
                }
                UNSPECIFIED_OFFSET
            })
        }
        6 -> (first as (EnhanceFilter) -> Unit).invoke(second as EnhanceFilter)
        7 -> (first as (HomeTab)       -> Unit).invoke(second as HomeTab)
        8 -> (first as (Any?)           -> Unit).invoke((second as HomeActionItem).type)
        // Kind 9 is true only on API 33 or higher, when the camera lists a non-empty set of stream
        // use cases containing every requested spec's use case; an empty request list then yields
        // true, and it is false in every other case.
        9 -> {
            val cam = first as CameraInfoHolder
            val use = second as List<*>
            val characteristics = cam.characteristics
            var supported = false
            if (Build.VERSION.SDK_INT >= 33) {
                val useCases = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                if (useCases != null && useCases.isNotEmpty()) {
                    val ids = HashSet<Long>()
                    for (id in useCases) ids.add(id)
                    supported = use.all { ids.contains((it as SurfaceSpec).useCase.value) }
                }
            }
            supported
        }
        // Kind 10 multiplies the current value by the width in the high 32 bits of the packed
        // size, e.g. 0.5 times 200 gives 100.
        10 -> {
            val uc = first as EnhanceUseCase
            val width = (StringFormatter.packedSize(second as MutableState<*>) shr 32).toInt().toFloat()
            (uc.current() as Number).toFloat() * width
        }
        // Kind 11 steps the index by one and, once it passes the last visible item (or 0 when none
        // is visible), resets it to the scroll position's index; e.g. 4 with last visible 4 gives
        // 5, which is past the end and so resets.
        11 -> {
            val st = first as Owner
            val sn = second as IntStateHolder
            val next = sn.intValue() + 1
            val last = st.layoutInfo().visibleItems.lastOrNull()?.index
            sn.setIntValue(if (next > (last ?: 0)) st.scrollPosition.index.intValue() else next)
            Unit
        }
        12 -> {
            val tk = first as SingleTrackAdapter
            val mf = second as MutableState<*>
            val store = tk.entryState()
            // The !! throws when the state holds no entry.
            store.pop((mf.value as NavEntry?)!!, false)
            Unit
        }
        13 -> {
            val rv = first as ReviewDialogController
            val cb = second as (() -> Unit)?
            val editor = rv.settings.preferences.edit()
            editor.putLong("REVIEW_DIALOG_SHOWED_TIME_MS_KEY", System.currentTimeMillis())
            editor.apply()
            cb?.invoke()
            Unit
        }
        14 -> {
            val de = first as ScreenDestination
            val ns = second as NavHostController
            (de.toaster as ErrorMessageSink).show(R.string.error_ad_fetch)
            ns.popScreen()
            Unit
        }
        15 -> {
            val de2 = first as SheetController
            val sn2 = second as TaskScope
            // Expansion is launched only if the sheet accepts the PartiallyExpanded state, and the
            // result is true either way.
            if (de2.draggableState.confirmChange.invoke(SheetPosition.PartiallyExpanded) as Boolean)
                launchTask(sn2, block = SheetExpandTask(de2, null, 7))
            true
        }
        16 -> {
            val pu      = first as MivoViaDirections
            val typ     = second as ContentType
            val bv      = pu.dao as ParamHolder
            // Returns saved content of one type with its number of results (0 when it has none),
            // newest id first.
            val sql     = "\n        SELECT sc.*, COALESCE(cnt.resultCount, 0) AS resultCount\n        FROM saved_content sc\n        LEFT JOIN (SELECT contentId, COUNT(*) AS resultCount FROM saved_content_results GROUP BY contentId) cnt\n        ON cnt.contentId = sc.id\n        WHERE sc.type = ?\n        ORDER BY sc.id DESC\n    "
            // Binds the enum constant's name to the single placeholder.
            val qry = BoundQuery(sql) { it.bindText(1, typ.name) }
            // Lists both tables the query reads from.
            SavedContentSource(bv, qry, bv.database, arrayOf("saved_content", "saved_content_results"), 4)
        }
        17 -> {
            val de2 = first as ScreenDestination
            val intent = second as RouteArguments
            val nav = de2.toaster as PurchaseNavigator
            // A missing extra becomes an empty string, so the event always gets all three values.
            val feature = AppUtils.getStringExtra(intent, "SOURCE_FEATURE") ?: ""
            val theme = AppUtils.getStringExtra(intent, "SOURCE_THEME")   ?: ""
            val name = AppUtils.getStringExtra(intent, "SOURCE_NAME")    ?: ""
            EventLogger.log(nav.tracker, PurchaseEvents.sourceEvent("boost_balance_error", feature, theme, name))
            Unit
        }
        18 -> {
            val de3 = first as TaskScope
            val ph  = second as PresetRepository
            // Launches the preset task and reports true without waiting for it.
            launchTask(de3, block = PresetTask(ph, null, 0))
            true
        }
        19 -> {
            val vm = first as TalneRixViewModel
            val ev = second as ExportViewModel
            // Without an image URI nothing is logged or saved.
            vm.imageUri?.let { uri ->
                val params = buildMap<String, Any?> {
                    put("section_name",     CommonUtils.sectionName)
                    put("section_position", CommonUtils.sectionPosition)
                    put("feature_type",     CommonUtils.featureType)
                    put("item_name",        CommonUtils.itemName)
                    put("item_position",    CommonUtils.itemPosition)
                    put("total_items",      CommonUtils.totalItems)
                    put("origin",           CommonUtils.origin)
                }
                // The map entries become an array of pairs so they can be spread as varargs into
                // the event.
                val pairs = params.toList().toTypedArray()
                vm.analytics.log(EventFactory.create("ai_image_save", *pairs))
                // Marks generation as in progress before the save starts.
                vm.isGenerating = true
                ev.saveTransformedImage("ai_avatars", uri)
            }
            Unit
        }
        20 -> {
            val ne  = first as EntryComposableProvider
            val se  = second as MutableState<Boolean>
            // Clears the flag before navigating away.
            se.value = false
            ne.navigateFromAvatars("save_ai_avatars_high_quality")
            Unit
        }
        else -> (first as (ComposableFunction) -> Unit).invoke(second as ComposableFunction)
    }
}
