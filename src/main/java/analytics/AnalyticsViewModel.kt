package analytics

import analytics2.Analytics
import androidx.lifecycle.ViewModel

/**
 * The screens' analytics: each call logs the event of what the user saw or did through [analytics]
 * (members added by the screens that call them).
 */
class AnalyticsViewModel(private val analytics: Analytics) : ViewModel(), common.ScreenAnalytics {
    /** A screen was shown, with its parameters. */
    override fun logScreen(screenName: String, params: Map<String, Any?>) = analytics.logEvent(screenName, params)

    /** The premium sheet (watch an ad or go premium) was shown. */
    fun onPremiumSheetShown() = analytics.logEvent("premium_sheet_shown")

    /** The premium sheet a screen opened was shown (the AI video result's name for it). */
    fun trackDialogShown() = onPremiumSheetShown()

    /** The answer to the colorize question (yes: the photo is colorized). */
    fun trackColorizeAnswer(colorize: Boolean) = analytics.logEvent(if (colorize) "colorize_yes_clicked" else "colorize_no_clicked")

    /** The colorize screen was closed without keeping the colorized photo: logged, then the screen goes. */
    fun trackColorizeClosed(controller: androidx.navigation.NavController) {
        analytics.logEvent("colorize_closed")
        controller.navigateUp()
    }

    /** The colorized photo was kept. */
    fun trackColorizeApplied() = analytics.logEvent("colorize_applied")

    /** An event of the screen, with no parameters. */
    fun logEvent(name: String) = analytics.logEvent(name)

    /** Logs [routeName], an event with its parameters (the paywall's close and screen events). */
    fun launchInLifecycle(routeName: AnalyticsEvent) = logScreen(routeName.eventName, routeName.params.orEmpty().entries.associate { it.key.toString() to it.value })
}
