package app.preview

import android.content.Intent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry

/**
 * The image preview's entry in the first commit's SharePreviewGraph (AppDestination kind 13, "ImagePreviewDestination"
 * with the spec's typed arguments): the preview over the component's ImagePreviewViewModel (its directions: the
 * component's, over the app's navigator). Share saves the result into the device's photos first and
 * shares that copy.
 */
class ImagePreviewEntry(private val destination: NavRoute, private val component: app.di.AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { ImagePreviewRoute(entry, navController, component) }
    }
}

@androidx.compose.runtime.Composable
private fun ImagePreviewRoute(entry: NavBackStackEntry, navController: NavController, component: app.di.AppComponent) {
    val viewModel: ImagePreviewViewModel = viewModel(factory = viewModelFactory { initializer { component.imagePreviewViewModel(createSavedStateHandle()) } })
    val resultUri by viewModel.resultUri.collectAsStateWithLifecycle()
    val savedUri by viewModel.savedUriState.collectAsStateWithLifecycle()
    val saving by viewModel.isGenerating.collectAsStateWithLifecycle()
    val shareUri by viewModel.shareRequestState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    LaunchedEffect(shareUri) {
        val uri = shareUri ?: return@LaunchedEffect
        viewModel.shareRequestState.value = null
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    val alreadySaved = entry.arguments?.getBoolean("show_saved_badge") == true
    val results = listOfNotNull(resultUri)
    val premium by viewModel.premiumHandler.premiumFlow.collectAsStateWithLifecycle()
    ImagePreviewScreen(
        results, !premium, savedUri != null || alreadySaved, saving,
        onSave = { viewModel.save(false) }, onShare = { viewModel.save(true) },
    ) { navController.popBackStack() }
}
