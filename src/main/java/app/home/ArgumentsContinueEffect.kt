/*
 * Runs the home screen's continue step, but only when continue is enabled. It reads the three text
 * states and hands them, together with every other collaborator, to
 * HomeScreenEntry.handleTalneRixClick. It then passes the analytics arguments and a fixed event
 * name to c_2.o.
 */
package app.home

import ai.avatars.home.TalneRixHomeViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks.NavigationCallback
import app.toast.ToasterViewModel
import kotlinx.coroutines.CoroutineScope
import app.media.level.MediaAccessLevel
import app.photoexamples.args.PhotoExamplesArguments as Analytics
import app.tools.ToolType

class ArgumentsContinueEffect(private val analytics: Analytics,
                                                             private val continueEnabledState: State<Boolean?>,
                                                             private val firstTextState: MutableState<String?>,
                                                             private val secondTextState: MutableState<String?>,
                                                             private val thirdTextState: MutableState<String?>,
                                                             private val viewModel: TalneRixHomeViewModel,
                                                             private val homeEntry: HomeScreenEntry,
                                                             private val continueAction: NavigationCallback,
                                                             private val fourthState: MutableState<ToolType?>,
                                                             private val fifthState: MutableState<MediaAccessLevel>,
                                                             private val clickHandler: ToasterViewModel,
                                                             private val navigator: NavigationCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Compared with == true, so a null enabled value is treated like false and the whole
        // effect is skipped.
        if (continueEnabledState.value == true) {
            // The three texts are read before the handler runs, so it receives their values from
            // this moment, even though it also gets the mutable states themselves.
            val value = firstTextState.value
            val value1 = secondTextState.value
            val value2 = thirdTextState.value
            // Only the third text is defaulted: a null third text becomes an empty string, while
            // the first two are passed through as they are, null included.
            val s = value2 ?: ""
            HomeScreenEntry.handleTalneRixClick(
                viewModel,
                homeEntry,
                continueAction,
                firstTextState,
                secondTextState,
                thirdTextState,
                fourthState,
                fifthState,
                clickHandler,
                navigator,
                value,
                value1,
                s
            )
            // Reached only after handleTalneRixClick returns; if that call throws, this one is
            // skipped.
            com.bumptech.glide.c_2.o(analytics, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED")
        }
    }
}
