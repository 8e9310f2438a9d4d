/*
 * Packs several unrelated UI callbacks into one no-argument function object. Each constructor
 * stores up to six captured values in generic slots, plus a kind number. invoke switches on that
 * number, casts the slots back and runs the matching branch. Kinds 0, 2, 5 and 6 start image or
 * video generation or push a route. Kind 1 toggles an editing tool, kind 3 refreshes a converter
 * context, and kind 4 closes a prompt dialog and hands regeneration values back before popping the
 * back stack. Any other kind delegates to ItemArranger.arrange, so a constructor and its branch
 * must agree on what each slot holds.
 */
package actions

import mivovia.MivoViaViewModel
import android.content.Context
import android.net.Uri
import app.mivovia.navargs.MivoViaDestinationNavArguments as BackStackEntryArguments
import results.PreviousEntryResults as NavHostControllerHolder
import com.bumptech.glide.c_2.b0 as logStringParam
import app.analytics.trackFiveParams
import app.enhance.ui.ScreenDestinationRenderer as PurchaseChoiceHandler
import app.core.ArrangeInput
import app.core.ItemArranger
import app.wrapper.PurchaseDirections as PurchaseNavigator
import app.coroutines.EditorStateAction
import app.coroutines.EnhancedImagesViewModel
import app.coroutines.EntryComposableProvider
import app.preview.nav.ImagePreviewArguments as CustomCreateRequest
import navhost.NavHostControllerSource as CustomCreateTracker
import app.destinations.AppDestination
import app.dispatch.BackgroundTask
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ValueHolder
import app.editing.tools.ToolType as ToolState
import navhost.NavHostControllerSource as GenerationArgumentsStore
import app.home2.HomeScreen
import androidx.navigation.NavHostController as BackStackHandle
import eldelin.PhotoUiUtils
import app.preload.PresetsViewModel
import app.preview.nav.ImagePreviewArguments
import app.preview.nav.ImagePreviewNavigator
import app.prompt.PromptFilter
import androidx.compose.runtime.saveable.SaveableStateRegistry.Entry as RegistryEntry
import ads2.AdManager as ScreenDestinationRenderer
import app.navigation4.NavDestinationSender as RouteChannel
import app.saveable.Converter
import app.saveable.ConverterContext
import app.saveable.ConverterKind
import app.transformation.video.VideoTransformationManager
import app.util.AppUtils
import directions.ScreenDirections as TaggedHolder
import tap.photo.boost.restoration.R
import servicetype.TransformationServiceType as PresetModel
import ui.model.PresetTool
import ui.model.PresetUiModel

/**
 * A single class serves every callback, so the meaning of each field is fixed by kind, not by the
 * field's name or declared type.
 */
class PresetAction : () -> Any? {
    /**
     * Stored as Any? and cast only inside invoke, so a value of the wrong type passed to a
     * constructor fails with ClassCastException when the callback runs, not when it is built.
     */
    val dependencies: Any?
    val stateHolder: Any?
    val primary: Any?
    val kind: Int
    val context: Any?
    val argument: Any?
    val extra: Any?

    constructor(
        promptDialogShown: MutableState<*>,
        viewModel: MivoViaViewModel,
        argumentsStore: NavHostControllerHolder,
        navArguments: BackStackEntryArguments,
        backStack: BackStackHandle,
        regeneratePrompt: MutableState<*>
    ) {
        // Kind 4 layout: stateHolder holds the dialog-visibility flag, extra the regenerate-prompt
        // state, and argument the back stack that the i == 4 branch pops.
        this.kind = 4
        this.stateHolder = promptDialogShown
        this.primary = viewModel
        this.dependencies = argumentsStore
        this.context = navArguments
        this.argument = backStack
        this.extra = regeneratePrompt
    }

    constructor(
        selectedTool: ToolState,
        checked: MutableState<*>,
        imagesViewModel: EnhancedImagesViewModel,
        backStack: BackStackHandle,
        requestDelegate: EntryComposableProvider,
        mavericksView: ScreenDestinationRenderer
    ) {
        // Kind 1 layout: primary is the tool this callback represents and stateHolder is the
        // shared currently-checked tool state compared against it.
        this.kind = 1
        this.primary = selectedTool
        this.stateHolder = checked
        this.dependencies = imagesViewModel
        this.context = backStack
        this.argument = requestDelegate
        this.extra = mavericksView
    }

