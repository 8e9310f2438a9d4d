package app.navargs

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Exposes the NavHostController to the provider's default helpers.
 */
internal class EditToolArguments(private val navController: NavHostController) : NavControllerProvider {
    override fun getNavController(): NavHostController {
        return navController
    }

    fun storeImageUris(beforeUri: Uri?, afterUri: Uri?) {
        // Each URI has its own prefixed key, and null values are passed through as given.
        putUriArgument("ArgumentsFromEditTool_BEFORE_IMAGE_URI", beforeUri)
        putUriArgument("ArgumentsFromEditTool_AFTER_IMAGE_URI", afterUri)
    }

    /**
     * The enhance-cancel confirmation's "continue": the run goes on under the loading screen, which
     * this leaves open.
     */
    fun continueEnhancing(analytics: analytics2.Analytics, controller: NavController) {
        analytics.logEvent("enhance_cancel_dismissed")
        controller.navigateUp()
    }

    /** The enhance-cancel confirmation's "cancel": the loading screen below is told to stop the run. */
    fun cancelEnhancing(analytics: analytics2.Analytics, controller: NavController) {
        analytics.logEvent("enhance_cancel_confirmed")
        controller.previousBackStackEntry?.savedStateHandle?.set(CANCEL_ENHANCING, true)
        controller.navigateUp()
    }

    companion object {
        /** The key under which the loading screen reads that its run was cancelled. */
        const val CANCEL_ENHANCING = "ArgumentsFromEnhanceCancel_CANCEL_ENHANCING"
    }

    /** Over a plain NavController: the app's controller is the host's NavHostController. */
    constructor(controller: NavController) : this(controller as NavHostController)

    /** [continueEnhancing], logged through the screen's analytics view model. */
    fun continueEnhancing(analytics: analytics.AnalyticsViewModel, controller: NavController) {
        analytics.logEvent("enhance_cancel_dismissed")
        controller.navigateUp()
    }

    /** [cancelEnhancing], logged through the screen's analytics view model. */
    fun cancelEnhancing(analytics: analytics.AnalyticsViewModel, controller: NavController) {
        analytics.logEvent("enhance_cancel_confirmed")
        controller.previousBackStackEntry?.savedStateHandle?.set(CANCEL_ENHANCING, true)
        controller.navigateUp()
    }
}
