package app.editor.colorize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.callbacks.LambdaDispatcher
import app.nav.NavigatorAdapter
import app.wellevex.DialogContentLambda

/** The route of the colorize yes/no dialog (the tree's destination kind 7). */
const val COLORIZE_DIALOG_ROUTE = "ColorizeDialogDestination"

/**
 * Hands the dialog's answer to the screen that opened it and closes the dialog: the first commit's colorize answer,
 * LambdaDispatcher kind 25 (the answer under CLICKED_YES, the key the result entry's ResultEffect reads, for the screen below, then back).
 */
class ColorizePromptNavigator(private val navController: NavController) {
    fun onAnswer(colorize: Boolean, controller: NavController = navController) {
        LambdaDispatcher(25, NavigatorAdapter(controller as NavHostController), controller).invoke(colorize)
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
