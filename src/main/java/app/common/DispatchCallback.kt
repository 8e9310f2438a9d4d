package app.common

import app.ui.misc.DialogHost

/**
 * The answer of the walkthrough's last question page (TutorialPagerContent). Kind 5: [host] keeps the purpose as a
 * user property and reports it, then [action] finishes the walkthrough.
 */
class DispatchCallback(private val kind: Int, private val host: DialogHost, private val action: () -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            5 -> {
                host.setUserProperty(value, "purpose")
                host.logEvent("onboarding_select_purpose", mapOf("value" to value))
                action()
            }
            else -> throw IllegalArgumentException("DispatchCallback kind $kind")
        }
    }
}
