/*
 * Packs several two-argument suspend callbacks into one class and picks the body by ID. Each case
 * casts target and both arguments to the types it expects. Five of the six cases treat the first
 * argument as a flow collector and emit a value or forward a whole flow into it. Case 2 instead
 * sends an event on the main view model.
 */
package app.mivovia.edit

import adflow.AdLoadFlow
import adflow.AdLoader
import app.ads.AdLoadResult
import app.ads.AdLoadState
import app.coroutines.CombineFlagsAction
import app.home.MainViewModel
import boost.BoostInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import scope.LifecycleScope

class ChainedSuspendLambda(
    private val ID: Int,
    private val target: Any?,
) : suspend (Any?, Any?) -> Unit {
    /**
     * Fixes ID at 4, so invoke applies the transform to the second argument and emits the result.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(4, transform)

    /**
     * Fixes ID at 2, the boost and ad-load check that signals the view model's events.
     */
    constructor(mainViewModel: MainViewModel) : this(2, mainViewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(finalValue: Any?, combine: Any?) {
        when (ID) {
            0 -> {
                val mediaPickerViewModel = target as MediaPickerViewModel
                // The second argument must be a Pair; for example (true, "cat") forwards every
                // value of the image loader's flow for "cat".
                val (useImages, query) = combine as Pair<Boolean, String>
                (finalValue as FlowCollector<Any?>).emitAll(
                    (if (useImages) mediaPickerViewModel.imageContentLoader else mediaPickerViewModel.videoContentLoader).load(query),
                )
            }
            1 -> {
                val adLoader = combine as AdLoader
                (finalValue as FlowCollector<Any?>).emit(AdLoadFlow(target as LifecycleScope, adLoader))
            }
            2 -> {
                val boostInfo = finalValue as BoostInfo?
                val loadResult = combine as AdLoadResult
                // A null boost info never signals. Otherwise one event is sent when the ad load
                // succeeded or the boost is enabled, so a failed load with boost disabled sends
                // nothing.
                if (boostInfo != null && (loadResult == AdLoadState.SUCCESS || boostInfo.enabled)) {
                    (target as MainViewModel).events.send(Unit)
                }
            }
            3 -> {
                val temp2 = (target as MainViewModel).mainRepository
                (finalValue as FlowCollector<Any?>).emitAll(temp2.observe())
            }
            4 -> {
                val transform = target as suspend (Any?) -> Any?
                (finalValue as FlowCollector<Any?>).emit(transform(combine))
            }
            else -> {
                // Applies the combine action to the four latest values.
                val values = combine as Array<Any?>
                (finalValue as FlowCollector<Any?>).emit(
                    (target as CombineFlagsAction).invoke(values[0], values[1], values[2], values[3]),
                )
            }
        }
    }
}
