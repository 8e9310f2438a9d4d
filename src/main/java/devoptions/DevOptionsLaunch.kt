package devoptions

import app.devoptions.DevOptionsViewModel
import app.devoptions.clearData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import tap.photo.boost.restoration.R

/**
 * The developer options' launched jobs (DispatchingFunction kind 11 hands it to launch as the coroutine's body):
 * [kind] 0 clears the stored home content and fetches it again (the mock home document was switched), 1 clears it
 * and says so. The launch's own coroutine runs the body, so it suspends and fails as that coroutine.
 */
class DevOptionsLaunch(
    @JvmField val viewModel: DevOptionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kn.a_2?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val work: suspend () -> Unit = {
            viewModel.mainRepository.clearData()
            if (kind == 0) viewModel.mainRepository.fetchMainData(false)
            else viewModel.toaster.showMessageRes(R.string.dev_options_main_data_cleared)
        }
        return work.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