    /**
     * Slot order here differs from the other constructors (o3 goes to stateHolder, o4 to
     * argument), and the caller picks kind. A caller must match the layout its chosen branch
     * casts.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, i1: Int) {
        this.kind = i1
        this.primary = o
        this.dependencies = o1
        this.context = o2
        this.stateHolder = o3
        this.argument = o4
        this.extra = o5
    }

    /**
     * Matches the layout read by the kind 5 and 6 branches: request arguments, home screen, source
     * uri, context, prompt and a tracking object.
     */
    constructor(o: Any?, homeScreen: HomeScreen, uri: Uri, context: Context, prompt: String?, argumentsStore: GenerationArgumentsStore, i1: Int) {
        this.kind = i1
        this.primary = o
        this.dependencies = homeScreen
        this.stateHolder = uri
        this.context = context
        this.argument = prompt
        this.extra = argumentsStore
    }

    constructor(
        presetsViewModel: PresetsViewModel,
        choiceHandler: PurchaseChoiceHandler,
        context: Context,
        preset: PresetUiModel,
        selectedPhoto: MutableState<*>,
        clientSelected: MutableState<*>
    ) {
        // Kind 2 layout: argument is the tapped preset and stateHolder the selected-photo state
        // that the branch clears before navigating.
        this.kind = 2
        this.primary = presetsViewModel
        this.dependencies = choiceHandler
        this.context = context
        this.argument = preset
        this.stateHolder = selectedPhoto
        this.extra = clientSelected
    }

