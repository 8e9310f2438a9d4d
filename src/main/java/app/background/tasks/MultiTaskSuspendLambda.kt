// SuspendLambda and Result.throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.background.tasks

import ads.StartupAdsController
import aiimage.AiImageHost as AiImageViewModel
import aiimage.CoroutineScopeBlock
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.r_2
import app.compose.BackgroundTask
import bitmaps.BitmapUtils
import buildinfo.BuildFlags
import cache.SettingsCache
import catalog.ContentLoader
import ads.AdsInitCollector as DispatchingCollector
import com.google.firebase.sessions.SessionLifecycleClient as u_2
import content.ContentDetails
import content.ContentGroup
import content.ContentSelection
import content.ContentType
import deeplink.DeepLinkHandler
import app.devoptions.DevOptionsViewModel
import app.dispatch4.EventDispatcher
import imaging.ImageConversions
import items.ContentItem
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import merge.ImageMergeViewModel
import merge.LoadingFinished
import merge.LoadingStarted
import org.json.JSONObject
import app.ai.packwaiting.PackWaitingViewModel
import paged.ForwardingCollector
import paged.IndexedCollector
import paged.InitAction
import paged.PageLoader
import paged.RefreshCoordinator
import paged.TransformedFlow
import pager.GridLayoutResult
import pager.PresetCategoryFilter
import androidx.compose.foundation.lazy.LazyListItemInfo as SuspendBlock
import pagingui.PagingStateHolder
import preferences.EditTransform
import preferences.PreferenceValues
import app.launch.FirstLaunchState
import purchase.PurchaseSource
import redeem.RedeemState
import app.evmeza.EvmeZaViewModel
import referrer.InstallReferrerRepository
import referrer.ReferrerFetch
import refresh.RemoteRefreshLambda
import requests.SizedRequest
import app.bitmap3.ContentDetailsSource as ImageSaveViewModel
import sessiondeps.SubscriberRegistry
import sessions.MessageComparator
import sessions.SessionsRepository
import app.settings.SettingsViewModel
import sizing.TaskHolder
import sizing.TaskSize
import sizing.TaskState
import startup.LaunchInfo
import state.IntStateHolder
import app.dispatch.StringCallback
import subscribers.SubscriberEntry
import app.coroutine.SuspendTask
import syncmodel.SyncEntry
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus
import tasks.BlendTask
import tasks.InitializeTask
import tracking.ConcurrentTracker
import ads.StartupTask as TaskSuspendLambda

/**
 * Coroutine body shared by several call sites; [taskType] selects the body that [invokeSuspend] runs.
 */
