// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bitmap3

import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.establishTextInputSession
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import app.media.parse.SuspendTaskLambdaResult
import data.events.EventChannelHolder as EventBus
import app.dispatch4.EventDispatcher as FlowCollectorLambda
import app.work.ArgumentsHelper
import app.callbacks.runLibrarySuspendLambda
import androidx.compose.foundation.internal.toClipEntry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.mivovia.edit.MediaPickerCollector
import gallery.GalleryViewModel as MediaPickerViewModel
import eldelin.UserDocuments
import player.ExoPlayerAdapter
import kotlin.coroutines.Continuation
import app.preload.CallbackCollector
import l20.DialogViewModel
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import rq.a
import rq.c
import rq.m
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.lambdas3.PreferencesUpdate
import app.home.PlayerPool as HomeActionHandler
import app.home.HomeViewModel
import app.preview.ImagePreviewViewModel
import oq.CoroutineScope
import app.home2.LazyListStateHolder
import app.home2.SnapshotReader
import p00.StateLoader
import app.saved.BooleanStateSetter as DialogEventCollector
import app.pelvoria.sync.RtdnDataFieldTask as UserDataAction
import app.pelvoria.sync.UserDataMatch
import app.pelvoria.sync.UserDataUpload as UserDataUpdate
import consent.ConsentFormDismissListener as ConsentDismissListener
import app.consent.ConsentManager
import bitmaps.BitmapUtils
import app.beforeafter.BlurViewModel
import app.beforeafter.ControlMode as MaskMode
import r40.PreferenceStore
import app.transform.TransformationManager
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.rtdn.internal.model.RtdnModel
import app.loader.TransformationRequest
import app.avatars.jobs.RepositoryTask
import app.content.model.SavedContentEntity
import content.ContentDetails
import ui.model.MeContentUiModel
import ui.model.PresetUiModel
import analytics.AnalyticsEvent as AppEvent

/**
 * One coroutine body class with arity two that holds many unrelated suspend blocks and picks one
 * by caseIndex. The captured values live in receiver and argumentValue and are cast to the types
 * each case expects, so a wrong pairing of index and values fails with a ClassCastException when
 * the block first runs. Each block is a small state machine: label records where a suspended run
 * must pick up again, and the locals it needs after resuming are either recomputed from the fields
 * or stored back into receiver first.
 */
