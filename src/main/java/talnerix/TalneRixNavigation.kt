package talnerix

import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ai.avatars.couple.CoupleSelectionViewModel
import app.aiimage.AiImageScreen
import app.compose.core.CoupleSelectionScreen
import app.aiimage.AiImageViewModel
import app.aiimage.shareImage
import app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.mediapicker.mediaPickerRoute
import app.work.ArgumentsHelper
import examples.GENDER_SELECTION_ROUTE
import examples.PHOTO_EXAMPLES_ROUTE
import examples.PhotoExamplesPreferences
import examples.PhotoExamplesResults
import gender.UserGenderProvider
import presets.Gender
import repository.AiAvatarsRepository
import talnerix.ui.TalneRixThemeScreen
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/** An AI avatars theme (the tree's TalneRixThemeDestination, opened from home by the theme's name). */
const val TALNE_RIX_THEME_ROUTE = "TalneRixThemeDestination/{themeName}"

/** AI avatars from a selfie with a preset (the tree's TalneRixDestination, as TalneRixNavigator.openTalneRix opens it). */
const val TALNE_RIX_ROUTE = "TalneRixDestination?image1_uri={image1_uri}&image2_uri={image2_uri}&presetName={presetName}&presetModel={presetModel}"

fun talneRixRoute(image1Uri: Uri, presetName: String?, presetModel: String?): String =
    "TalneRixDestination?image1_uri=" + Uri.encode(image1Uri.toString()) +
        (presetName?.let { "&presetName=" + Uri.encode(it) } ?: "") + (presetModel?.let { "&presetModel=" + Uri.encode(it) } ?: "")

/**
 * Adds the AI avatars screens: a theme's presets for the user's gender (read from the cache,
 * fetched first when it lacks the theme); a preset opens the media picker for a selfie, and the picked selfie opens the
 * generation with that preset, which runs on the server under the preset's model like the AI image
 * screen ([createImageViewModel]).
 */
/** The couple selection (the tree's TalneRixCoupleSelectionDestination, as TalneRixNavigator.openCoupleSelection opens it). */
const val TALNE_RIX_COUPLE_SELECTION_ROUTE = "TalneRixCoupleSelectionDestination/{presetName}"

