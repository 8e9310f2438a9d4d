/*
 * Drives a consent prompt for session recording. Creating it logs the prompt's impression and
 * marks the question as asked. The user's answer is logged, stored and, if approved, passed on to
 * uxCamManager. accept and decline record the answer through onConsentDecision before leaving the
 * screen, and onLinkClicked opens a link in a browser.
 */
package app.consent

import navigation.NavArguments
import androidx.lifecycle.ViewModel
import app.analytics.remoteconfig.AnalyticsDispatcher
import app.analytics4.UxCamInitializer
import kotlin.Any as CallbackAdapter
import app.review.ReviewPreferences
import events.eventWithAttr
import args.getStringArg

class SessionRecordConsentViewModel(
    val sessionRecordPermissionProvider: ReviewPreferences,
    val analytics: AnalyticsDispatcher,
    val uxCamManager: UxCamInitializer,
    val arguments: NavArguments,
    val webUrlProvider: CallbackAdapter,
) : ViewModel() {

    /**
     * This runs once per instance, so the impression and the asked flag are saved even if the user
     * never answers; a missing source is logged as an empty string.
     */
    init {
        // Log impression and mark the permission as asked
        analytics.logAnalyticsEvent("uxcam_dialog_shown" eventWithAttr ("source" to (arguments.getStringArg("source") ?: "")))
        sessionRecordPermissionProvider.preferences.edit().putBoolean("IS_KEY_SESSION_RECORD_PERMISSION_ASKED", true).apply()

    }

    fun onConsentDecision(userApproved: Boolean) {
        val outcome = if (userApproved) "approved" else "declined"

        analytics.logAnalyticsEvent("uxcam_consent_decision" eventWithAttr ("decision" to outcome))
        analytics.setUserProperty(outcome, "uxcam_consent_status")

        // apply writes asynchronously, and a later decision overwrites an earlier one.
        sessionRecordPermissionProvider.preferences.edit().putBoolean("KEY_SESSION_RECORD_PERMISSION", userApproved).apply()

        if (userApproved) {
            // The flag is true only when the prompt was opened with source post_purchase.
            uxCamManager.applySessionRecording(arguments.getStringArg("source") == "post_purchase")
        }
    }

    /** The consent's "allow": recording is approved, then the question closes. */
    fun accept(controller: androidx.navigation.NavController) {
        onConsentDecision(true)
        // The answer is stored before navigating up, so it is kept although the screen closes.
        controller.navigateUp()
    }

    /** The consent's "decline": recording stays off, then the question closes. */
    fun decline(controller: androidx.navigation.NavController) {
        onConsentDecision(false)
        controller.navigateUp()
    }

    /** A link of the consent text (the privacy policy) opens in the browser. */
    fun onLinkClicked(context: android.content.Context, link: String) {
        // NEW_TASK lets a non-activity context start the browser; runCatching drops failures such
        // as no app handling the link.
        runCatching {
            context.startActivity(
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
