/*
 * Turns UI intents and a permission result into actions for three screens, with kind choosing
 * which branch of invoke reads the untyped fields. Each constructor fixes kind and fills the
 * fields in its own order: kind 0 handles gallery navigation and actions, kind 1 handles
 * ZalriToIntent values, and kind 2 receives a Boolean grant result. The instance is itself the
 * callback, and a value of the wrong type for its kind makes the cast throw ClassCastException.
 */
package app.analytics

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ads.AdLauncher
import app.zalrito.ZalriToViewModel
import app.zalrito.intent.ZalriToIntent
import app.zalrito.intent.ChangeImageIntent
import app.ellero.CloseIntent
import app.zalrito.intent.ProceedIntent
import app.ellero.RegenerateIntent
import app.zalrito.intent.ShowDialogIntent
import app.zalrito.intent.StopIntent
import app.consent.ConsentCallback
import app.consent.ConsentRequest
import app.dialog.DialogHost
import app.events.Events
import app.gallery.GalleryViewModel
import app.gallery.intent.BackIntent
import app.gallery.intent.DoneIntent
import app.gallery.intent.GalleryActionIntent
import app.gallery.intent.GalleryNavigationIntent
import app.gallery.intent.ImageClickIntent
import app.gallery.intent.OpenSettingsIntent
import app.gallery.intent.RequestPermissionIntent
import app.mvi.UiIntent
import app.navigation.DialogNavigator
import app.permission.PermissionFlow
import app.picker.PickerConfig
import app.picker.PickerResult
import app.save.SaveManager
import app.screen.ScreenScope
import app.system.ContextUtils
import app.util.Extensions
import e5.b_2
import kotlinx.coroutines.launch
import app.beforeafter.log
import app.navigation.screens.n
import o3.C_2

// One handler class serves several screens; kind selects which one this instance handles.
class IntentHandler : (Any?) -> Unit {
    /**
     * Set only by the constructors to 2, 1 or 0; invoke treats every value other than 0 and 1 as
     * the grant-result branch.
     */
    val kind: Int
    val dialogState: MutableState<Any?>
    /**
     * A Context for the gallery, the ZalriToViewModel for kind 1, and for kind 2 a MutableState
     * set to true when the grant succeeds.
     */
    val target: Any?
    val handler: Any?
    val owner: Any?
    val config: Any?
    val navController: C_2
    /**
     * A PickerResult for the gallery; for kinds 1 and 2 a MutableState that is set to true on a
     * proceed without the config flag, or handed to PermissionFlow on a denied grant.
     */
    val extra: Any?

    constructor(
        dialogState: MutableState<Any?>,
        target: MutableState<Any?>,
        handler: SaveManager,
        owner: ConsentRequest,
        config: ConsentCallback,
        navController: C_2,
        extra: MutableState<Any?>,
    ) {
        kind = 2
        this.dialogState = dialogState
        this.target = target
        this.handler = handler
        this.owner = owner
        this.config = config
        this.navController = navController
        this.extra = extra
    }

    internal constructor(
        navController: C_2,
        target: ZalriToViewModel,
        handler: () -> Unit,
        owner: ScreenScope,
        dialogState: MutableState<Any?>,
        config: MutableState<Any?>,
        extra: MutableState<Any?>,
    ) {
        kind = 1
        this.navController = navController
        this.target = target
        this.handler = handler
        this.owner = owner
        this.dialogState = dialogState
        this.config = config
        this.extra = extra
    }

