package app.editor.colorize

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.hilt.navigation.compose.hiltViewModel
import app.colorize2.ColorizeViewModel
import app.colorize2.Completed
import app.di.AppComponent
import app.wellevex.DialogContentLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import navigation.ScreenArguments
import navigation.booleanArg
import tap.photo.boost.restoration.R
import toast.Toaster

/** The route of the colorize yes/no dialog (the tree's destination kind 7). */
const val COLORIZE_DIALOG_ROUTE = "ColorizeDialogDestination"

/** The dialog's answer (Boolean) in the saved state of the screen below it. */
const val COLORIZE_DIALOG_ANSWER = "ArgumentsFromColorizeDialog_COLORIZE"

/** Set once the result screen has acted on its run_colorize argument. */
private const val RUN_COLORIZE_HANDLED = "ColorizeRequest_RUN_COLORIZE_HANDLED"

/** Hands the dialog's answer to the screen that opened it and closes the dialog. */
class ColorizePromptNavigator(private val navController: NavController) {
    fun onAnswer(colorize: Boolean, controller: NavController = navController) {
        controller.previousBackStackEntry?.savedStateHandle?.set(COLORIZE_DIALOG_ANSWER, colorize)
        controller.popBackStack()
    }
}

/**
 * Asks whether the photo should be colorized: the tree's colorize dialog (DialogContentLambda variant 2: its
 * picture, title, explanation and the Yes / No buttons) on a white card.
 */
@Composable
fun ColorizePromptScreen(onYes: () -> Unit, onNo: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(20.dp)).padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DialogContentLambda(onYes, onNo, 2).invoke(this, currentComposer, 0)
    }
}

/**
 * The result screen's colorize request: with its run_colorize argument set, the yes/no dialog opens
 * once (for a premium user or while a free colorize is left); a yes colorizes [image] on the server
 * through the first commit's colorize view model (app.colorize2.ColorizeViewModel, over the app's
 * transformation manager) and opens the colorize tool with the colorized and the black-and-white photo.
 * A failed run tells so.
 */
@Composable
fun ColorizeRequest(entry: NavBackStackEntry, navController: NavController, component: AppComponent, image: Uri) {
    val handle = entry.savedStateHandle
    val colorizer = hiltViewModel<ColorizeViewModel>()
    var processing by remember { mutableStateOf(false) }
    // The photo shown now (an edit or an option re-run changes it after the first composition).
    val currentImage by rememberUpdatedState(image)
    LaunchedEffect(entry) {
        if (handle.get<Boolean>(RUN_COLORIZE_HANDLED) == true) return@LaunchedEffect
        handle[RUN_COLORIZE_HANDLED] = true
        val allowed = component.premiumStatus.isPremium() || component.prefsHolder(2).e() > 0
        if (ScreenArguments(handle).booleanArg("run_colorize") && allowed) navController.navigate(COLORIZE_DIALOG_ROUTE)
    }
    // The answer is handled (and navigation runs) on the main thread.
    LaunchedEffect(entry) {
        withContext(Dispatchers.Main.immediate) { handle.getStateFlow<Boolean?>(COLORIZE_DIALOG_ANSWER, null).filterNotNull().collect { colorize ->
            handle.remove<Boolean>(COLORIZE_DIALOG_ANSWER)
            if (!colorize) return@collect
            processing = true
            colorizer.startColorize(currentImage)
        } }
    }
    // The run's outcome: the colorize tool on the colorized photo, or the failure.
    LaunchedEffect(colorizer) {
        withContext(Dispatchers.Main.immediate) { colorizer.events.collect { outcome ->
            processing = false
            if (outcome is Completed) {
                navController.navigate("ColorizeDestination/${Uri.encode(outcome.transformedImageUri.toString())}/${Uri.encode(currentImage.toString())}")
            } else {
                Toaster(component.appContext).showError(R.string.editor_tool_failed)
            }
        } }
    }
    if (processing) {
        Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color.White)
        }
    }
}
