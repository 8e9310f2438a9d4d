/*
 * Provides one FlowCollector whose emit picks a handler by caseIndex, which is fixed at
 * construction. The four untyped constructor fields are cast to a different role in each case, so
 * a caller must pass objects that match the mode it chooses or emit fails with ClassCastException.
 * Mode 0 builds a share route and navigates. Mode 2 routes ad-status results to callbacks, mode 3
 * restarts a launched job for each value, and mode 4 keeps counters and boolean flags. Any other
 * mode goes to emitChangedKeys, which keeps the last array in a Ref holder between calls.
 */
package ai.avatars.screen

import androidx.compose.runtime.MutableState
import android.net.Uri
import app.ads.AdShownStatus
import app.navigation.config.NavGraphConfigurator
import ai.avatars.couple.TalneRixViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import w.G_2
import A.j
import A.m_2
import A.n_2
import A.l_2
import A.h_2
import A.i_2
import A.d_2
import A.e_2
import H0.f_2
import Wa.q_2
import Wa.k_2

/**
 * Shared flow collector; [caseIndex] selects which of the handlers below runs for each value.
 */
class ImageTransformCollector(
    val receiver: Any?,
    val flow: Any?,
    val state: Any?,
    val extra: Any?,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Emits all keys on the first call, afterwards only the keys whose entries differ
     * from the previously seen array.
     */
    suspend fun emitChangedKeys(changedKeys: IntArray) {
        // The holder carries the previous array across emits, and a null element marks the first
        // call.
        val holder = receiver as Ref.ObjectRef<Any?>
        val previous = holder.element
        val keys = state as Array<String>
        val collector = flow as FlowCollector<Any?>
        if (previous == null) {
            val set = keys.toSet()
            collector.emit(set)
        } else {
            val list = ArrayList<String>()
            var i = 0
            // Example: keys ["a","b"], extra [0,2], previous [1,5,7] and new [1,9,8]. Index 0
            // matches, so "a" is skipped; index 2 differs (7 vs 8), so the emitted set is {"b"}.
            for (key in keys) {
                val nextIndex = i + 1
                val previousKeys = holder.element ?: throw IllegalStateException("Required value was null.")
                val previousValues = previousKeys as IntArray
                // extra maps each key's position to the slot compared in both arrays, so it must
                // be at least as long as keys, and its entries must be valid indexes into both
                // arrays.
                val keyIndex = (extra as IntArray)[i]
                if (previousValues[keyIndex] != changedKeys[keyIndex]) {
                    list.add(key)
                }
                i = nextIndex
            }
            // When no watched slot changed, nothing is emitted.
            if (list.isNotEmpty()) {
                collector.emit(list.toSet())
            }
        }
        // Stored even when nothing was emitted, so the next call compares against this array.
        holder.element = changedKeys
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val uri = value as Uri
                val viewModel = receiver as TalneRixViewModel
                // Each !! in this branch throws NullPointerException before any navigation when
                // the view model lacks an original image or transformation id, or no preset is
                // selected.
                val originalImageUri = viewModel.originalImageUri!!
                val presetState = state as MutableState<AiPresetModel?>
                val currentPreset = presetState.value!!
                val presetName = currentPreset.name
                val themeName = viewModel.getThemeName()
                val transformationId = viewModel.transformationId!!
                val transformationTarget = viewModel.transformationTarget
                val presetForModel = presetState.value!!
                val presetModel = presetForModel.getModelType().name
                val enabled = (extra as MutableState<Boolean>).value
                val directions = (flow as AiFeatureEntry).directions
                // The route carries the original and the new Uri, the "AI_AVATAR" tag, the enabled
                // flag, the transformation id and target, the preset and theme names, and the
                // preset's model type name.
                val route = directions.shareDestination.createRoute(originalImageUri, uri, "AI_AVATAR", enabled, transformationId, transformationTarget, presetName, themeName, presetModel)
                val configurator = NavGraphConfigurator(4)
                directions.navigator.navigate(route, configurator)
            }
            1 -> {
                val enabled = value as Boolean
                val holder = receiver as L.Y_2
                // The controller is read only when the value is true and holder.b() also returns
                // true; otherwise only L.V_2.k(holder) runs.
                if (enabled && holder.b()) {
                    val controller = state as P.V_2
                    val current = controller.k()
                    val controllerValue = controller.b
                    L.V_2.o(flow as X0.v_2, holder, current, extra as X0.j, controllerValue)
                } else {
                    L.V_2.k(holder)
                }
            }
            2 -> {
                val status = value as AdShownStatus
                val onSuccess = state as (() -> Unit)?
                val onFailure = extra as (() -> Unit)?
                val requestedScreenId = receiver as String
                val onRewardResult = flow as ((Any?) -> Unit)?
                if (requestedScreenId == status.requestedScreenId) {
                    if (status.isCompleted) {
                        onRewardResult?.invoke(status.isRewardGranted)
                        if (status.isDismissedSuccessfully) {
                            onSuccess?.invoke()
                        } else {
                            onFailure?.invoke()
                        }
                    } else {
                        val shown = status.isShown
                    }
                }
            }
            3 -> {
                val previousJob = (receiver as Ref.ObjectRef<Any?>).element as Job?
                if (previousJob != null) {
                    previousJob.cancel(q_2())
                    // join waits until the cancelled job has finished, so the old block is done
                    // before the new one starts.
                    previousJob.join()
                }
                val holder = receiver as Ref.ObjectRef<Any?>
                // UNDISPATCHED starts the new block right away in the caller's thread, up to its
                // first suspension.
                val start = CoroutineStart.UNDISPATCHED
                val collector = extra as FlowCollector<Any?>
                val owner = state as Wa.n_2
                val block = k_2(owner, collector, value, null)
                // The new job is kept in the same holder, so the next value cancels it in turn.
                holder.element = (flow as CoroutineScope).launch(start = start, block = block as suspend CoroutineScope.() -> Unit)
            }
            4 -> {
                val interaction = value as j
                val increasesFirst = interaction is m_2
                val thirdCount = state as Ref.IntRef
                val secondCount = flow as Ref.IntRef
                val firstCount = receiver as Ref.IntRef
                var update = 1
                if (increasesFirst) {
                    // m_2 raises the first counter and n_2 or l_2 lower it. h_2 and i_2 move the
                    // second counter, and d_2 and e_2 move the third; other types change no
                    // counter.
                    firstCount.element++
                } else if (interaction is n_2) {
                    firstCount.element--
                } else if (interaction is l_2) {
                    firstCount.element--
                } else if (interaction is h_2) {
                    secondCount.element++
                } else if (interaction is i_2) {
                    secondCount.element--
                } else if (interaction is d_2) {
                    thirdCount.element++
                } else if (interaction is e_2) {
                    thirdCount.element--
                }
                val firstValue = firstCount.element
                var changed = 0
                // A flag is active while its counter is above zero, so overlapping starts keep it
                // on until each one is matched.
                val firstActive = firstValue > 0
                val secondActive = secondCount.element > 0
                val thirdActive = thirdCount.element > 0
                val target = extra as G_2
                if (target.p != firstActive) {
                    target.p = firstActive
                    changed = 1
                }
                if (target.q != secondActive) {
                    target.q = secondActive
                    changed = 1
                }
                if (target.r != thirdActive) {
                    target.r = thirdActive
                } else {
                    // update stays 1 when r changed and otherwise takes changed. So f_2.l runs
                    // when any of p, q or r flipped: a first count going from 0 to 1 flips p to
                    // true and triggers it.
                    update = changed
                }
                if (update != 0) {
                    f_2.l(target)
                }
            }
            else -> emitChangedKeys(value as IntArray)
        }
    }
}
