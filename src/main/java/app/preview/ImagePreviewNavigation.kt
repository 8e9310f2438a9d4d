package app.preview

import android.content.Intent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

private val IMAGE_PREVIEW_ARGUMENTS = listOf(
    "originalImageUri", "secondOriginalImageUri", "savedImageContentUri", "transformationAnalyticsName", "presetName",
    "showAd", "transformationId", "extraImageId", "talneRixPresetId", "talneRixThemeId", "talneRixPresetApiModel",
    "show_saved_badge", "customPrompt", "pack_result_uris", "already_saved",
)

/** The image preview destination (the tree's ImagePreviewDestination spec, kind 13) with its arguments. */
val IMAGE_PREVIEW_ROUTE = "ImagePreviewDestination?" + IMAGE_PREVIEW_ARGUMENTS.joinToString("&") { "$it={$it}" }

/**
 * Adds the image preview; [createViewModel] builds its view model from the arguments. Share saves
 * the result into the device's photos first and shares that copy.
 */
fun NavGraphBuilder.imagePreviewGraph(
    navController: NavController,
    createViewModel: (SavedStateHandle, ImagePreviewDirections) -> ImagePreviewViewModel,
) {
    composable(
        IMAGE_PREVIEW_ROUTE,
        arguments = IMAGE_PREVIEW_ARGUMENTS.map { name -> navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null } },
    ) {
        val directions = ImagePreviewDirections { route -> navController.navigate(route) }
        val viewModel: ImagePreviewViewModel = viewModel(factory = viewModelFactory { initializer { createViewModel(createSavedStateHandle(), directions) } })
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
        val alreadySaved = it.arguments?.getString("show_saved_badge") == "true"
        val results = listOfNotNull(resultUri)
        val premium by viewModel.premiumHandler.premiumFlow.collectAsStateWithLifecycle()
        ImagePreviewScreen(
            results, !premium, savedUri != null || alreadySaved, saving,
            onSave = { viewModel.save(false) }, onShare = { viewModel.save(true) },
        ) { navController.popBackStack() }
    }
}
