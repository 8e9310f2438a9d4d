package talnerix

import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import app.di.AppComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import ai.avatars.couple.ThemeSelectionViewModel
import app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import examples.GENDER_SELECTION_ROUTE
import examples.PHOTO_EXAMPLES_ROUTE
import examples.PhotoExamplesPreferences
import examples.PhotoExamplesResults
import gender.UserGenderProvider
import repository.AiAvatarsRepository
import talnerix.ui.TalneRixThemeScreen
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/** An AI avatars theme (the tree's TalneRixThemeDestination, opened from home by the theme's name). */
const val TALNE_RIX_THEME_ROUTE = "TalneRixThemeDestination/{themeName}"

/**
 * The AI avatars' theme on the first commit's nav host (an entry of TalneRixGraph): a theme's presets for the user's
 * gender (read from the cache, fetched first when it lacks the theme); a preset opens the media picker for a selfie, and the picked selfie opens the
 * tree's AiFeatureEntry (kind 0) with that preset through the tree's TalneRixNavigator.
 */
class TalneRixThemeEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { TalneRixThemeRoute(entry, navController, component) }
    }
}

@Composable
private fun TalneRixThemeRoute(entry: NavBackStackEntry, navController: NavController, component: AppComponent) {
    val repository: AiAvatarsRepository = component.aiAvatarsRepository
    val userGenderProvider: UserGenderProvider = component.onboarding.userGenderProvider
    val photoExamples: PhotoExamplesPreferences? = component.photoExamplesPreferences
    val themeName = entry.arguments?.getString("themeName")
        ?: throw IllegalArgumentException("AiAvatarsThemeArgumentsViewModel themeName should not be null")
    val userGender by userGenderProvider.genderFlow.collectAsStateWithLifecycle()
    // The first commit's home fills the themes' cache at start (TalneRixHomeViewModel, not in the build): until it
    // runs, the theme is fetched into the cache here, then the first commit's ThemeSelectionViewModel reads it.
    val cached by produceState(false, themeName) { value = runCatching { repository.getPresetTheme(themeName) }.isSuccess }
    // The theme's presets for the user's gender (read once by the view model, so a new gender takes a new one); the
    // last theme read stays shown until the next one is.
    val themeViewModel: ThemeSelectionViewModel? = if (!cached) null else viewModel(
        key = "ThemeSelectionViewModel:${userGender.value}",
        factory = viewModelFactory { initializer { component.themeSelectionViewModel(createSavedStateHandle()) } },
    )
    val theme by produceState<AiPresetThemeModel?>(null, themeViewModel) {
        themeViewModel?.themeFlow?.collect { if (it != null) value = it as AiPresetThemeModel }
    }
    var selectedPresetName by rememberSaveable { mutableStateOf<String?>(null) }
    val picked by entry.savedStateHandle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null)
        .collectAsStateWithLifecycle()
    LaunchedEffect(picked, theme) {
        val selfie = picked?.firstOrNull() ?: return@LaunchedEffect
        val preset = theme?.items?.firstOrNull { it.name == selectedPresetName } ?: return@LaunchedEffect
        entry.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = null
        component.talneRixNavigator.openGeneration(preset.name, preset.getModelType().name, picked.orEmpty())
    }
    val openPicker = { component.talneRixNavigator.openMediaPicker(1) }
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