    constructor(
        navController: C_2,
        target: Context,
        handler: b_2,
        owner: GalleryViewModel,
        config: PickerConfig,
        extra: PickerResult,
        dialogState: MutableState<Any?>,
    ) {
        kind = 0
        this.navController = navController
        this.target = target
        this.handler = handler
        this.owner = owner
        this.config = config
        this.extra = extra
        this.dialogState = dialogState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Gallery intents split into navigation and action groups; an intent in neither
                // group does nothing.
                val intent = o as UiIntent
                val viewModel = owner as GalleryViewModel
                if (intent is GalleryNavigationIntent) {
                    when (intent) {
                        BackIntent -> navController.n()
                        // Done finishes the selection with the same call that ActionReducer kind 0
                        // makes for a confirmed selection.
                        DoneIntent -> AdLauncher.finishSelection(
                            config as PickerConfig,
                            extra as PickerResult,
                            viewModel,
                            navController,
                            dialogState,
                        )
                    }
                } else if (intent is GalleryActionIntent) {
                    when (intent) {
                        OpenSettingsIntent -> ContextUtils.openAppSettings(target as Context, null)
                        RequestPermissionIntent -> (handler as b_2).a()
                        is ImageClickIntent -> {
                            val image = intent.image
                            val albumName = intent.albumName
                            val selectedImages = viewModel.selectedImages
                            if (selectedImages.value.contains(image)) {
                                // Clicking an already selected image deselects it.
                                val mutableSelectedImages = viewModel.mutableSelectedImages
                                mutableSelectedImages.value = mutableSelectedImages.value - image
                            } else {
                                // Adding is refused once the selection holds maxSelectionCount
                                // images, with 1 when the argument is missing; with a max of 3 and
                                // 3 selected, a fourth click just shows a toast.
                                val size = selectedImages.value.size
                                val maxSelectionCount = Extensions.getInt(viewModel.arguments, "maxSelectionCount")
                                if (size >= (maxSelectionCount ?: 1)) {
                                    viewModel.toaster.show(2131952036)
                                } else {
                                    // The album name is set before addImage is launched in the
                                    // view model's scope.
                                    viewModel.albumName = albumName
                                    viewModel.viewModelScope.launch { viewModel.addImage(image) }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val intent = o as UiIntent
                // Intents that are not ZalriToIntent are ignored; Close and ShowDialog need no
                // view model, so they are handled before the cast to ZalriToViewModel.
                if (intent is ZalriToIntent) {
                    when (intent) {
                        CloseIntent -> navController.n()
                        ShowDialogIntent -> dialogState.value = true
                        else -> {
                            val viewModel = target as ZalriToViewModel
                            when (intent) {
                                StopIntent -> viewModel.processor.session.stop()
                                // Logs the regenerate event with a fixed style_name, then
                                // regenerates with the stored styleId in the view model's scope,
                                // or calls generate on the source image when styleId is null.
                                RegenerateIntent -> {
                                    val event = Events.create("ai_styles_regenerate", "style_name" to "anime")
                                    viewModel.analytics.log(event)
                                    val styleId = viewModel.styleId
                                    if (styleId != null) {
                                        viewModel.viewModelScope.launch { viewModel.regenerate(styleId) }
                                    } else {
                                        viewModel.generate(viewModel.sourceImage)
                                    }
                                }
                                ProceedIntent -> {
                                    // config holds a Boolean state: when true the handler callback
                                    // runs, otherwise extra is set to true.
                                    if ((config as MutableState<*>).value as Boolean) {
                                        (handler as () -> Unit).invoke()
                                    } else {
                                        (extra as MutableState<Any?>).value = true
                                    }
                                }
                                // Opens the change-image dialog by its destination name through
                                // the navigator of the screen scope's dialog host; each cast
                                // throws if the scope content is not set up that way.
                                ChangeImageIntent -> Extensions.openDialog(
                                    ((owner as ScreenScope).content as DialogHost).navigator as DialogNavigator,
                                    "ZalriToChangeImageDialogDestination",
                                )
                                // These cases are already handled by the outer when. They are
                                // listed only so this inner when covers every ZalriToIntent.
                                CloseIntent, ShowDialogIntent -> {}
                            }
                        }
                    }
                }
            }
            else -> {
                // The dialog state is set to false for both outcomes; a grant sets the target
                // state to true, and a denial hands the save manager, consent objects, navigation
                // object and extra state to PermissionFlow.handleResult.
                val granted = o as Boolean
                dialogState.value = false
                if (granted) {
                    (target as MutableState<Any?>).value = true
                } else {
                    PermissionFlow.handleResult(
                        handler as SaveManager,
                        owner as ConsentRequest,
                        config as ConsentCallback,
                        navController,
                        extra as MutableState<Any?>,
                    )
                }
            }
        }
    }
}
