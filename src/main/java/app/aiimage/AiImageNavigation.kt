package app.aiimage

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import java.io.File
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
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.brarelor.OnCompareTouched

private val AI_IMAGE_ARGUMENTS = listOf(
    "image_uri", "image_screen_mode", "title", "preset_id", "theme_id", "model", "custom_prompt", "tool_type",
    "image_2_uri", "image_3_uri", "image_4_uri", "placeholder_image_url",
)

/** The AI image destination (the tree's AiImageDestination spec) with its twelve arguments. */
val AI_IMAGE_ROUTE = "AiImageDestination?" + AI_IMAGE_ARGUMENTS.joinToString("&") { "$it={$it}" }

/**
 * Shares a result file with other apps through the app's FileProvider (its authority is the
 * package name), as the app shares its other results.
 */
fun shareImage(context: Context, resultUri: Uri) {
    val file = File(requireNotNull(resultUri.path))
    ShareCompat.IntentBuilder(context)
        .setType("image/*")
        .addStream(FileProvider.getUriForFile(context, context.packageName, file))
        .startChooser()
}

/** Adds the "AiImageGraph" with the AI image screen; [createViewModel] builds its view model from the arguments. */
fun NavGraphBuilder.aiImageGraph(navController: NavController, createViewModel: (SavedStateHandle) -> AiImageViewModel) {
    navigation(route = "AiImageGraph", startDestination = AI_IMAGE_ROUTE) {
        composable(
            AI_IMAGE_ROUTE,
            arguments = AI_IMAGE_ARGUMENTS.map { name -> navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null } },
        ) {
            val viewModel: AiImageViewModel = viewModel(factory = viewModelFactory { initializer { createViewModel(createSavedStateHandle()) } })
            val result by viewModel.resultUri.collectAsStateWithLifecycle()
            val loading by viewModel.loadingInfo.collectAsStateWithLifecycle()
            val failed by viewModel.hasError.collectAsStateWithLifecycle()
            val saved by viewModel.savedUri.collectAsStateWithLifecycle()
            val compareHint by viewModel.comparison.hintVisible.collectAsStateWithLifecycle()
            val context = LocalContext.current
            AiImageResultScreen(
                viewModel.title, viewModel.prompt, viewModel.sourceUri, result, viewModel.placeholderImageUrl, loading, failed,
                saved != null, compareHint,
                onIntent = { if (it == OnCompareTouched) viewModel.comparison.tracker.begin() },
                onRegenerate = viewModel::generate, onSave = viewModel::save,
                onShare = { viewModel.resultUri.value?.let { shareImage(context, it) } },
            ) { navController.popBackStack() }
        }
    }
}
