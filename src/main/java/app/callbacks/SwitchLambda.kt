/*
 * Bundles fifteen numbered callbacks and a default into one single-argument function type, with
 * caseIndex picking the body and each body casting the four captures and the argument to the types
 * it needs. Several cases hand their values, with a class and method name, to libraryLambda. The
 * others handle picked Uris, a Boolean result, dismissals by id, tab clicks, a saved-content
 * query, a settings list and a two-image canvas drawing. A caller must supply the captures in the
 * order and types its case reads.
 */
package app.callbacks

import keylambdas.ItemKeyLambda as ItemContentTypeLambda
import app.aiimage.AiImageViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.avatars.nav.TalneRixNavigator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.content.actions.ParamHolder
import effects.DisposeCallback
import app.ui.compose.SuspendBlock
import filter.model.FilterModel
import home.HomeTab
import home.HomeTabType
import app.home2.LazyListStateHolder
import kotlin.jvm.internal.Ref
import app.dispatch5.c
import app.dispatch5.d0
import app.dispatch5.g
import app.dispatch5.s0
import app.dispatch5.w0
import app.dispatch5.q
import app.dispatch5.B
import a3.h
import x3.c
import x3.o0
import x3.q
import l5.p0
import app.content.model.SavedContentEntity
import options.SelectedOption
import app.recharge.ui.SettingsRowLambda
import app.compose.route.OnTabClicked
import rows.RowState
import aiimage.ListProjector
import app.state3.MutableStateHolder
import transformations.TransformationHandler
import transformations.VideoTransformationHandler
import app.transformation.video.ResultNotifier
import app.transformation.video.VideoTransformationManager

/**
 * Single-argument callback whose body is selected by [caseIndex]; the captured values are
 * interpreted differently by each case.
 */