fun NavGraphBuilder.aiAvatarsGraph(
    navController: NavController,
    repository: AiAvatarsRepository,
    userGenderProvider: UserGenderProvider,
    createImageViewModel: (SavedStateHandle) -> AiImageViewModel,
    photoExamples: PhotoExamplesPreferences? = null,
) {
    composable(TALNE_RIX_THEME_ROUTE, arguments = listOf(navArgument("themeName") { type = NavType.StringType })) { entry ->
        val themeName = entry.arguments?.getString("themeName")
            ?: throw IllegalArgumentException("AiAvatarsThemeArgumentsViewModel themeName should not be null")
        val userGender by userGenderProvider.genderFlow.collectAsStateWithLifecycle()
        val theme by produceState<AiPresetThemeModel?>(null, themeName, userGender) {
            // The presets made for the user's gender (and those for any); all of them when it is not known.
            val gender = Gender.entries.firstOrNull { it.value == userGenderProvider.currentGender().value }
            value = runCatching { repository.mapTheme(repository.getPresetTheme(themeName), gender) }.getOrNull()
        }
        var selectedPresetName by rememberSaveable { mutableStateOf<String?>(null) }
        val picked by entry.savedStateHandle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null)
            .collectAsStateWithLifecycle()
        LaunchedEffect(picked, theme) {
            val selfie = picked?.firstOrNull() ?: return@LaunchedEffect
            val preset = theme?.items?.firstOrNull { it.name == selectedPresetName } ?: return@LaunchedEffect
            entry.savedStateHandle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
            navController.navigate(talneRixRoute(Uri.parse(selfie), preset.name, preset.modelStr))
        }
        val openPicker = { navController.navigate(mediaPickerRoute(1, "ai_avatars", "ai_avatars_theme_screen", checkFaceSize = true, requestId = "ai_avatars")) }
        // The photo examples come first while due; their continue comes back here and opens the picker.
        val examplesContinueClicked by entry.savedStateHandle.getStateFlow(PhotoExamplesResults.CONTINUE_CLICKED, false).collectAsStateWithLifecycle()
        LaunchedEffect(examplesContinueClicked) {
            if (examplesContinueClicked) {
                entry.savedStateHandle[PhotoExamplesResults.CONTINUE_CLICKED] = false
                openPicker()
            }
        }
        TalneRixThemeScreen(theme, onBack = { navController.popBackStack() }, userGender, { navController.navigate(GENDER_SELECTION_ROUTE) }) { preset ->
            selectedPresetName = preset.name
            // A couple preset opens the couple selection (a photo of each person) instead.
            if (preset.modelStr == "dreamo-couple") navController.navigate("TalneRixCoupleSelectionDestination/" + Uri.encode(preset.name))
            else if (photoExamples?.shouldShow() == true) navController.navigate(PHOTO_EXAMPLES_ROUTE) else openPicker()
        }
    }
    composable(TALNE_RIX_COUPLE_SELECTION_ROUTE, arguments = listOf(navArgument("presetName") { type = NavType.StringType })) { entry ->
        val viewModel: CoupleSelectionViewModel = viewModel(
            factory = viewModelFactory { initializer { CoupleSelectionViewModel(repository, createSavedStateHandle(), photoExamples) } },
        )
        val presetName = entry.arguments?.getString("presetName")
        val first by viewModel.themeFlow.collectAsStateWithLifecycle()
        val second by viewModel.loadingFlow.collectAsStateWithLifecycle()
        // Which person the picker's photo is for (the first until the second slot is tapped).
        var isFirstSlot by rememberSaveable { mutableStateOf(true) }
        val picked by entry.savedStateHandle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null)
            .collectAsStateWithLifecycle()
        LaunchedEffect(picked) {
            val photo = picked?.firstOrNull() ?: return@LaunchedEffect
            entry.savedStateHandle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
            viewModel.setPhoto(isFirstSlot, Uri.parse(photo))
        }
        val openPicker = { navController.navigate(mediaPickerRoute(1, "ai_avatars", "ai_avatars_couple_selection_screen", checkFaceSize = true, requestId = "ai_avatars")) }
        val examplesContinueClicked by entry.savedStateHandle.getStateFlow(PhotoExamplesResults.CONTINUE_CLICKED, false).collectAsStateWithLifecycle()
        LaunchedEffect(examplesContinueClicked) {
            if (examplesContinueClicked) {
                entry.savedStateHandle[PhotoExamplesResults.CONTINUE_CLICKED] = false
                openPicker()
            }
        }
        CoupleSelectionScreen.Content(
            presetName, first as Uri?, second as Uri?,
            onPickPhoto = { slot ->
                isFirstSlot = slot
                if (photoExamples?.shouldShow() == true) navController.navigate(PHOTO_EXAMPLES_ROUTE) else openPicker()
            },
            onGenerate = { navController.navigate(talneRixRoute(first as Uri, presetName, "dreamo-couple") + "&image2_uri=" + Uri.encode(second.toString())) },
        ) { navController.popBackStack() }
    }
    composable(
        TALNE_RIX_ROUTE,
        arguments = listOf("image1_uri", "image2_uri", "presetName", "presetModel").map { name ->
            navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null }
        },
    ) {
        val viewModel: AiImageViewModel = viewModel(
            factory = viewModelFactory {
                initializer {
                    val arguments = createSavedStateHandle()
                    createImageViewModel(
                        SavedStateHandle(
                            mapOf(
                                "image_uri" to (ArgumentsHelper.getUri(arguments, "image1_uri")
                                    ?: throw IllegalArgumentException("TalneRixArgumentsViewModel image1Uri should not be null")),
                                "image_2_uri" to ArgumentsHelper.getUri(arguments, "image2_uri"),
                                "title" to ArgumentsHelper.readString(arguments, "presetName"),
                                "model" to (ArgumentsHelper.readString(arguments, "presetModel") ?: "pulid"),
                            ),
                        ),
                    )
                }
            },
        )
        val result by viewModel.resultImage.collectAsStateWithLifecycle()
        val loading by viewModel.isLoading.collectAsStateWithLifecycle()
        val failed by viewModel.hasError.collectAsStateWithLifecycle()
        val saved by viewModel.savedUri.collectAsStateWithLifecycle()
        val context = LocalContext.current
        AiImageScreen(
            viewModel.title, null, result, loading, failed, saved != null, viewModel::generate, viewModel::save,
            onShare = { viewModel.resultUri.value?.let { shareImage(context, it) } },
        ) { navController.popBackStack() }
    }
}
