// Camera stand-in: the pack's camera step (PackCameraDestination, AppDestination 10), which the first commit's Dagger
// module registers as PairGraphEntry(packCameraDestination, errorSink) in TalneRixGraph. Its CameraX screen is in no
// file and CameraX can't run here, so this plain screen takes the photo with the device's camera app instead and hands
// it on as the first commit's camera result does (BackgroundTask kind 1): ArgumentsFromPackCamera_IMAGE_URI on the
// screen below, then back to it.
package pairentry

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import tap.photo.boost.restoration.R
import toasts.ErrorMessageSink
import java.io.File

class PairGraphEntry(private val destination: NavRoute, private val errorSink: ErrorMessageSink) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) = composeIn(composer) {
        val context = LocalContext.current
        val photo = remember(entry) { File(context.cacheDir, "pack_camera_${System.currentTimeMillis()}.jpg") }
        val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            if (taken) {
                navController.previousBackStackEntry?.savedStateHandle?.set(CAMERA_IMAGE_URI, Uri.fromFile(photo).toString())
                navController.popBackStack()
            }
        }
        Column(
            Modifier.fillMaxSize().background(Color.Black).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.Bottom),
        ) {
            Button(onClick = {
                try {
                    camera.launch(FileProvider.getUriForFile(context, context.packageName, photo))
                } catch (e: ActivityNotFoundException) {
                    errorSink.show(R.string.error_generic_title)
                }
            }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.profile_take_photo)) }
            Button(onClick = { navController.popBackStack() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.cancel)) }
        }
    }

    private companion object {
        const val CAMERA_IMAGE_URI = "ArgumentsFromPackCamera_IMAGE_URI"
    }
}
