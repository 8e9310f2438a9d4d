package app.compose.lambda

import androidx.compose.runtime.State
import app.avatars.nav.TalneRixNavigator
import app.photo.Analytics
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation

/**
 * The photo examples' Continue (the result "ArgumentsFromPhotoExamples_CONTINUE_CLICKED" true):
 * the couple selection goes on to the media picker, and the result is cleared. Null and false do nothing.
 */
class ContinueClickedEffect(entry: ScreenEntry, analytics: Analytics, continueClicked: State<Any?>, continuation: Continuation<*>?) :
    SuspendTask({
        if (continueClicked.value == true) {
            (entry.directions as TalneRixNavigator).openNextStep(1)
            com.bumptech.glide.c_2.o(analytics, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED")
        }
    })
