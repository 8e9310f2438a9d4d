package filters

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class IntensityRestoreCoroutine(
    private val viewModel: FiltersViewModel,
    private val filterIndex: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /** The block as the lowered launch calls construct it (their continuation argument is null). */
    constructor(viewModel: FiltersViewModel, filterIndex: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel, filterIndex)

    /** Runs [invoke] as a launched block (the receiver is the launch's scope). */
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Clears the intensity, selects the filter at [filterIndex] and restores its initial intensity.
     */
    suspend operator fun invoke() {
        // Cleared first so that a blend waiting for a non-null intensity cannot pick up the
        // previous filter's value.
        viewModel.savedStateHandle.set("INTENSITY_KEY", null)
        viewModel.selectFilter(filterIndex)?.let {
            // The original keeps a null intensity.
            if (it.isOriginal == true) {
                return@let
            } else {
                viewModel.savedStateHandle.set(
                    "INTENSITY_KEY",
                    it.initialIntensity
                )
            }
        }
    }
}
