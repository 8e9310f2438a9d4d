package analytics

import analytics2.Analytics
import androidx.lifecycle.ViewModel

/**
 * The screens' analytics: each call logs the event of what the user saw or did through [analytics]
 * (members added by the screens that call them).
 */
class AnalyticsViewModel(private val analytics: Analytics) : ViewModel(), common.ScreenAnalytics, Analytics by analytics {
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

    /** The photo examples were shown. */
    fun onPhotoExamplesShown() = analytics.logEvent("photo_examples_viewed")

    /** A save from the share screen went through, or failed. */
    fun onSaveSucceeded() = analytics.logEvent("share_screen_save_succeeded")

    fun onSaveFailed() = analytics.logEvent("share_screen_save_failed")

    /** The walkthrough pager landed on [page]. */
    fun onWalkThroughPage(page: Int) = analytics.logEvent("welcome_screen_page", mapOf("page" to page))

    /** The retry dialog's Try again. */
    fun onRetryClicked() = analytics.logEvent("retry_clicked")

    /** The system photo picker was opened, or the app's picker shown (with its arguments). */
    fun onMediaPickerOpened() = analytics.logEvent("media_picker_opened")

    fun onMediaPickerShown(arguments: results.NavEntryArguments) = analytics.logEvent(
        "media_picker_screen",
        mapOf("feature" to arguments.bundle()?.getString("analyticsFeature"), "location" to arguments.bundle()?.getString("analyticsLocation")),
    )

    /** The photo permission's answer, and the rationale screen's showing and closing (from the walkthrough or not). */
    fun onPermissionResult(granted: Boolean) = analytics.logEvent(if (granted) "photos_permission_granted" else "photos_permission_denied")

    fun onPermissionRationaleShown(isComingFromWalkThrough: Boolean) =
        analytics.logEvent("photos_permission_rationale_screen", mapOf("from_walkthrough" to isComingFromWalkThrough))

    fun onPermissionRationaleClosed(isComingFromWalkThrough: Boolean) =
        analytics.logEvent("photos_permission_rationale_closed", mapOf("from_walkthrough" to isComingFromWalkThrough))

    /** The enhance dialog was closed (after a failure or not), or its photo changed. */
    fun onEnhanceClosed(failed: Boolean) = analytics.logEvent("enhance_screen_closed", mapOf("failed" to failed))

    fun onChangePhotoClicked() = analytics.logEvent("enhance_change_photo_clicked")
}
