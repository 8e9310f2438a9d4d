package onboarding

import androidx.lifecycle.ViewModel
import app.walkthrough.WalkthroughViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The onboarding pages' answers, kept where the walkthrough keeps them (gender and age); [flowName]
 * is "main_flow" unless the avatars onboarding runs.
 */
class OnboardingViewModel(private val walkthrough: WalkthroughViewModel) : ViewModel() {
    val flowName = MutableStateFlow(if (walkthrough.onboardingTypeProvider.isAvatarsOnboarding) null else "main_flow")

    fun selectGender(value: String) = walkthrough.saveGender(value)

    fun selectAge(value: String) = walkthrough.saveAge(value)
}
