package onboarding

import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Home right after the walkthrough shows its first-session hints once ([onboardingShown]) while the
 * photo examples were not seen yet; [lastCheckTime] keeps when home checked.
 */
class OnboardingEffect(
    private val homeViewModel: HomeViewModel,
    private val onboardingShown: a3.i1_2<Boolean>,
    private val lastCheckTime: a3.r1_2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        if (lastCheckTime.longValue != 0L) return
        lastCheckTime.longValue = System.currentTimeMillis()
        onboardingShown.value = homeViewModel.isFirstSession && !homeViewModel.onboardingState()
    }
}
