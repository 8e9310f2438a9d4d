package simpleentry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import tap.photo.boost.restoration.R

/**
 * A graph entry the Dagger module registers with its destination alone; the form with a Byte marker is the AI
 * style's change-photo dialog (ZalriToChangeImageDialogDestination): its confirm sets IS_CONFIRMED on the screen
 * below, whose AiFeatureEntry kind 1 then opens the photo picker, and closes; the dynamic tool's change-image dialog
 * (DynamicToolChangeImageDialogDestination) is drawn by it too, its confirm read by DynamicToolEntry.
 */
class SimpleEntry(private val destination: NavRoute, private val marker: Byte) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            Modifier.background(Color(0xFF22222C), RoundedCornerShape(16.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.ai_style_change_photo_title), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.ai_style_change_photo_message), color = Color(0xFFD0D0DA))
            Row(Modifier.align(androidx.compose.ui.Alignment.End)) {
                TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.dialog_cancel), color = Color.White) }
                TextButton(onClick = {
                    navController.previousBackStackEntry?.savedStateHandle?.set("IS_CONFIRMED", true)
                    navController.popBackStack()
                }) { Text(stringResource(R.string.ai_style_change_photo_confirm), color = Color(0xFF9F8CFF)) }
            }
        }
    }
}