    /**
     * Every branch returns Unit except the fallback for kinds outside 0..6, which returns the
     * result of arrange.
     */
    override fun invoke(): Any? {
        val i = this.kind
        if (i == 0) {
            val clientSelected = this.primary as PresetViewModel
            val purchaseNav = (this.dependencies as PurchaseChoiceHandler).dependency as PurchaseNavigator
            val context = this.context as Context
            val pickedUris = this.stateHolder as MutableState<List<Uri>>
            val effectiveTool = this.argument as ValueHolder<PresetTool?>
            val presetUiModel = this.extra as ValueHolder<PresetUiModel?>
            val uriList = pickedUris.value
            // With no picked photo the callback does nothing. Otherwise the first uri is the main
            // input, and positions 1 and 2 are passed as optional extra images, each null when
            // absent.
            val selectedUri = uriList.getOrNull(0)
            if (selectedUri == null) {
                return Unit
            }
            val modelName = clientSelected.presetModel
            var presetName = clientSelected.presetName
            // For the GPT image model, the tool defaults to AI_AVATARS. The name comes from the
            // view model first, then the preset UI model, then the literal "AI Avatars", so it is
            // never null on this path.
            if (PresetModel.fromModel(modelName) == PresetModel.GPT_IMAGE) {
                val p1 = effectiveTool.value ?: PresetTool.AI_AVATARS
                if (presetName == null) {
                    val gender = presetUiModel.value
                    presetName = gender?.name
                    if (presetName == null) {
                        presetName = "AI Avatars"
                    }
                }
                val themeTitle = presetUiModel.value
                val presetId2 = themeTitle?.id
                val themeId = presetUiModel.value
                val themeId2 = themeId?.themeId
                val gender2 = clientSelected.presetModel
                val second = pickedUris.value.getOrNull(1)
                val third = pickedUris.value.getOrNull(2)
                PurchaseNavigator.openImageGeneration(purchaseNav, selectedUri, "CATEGORIES_WITH_PRESETS", presetName, presetId2, themeId2, gender2, null, p1.key, second, third, null, null, 3136)
            } else {
                // For every other model the title is a fixed string resource. presetName falls
                // back only to the preset UI model's name and may still be null when passed to the
                // route.
                val title = context.getString(R.string.seedream_ai_photos_title)
                val preset = presetUiModel.value
                val presetId = preset?.id
                val preset2 = presetUiModel.value
                val themeId = preset2?.themeId
                val model = clientSelected.presetModel
                if (presetName == null) {
                    val preset3 = presetUiModel.value
                    presetName = preset3?.name
                }
                // Navigation here goes through the navigator's route channel rather than
                // openImageGeneration, building the route with photoGenerationRoute.
                val channel = purchaseNav.channel as RouteChannel
                PhotoUiUtils.addDefaultItem(channel, AppDestination.photoGenerationRoute(selectedUri, title, presetId, themeId, model, presetName))
            }
            return Unit
        } else if (i == 1) {
            val selectedTool = this.primary as ToolState
            val checked = this.stateHolder as MutableState<ToolState?>
            val imagesViewModel = this.dependencies as EnhancedImagesViewModel
            val backStack = this.context as BackStackHandle
            val requestDelegate = this.argument as EntryComposableProvider
            val mavericksView = this.extra as ScreenDestinationRenderer
            // The tool state toggles three ways. Tapping the already-checked tool hands a
            // BackgroundTask to showEnhanceInterstitialThen. Tapping while a different tool is
            // Selected hands over an EditorStateAction and resets to Idle. Otherwise the tapped
            // tool becomes checked. Example: Idle, tap A → A; tap A again → BackgroundTask path.
            if (checked.value == selectedTool) {
                EntryComposableProvider.showEnhanceInterstitialThen(imagesViewModel, mavericksView, BackgroundTask(imagesViewModel, backStack, requestDelegate, 8))
            } else if (checked.value is ToolState.Selected) {
                EntryComposableProvider.showEnhanceInterstitialThen(imagesViewModel, mavericksView, EditorStateAction(imagesViewModel, 4))
                checked.value = ToolState.Idle
            } else {
                checked.value = selectedTool
            }
            return Unit
        } else if (i == 2) {
            val effectiveTool3 = this.primary as PresetsViewModel
            val directions = (this.dependencies as PurchaseChoiceHandler).directions as TaggedHolder
            val context2 = this.context as Context
            val selectedPhoto1 = this.argument as PresetUiModel
            val selectedPhoto = this.stateHolder as MutableState<Any?>
            val clientSelected2 = this.extra as ValueHolder<String?>
            // The photo selection is cleared before either route is pushed, whichever branch
            // follows.
            selectedPhoto.value = null
            val userPhotosList = effectiveTool3.userPhotosProvider.photoUris()
            // The stored photo count picks the destination. With 2 stored photos the preset route
            // opens so more can be added; with 3 or more, generation opens directly using the
            // first stored uri.
            if (userPhotosList.size < 3) {
                val channel2 = directions.primary as RouteChannel
                // The current value of clientSelected2 and the fixed source "presets" are passed
                // into the preset route along with the preset's id, model and name.
                PhotoUiUtils.addDefaultItem(channel2, AppDestination.presetRoute(selectedPhoto1.id, selectedPhoto1.model, selectedPhoto1.name, clientSelected2.value, "presets"))
            } else {
                val uriList2 = ArrayList<Uri>(userPhotosList.size)
                for (str3 in userPhotosList) {
                    uriList2.add(Uri.parse(str3))
                }
                val second2 = uriList2[0]
                val title = context2.getString(R.string.seedream_ai_photos_title)
                val channel3 = directions.primary as RouteChannel
                PhotoUiUtils.addDefaultItem(channel3, AppDestination.photoGenerationRoute(second2, title, selectedPhoto1.id, selectedPhoto1.themeId, selectedPhoto1.model, selectedPhoto1.name))
            }
            return Unit
        } else if (i == 3) {
            val converterScope = this.primary as ConverterContext
            val converter = this.dependencies as Converter
            val converterType = this.context as ConverterKind
            val key = this.stateHolder as String?
            val objArr = this.extra as Array<Any?>?
            var updated = false
            // Mode is compared by identity and key by equality. Only a change in either marks the
            // context as updated, while converter, value and values are overwritten every time.
            if (converterScope.mode !== converterType) {
                converterScope.mode = converterType
                updated = true
            }
            if (converterScope.key != key) {
                converterScope.key = key
                updated = true
            }
            converterScope.converter = converter
            converterScope.value = this.argument
            converterScope.values = objArr
            val release = converterScope.release
            // Re-registration happens only if an earlier registration exists and something
            // changed. The old entry is unregistered and release is cleared before register runs,
            // so a stale entry is not left behind.
            if (release != null && updated) {
                (release as RegistryEntry).unregister()
                converterScope.release = null
                converterScope.register()
            }
            return Unit
        } else if (i == 4) {
            val checked2 = this.stateHolder as MutableState<Boolean>
            val clientSelected3 = this.primary as MivoViaViewModel
            val analytics = this.dependencies as NavHostControllerHolder
            val nav = this.context as BackStackEntryArguments
            val backStack = this.argument as BackStackHandle
            val regeneratePrompt = this.extra as ValueHolder<String>
            // The dialog is hidden first, so it closes even when the missing-id exception below is
            // thrown.
            checked2.value = false
            val checked3 = regeneratePrompt.value as String
            // The prompt is filtered against a remotely supplied word list. When filtering yields
            // null, only the transformation id is handed back.
            val processed = PromptFilter.filter(checked3, clientSelected3.nsfwWordsRemoteValueProvider.value())
            val transformationId = AppUtils.getStringExtra(nav, "transformationId")
            // Without a transformationId argument the branch throws IllegalArgumentException and
            // the back stack is not popped.
            if (transformationId != null) {
                logStringParam(analytics, "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID", transformationId)
                if (processed != null) {
                    logStringParam(analytics, "ArgumentsFromMivoVia_REGENERATE_PROMPT", processed)
                }
                // Popping happens only after both values are written through logStringParam, so
                // they are in place before the screen closes.
                backStack.popBackStack()
                return Unit
            }
            throw IllegalArgumentException("MivoViaDestinationNavArguments transformationId should not be null".toString())
        } else if (i == 5) {
            val generate = this.primary as CustomCreateRequest
            val directions2 = this.dependencies as HomeScreen
            val uri = this.stateHolder as Uri
            val context3 = this.context as Context
            val str4 = this.argument as String?
            val tracker = this.extra as CustomCreateTracker
            val j: Long = -1L
            val str5 = generate.generationType
            // generationType is matched exactly against "IMAGE" or "VIDEO". Any other value starts
            // no generation, but the tracking call below still runs.
            if (str5 == "IMAGE") {
                val purchaseNav3 = directions2.aiImageDirections
                val gender3 = context3.getString(R.string.dynamic_tool_title_custom_create)
                // The custom-create title string is used as the preset name, -1 is passed for both
                // id parameters, and "kontext" is passed as the model.
                PurchaseNavigator.openImageGeneration(purchaseNav3, uri, "CUSTOM_PROMPT", gender3, j, j, "kontext", str4, "DYNAMIC_IMAGE_TOOL", null, null, null, null, 3840)
            } else if (str5 == "VIDEO") {
                val stringExtra = "Custom Create"
                // Video generation takes its boost cost from a remote value provider read at the
                // moment of the tap.
                VideoTransformationManager.startImageToVideo(directions2.mivoViaTransformationManager, uri, null, null, stringExtra, null, directions2.customGenerationBoostCostRemoteValueProvider.value(), str4, null, null, 512)
            }
            // Tracking runs for every generation type, using keys suffixed "_from_ai_generation"
            // to tell this entry point apart from the preview one.
            trackFiveParams(tracker, "image_uri_from_ai_generation", "custom_prompt_from_ai_generation", "generation_type_from_ai_generation", "aspect_ratio_from_ai_generation", "boost_cost_from_ai_generation")
            return Unit
        } else if (i != 6) {
            // Fallback for any kind other than 0 through 6, including negative values; all six
            // slots are forwarded to arrange in slot order.
            return (this.primary as ItemArranger).arrange(this.dependencies as ArrangeInput, this.context as List<*>, this.stateHolder as HashMap<*, *>, this.argument as ArrayList<*>, this.extra as ArrayList<*>)
        } else {
            // This branch has the same flow as kind 5 but reads preview arguments. It reports with
            // "_from_image_preview" keys through an ImagePreviewNavigator.
            val photoUiModel = this.primary as ImagePreviewArguments
            val directions3 = this.dependencies as HomeScreen
            val uri2 = this.stateHolder as Uri
            val context4 = this.context as Context
            val str6 = this.argument as String?
            val imagePreviewNavigator = this.extra as ImagePreviewNavigator
            val j5: Long = -1L
            val str7 = photoUiModel.generationType
            if (str7 == "IMAGE") {
                val purchaseNav4 = directions3.aiImageDirections
                val gender4 = context4.getString(R.string.dynamic_tool_title_custom_create)
                PurchaseNavigator.openImageGeneration(purchaseNav4, uri2, "CUSTOM_PROMPT", gender4, j5, j5, "kontext", str6, "DYNAMIC_IMAGE_TOOL", null, null, null, null, 3840)
            } else if (str7 == "VIDEO") {
                val stringExtra2 = "Custom Create"
                VideoTransformationManager.startImageToVideo(directions3.mivoViaTransformationManager, uri2, null, null, stringExtra2, null, directions3.customGenerationBoostCostRemoteValueProvider.value(), str6, null, null, 512)
            }
            trackFiveParams(imagePreviewNavigator, "image_uri_from_image_preview", "custom_prompt_from_image_preview", "generation_type_from_image_preview", "aspect_ratio_from_image_preview", "boost_cost_from_image_preview")
            return Unit
        }
    }
}
