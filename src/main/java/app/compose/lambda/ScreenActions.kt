package app.compose.lambda

import activity.ResultLauncher
import android.content.Context
import avatars.AvatarsViewModel
import examples.PHOTO_EXAMPLES_ROUTE
import routing.navigateTo
import runtime.MutableValue

/**
 * A screen entry as its intent handler (ShareIntentHandler) sees it: the entry's directions ([delegate]: the share
 * screen's Sh_2) and the couple selection's photo pick.
 */
interface ScreenActions {
    val delegate: Any?

    companion object {
        /**
         * Remembers in [checked] which person's photo is picked ([value]: the first), then opens the photo examples
         * when they are due, else the media picker for one photo.
         */
        fun pickImage(
            viewModel: AvatarsViewModel,
            screen: ScreenActions,
            context: Context,
            resultLauncher: ResultLauncher,
            checked: MutableValue<*>,
            value: Boolean,
        ) {
            @Suppress("UNCHECKED_CAST")
            (checked as MutableValue<Boolean>).value = value
            val navigator = viewModel.navigator
            if (viewModel.photoExamples?.shouldShow() == true) {
                navigator.navigator.navigateTo(PHOTO_EXAMPLES_ROUTE)
                return
            }
            navigator.openMediaPicker(1, "ai_avatars_couple_selection_screen")
        }
    }
}
