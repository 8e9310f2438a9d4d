package app.editor.colorize

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.enhance.Complete
import app.feature.colorize.ConfirmButtonLambda
import app.enhance.PhotoEnhancer
import app.enhance.TransformError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ScreenArguments
import navigation.booleanArg
import org.json.JSONObject
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.R
import toast.Toaster
import transformationtype.TransformationType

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

/** Asks whether the photo should be colorized: yes or no. */
@Composable
fun ColorizePromptScreen(onYes: () -> Unit, onNo: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(Color(0xFF1C1C22), RoundedCornerShape(20.dp)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.colorize_prompt_title), color = Color.White, fontSize = 20.sp)
        Text(stringResource(R.string.colorize_prompt_message), color = Color(0xFFBBBBC4))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The answers' labels are the tree's (ConfirmButtonLambda NO and YES).
            OutlinedButton(onClick = onNo) { with(ConfirmButtonLambda.NO) { invoke() } }
            Button(onClick = onYes) { with(ConfirmButtonLambda.YES) { invoke() } }
        }
    }
}

/**
 * The result screen's colorize request: with its run_colorize argument set, the yes/no dialog opens
 * once (for a premium user or while a free colorize is left); a yes colorizes [image] on the server
 * and opens the colorize tool with the colorized and the black-and-white photo. A failed run tells so.
 */
@Composable
fun ColorizeRequest(entry: NavBackStackEntry, navController: NavController, component: AppComponent, image: Uri) {
    val handle = entry.savedStateHandle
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
            val colorized = component.colorizeOnServer(currentImage)
            processing = false
            if (colorized == null) {
                Toaster(component.appContext).showError(R.string.editor_tool_failed)
            } else {
                navController.navigate("ColorizeDestination/${Uri.encode(colorized.toString())}/${Uri.encode(currentImage.toString())}")
            }
        } }
    }
    if (processing) {
        Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color.White)
        }
    }
}

/** Runs the colorize transformation on [image]; the colorized file, or null when the run failed. */
private suspend fun AppComponent.colorizeOnServer(image: Uri): Uri? = withContext(ioDispatcher) {
    val colorizer = PhotoEnhancer(
        TransformationServiceType.COLORIZE, transformationDurationManager(TransformationType.COLORIZE, 30000), true,
        transformationRepositoryDependencies(),
    )
    val result = async { colorizer.events.first { it is Complete || it is TransformError } }
    colorizer.eventSender.subscriptionCount.first { it > 0 }
    val run = launch { colorizer.startUriTransformation(image, requestJson = JSONObject().put("user_type", userTypeProvider.getPremiumTier().userType)) }
    val event = result.await()
    run.cancel()
    (event as? Complete)?.let { Uri.fromFile(it.transformedFile) }
}
