/*
 * Handles the continue action on an argument selection screen. When continuing is enabled and both
 * argument names are set, it passes the context, callbacks and state holders to the view model's
 * handleAvatarSelection and then logs a click event. The MutableState holders are passed by
 * reference, so the view model works on the same state objects that this handler reads.
 */
package talnerix.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.navigation.screens.ScreenNavEntry
import app.toast.ToasterViewModel
import app.ui.misc.NavigationCallback
import ai.avatars.couple.ThemeSelectionViewModel
import analytics.Analytics

class ArgumentsContinueHandler(
    private val analytics: Analytics,
    private val enableArgContinue: MutableState<Boolean?>,
    private val postFirstArgNameToAnalytics: MutableState<String?>,
    private val postSecondArgNameToAnalytics: MutableState<String?>,
    private val baseToolArgumentsScreenNavEntry: ScreenNavEntry,
    private val baseToolArgumentsViewModel: ThemeSelectionViewModel,
    private val context: Context,
    private val onUriSelected: NavigationCallback,
    private val onApplicationContinue: NavigationCallback,
    private val toasterViewModel: ToasterViewModel
) {
    fun onContinue() {
        // A null or false flag makes the call do nothing, including the analytics event.
        if (enableArgContinue.value == true) {
            // If either name is null the call returns early, so the event is logged only after
            // handleAvatarSelection has run.
            val argFirstValue = postFirstArgNameToAnalytics.value ?: return
            val argSecondValue = postSecondArgNameToAnalytics.value ?: return

            with(baseToolArgumentsScreenNavEntry) {
                baseToolArgumentsViewModel.handleAvatarSelection(
                    contentResolver = context,
                    onUriSelected = onUriSelected,
                    onApplicationContinue = onApplicationContinue,
                    firstArgument = postFirstArgNameToAnalytics,
                    secondArgument = postSecondArgNameToAnalytics,
                    toasterViewModel = toasterViewModel,
                    firstPresetKey = argFirstValue,
                    secondPresetKey = argSecondValue
                )
            }

            com.bumptech.glide.c_2.o(analytics, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED")
        }
    }
}
