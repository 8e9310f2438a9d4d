package app.compose.lambda

import activity.ResultLauncher
import ai.avatars.couple.CoupleSelectionViewModel
import android.content.Context
import avatars.AvatarsViewModel
import runtime.MutableValue

/**
 * A screen entry as its intent handler (ShareIntentHandler) sees it: the entry's directions ([delegate]) and the
 * couple selection's photo pick.
 */
interface ScreenActions {
    val delegate: Any?

    companion object {
        /** The couple selection's photo pick: [ScreenEntry.onContinueClicked] ([value]: the first person's photo). */
        fun pickImage(
            viewModel: AvatarsViewModel,
            screen: ScreenActions,
            context: Context,
            resultLauncher: ResultLauncher,
            checked: MutableValue<*>,
            value: Boolean,
        ) {
            @Suppress("UNCHECKED_CAST")
            ScreenEntry.onContinueClicked(
                viewModel as CoupleSelectionViewModel, screen as ScreenEntry, context,
                resultLauncher as app.activity.ResultLauncher, checked as app.compose.runtime.MutableValue, value,
            )
        }
    }
}