@Suppress("UNCHECKED_CAST")
internal class SuspendLambdaCase : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. 0 means the block has not started. 1 to 3 mean it is
     * waiting on a suspending call. Each case sets label before making that call, so a later
     * resume re-enters the branch after the call. Any label a case does not expect throws the
     * "resume before invoke" error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the block that invokeSuspend runs, how create copies the fields and what invoke
     * returns. The values 0 to 28 have their own branches. Any other index falls through to the
     * pending-value emit block at the end of the when.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The second captured value. Its meaning depends on the case: a request id, a Uri, a State, a
     * collector, a bitmap and so on. It is never reassigned after construction.
     */
    @JvmField
    val argumentValue: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Leaves receiver null. create fills it for cases 6, 16 and 19 from the lambda's first
     * argument. Case 11 never reads it before writing it itself.
     */
    constructor(caseIndex: Int, argumentValue: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argumentValue = argumentValue
    }

    /**
     * Fixes the case to 26: receiver is the optional classifier and argumentValue is the block to
     * run with it. The cast requires function to be a SuspendLambda or null; any other lambda type
     * throws here.
     */
    constructor(
        classifier: TextClassifier?, function: Function2<*, *, *>?, completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 26
        receiver = classifier
        argumentValue = function as SuspendLambda?
    }

    /**
     * General form that carries both captured values. create uses it for every case except 6, 11,
     * 16 and 19. Note that caseIndex is the last parameter here but the first in the two-value
     * constructor.
     */
    constructor(
        receiver: Any?, argumentValue: Any?, completion: Continuation<Any?>?, caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argumentValue = argumentValue
    }

    /**
     * Fixes the case to 28: updates from source are forwarded to a collector built around target.
     */
    constructor(
        source: PreferenceStore?, completion: Continuation<Any?>?, target: PreferenceStore?,
    ) : super(2, completion) {
        caseIndex = 28
        receiver = source
        argumentValue = target
    }

    /**
     * Runs one step of the block chosen by caseIndex. On a fresh start, label is 0 and result is
     * the Unit passed by invoke. On a resume, result carries the value of the call that suspended.
     * A step returns COROUTINE_SUSPENDED when that call suspended, and otherwise returns the
     * block's final value: mostly Unit, a status in case 4, a String? or Unit in case 20, and the
     * block's own result in case 26.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Observes one queued transformation until its flow ends, handing every update to
            // FlowCollectorLambda(viewModel, 15). Case 1 starts this block with the request id it
            // just queued.
            0 -> {
                val viewModel = receiver as PhotoProcessingViewModel
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val progress = viewModel.repository.observeTransformation(argumentValue as String)
                        val collector = FlowCollectorLambda(viewModel, 15)
                        label = 1
                        // The collector and this continuation go to c. If c suspends, the run
                        // resumes at label 1 and then simply finishes with Unit.
                        if (progress.c(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Waits for the view model's content details, then builds and queues a
            // TransformationRequest for the Uri in argumentValue. Afterwards it replaces the view
            // model's processing job with a case-0 block that follows the new request.
            1 -> {
                val viewModel = receiver as PhotoProcessingViewModel
                val arguments = viewModel.arguments
                val item: Any?
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val deferred = viewModel.itemDeferred
                        label = 1
                        // The awaited value comes back right away or, if the await suspends,
                        // through result at label 1. Any locals read before this point are not
                        // kept across the suspension; the code after it reads everything again
                        // from the view model and arguments.
                        item = suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(this)
                        if (item === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        item = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val details = item as ContentDetails?
                val isEnhanced = details?.isEnhanced ?: false
                val mode = viewModel.processingMode
                val uri = argumentValue as Uri
                // A request made while an original image is already held is sent as a
                // regeneration.
                val hasOriginal = viewModel.originalImage != null
                // Negative ids mean the value is absent
                val itemId = arguments.getItemId().takeIf { it >= 0L }
                val parentId = arguments.getParentId().takeIf { it >= 0L }
                val presetName = ArgumentsHelper.getString(arguments, "presetName")
                // A missing boost cost becomes 0 rather than null.
                val presetBoostCost = ArgumentsHelper.getInt(arguments, "presetBoostCost") ?: 0
                val promptId = ArgumentsHelper.getString(arguments, "promptId")
                val customPrompt = ArgumentsHelper.getString(arguments, "custom_prompt")
                val request = TransformationRequest(
                    requestId = null, serviceType = mode, image1Uri = uri, image2Uri = null, cropFace = isEnhanced,
                    isRegeneration = hasOriginal, presetId = itemId, themeId = parentId, presetName = presetName,
                    presetThemeName = null, presetBoostCost = presetBoostCost, promptId = promptId, customPrompt = customPrompt,
                )
                // queueTransformation returns the id that the observing job below watches. For
                // example, if it returns "r1", the new job's argumentValue is "r1".
                val requestId = TransformationManager.queueTransformation(viewModel.repository, request)
                // The current processing job is cancelled before the field is overwritten with the
                // new job.
                viewModel.processingJob?.cancel(null)
                // The job wraps a case-0 instance that has the view model as receiver and the
                // returned request id as argument, so it follows exactly the request queued here.
                viewModel.processingJob = oq.b0_2.w(
                    androidx.lifecycle.w0_2.h(viewModel), null, null,
                    SuspendLambdaCase(viewModel, requestId, null, 0), 3,
                )
                return Unit
            }

            // Runs the handler's updatePlayers with a predicate built from the adapter by
            // app.r8.n0_2. The predicate's result is cast to Boolean, so it must return one.
            2 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val handler = receiver as HomeActionHandler
                        val adapter = argumentValue as ExoPlayerAdapter
                        val action = app.r8.n0_2(adapter, 11)
                        label = 1
                        if (suspend { handler.updatePlayers { action(it) as Boolean } }
                                .startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Reduces the selected items to a set of ids and passes a RepositoryTask over that
            // set, together with the content source's dispatcher, to oq.b0_2.E. Two selected
            // models that share an id yield a single entry. An empty selection still passes an
            // empty set along.
            3 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val source = (receiver as HomeViewModel).contentSource
                        val selectedItems = argumentValue as Set<MeContentUiModel>
                        val ids = selectedItems.map { it.id }.toSet()
                        label = 1
                        val outcome = suspend { oq.b0_2.E(source.dispatcher as oq.v_2, RepositoryTask(source, ids, null, 4)) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Looks up the saved entity for a preset's id and returns its currentStatus, or null
            // when no entity is found. This is one of the few cases that returns a value instead
            // of Unit.
            4 -> {
                val item: Any?
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val repository = (receiver as ImagePreviewViewModel).savedContentRepository
                        val presetId = (argumentValue as PresetUiModel).id
                        label = 1
                        item = suspend { repository.findById(presetId) }.startCoroutineUninterceptedOrReturn(this)
                        if (item === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        item = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return (item as SavedContentEntity?)?.currentStatus
            }

            // Applies PreferencesUpdate for the given key through DataStore.edit, which writes the
            // change as one transaction and suspends until it is stored.
            5 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val store = receiver as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
                        val update = PreferencesUpdate(argumentValue as androidx.datastore.preferences.core.Preferences.Key<*>, 3)
                        label = 1
                        if (suspend { store.edit(update) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // receiver here is the first argument of the lambda call, copied in by create, not a
            // captured value. argumentValue supplies the presenter through its c field.
            6 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val scope = receiver as na.n1_2<*>
                        val runner = (argumentValue as oa.c_2).c
                        // The presenter's collectFrom(scope): its isolated run reads the presenter's private members.
                        label = 1
                        if (suspend { runner.collectFrom(scope as androidx.paging.PagingData<Any>) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Hands the MediaPicker uiState's a to a collector over oa.c_2. If that call ever
            // returns, the case throws rather than finishing with Unit, and invoke reports
            // COROUTINE_SUSPENDED for this case no matter what the first step returned.
            7 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val uiState = (receiver as MediaPickerViewModel).uiState
                        val collector = oa.a_2(argumentValue as oa.c_2, 1)
                        label = 1
                        if (uiState.a.c(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw hn.i_2(0)
            }

            // Sends HomeViewModel events to a MediaPickerCollector for the picker view model in
            // argumentValue. The first step always returns COROUTINE_SUSPENDED. A resume at label
            // 1 ends by throwing, so the block never completes with a value.
            8 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val events = (receiver as HomeViewModel).events
                        val collector = MediaPickerCollector(argumentValue as MediaPickerViewModel, 1)
                        label = 1
                        events.a.c(collector, this)
                        return suspended
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        throw hn.i_2(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Builds a flow from SnapshotReader(holder, 0) through a3.l_2.J and rq.b1_2.n. Each
            // value it yields reaches the callback in argumentValue through CallbackCollector.
            9 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val holder = receiver as LazyListStateHolder
                        val changes = rq.b1_2.n(a3.l_2.J(SnapshotReader(holder, 0)))
                        val collector = CallbackCollector(1, argumentValue as Function1<Any?, Any?>)
                        label = 1
                        if (changes.c(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Toggles visibility off and back on around a call to oq.b0_2.k(100L), unless a skip
            // flag is set.
            10 -> {
                val visibleState = argumentValue as MutableState<Boolean>
                val skipState = receiver as MutableState<Boolean>
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        // A set skip flag consumes exactly one run: it is cleared, and visibility
                        // is left alone. For example, when skip is true and visible is true, only
                        // skip changes (to false), and the next run toggles visible as usual.
                        if (skipState.value) {
                            skipState.value = false
                            return Unit
                        }
                        visibleState.value = false
                        label = 1
                        if (suspend { oq.b0_2.k(100L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached either directly, when the wait did not suspend, or on resume at label 1.
                // Either way, visibility is only restored after the wait has finished.
                visibleState.value = true
                return Unit
            }

            // Loads a value from the StateLoader's source and passes it to the loader's state
            // through m.
            11 -> {
                val stateFlow: rq.n1_2<Any?>
                val loaded: Any?
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val loader = argumentValue as StateLoader
                        stateFlow = loader.state
                        val source = loader.source
                        // The state flow is stored in receiver before the load, because the local
                        // does not survive a suspension. The label-1 branch reads it back from
                        // there.
                        receiver = stateFlow
                        label = 1
                        loaded = source.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        stateFlow = receiver as rq.n1_2<Any?>
                        qr.d_2.D0(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                stateFlow.m(loaded)
                return Unit
            }

            12 -> {
                // The stylus handwriting wait of the legacy text input adapter: it reads the adapter's private trigger flow, so the library's own lambda runs.
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        label = 1
                        // The class name, two nulls in argument slots and this continuation,
                        // together with both captured values, go to runLibrarySuspendLambda. The
                        // value it returns decides whether this step suspends.
                        if (runLibrarySuspendLambda(
                                "androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter\$startInput\$2\$1\$1",
                                null, this, receiver, argumentValue,
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                // The cursor's blink: CursorAnimationState sets its alpha through a private setter, so the library's own lambda runs.
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        label = 1
                        if (runLibrarySuspendLambda(
                                "androidx.compose.foundation.text.input.internal.CursorAnimationState\$snapToVisibleAndAnimate\$2\$1",
                                null, this, receiver, argumentValue,
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Opens a text input session on the modifier node with the session block in
            // argumentValue. That block's result type is Nothing, so it never returns normally.
            // The step returns COROUTINE_SUSPENDED after starting it, and a resume at label 1 ends
            // by throwing.
            14 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val node = receiver as androidx.compose.ui.platform.PlatformTextInputModifierNode
                        val owner = argumentValue as suspend androidx.compose.ui.platform.PlatformTextInputSessionScope.() -> Nothing
                        label = 1
                        suspend { node.establishTextInputSession(owner) }.startCoroutineUninterceptedOrReturn(this)
                        return suspended
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        throw hn.i_2(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Forwards DialogViewModel events to a DialogEventCollector that holds the Boolean
            // State in argumentValue. Like case 8, it always suspends on its first step and throws
            // if it is ever resumed.
            15 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val events = (receiver as DialogViewModel).events
                        val collector = DialogEventCollector(argumentValue as MutableState<Boolean>, 0)
                        label = 1
                        events.a.c(collector, this)
                        return suspended
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        throw hn.i_2(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            16 -> {
                // The text input session's wait for the input method to go: it reads the session's private state, so the library's own lambda runs.
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        label = 1
                        // Unlike cases 12, 13 and 18, receiver is passed first and no null
                        // argument slot is given.
                        if (runLibrarySuspendLambda(
                                "androidx.compose.ui.platform.AndroidPlatformTextInputSession\$startInputMethod\$3",
                                receiver, this, argumentValue,
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw hn.i_2(0)
            }

            // Waits until the recomposer's join returns. Whether that ends normally or by an
            // exception, the view's composition-context tag is cleared afterwards.
            17 -> {
                val recomposer = receiver as androidx.compose.runtime.Recomposer
                val view = argumentValue as View
                when (label) {
                    0 -> qr.d_2.D0(result)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        label = 1
                        if (suspend { recomposer.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        // On a resume, the resumed result is handled inside the try. Anything
                        // thrown while handling it also goes through the tag cleanup before it
                        // propagates.
                        qr.d_2.D0(result)
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only while it still points at this recomposer. A
                    // different context installed on the view in the meantime is left in place.
                    if (view.compositionContext === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (view.compositionContext === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }

            18 -> {
                // The window recomposer's animation duration scale: MotionDurationScaleImpl is private to its file, so the library's own lambda runs.
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        label = 1
                        // Like case 12, null fills the first slot and the two captured values
                        // follow the continuation. After a resume, this case ends by throwing
                        // instead of returning Unit.
                        if (runLibrarySuspendLambda(
                                "androidx.compose.ui.platform.WindowRecomposer_androidKt\$createLifecycleAwareWindowRecomposer\$2\$onStateChanged\$1\$1\$1",
                                null, this, receiver, argumentValue,
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw hn.i_2(0)
            }

            19 -> {
                // Updates the popup each frame when its anchor has moved on screen
                val scope: CoroutineScope
                // Label 0 only fetches the scope and enters the loop. Label 1 means a frame wait
                // has just completed, so the position check that would follow the wait inside the
                // loop body runs here before the loop condition is tested again.
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        scope = receiver as CoroutineScope
                    }
                    1 -> {
                        scope = receiver as CoroutineScope
                        qr.d_2.D0(result)
                        val popup = argumentValue as androidx.compose.ui.window.PopupLayout
                        // The popup re-reads its anchor's screen position and moves only when x or
                        // y changed.
                        if (popup.isAttachedToWindow) {
                            popup.pollForLocationOnScreenChange()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps looping while oq.b0_2.u(scope) is true. Each pass waits for one animation
                // frame and then polls the popup. A popup that is detached from its window is
                // skipped for that frame but keeps the loop going.
                while (oq.b0_2.u(scope)) {
                    // The scope is stored in receiver before every frame wait, because it has to
                    // be recovered when the block resumes at label 1.
                    receiver = scope
                    label = 1
                    if (suspend { androidx.compose.ui.platform.withInfiniteAnimationFrameNanos {} }
                            .startCoroutineUninterceptedOrReturn(this) === suspended
                    ) {
                        return suspended
                    }
                    val popup = argumentValue as androidx.compose.ui.window.PopupLayout
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    popup.pollForLocationOnScreenChange()
                }
                return Unit
            }

            20 -> {
                // Compares the stored user document with the local identifiers
                val model = receiver as RtdnModel
                var appInstanceMatches = true
                // Labels: 1 waits for the document snapshot, 2 waits for the action run after a
                // document was found, and 3 waits for the action run when there was none. All
                // resumes enter the try below, so their failures are caught there too.
                when (label) {
                    0 -> qr.d_2.D0(result)
                    1, 2, 3 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val snapshotResult: Any?
                    when (label) {
                        3 -> {
                            qr.d_2.D0(result)
                            // Labels 2 and 3 both end by returning the action's String? result
                            // unchanged.
                            return result as String?
                        }
                        2 -> {
                            qr.d_2.D0(result)
                            return result as String?
                        }
                        1 -> {
                            qr.d_2.D0(result)
                            snapshotResult = result
                        }
                        else -> {
                            val task = UserDocuments.reference(model).a()
                            label = 1
                            // The task from UserDocuments.reference(model).a() and this
                            // continuation go to qo.k.h. Its value, whether returned at once or
                            // delivered on a resume at label 1, is taken as the snapshot.
                            snapshotResult = qo.k.h(task, this)
                            if (snapshotResult === suspended) {
                                return suspended
                            }
                        }
                    }
                    val snapshot = snapshotResult as ij.g_2?
                    if (snapshot != null) {
                        val document = snapshot.c
                        if (document != null) {
                            val fcmToken = model.pushNotificationToken
                            // An empty local token counts as a match. A non-empty token must
                            // appear in the stored "fcm" list; when the field is absent, the check
                            // fails.
                            val fcmMatches = if (fcmToken.length != 0) {
                                if (snapshot.a("fcm") != null) {
                                    (snapshot.a("fcm") as List<*>).contains(fcmToken)
                                } else {
                                    false
                                }
                            } else {
                                true
                            }
                            val adId = model.googleAdsId
                            // As with the token, an empty id matches. A non-empty id needs the
                            // "adid" field to exist and hold an equal value.
                            val adIdMatches = if (adId.length != 0) {
                                val path = ij.j_2.a("adid")
                                val hasField = document != null && document.e.f(path.a) != null
                                hasField && adId == snapshot.a("adid")
                            } else {
                                true
                            }
                            val appInstanceId = model.firebaseAnalyticsId
                            // Same rule for the app instance id under "appiid". The flag starts as
                            // true and is cleared only when a non-empty id fails the check.
                            if (appInstanceId.length != 0) {
                                val path = ij.j_2.a("appiid")
                                val hasField = document != null && document.e.f(path.a) != null
                                if (!hasField || appInstanceId != snapshot.a("appiid")) {
                                    appInstanceMatches = false
                                }
                            }
                            val match = UserDataMatch(fcmMatches, adIdMatches, appInstanceMatches)
                            val action: SuspendTaskLambdaResult
                            // Only when all three checks pass does the block run
                            // UserDataAction(model, 1). Any mismatch runs UserDataUpdate with the
                            // match results. For example, an empty token, an equal ad id and a
                            // different app instance id give UserDataMatch(true, true, false),
                            // which leads to the update.
                            if (fcmMatches && adIdMatches && appInstanceMatches) {
                                action = UserDataAction(model, 1)
                                a0.f_2.e0()
                            } else {
                                action = UserDataUpdate(model, match)
                                match.toString()
                                a0.f_2.e0()
                            }
                            label = 2
                            val saved = suspend { action.execute() }.startCoroutineUninterceptedOrReturn(this)
                            if (saved === suspended) {
                                return suspended
                            }
                            return saved as String?
                        }
                    }
                    // Reached when the snapshot or its document is null. The block then runs
                    // UserDataAction(model, 0) and resumes at label 3.
                    val action = UserDataAction(model, 0)
                    a0.f_2.e0()
                    label = 3
                    val saved = suspend { action.execute() }.startCoroutineUninterceptedOrReturn(this)
                    if (saved === suspended) {
                        return suspended
                    }
                    return saved as String?
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    a0.f_2.m0()
                    return Unit
                }
            }

            // Sends the analytics event into the event bus's sink. Channel.send suspends while the
            // channel cannot accept the element, and the block resumes at label 1 once it has been
            // delivered.
            21 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val channel = (receiver as EventBus).sink as kotlinx.coroutines.channels.SendChannel<Any?>
                        val event = argumentValue as AppEvent
                        label = 1
                        if (suspend { channel.send(event) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Waits for the first non-null consent form, shows it on the Activity in argumentValue
            // with a dismiss listener bound to the manager, then passes null to consentForm.m.
            22 -> {
                val consentManager = receiver as ConsentManager
                val form: Any?
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val pendingForm = consentManager.consentForm
                        // Because nulls are filtered out, a null stored in consentForm makes a
                        // later run of this block wait until a new form is set.
                        val formFlow = pendingForm.filterNotNull()
                        label = 1
                        form = suspend { formFlow.first() }.startCoroutineUninterceptedOrReturn(this)
                        if (form === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        form = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (form as com.google.android.ump.ConsentForm).show(argumentValue as android.app.Activity, ConsentDismissListener(consentManager, 1))
                consentManager.consentForm.m(null)
                return Unit
            }

            // Applies one brush stroke to the blur masks according to the selected control mode,
            // then refreshes the preview.
            23 -> {
                val stroke = argumentValue as Bitmap
                val viewModel = receiver as BlurViewModel
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        // Mode ordinal 0 draws the stroke over the manual mask at the origin, so
                        // the stroke is expected to match the mask's size and coordinates. Ordinal
                        // 1 subtracts it instead. Ordinal 2 changes no mask but still recycles the
                        // stroke and refreshes the preview. Any other ordinal throws.
                        when ((viewModel.selectedControlFlow.value as MaskMode).ordinal) {
                            0 -> {
                                Canvas(viewModel.manualPreviewMask)
                                    .drawBitmap(stroke, 0.0f, 0.0f, Paint(Paint.FILTER_BITMAP_FLAG))
                                viewModel.manualMaskEnabled = true
                            }
                            1 -> {
                                viewModel.subtractMask(viewModel.manualPreviewMask, stroke)
                                // After a subtraction, each mask's enabled flag is recomputed from
                                // whether any visible pixel is left. Erasing the whole manual mask
                                // therefore turns manual masking off.
                                viewModel.manualMaskEnabled = BitmapUtils.hasVisiblePixels(viewModel.manualPreviewMask)
                                // The auto mask is erased as well, but only while auto mode is on
                                // and an auto mask exists. A null auto mask is skipped without an
                                // error.
                                if (viewModel.autoEnabled.value) {
                                    val refineMask = viewModel.autoPreviewMask
                                    if (refineMask != null) {
                                        viewModel.subtractMask(refineMask, stroke)
                                        viewModel.hasAutoMask = BitmapUtils.hasVisiblePixels(refineMask)
                                    }
                                }
                            }
                            2 -> {}
                            else -> throw hn.p_2(0)
                        }
                        // The stroke is recycled before the preview update and before any
                        // suspension, so nothing after this point may read it, and the caller must
                        // not reuse the bitmap.
                        stroke.recycle()
                        label = 1
                        if (suspend { viewModel.updatePreview() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Passes the Compose Interaction in argumentValue to the receiver's emit and resumes
            // at label 1 if that call suspends.
            24 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val source = receiver as v1.k
                        val interaction = argumentValue as androidx.compose.foundation.interaction.Interaction
                        label = 1
                        if (suspend { source.emit(interaction) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Same steps as case 24: the interaction is passed to the receiver's emit.
            25 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val source = receiver as v1.k
                        val interaction = argumentValue as androidx.compose.foundation.interaction.Interaction
                        label = 1
                        if (suspend { source.emit(interaction) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs the stored block with the classifier as its receiver argument and this object
            // as its continuation. When there is no classifier, the block is not called and the
            // step returns null.
            26 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val classifier = receiver as TextClassifier?
                        if (classifier != null) {
                            val block = argumentValue as SuspendLambda
                            label = 1
                            // The block's return value goes straight back to the caller. If the
                            // block suspends, this object is resumed at label 1 and passes the
                            // delivered result through unchanged.
                            return (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                        }
                        return null
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Turns the AnnotatedString into a ClipEntry and sets it on the Compose Clipboard,
            // suspending until setClipEntry returns.
            27 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val target = receiver as androidx.compose.ui.platform.Clipboard
                        val state = (argumentValue as androidx.compose.ui.text.AnnotatedString).toClipEntry()
                        label = 1
                        if (suspend { target.setClipEntry(state) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Hands the updates of the source preference store to a FlowCollectorLambda bound to
            // the target store, and finishes with Unit once that call returns.
            28 -> {
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val updates = (receiver as PreferenceStore).updates()
                        val collector = FlowCollectorLambda(argumentValue as PreferenceStore, 19)
                        label = 1
                        if (updates.c(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Emits the value waiting in the shared ObjectRef, if there is one. A null element
                // means nothing is pending, so the step ends without emitting.
                when (label) {
                    0 -> {
                        qr.d_2.D0(result)
                        val pendingRef = receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                        val pending = pendingRef.element
                        if (pending == null) {
                            return Unit
                        }
                        // The ref is cleared before the emit, so a value is handed on once even if
                        // this block runs again while the emit is suspended. For example, an
                        // element of 5 emits 5 and leaves the ref null, and the marker emits null.
                        pendingRef.element = null
                        val collector = argumentValue as kotlinx.coroutines.flow.FlowCollector<Any?>
                        // The null marker stands for an emitted null value
                        val value = if (pending === kotlinx.coroutines.flow.internal.NULL) null else pending
                        label = 1
                        if (suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance for each invocation, so label starts at 0 and separate runs never
     * share state. Cases 6, 16 and 19 take value as their receiver. Case 11 starts without one,
     * because it stores its own. All other cases copy the captured receiver and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (caseIndex) {
            // The two-value constructor leaves receiver null, so it is assigned right after
            // construction.
            6, 16, 19 -> SuspendLambdaCase(caseIndex, argumentValue, continuation).also { it.receiver = value }
            11 -> SuspendLambdaCase(caseIndex, argumentValue, continuation)
            else -> SuspendLambdaCase(receiver, argumentValue, continuation, caseIndex)
        }
        return created as Continuation<Unit>
    }

    /**
     * Starts a run by creating a fresh instance and executing its first step with a successful
     * Unit result. Cases 7, 8, 13, 14, 15, 16 and 18 always report COROUTINE_SUSPENDED to the
     * caller, whatever that step returned. Every other case returns the step's own value, which
     * may also be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (create(p1, p2 as Continuation<*>) as SuspendLambdaCase).invokeSuspend(Result.success(Unit))
        return when (caseIndex) {
            7, 8, 13, 14, 15, 16, 18 -> COROUTINE_SUSPENDED
            else -> result
        }
    }
}
