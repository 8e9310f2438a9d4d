package app.handlers

import app.tutorial.TutorialViewModel
import app.ui.misc.DialogHost

/**
 * The answer of a walkthrough question page (TutorialPagerContent). Kind 3, the gender page: the view model
 * ([target]) stores the gender, [host] reports the answer, then [next] goes on.
 */
class IndexedCallback(
    private val target: TutorialViewModel,
    private val host: DialogHost,
    private val next: () -> Unit,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            3 -> {
                target.saveGender(value)
                host.logEvent("onboarding_select_gender", mapOf("value" to value))
                next()
            }
            else -> throw IllegalArgumentException("IndexedCallback kind $kind")
        }
    }
}