internal class MultiTaskSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Resume point inside the branch picked by taskType. It is 0 on first entry. Each branch sets
     * it just before a suspending call, so that when invokeSuspend is called again it continues
     * after that call instead of starting over. A label that a branch does not handle throws
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * Chooses which branch create copies and which branch invokeSuspend runs. It is fixed at
     * construction. Values 0 to 28 have their own branches; any other value reaches the else
     * branch, and create rebuilds that case with 29.
     */
    val taskType: Int
    /**
     * Main captured input, never reassigned; its runtime type depends on taskType. For example, it
     * is a Bitmap for branches 0 and 5, a String for 1, 3, 10, 15 and 20, and a RefreshCoordinator
     * for 27. Each branch casts it, so a mismatched type fails with ClassCastException when the
     * branch first reads it.
     */
    val secondArg: Any?
    var firstArg: Any? = null

    /**
     * Used when firstArg is not captured up front. super(2, completion) declares arity two, which
     * matches the Function2 this class implements. Branches 2, 18 and 29 later write their
     * receiver into firstArg only to keep it across a suspension. For branches 6, 11, 22 and 24,
     * create fills firstArg from the invocation value.
     */
    constructor(taskType: Int, secondArg: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.taskType = taskType
        this.secondArg = secondArg
    }

    /**
     * Takes taskType last so it does not clash with the (Int, Any?, Continuation) overload. create
     * uses it for every branch whose firstArg is captured state that a fresh run must copy.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, taskType: Int) : super(2, completion) {
        this.taskType = taskType
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Used only by branch 5. The parameters are stored crosswise: the tracker goes into firstArg
     * and the bitmap into secondArg, which is the layout branch 5 reads back.
     */
    constructor(bitmap: Bitmap, k1: ConcurrentTracker, completion: Continuation<Any?>?) : super(2, completion) {
        this.taskType = 5
        this.secondArg = bitmap
        this.firstArg = k1
    }

    /**
     * Used only by branch 28. The function is cast to SuspendLambda before it is stored, so
     * passing a Function2 that is not a SuspendLambda throws ClassCastException here rather than
     * when the branch runs.
     */
    constructor(j: qq.j_2, function: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.taskType = 28
        this.firstArg = j
        this.secondArg = function as SuspendLambda
    }

    /**
     * Makes a fresh instance for each invocation so that every run has its own label and saved
     * state; the receiver acts only as a template. value is the lambda's receiver argument. Only
     * branches 6, 11, 22 and 24 keep it, storing it in firstArg. For example, invoking a taskType
     * 6 instance with scope S yields a copy whose firstArg is S and whose secondArg is the
     * template's secondArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (taskType) {
            0 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 0)
            1 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 1)
            // firstArg is not copied because branch 2 writes it itself before its first
            // suspension.
            2 -> MultiTaskSuspendLambda(2, secondArg, continuation)
            3 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 3)
            4 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 4)
            // Casts the stored values back and passes them to the dedicated constructor, which
            // puts them back into firstArg = tracker and secondArg = bitmap.
            5 -> MultiTaskSuspendLambda(secondArg as Bitmap, firstArg as ConcurrentTracker, continuation)
            // Branch 6 reads this receiver back as the CoroutineScope it later synchronizes on.
            6 -> MultiTaskSuspendLambda(6, secondArg, continuation).apply { firstArg = value }
            7 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 7)
            8 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 8)
            9 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 9)
            10 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 10)
            // Branch 11 reads this receiver as the List of inputs handed to BackgroundTask.
            11 -> MultiTaskSuspendLambda(11, secondArg, continuation).apply { firstArg = value }
            12 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 12)
            13 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 13)
            14 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 14)
            15 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 15)
            16 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 16)
            17 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 17)
            // Branch 18 fills firstArg itself, so nothing is carried over from the template.
            18 -> MultiTaskSuspendLambda(18, secondArg, continuation)
            19 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 19)
            20 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 20)
            21 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 21)
            // Branch 22 reads this receiver as the FlowCollector that the transformed paging state
            // is forwarded into.
            22 -> MultiTaskSuspendLambda(22, secondArg, continuation).apply { firstArg = value }
            23 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 23)
            // Branch 24 reads this receiver as the FlowCollector that receives a single Boolean.
            24 -> MultiTaskSuspendLambda(24, secondArg, continuation).apply { firstArg = value }
            25 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 25)
            26 -> MultiTaskSuspendLambda(firstArg, secondArg, continuation, 26)
            // Branch 27 creates its own BooleanRef and stores it in firstArg, so the template's
            // value is not used.
            27 -> MultiTaskSuspendLambda(27, secondArg, continuation)
            // Casts the stored values back for the branch 28 constructor; that constructor casts
            // the function to SuspendLambda again.
            28 -> MultiTaskSuspendLambda(firstArg as qq.j_2, secondArg as Function2<*, *, *>, continuation)
            else -> MultiTaskSuspendLambda(29, secondArg, continuation)
        }
    }

    /**
     * Starts a run: create clones this instance with p1 as receiver and p2 as completion, then the
     * clone runs from label 0. The result is either COROUTINE_SUSPENDED, when the body suspended
     * and will later report to p2, or the body's own return value.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as MultiTaskSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch is a hand-written state machine. A suspending call is started with
     * startCoroutineUninterceptedOrReturn(this). If it returns COROUTINE_SUSPENDED, that marker is
     * passed up; later this method is re-entered with the call's outcome in result and with label
     * pointing past the call. throwOnFailure rethrows a failure from the resumed call at that
     * point.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (taskType) {
            // Branch 0 applies a stroke bitmap to the preview masks according to the control mode,
            // recycles the stroke, then awaits processPreview.
            0 -> {
                val bitmap = secondArg as Bitmap
                val c1 = firstArg as SmoothPreviewViewModel
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The branch is chosen by enum ordinal, so reordering the control-mode
                        // enum changes which case runs. Ordinals past 2 throw
                        // NoWhenBranchMatchedException.
                        when (c1.controlModeState.value.ordinal) {
                            0 -> {
                                // Ordinal 0 draws the stroke straight onto the manual mask at the
                                // origin, with Paint flag 2 (FILTER_BITMAP_FLAG). The edits flag
                                // is then set to true without checking the mask's pixels.
                                Canvas(c1.manualPreviewMask).drawBitmap(bitmap, 0.0f, 0.0f, Paint(2))
                                c1.hasManualEdits = true
                            }
                            // Ordinal 1 passes the stroke to applyStroke and then recomputes the
                            // edits flag from hasVisiblePixels. The flag can therefore turn false
                            // again if the mask ends up with no visible pixels.
                            1 -> {
                                val mask = c1.manualPreviewMask
                                c1.applyStroke(mask, bitmap)
                                c1.hasManualEdits = BitmapUtils.hasVisiblePixels(c1.manualPreviewMask)
                                // The secondary mask is touched only when dual mode is on and the
                                // mask exists. With dual mode on but no secondary mask,
                                // hasSecondaryEdits keeps its previous value.
                                if (c1.dualMaskEnabled.value) {
                                    val secondary = c1.secondaryMask
                                    if (secondary != null) {
                                        c1.applyStroke(secondary, bitmap)
                                        c1.hasSecondaryEdits = BitmapUtils.hasVisiblePixels(secondary)
                                    }
                                }
                            }
                            // Ordinal 2 leaves both masks alone, but the stroke is still recycled
                            // and the preview is still processed.
                            2 -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The stroke is recycled here, so the caller must not use it after
                        // launching this lambda. Resuming at label 1 never touches it again.
                        bitmap.recycle()
                        // label is set before the call so that a resumption skips the drawing and
                        // the recycle. Without this, they would run a second time on an already
                        // recycled bitmap.
                        label = 1
                        if (suspend { c1.processPreview() }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    // Label 1 resumes after processPreview; the only work left is to rethrow a
                    // failure from it.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 1 loads the main JSON from the URL in secondArg through the repository and
            // reports the outcome with a toast.
            1 -> {
                val c1 = firstArg as DevOptionsViewModel
                val b1 = c1.toaster
                val suspended = COROUTINE_SUSPENDED
                val a1: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val e1 = c1.mainRepository
                        val d1 = secondArg as String
                        label = 1
                        // loadFromUrl returns its own Result. Its failures arrive as a value here,
                        // not as an exception, so they reach the toast instead of ending the
                        // coroutine.
                        a1 = suspend { e1.loadFromUrl(d1) }.startCoroutineUninterceptedOrReturn(this)
                        if (a1 == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        // When loadFromUrl suspended, its returned Result comes back wrapped in
                        // the resume result and is unwrapped here.
                        a1 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failed Result with no exception still gives a toast; it reads "Failed to load
                // JSON: null", because a null message is concatenated as text.
                val loaded = a1 as Result<*>
                if (loaded.isSuccess) {
                    b1.show("Main JSON loaded successfully")
                } else {
                    val e = loaded.exceptionOrNull()
                    b1.show("Failed to load JSON: " + e?.message)
                }
                return Unit
            }
            // Branch 2 fills SettingsViewModel.userId. Debug or QA builds fetch the id; other
            // builds write null.
            2 -> {
                var c1 = secondArg as SettingsViewModel
                val suspended = COROUTINE_SUSPENDED
                // Starting at null means builds that skip the fetch reach the assignment below
                // with null and overwrite any earlier userId.
                var s1: String? = null
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (BuildFlags.isDebugOrQa(c1.buildConfigType)) {
                            val m1 = c1.userIdProvider
                            // The view model is stored in firstArg because fields are all that
                            // survive a suspension; label 1 reads it back from there.
                            firstArg = c1
                            label = 1
                            val o3 = suspend { m1.getUserId() }.startCoroutineUninterceptedOrReturn(this)
                            if (o3 == suspended) return suspended
                            // When getUserId completes without suspending, its value is used at
                            // once and the label 1 path is skipped.
                            s1 = o3 as String?
                        }
                    }
                    1 -> {
                        c1 = firstArg as SettingsViewModel
                        result.throwOnFailure()
                        s1 = result.getOrNull() as String?
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This line is reached from three paths: the non-debug path with null, the
                // immediate return of getUserId, and the resumed return of getUserId.
                c1.userId = s1
                return Unit
            }
            // Branch 3 writes the session id string in secondArg into the repository's data store
            // through updateData.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                // The try covers both the first call and the rethrow at label 1, so an IOException
                // is logged either way. Any other exception type propagates.
                try {
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            val b2 = (firstArg as SessionsRepository).dataStore
                            val r = r_2(14, secondArg as String, null)
                            label = 1
                            if (suspend { b2.updateData(EditTransform(r, null, 1)) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                        }
                        1 -> result.throwOnFailure()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } catch (e1: IOException) {
                    // The write failure is only logged; the coroutine still completes normally
                    // with Unit.
                    Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e1")
                }
                return Unit
            }
            // Branch 4 sends lifecycle messages for the list in secondArg, but only if at least
            // one registered subscriber has data collection turned on.
            4 -> {
                val d1 = secondArg as ArrayList<*>
                val c1 = firstArg as u_2
                val suspended = COROUTINE_SUSPENDED
                val o3: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The registry lookup may suspend. Its Map comes back either directly or
                        // through label 1.
                        o3 = suspend { SubscriberRegistry.getRegisteredSubscribers() }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val map = o3 as Map<*, *>
                // An empty registry means no message is built and nothing is sent.
                if (map.isEmpty()) {
                    Log.d("SessionLifecycleClient", "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
                } else {
                    // One subscriber with collection enabled is enough. Each map value must be a
                    // SubscriberEntry, or the cast throws.
                    val enabled = map.values.any { (it as SubscriberEntry).subscriber.isDataCollectionEnabled }
                    if (!enabled) {
                        Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
                    } else {
                        // Builds the results of u_2.e for the arguments 2 and 1, drops nulls and
                        // orders them with MessageComparator. At most two messages are sent, and
                        // none if both results are null.
                        val messages = mutableListOf<Message?>(u_2.e(c1, d1, 2), u_2.e(c1, d1, 1)).filterNotNull().sortedWith(MessageComparator())
                        for (message in messages) {
                            // The messenger field is read again for every message. A message is
                            // sent only while the field is non-null; otherwise it is handed to F.
                            if (c1.c as Messenger? != null) {
                                try {
                                    Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                    (c1.c as Messenger?)?.send(message)
                                } catch (e1: RemoteException) {
                                    // A failed send is logged with the message code and then
                                    // handed to F, the same as when no messenger is set.
                                    Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e1)
                                    c1.F(message)
                                }
                            } else {
                                c1.F(message)
                            }
                        }
                        return Unit
                    }
                }
                return Unit
            }
            // Branch 5 converts the bitmap to a Mat and runs the r_2 work on Dispatchers.Default,
            // using that work's value as the lambda's result.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The conversion runs on the caller's dispatcher, before the switch to
                        // Dispatchers.Default.
                        val mat = ImageConversions.bitmapToMat(secondArg as Bitmap)
                        val c1 = firstArg as ConcurrentTracker
                        label = 1
                        // The withContext outcome is returned as is: either the suspension marker
                        // or the finished value. Label 1 therefore only has to pass the resumed
                        // value through.
                        return suspend {
                            withContext(Dispatchers.Default, r_2(mat, c1, null, 16) as suspend CoroutineScope.() -> Any?)
                        }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Branch 6 waits for a TaskSize and then delivers width and height to every callback
            // that was queued on the holder.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val c1: CoroutineScope
                val o3: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        c1 = firstArg as CoroutineScope
                        // The holder's state must be a TaskState, or this cast throws before
                        // anything suspends.
                        val b2 = (secondArg as TaskHolder).state as TaskState
                        // The receiver scope is written back to firstArg so that label 1 can
                        // recover it after the await.
                        firstArg = c1
                        label = 1
                        o3 = suspend { b2.sizeDeferred.await() }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        c1 = firstArg as CoroutineScope
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val size = o3 as TaskSize
                val holder = secondArg as TaskHolder
                // Under the scope's monitor, the size is recorded and the pending list is copied
                // and cleared as one step. The callbacks then run after the lock is released,
                // using the copy.
                val callbacks = synchronized(c1) {
                    holder.size = size
                    val pending = ArrayList(holder.pendingCallbacks)
                    holder.pendingCallbacks.clear()
                    pending
                }
                // Callbacks run in their queued order, and each must be a SizedRequest.
                for (callback in callbacks) {
                    (callback as SizedRequest).onSizeReady(size.width, size.height)
                }
                return Unit
            }
            // Branch 7 announces loading, blends secondArg with the original image off the main
            // path, publishes the result, and announces that loading has finished.
            7 -> {
                val b1 = LoadingFinished
                val c1 = firstArg as ImageMergeViewModel
                val o2 = c1.events
                val suspended = COROUTINE_SUSPENDED
                val o4: Any?
                when (label) {
                    // Labels 0 and 1 share a body. Label 0 sends LoadingStarted; label 1 is the
                    // resume after that send. Both then read the original image.
                    0, 1 -> {
                        if (label == 0) {
                            result.throwOnFailure()
                            label = 1
                            if (suspend { o2.send(LoadingStarted) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                        } else {
                            result.throwOnFailure()
                        }
                        val value = c1.originalImage.flow.value as Bitmap?
                        if (value == null) {
                            label = 2
                            if (suspend { o2.send(b1) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                            return Unit
                        }
                        val h1 = c1.processor
                        val d1 = secondArg as Bitmap
                        label = 3
                        // BlendTask receives the processor, the overlay from secondArg and the
                        // original image, and runs on Dispatchers.Default. Label 3 resumes with
                        // its Bitmap.
                        o4 = suspend {
                            withContext(Dispatchers.Default, BlendTask(h1, d1, value, null, 24) as suspend CoroutineScope.() -> Any?)
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (o4 == suspended) return suspended
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    3 -> {
                        result.throwOnFailure()
                        o4 = result.getOrNull()
                    }
                    4 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val bitmap1 = o4 as Bitmap?
                if (bitmap1 != null) {
                    c1.resultBitmap.value = bitmap1
                    label = 4
                    if (suspend { o2.send(b1) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                } else {
                    c1.messages.showError(R.string.error_occurred_try_again)
                }
                return Unit
            }
            // Branch 8 clamps the pager when it points past the list. For example, currentPage 5
            // with 3 items scrolls to page 2. An empty list is never scrolled, so the target is
            // never -1.
            8 -> {
                val c1: GridLayoutResult = firstArg as PresetCategoryFilter
                val d1 = secondArg as List<*>
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        if (c1.currentPage >= d1.size && d1.isNotEmpty()) {
                            val i1 = d1.size - 1
                            label = 1
                            if (suspend { c1.scrollToPage(i1) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 9 collects the view model's eventFlow into an EventDispatcher built with
            // secondArg and code 8. It stays suspended until the flow ends or the coroutine is
            // cancelled.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val y1 = (firstArg as PackWaitingViewModel).eventFlow
                        val a = EventDispatcher(secondArg, 8)
                        label = 1
                        if (suspend { y1.collect(a) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 10 observes the transformation for the id in secondArg and dispatches its
            // values through EventDispatcher code 9, bound to the view model.
            10 -> {
                val c1 = firstArg as PackWaitingViewModel
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val m = c1.imageTransformationManager.observeTransformation(secondArg as String)
                        val a = EventDispatcher(c1, 9)
                        label = 1
                        if (suspend { m.collect(a) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 11 loads content groups on the repository's IO dispatcher, keeps those
            // matching the loader's mode and flattens their entries into ContentItems. It returns
            // that list as its result.
            11 -> {
                val d1 = secondArg as ContentLoader
                val suspended = COROUTINE_SUSPENDED
                val o3: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val c1 = firstArg as List<*>
                        val b2 = d1.contentRepository
                        // The config is read once, on the calling dispatcher, before the switch;
                        // later config changes do not affect this run.
                        val config = d1.configProvider.current()
                        label = 1
                        o3 = suspend {
                            withContext(b2.ioDispatcher, BackgroundTask(config, c1, b2, null, 28) as suspend CoroutineScope.() -> Any?)
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val list = ArrayList<Any?>()
                for (o4 in o3 as Iterable<*>) {
                    val group = o4 as ContentGroup
                    // Ordinal 0 drops AI_VIDEO groups and ordinal 1 keeps only them. Any other
                    // ordinal throws NoWhenBranchMatchedException.
                    when (d1.mode.ordinal) {
                        0 -> if (group.type == ContentType.AI_VIDEO) continue
                        1 -> if (group.type != ContentType.AI_VIDEO) continue
                        else -> throw NoWhenBranchMatchedException()
                    }
                    list.add(o4)
                }
                val list1 = ArrayList<ContentItem>()
                for (o5 in list) {
                    val group = o5 as ContentGroup
                    val list2 = ArrayList<ContentItem>()
                    for (entry in group.entries) {
                        // An empty or null entry title falls back to the group title. For example,
                        // an entry title of "" with a group title of "Portraits" gives
                        // "Portraits". If both are missing, the entry is skipped.
                        val title = entry.title?.takeIf { it.length > 0 } ?: group.title
                        val item = if (title != null) {
                            // The subtitle falls back from the entry to the group and then to "",
                            // so a missing subtitle never drops an item.
                            val subtitle = entry.subtitle?.takeIf { it.length > 0 } ?: group.subtitle ?: ""
                            ContentItem(entry.id, title, subtitle, entry.position, group.categoryId, group.type, group.config, entry.assets)
                        } else {
                            null
                        }
                        if (item != null) {
                            list2.add(item)
                        }
                    }
                    // Group order and entry order are kept, so items appear grouped in the order
                    // the repository returned them.
                    list1.addAll(list2)
                }
                return list1
            }
            // Branch 12 scrolls the pager one page past the item's index. For example, index 3
            // scrolls to page 4.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val c1 = firstArg as GridLayoutResult
                        val i1 = (secondArg as SuspendBlock).index + 1
                        label = 1
                        if (suspend { c1.scrollToPage(i1) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 13 hands the whole list in secondArg to syncAll and completes when that call
            // returns.
            13 -> {
                val c1 = firstArg as SuspendTask
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val d1 = secondArg as List<*>
                        label = 1
                        if (suspend { c1.syncAll(d1) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 14 syncs the single SyncEntry in secondArg and completes when sync returns.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val c1 = firstArg as SuspendTask
                        val d1 = secondArg as SyncEntry
                        label = 1
                        if (suspend { c1.sync(d1) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 15 observes generation updates for the id in secondArg and dispatches them
            // through EventDispatcher code 11, bound to the view model.
            15 -> {
                val c1 = firstArg as AiImageViewModel
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val m = c1.generationRepository.observe(secondArg as String)
                        val a = EventDispatcher(c1, 11)
                        label = 1
                        if (suspend { m.collect(a) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 16 looks up the selected content, posts its preview and starts generation
            // with that content's lock flag.
            16 -> {
                val c1 = firstArg as AiImageViewModel
                val d1 = secondArg as ContentSelection
                val a1 = d1.contentId
                val suspended = COROUTINE_SUSPENDED
                val o3: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val f = c1.contentRepository
                        label = 1
                        o3 = suspend { f.getById(a1) }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val j = o3 as ContentDetails?
                val z2 = if (j != null) j.isLocked else false
                c1.selectedPreview.post(j?.preview)
                // The URIs come from the view model and the remaining arguments from the
                // selection; null is passed in the eighth slot.
                c1.startGeneration(c1.sourceUri, c1.maskUri, c1.resultUri, a1, d1.entryId, d1.name, d1.extras, null, d1.source, z2)
                return Unit
            }
            // Branch 17 completes referrerData once per run. A later launch reads the cached JSON
            // from preferences; the first launch fetches the data with a timeout and caches what
            // it gets.
            17 -> {
                val d1 = secondArg as InstallReferrerRepository
                val b1: FirstLaunchState = d1.firstLaunchState
                val suspended = COROUTINE_SUSPENDED
                var o1: Map<String, String>? = null
                val o3: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Later launches never fetch. A missing cache completes the deferred with
                        // null.
                        if (!(firstArg as LaunchInfo).isFirstLaunch) {
                            val string = b1.preferences.getString("install_referrer_data", null)
                            if (string != null) {
                                try {
                                    val obj = JSONObject(string)
                                    val keys = obj.keys().asSequence()
                                    val map = LinkedHashMap<String, String>()
                                    // The map is assigned to o1 only after every key has been
                                    // read. A parse error part-way through is swallowed and leaves
                                    // o1 null, not partly filled.
                                    for (key in keys) {
                                        map[key] = obj.getString(key)
                                    }
                                    o1 = map
                                } catch (e: Exception) {
                                }
                            }
                            // The deferred is completed before returning, so code awaiting
                            // referrerData can go on even when nothing was cached.
                            d1.referrerData.complete(o1)
                            return Unit
                        }
                        label = 1
                        o3 = suspend {
                            // The fetch gets 3000 ms. On timeout withTimeoutOrNull gives null
                            // instead of throwing, and the deferred is completed with null.
                            withTimeoutOrNull(3000L, ReferrerFetch(d1, null) as suspend CoroutineScope.() -> Map<String, String>?)
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val map = o3 as Map<String, String>?
                if (map != null) {
                    val s2 = JSONObject(map).toString()
                    val editor = b1.preferences.edit()
                    editor.putString("install_referrer_data", s2)
                    editor.apply()
                    o1 = map
                }
                d1.referrerData.complete(o1)
                return Unit
            }
            // Branch 18 takes the first snapshot of the settings data store and passes a mutable
            // copy of its entries, with the flag set to true, to updateConfigs.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val o3: Any?
                val c1: SettingsCache
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        c1 = secondArg as SettingsCache
                        val data = c1.dataStore.data
                        // The cache is stored in firstArg so that label 1 can use it after
                        // data.first() resumes.
                        firstArg = c1
                        label = 1
                        o3 = suspend { data.first() }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        c1 = firstArg as SettingsCache
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val values = o3 as PreferenceValues
                // The copy means later edits in updateConfigs do not touch the snapshot object
                // itself.
                c1.updateConfigs(PreferenceValues(values.asMap().toMutableMap(), true))
                return Unit
            }
            // Branch 19 runs StartupTask code 15 on the controller's dispatcher, then collects ads
            // events with a collector bound to the Activity in secondArg.
            19 -> {
                val c1 = firstArg as StartupAdsController
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val b2 = c1.dispatcher
                        val task = TaskSuspendLambda(15, c1, null)
                        label = 1
                        if (suspend { withContext(b2, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    // Label 1 is the resume after the startup task; control then falls through to
                    // start collecting.
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val b2 = c1.adsState.events
                val collector = DispatchingCollector(6, c1, secondArg as Activity)
                // Collection is the last step: label 2 only rethrows a failure and returns.
                label = 2
                if (suspend { b2.collect(collector) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                return Unit
            }
            // Branch 20 redeems the code in secondArg. It logs the click, shows LOADING, calls
            // redeemCode with REDEEM_CODE as the source, logs the outcome and then sets the final
            // state.
            20 -> {
                val d1 = secondArg as String
                val c1 = firstArg as EvmeZaViewModel
                val c3 = c1.analytics
                val e1 = c1.redeemState
                val suspended = COROUTINE_SUSPENDED
                val o3: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        c3.dispatchSimpleEvent("redeem_code_button_clicked")
                        e1.value = RedeemState.LOADING
                        val b2 = c1.evmeZaRepository
                        label = 1
                        o3 = suspend { b2.redeemCode(d1, PurchaseSource.REDEEM_CODE) }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val status = o3 as EvmeZaUserStatus?
                var z1 = false
                // Success requires a non-null status that is active. A null status counts as
                // failure.
                if (status != null && status.isActive) {
                    z1 = true
                }
                val a1 = status?.customParameters?.utm?.source
                val b2 = status?.customParameters?.utm?.campaign
                val c4 = status?.message
                val s2 = if (z1) "success" else "failure"
                // Null UTM source, campaign or message values are logged as "", and the code is
                // logged exactly as entered.
                c3.logEvent("redeem_code_submitted", mapOf(
                    "user_code" to d1,
                    "source" to (a1 ?: ""),
                    "campaign_name" to (b2 ?: ""),
                    "message" to (c4 ?: ""),
                    "redeem_status" to s2
                ))
                if (z1) {
                    e1.value = RedeemState.SUCCESS
                } else {
                    // A failed redeem returns the state to REDEEM and shows the error toast;
                    // LOADING is never left in place.
                    e1.value = RedeemState.REDEEM
                    c1.toaster.show(R.string.redeem_code_redeem_error)
                }
                return Unit
            }
            // Branch 21 waits for the referrer data and then logs web2app_deeplink_used if a
            // "user" value arrived either through the referrer or through the launch intent.
            21 -> {
                val c1 = firstArg as DeepLinkHandler
                val suspended = COROUTINE_SUSPENDED
                val o3: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val c3 = c1.referrerRepository.referrerData
                        label = 1
                        // This await lasts until referrerData is completed, which for a first
                        // launch can be up to the fetch timeout.
                        o3 = suspend { c3.await() }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val map = o3 as Map<*, *>?
                val i1 = if ((map?.get("user") as String?) != null) 1 else 0
                val d1 = secondArg as Intent
                var z1 = false
                // Only a VIEW intent whose data URI has a "user" query parameter counts. For
                // example, ?user=abc logs the event even when the referrer map is null.
                if (d1.action == "android.intent.action.VIEW") {
                    val data = d1.data
                    if (data?.getQueryParameter("user") != null) {
                        z1 = true
                    }
                }
                if (i1 != 0 || z1) {
                    c1.analytics.logEvent("web2app_deeplink_used")
                }
                return Unit
            }
            // Branch 22 collects the paging state flow through TransformedFlow and forwards it
            // into the receiver collector using IndexedCollector.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val c1 = firstArg as FlowCollector<*>
                        val c0 = Ref.IntRef()
                        // The counter starts at Int.MIN_VALUE and is shared with the collector for
                        // the whole collection.
                        c0.element = Int.MIN_VALUE
                        val d1 = (secondArg as PagingStateHolder).stateFlow
                        val callback = StringCallback(2, null, 5)
                        val w1 = TransformedFlow(d1, callback, 3)
                        val f = IndexedCollector(c0, c1)
                        label = 1
                        if (suspend { w1.collect(f) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 23 collects the flow in firstArg into IndexedCollector, with EventDispatcher
            // code 12 and a fresh counter starting at 0.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val c1 = firstArg as Flow<*>
                        val a = EventDispatcher(secondArg, 12)
                        label = 1
                        val c0 = Ref.IntRef()
                        val o3 = suspend { c1.collect(IndexedCollector(a, c0)) }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 24 emits exactly one Boolean: true only when the coordinator's initialize
            // returns LAUNCH_INITIAL_REFRESH. A null coordinator emits false without calling
            // anything.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val c1: FlowCollector<Any?>
                val h2: InitAction?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        c1 = firstArg as FlowCollector<Any?>
                        val d1 = secondArg as RefreshCoordinator?
                        if (d1 == null) {
                            h2 = null
                        } else {
                            // The collector is stored in firstArg so that label 1 can emit to it
                            // after initialize resumes.
                            firstArg = c1
                            label = 1
                            val o3 = suspend { d1.initialize() }.startCoroutineUninterceptedOrReturn(this)
                            if (o3 == suspended) return suspended
                            h2 = o3 as InitAction?
                        }
                    }
                    1 -> {
                        c1 = firstArg as FlowCollector<Any?>
                        result.throwOnFailure()
                        h2 = result.getOrNull() as InitAction?
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val b2 = h2 == InitAction.LAUNCH_INITIAL_REFRESH
                // The slot is cleared before the final emit because the collector is not needed
                // after label 2.
                firstArg = null
                label = 2
                if (suspend { c1.emit(b2) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                return Unit
            }
            // Branch 25 collects the flow that rq.b1_2.l builds from the loader's refreshSignals
            // into ForwardingCollector, with secondArg and 1.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val flow = rq.b1_2.l((firstArg as PageLoader).refreshSignals)
                        val collector = ForwardingCollector(secondArg, 1)
                        label = 1
                        if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 26 collects the loader's hints into EventDispatcher code 14, with secondArg.
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val d1 = (firstArg as PageLoader).hints
                        val a = EventDispatcher(secondArg, 14)
                        label = 1
                        if (suspend { d1.collect(a) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Branch 27 runs InitializeTask through runningTasks.runTask(2, ...). If the task set
            // the shared flag, it then launches RemoteRefreshLambda code 22 in the coordinator's
            // scope.
            27 -> {
                val d1 = secondArg as RefreshCoordinator
                val suspended = COROUTINE_SUSPENDED
                val c1: Ref.BooleanRef
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        c1 = Ref.BooleanRef()
                        val d2 = d1.runningTasks
                        val task = InitializeTask(d1, c1, null)
                        // The BooleanRef is stored in firstArg so that its value, as set by the
                        // task, can be read after runTask resumes.
                        firstArg = c1
                        label = 1
                        if (suspend { d2.runTask(2, task) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                    }
                    1 -> {
                        c1 = firstArg as Ref.BooleanRef
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (c1.element) {
                    // launch does not wait. This lambda returns Unit while the refresh runs on in
                    // the coordinator's scope.
                    d1.scope.launch(block = RemoteRefreshLambda(22, d1, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            // Branch 28 runs the stored function inside coroutineScope through
            // CoroutineScopeBlock. On normal completion it calls c1.n(null); any Throwable is
            // passed to c1.o(false, e).
            28 -> {
                val c1 = firstArg as qq.j_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            val block = CoroutineScopeBlock(c1, secondArg as Function2<*, *, *>, null)
                            label = 1
                            // The try around the start catches a Throwable that is thrown
                            // synchronously before the first suspension.
                            if (suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == suspended) return suspended
                        } catch (e2: Throwable) {
                            c1.o(false, e2)
                            return Unit
                        }
                    }
                    1 -> {
                        try {
                            // A failure delivered on resume is caught here and takes the same
                            // o(false, e) route.
                            result.throwOnFailure()
                        } catch (e2: Throwable) {
                            c1.o(false, e2)
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // n is called only after the block has finished normally. A throw from n itself is
                // also passed to o.
                try {
                    c1.n(null)
                } catch (e2: Throwable) {
                    c1.o(false, e2)
                }
                return Unit
            }
            else -> {
                // The else branch loads content details by the content id from the navigation
                // arguments and completes the contentDetails deferred with them, or with null.
                val suspended = COROUTINE_SUSPENDED
                val o3: Any?
                val c1: CompletableDeferred<ContentDetails?>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val d1 = secondArg as ImageSaveViewModel
                        c1 = d1.contentDetails
                        val f = d1.contentRepository
                        val c3 = d1.navArgs.getContentId()
                        // The deferred is stored in firstArg so that label 1 can complete it after
                        // getById resumes.
                        firstArg = c1
                        label = 1
                        o3 = suspend { f.getById(c3) }.startCoroutineUninterceptedOrReturn(this)
                        if (o3 == suspended) return suspended
                    }
                    1 -> {
                        c1 = firstArg as CompletableDeferred<ContentDetails?>
                        result.throwOnFailure()
                        o3 = result.getOrNull()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // If getById fails, throwOnFailure throws first, so this line is not reached and
                // the deferred is left uncompleted.
                c1.complete(o3 as ContentDetails?)
                return Unit
            }
        }
    }
}