class SwitchLambda(val captureB: Any?, val captureC: Any?, val captureD: Any?, val captureE: Any?, val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Secondary constructor for case 0: its second parameter becomes captureD and its third
     * captureC, flags is dropped, and caseIndex is fixed at 0.
     */
    @Suppress("EXPOSED_PARAMETER_TYPE") // Layer is the lazy grid library's measure result, internal to its module
    constructor(captureB: ArrayList<*>?, captureD: Ref.IntRef, captureC: List<*>, flags: Int, captureE: Layer) :
        this(captureB, captureC, captureD, captureE, 0)

    /**
     * Any caseIndex outside 0 to 14 runs the else branch. Every branch casts before any side
     * effect, so a capture of the wrong type throws ClassCastException with nothing changed;
     * nullable casts such as captureB in case 0 accept null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                var i: Int = 0
                val captureB: MutableList<Any?>? = captureB as MutableList<Any?>?
                val d2: Ref.IntRef = captureD as Ref.IntRef
                val captureC: List<*> = captureC as List<*>
                val e1: Layer = captureE as Layer
                val p1: b2.s1_2 = p1 as b2.s1_2
                // The grid's line prefetch: the premeasured item's size along the grid's axis is added to captureB, and
                // the counter in captureD advances until it reaches the size of captureC; the library's own lambda (its
                // callback for a whole line, which this copy lacks, left null).
                libraryLambda(
                    "androidx.compose.foundation.lazy.grid.LazyGridState\$prefetchScope\$1",
                    "scheduleLinePrefetch\$lambda\$4\$lambda\$3\$lambda\$2\$lambda\$1", captureB, d2, captureC, null, 0, e1, p1
                )
            }

            1 -> {
                val captureB: Context = captureB as Context
                val captureC: MutableStateHolder = captureC as MutableStateHolder
                val captureD: Function3<Any?, Any?, Any?, Any?>? =
                    captureD as Function3<Any?, Any?, Any?, Any?>?
                val captureE: Function3<Any?, Any?, Any?, Any?> =
                    captureE as Function3<Any?, Any?, Any?, Any?>
                val p1: Uri? = p1 as Uri?
                if (p1 == null) {
                    Unit
                } else {
                    // The persistable read grant is taken before any callback runs, so the
                    // callbacks get a Uri whose read access persists across restarts; if the grant
                    // throws, neither callback nor the update below runs.
                    captureB.contentResolver.takePersistableUriPermission(
                        p1, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val value = captureC.state.value
                    if (value != null) {
                        // captureD takes precedence: when set it gets a one-element list,
                        // otherwise captureE gets the bare Uri; both get null second and the held
                        // value third, and neither runs when that value is null.
                        if (captureD != null) {
                            captureD.invoke(listOf(p1), null, value)
                        } else {
                            captureE.invoke(p1, null, value)
                        }
                    }
                    // Runs even when the held value was null, so each non-null Uri ends with
                    // captureC updated to null.
                    captureC.update(null)
                    Unit
                }
            }

            2 -> {
                val captureB: oq.z_2 = captureB as oq.z_2
                val captureC: Function2<Any?, Any?, Any?> = captureC as Function2<Any?, Any?, Any?>
                val captureD: FilterModel = captureD as FilterModel
                val captureE: a3.i1_2<Any?> = captureE as a3.i1_2<Any?>
                p1 as a3.p0
                // p1 is only cast, never read. captureB, a block built from captureC, captureD and
                // captureE, and 3 go to oq.b0_2.w, and the case then yields
                // DisposeCallback(captureE, 1).
                oq.b0_2.w(captureB, null, null, androidx.lifecycle.n0_2(captureC, captureD, captureE, null, 8), 3)
                DisposeCallback(captureE, 1)
            }

            3 -> {
                val captureB: g2.w0_2 = captureB as g2.w0_2
                val captureC: e5.v_2 = captureC as e5.v_2
                val captureD: e5.u_2 = captureD as e5.u_2
                val captureE: e5.k = captureE as e5.k
                p1 as a3.p0
                // While the field has focus, its input session restarts with the new IME options; the library's own
                // effect (CoreTextField's), which disposes of nothing.
                libraryLambda(
                    "androidx.compose.foundation.text.CoreTextFieldKt", "CoreTextField\$lambda\$36\$lambda\$35",
                    captureB, captureC, captureD, captureE, p1
                )
            }

            4 -> {
                val captureB: AiImageViewModel = captureB as AiImageViewModel
                val captureC: a3.i1_2<Any?> = captureC as a3.i1_2<Any?>
                val captureD: a3.i1_2<Any?> = captureD as a3.i1_2<Any?>
                val captureE: a3.o3_2<Any?> = captureE as a3.i1_2<Any?>
                val p1: Boolean = p1 as Boolean
                // captureC is set false on both paths first. A true argument only sets captureD; a
                // false one assigns captureE's text to customPrompt before generate() is called,
                // and throws ClassCastException if that value is null or not a String.
                captureC.value = false
                if (p1) {
                    captureD.value = true
                } else {
                    val value = captureE.value as String
                    captureB.customPrompt = value
                    captureB.generate()
                }
                Unit
            }

            5 -> {
                val captureB: Context = captureB as Context
                val captureC: TalneRixNavigator = captureC as TalneRixNavigator
                val captureD: a3.o3_2<Any?> = captureD as a3.i1_2<Any?>
                val captureE: a3.o3_2<Any?> = captureE as a3.i1_2<Any?>
                val p1: Uri? = p1 as Uri?
                if (p1 == null) {
                    Unit
                } else {
                    captureB.contentResolver.takePersistableUriPermission(
                        p1, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    captureC.navigateToTalneRix(
                        p1, null, null, captureD.value as Long?, captureE.value as SelectedOption?
                    )
                    Unit
                }
            }

            6 -> {
                val captureB: Ref.BooleanRef = captureB as Ref.BooleanRef
                val captureC: ma.e_2 = captureC as ma.e_2
                val captureD: ja.v_2 = captureD as ja.v_2
                val captureE: Bundle? = captureE as Bundle?
                val p1: ja.k = p1 as ja.k
                // The flag is set before the entry is added to the back stack, so code reached from there sees true;
                // the navigation library's own lambda.
                libraryLambda("androidx.navigation.internal.NavControllerImpl", "navigate\$lambda\$44", captureB, captureC, captureD, captureE, p1)
            }

            7 -> {
                val captureB: o1.c_2 = captureB as o1.c_2
                val captureC: o1.k = captureC as o1.k
                val captureD: Function1<Any?, Any?>? = captureD as Function1<Any?, Any?>?
                val captureE2: Ref.BooleanRef = captureE as Ref.BooleanRef
                val p1: o1.i_2 = p1 as o1.i_2
                // The animatable's frame: its state follows the frame, a value clamped to its bounds ends the animation
                // and sets the flag, and captureD runs in either case; the animation library's own lambda.
                libraryLambda(
                    "androidx.compose.animation.core.Animatable\$runAnimation\$2", "invokeSuspend\$lambda\$0",
                    captureB, captureC, captureD, captureE2, p1
                )
            }

            8 -> {
                val captureB: a3.o3_2<Any?> = captureB as a3.i1_2<Any?>
                val captureC: o1.f0_2 = captureC as o1.f0_2
                val captureD: Ref.FloatRef = captureD as Ref.FloatRef
                val captureE: oq.z_2 = captureE as oq.z_2
                val p1: Long = p1 as Long
                // The infinite transition's frame: Long.MIN_VALUE marks an unset start time, a changed duration scale
                // re-anchors every animation, and each one plays at the scaled time since the start; the animation
                // library's own lambda.
                libraryLambda(
                    "androidx.compose.animation.core.InfiniteTransition\$run\$1\$1", "invokeSuspend\$lambda\$2",
                    captureB, captureC, captureD, captureE, p1
                )
            }

            9 -> {
                val captureB: VideoTransformationHandler = captureB as VideoTransformationHandler
                val captureC: TransformationHandler = captureC as TransformationHandler
                val captureD: a3.o3_2<Any?> = captureD as a3.o3_2<Any?>
                val captureE: a3.o3_2<Any?> = captureE as a3.o3_2<Any?>
                val p1: String = p1 as String
                // captureD's map is checked first, so an id present in both maps takes only the
                // video path; an id in neither map does nothing.
                if ((captureD.value as Map<*, *>).containsKey(p1)) {
                    val videoTransformationManager: VideoTransformationManager = captureB.videoManager
                    // ResultNotifier for this id is handed to oq.b0_2.w with the manager's
                    // coroutineScope before captureB.dismiss is called.
                    oq.b0_2.w(
                        videoTransformationManager.coroutineScope,
                        null,
                        null,
                        ResultNotifier(videoTransformationManager, p1, 0),
                        3
                    )
                    captureB.dismiss(p1)
                } else if ((captureE.value as Map<*, *>).containsKey(p1)) {
                    captureC.dismiss(p1)
                }
                Unit
            }

            10 -> {
                val captureB: HomeTabType = captureB as HomeTabType
                val captureC: oq.z_2 = captureC as oq.z_2
                val captureD: Function1<Any?, Any?> = captureD as Function1<Any?, Any?>
                val captureE: LazyListStateHolder = captureE as LazyListStateHolder
                val p1: HomeTab = p1 as HomeTab
                // Identity comparison: choosing the tab whose type is already captureB passes
                // SuspendBlock(27, captureE) to oq.b0_2.w on captureC instead of reporting a
                // click; any other tab goes to captureD wrapped in OnTabClicked.
                if (captureB === p1.type) {
                    oq.b0_2.w(
                        captureC, null, null, SuspendBlock(27, captureE, null), 3
                    )
                } else {
                    captureD.invoke(OnTabClicked(p1))
                }
                Unit
            }

            11 -> {
                val captureB: ParamHolder = captureB as ParamHolder
                val captureC: Long? = captureC as Long?
                val captureD: String? = captureD as String?
                val captureE: String? = captureE as String?
                val p1: ib.a_2 = p1 as ib.a_2
                // The query returns at most one saved_content row matching the id or any of three
                // paths; the ORDER BY ranks an id match 0, a resultPath match 1 and a content path
                // match 2, so if row A matches by firstContentPath and row B by id, B is returned.
                // Rows of the same rank have no further order.
                val sql: String =
                    "\n        SELECT * FROM saved_content\n        WHERE id = ?\n           OR resultPath = ?\n           OR firstContentPath = ?\n           OR secondContentPath = ?\n        ORDER BY\n            CASE WHEN id = ? THEN 0\n                 WHEN resultPath = ? THEN 1\n                 ELSE 2\n            END\n        LIMIT 1\n    "
                val cursor: ib.c_2 = p1.w0(sql)
                try {
                    // Six placeholders take three values: 1 and 5 get the id, 2 and 6 get captureD
                    // for resultPath, 3 and 4 get captureE for both content paths. Null values
                    // take the cursor.g branch with the same index.
                    if (captureC == null) cursor.g(1) else cursor.c(1, captureC)
                    if (captureD == null) cursor.g(2) else cursor.B(2, captureD)
                    if (captureE == null) cursor.g(3) else cursor.B(3, captureE)
                    if (captureE == null) cursor.g(4) else cursor.B(4, captureE)
                    if (captureC == null) cursor.g(5) else cursor.c(5, captureC)
                    if (captureD == null) cursor.g(6) else cursor.B(6, captureD)
                    val index: Int = a.a_2.E(cursor, "id")
                    val index3: Int = a.a_2.E(cursor, "date")
                    val index5: Int = a.a_2.E(cursor, "remoteId")
                    val index7: Int = a.a_2.E(cursor, "firstContentPath")
                    val index9: Int = a.a_2.E(cursor, "secondContentPath")
                    val index11: Int = a.a_2.E(cursor, "resultPath")
                    val index13: Int = a.a_2.E(cursor, "currentStatus")
                    val index15: Int = a.a_2.E(cursor, "type")
                    val index17: Int = a.a_2.E(cursor, "promptId")
                    val index19: Int = a.a_2.E(cursor, "prompt")
                    val index21: Int = a.a_2.E(cursor, "model")
                    val index23: Int = a.a_2.E(cursor, "presetId")
                    val index25: Int = a.a_2.E(cursor, "themeId")
                    val index27 = a.a_2.E(cursor, "wasViewed")
                    val index29: Int = a.a_2.E(cursor, "serviceType")
                    val index31 = a.a_2.E(cursor, "localTransformationId")
                    val index33: Int = a.a_2.E(cursor, "requestId")
                    val index35: Int = a.a_2.E(cursor, "presetName")
                    val index37: Int = a.a_2.E(cursor, "presetThemeName")
                    val index39 = a.a_2.E(cursor, "presetBoostCost")
                    val index41: Int = a.a_2.E(cursor, "isDismissed")
                    val index43: Int = a.a_2.E(cursor, "isRegeneration")
                    val index45: Int = a.a_2.E(cursor, "estimatedDurationMs")
                    // When cursor.s0() returns false the case yields null; otherwise only this
                    // first row becomes an entity.
                    if (!cursor.s0()) {
                        null
                    } else {
                        // Nullable columns go through isNull first; currentStatus and type are
                        // read without that check and converted by ParamHolder, wasViewed,
                        // isDismissed and isRegeneration are true for any non-zero value, and
                        // presetBoostCost and estimatedDurationMs are narrowed with toInt, so
                        // values beyond Int range wrap.
                        SavedContentEntity(
                            cursor.getLong(index),
                            cursor.getLong(index3),
                            if (cursor.isNull(index5)) null else cursor.d0(index5),
                            if (cursor.isNull(index7)) null else cursor.d0(index7),
                            if (cursor.isNull(index9)) null else cursor.d0(index9),
                            if (cursor.isNull(index11)) null else cursor.d0(index11),
                            ParamHolder.toContentStatus(cursor.d0(index13)),
                            ParamHolder.toContentType(cursor.d0(index15)),
                            if (cursor.isNull(index17)) null else cursor.d0(index17),
                            if (cursor.isNull(index19)) null else cursor.d0(index19),
                            if (cursor.isNull(index21)) null else cursor.d0(index21),
                            if (cursor.isNull(index23)) null else cursor.getLong(index23),
                            if (cursor.isNull(index25)) null else cursor.getLong(index25),
                            (cursor.getLong(index27).toInt() != 0),
                            if (cursor.isNull(index29)) null else ParamHolder.toServiceType(cursor.d0(index29)),
                            if (cursor.isNull(index31)) null else cursor.d0(index31),
                            if (cursor.isNull(index33)) null else cursor.d0(index33),
                            if (cursor.isNull(index35)) null else cursor.d0(index35),
                            if (cursor.isNull(index37)) null else cursor.d0(index37),
                            if (cursor.isNull(index39)) null else cursor.getLong(index39).toInt(),
                            (cursor.getLong(index41).toInt() != 0),
                            (cursor.getLong(index43).toInt() != 0),
                            if (cursor.isNull(index45)) null else cursor.getLong(index45).toInt()
                        )
                    }
                } finally {
                    // Closes the cursor on every path, including when a bind or read throws or no
                    // row is found.
                    cursor.close()
                }
            }

            12 -> {
                val captureB: RowState = captureB as RowState
                val captureC: Function1<Any?, Any?> = captureC as Function1<Any?, Any?>
                val captureD: Function1<Any?, Any?> = captureD as Function1<Any?, Any?>
                val captureE: Function1<Any?, Any?> = captureE as Function1<Any?, Any?>
                val p1: z1.e_2 = p1 as z1.e_2
                // items.size is read once and passed to p1.q with three per-index lambdas over the
                // same items list: keys from ListProjector(19) wrapped by a3.a1_2, content types
                // from ItemContentTypeLambda, and rows from SettingsRowLambda given captureC,
                // captureD and captureE.
                val items = captureB.items
                val keySelector = ListProjector(19)
                val size = items.size
                val key = a3.a1_2(25, keySelector, items)
                val contentType = ItemContentTypeLambda(items, 18)
                val content = SettingsRowLambda(items, captureC, captureD, captureE)
                p1.q(size, key, contentType, i3.r_2(802480018, content, true))
                Unit
            }

            13 -> {
                val captureB: Ref.FloatRef = captureB as Ref.FloatRef
                val captureC: ek.c_2 = captureC as ek.c_2
                val captureD: t1.l2_2 = captureD as t1.l2_2
                val captureE: Function1<Any?, Any?> = captureE as Function1<Any?, Any?>
                val p1: o1.i_2 = p1 as o1.i_2
                // The mouse wheel's scroll animation frame: the delta since the last frame is scrolled, and the
                // animation stops when the scroll did not consume it all or when captureE says so; foundation's own lambda.
                libraryLambda(
                    "androidx.compose.foundation.gestures.MouseWheelScrollingLogic", "animateMouseWheelScroll\$lambda\$7",
                    captureB, captureC, captureD, captureE, p1
                )
            }

            14 -> {
                val captureB: v3.e_2? = captureB as v3.e_2?
                val captureC: v3.e_2? = captureC as v3.e_2?
                val captureD: a3.p1_2 = captureD as a3.p1_2
                val captureE: a3.o3_2<Any?> = captureE as a3.i1_2<Any?>
                val p1: x3.d_2 = p1 as x3.d_2
                // Sizes and offsets are packed as two 32-bit halves of a long (x/width high, y/height low).
                val size: Float = java.lang.Float.intBitsToFloat((p1.c() shr 32).toInt())
                val size2: Float = java.lang.Float.intBitsToFloat((p1.c() and 0xFFFFFFFFL).toInt())
                // w is captureD.h() times the canvas width; with h 0.25 and a width of 400 it is
                // 100, the x that both the captureC draw and the two lines use.
                val w: Float = captureD.h() * size

                // captureB's call packs the canvas width and height, truncated to Int, as the
                // sixth argument with zeros before it. Any exception from either image call is
                // recorded to Crashlytics and swallowed, so a failing image still lets the other
                // image and the lines draw.
                captureB?.let {
                    val dstSize = (size.toInt().toLong() shl 32) or (size2.toInt().toLong() and 0xFFFFFFFFL)
                    try {
                        x3.d_2.q(p1, it, 0L, 0L, 0L, dstSize, 0.0f, null, 0, 1006)
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                captureC?.let { it ->
                    try {
                        // Worked example with h 0.25, a 400 by 300 canvas and captureC's a being
                        // 1000 by 800: the four packed x, y pairs are (250, 0), (750, 800), (100,
                        // 0) and (300, 300).
                        x3.d_2.q(
                            p1,
                            it,
                            ((captureC.a.width * captureD.h()).toInt().toLong() shl 32) or (0L and 0xFFFFFFFFL),
                            (((1f - captureD.h()) * captureC.a.width).toInt().toLong() shl 32) or (captureC.a.height.toLong() and 0xFFFFFFFFL),
                            (w.toInt().toLong() shl 32) or (0L and 0xFFFFFFFFL),
                            (((1f - captureD.h()) * size).toInt().toLong() shl 32) or (size2.toInt().toLong() and 0xFFFFFFFFL),
                            0.0f,
                            null,
                            0,
                            992
                        )
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                // The two lines are drawn only while captureE holds true; their x values are w
                // minus and plus half of p1.p0(1f), exactly one strokeWidth apart, so stroke 2 and
                // w 100 give 99 and 101, each spanning y 0 to size2.
                if (captureE.value as Boolean) {
                    val strokeWidth: Float = p1.p0(1f)
                    val halfStroke: Float = strokeWidth / 2
                    val left: Float = w - halfStroke
                    // Unlike the image calls, these pack the raw float bits of each coordinate,
                    // not truncated integers.
                    x3.d_2.o0(
                        p1,
                        v3.r_2.b,
                        (left.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL),
                        (left.toRawBits().toLong() shl 32) or (size2.toRawBits().toLong() and 0xFFFFFFFFL),
                        strokeWidth,
                        0,
                        496
                    )

                    val right: Float = w + halfStroke
                    x3.d_2.o0(
                        p1,
                        v3.r_2.e,
                        (right.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL),
                        (right.toRawBits().toLong() shl 32) or (size2.toRawBits().toLong() and 0xFFFFFFFFL),
                        strokeWidth,
                        0,
                        496
                    )
                }
                Unit
            }

            else -> {
                val captureB: Function1<Any?, Any?> = captureB as Function1<Any?, Any?>
                val captureC: Function0<Any?> = captureC as Function0<Any?>
                val captureD: a3.i1_2<Any?> = captureD as a3.i1_2<Any?>
                val captureE: a3.o3_2<Any?> = captureE as a3.i1_2<Any?>
                val p1: Boolean = p1 as Boolean
                // captureB always receives the argument first. captureC runs only when captureD
                // already held true, the argument is false and captureE is false; since captureD
                // is set true after that check, a call that finds captureD false never runs
                // captureC, while later false arguments can.
                captureB.invoke(p1)
                if ((captureD.value as Boolean) && !p1 && !(captureE.value as Boolean)) {
                    captureC.invoke()
                }
                captureD.value = true
                Unit
            }
        }
    }
}
