/*
 * For a startDelay of at least 1, this coroutine raises showAdsBanner, starts a BackgroundTask,
 * passes 4000L to b0_2.k and calls onFinish, then always resets the values through
 * runFadeSequence. A null or smaller delay resets at once.
 */
package app.ui2

import app.dispatch.i1_2
import app.compose.BackgroundTask
import app.home.loader.c_2
import oq.b0_2
import oq.z_2

class TimedToggleCoroutine(
    val startDelay: Int?,
    val onFinish: () -> Unit,
    val enhanceUseCase: c_2,
    val endValue: Float,
    val startValue: c_2,
    val showAdsBanner: i1_2<Boolean>,
) : suspend (z_2) -> Unit {

    suspend fun runFadeSequence(
        useCase: c_2,
        endValue: Float,
        startUseCase: c_2,
        isVisible: i1_2<Boolean>,
    ) {
        isVisible.value = false
        useCase.f(endValue)
        startUseCase.f(0f)
    }

    override suspend fun invoke(scope: z_2) {
        if ((startDelay ?: 0) < 1) {
            runFadeSequence(enhanceUseCase, endValue, startValue, showAdsBanner)
            return
        }

        showAdsBanner.value = true
        var throwable: Throwable? = null
        try {
            val bg = BackgroundTask(startValue, enhanceUseCase, null, 24)
            b0_2.j(bg)
            b0_2.k(4000L)
            onFinish()
        } catch (e: Throwable) {
            throwable = e
        }
        // The state is reset both after a normal finish and after a failure
        runFadeSequence(enhanceUseCase, endValue, startValue, showAdsBanner)
        if (throwable != null) {
            // Catching Throwable also catches cancellation, so the reset runs first and the
            // rethrow still lets the failure or cancellation propagate.
            throw throwable
        }
    }
}
