/*
 * Shows one navigation destination, chosen at composition time by the integer kind. Each branch
 * gets its view models through hiltViewModel, collects their state flows and passes values and
 * callbacks to a screen composable. The crop, filters, brighten, contrast and colorize tool
 * screens follow one order: a remembered flag is created, handed to the view model's handleEvents
 * inside LaunchedEffect(Unit), and a LoadingOverlay is drawn while that flag is set. Message
 * destinations pass string resources and callbacks to w1_2.e, and most of them wire dismissal to
 * controller.navigateUp.
 */
package app.actions

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsViewModel
import app.analytics.TrackScreenView
import app.consent.ConsentViewModel
import app.editor.brighten.BrightenToolScreen
import app.editor.brighten.BrightenViewModel
import app.ui5.ColorizeImageViewModel
import app.editor.colorize.ColorizePromptNavigator
import app.editor.colorize.ColorizePromptScreen
import app.editor.colorize.ColorizeStatus
import app.editor.colorize.ColorizeToolScreen
import app.editor.contrast.ContrastToolScreen
import app.editor.contrast.ContrastViewModel
import app.editor.filters.FiltersToolScreen
import filters.FiltersViewModel
import app.editor.filters.ProgressFlow
import app.editor.preview.ImagePreviewScreen
import app.editor.preview.ImagePreviewViewModel
import app.editor.tools.EditingToolsScreen
import app.editor.tools.EditingToolsViewModel
import app.issues.IssueArguments
import app.issues.IssueType
import app.messages.ConfirmationNavigator
import app.messages.MessageArguments
import app.messages.MessageNavigator
import app.navargs.EditToolArguments
import app.navargs.NavControllerArguments
import app.navigation.NavBackStackEntry
import app.navigation.NavRoute
import app.navigation.NavigationController
import app.navigation.entry.NavEntry
import app.options.OptionsNavigator
import app.options.OptionsScreen
import app.options.OptionsViewModel
import app.evmeza.RedeemState as StatusState
import app.evmeza.EvmeZaViewModel as StatusViewModel
import app.support.util.AppUtils
import app.toast.ToasterViewModel
import app.ui.common.LoadingOverlay
import app.ui.common.htmlToAnnotatedString
import app.ui.common.stringArgument
import app.ui.misc.ObjectHolder
import app.ui.misc.ValueHolder
import app.ui.theme.ThemeColors
import com.google.android.gms.internal.measurement.w1_2
import cropimage.CropAspectRatio
import cropimage.CropColors
import cropimage.CropImageViewModel
import cropimage.CropStyle
import cropimage.cropShapeFor

/**
 * A single class serves every destination listed in renderContent, so two entries differ only by
 * their kind and route.
 */
class DestinationScreen(
    val kind: Int,
    private val navigationDestination: NavRoute,
) : NavEntry {

    /**
     * Returns the constructor route unchanged, so the route an entry reports stays fixed for its
     * lifetime.
     */
    override val destination: NavRoute get() = navigationDestination

    @Composable
    override fun renderContent(
        currentNavEntry: NavBackStackEntry,
        controller: NavigationController,
    ) {
        // Only 0 to 16 have their own branch. Any other value, negatives included, falls to the
        // consent screen in the else branch.
        when (kind) {
            0 -> {
                TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "crop_screen")
                val cropViewModel = hiltViewModel<CropImageViewModel>()
                val toastViewModel = hiltViewModel<ToasterViewModel>()
                // The list of every CropAspectRatio value is wrapped once inside remember, so each
                // recomposition passes the same holder instance.
                val aspectRatios = remember { ObjectHolder(CropAspectRatio.values().toList()) }
                // Converts 20 dp to pixels for the current density. At density 3.0 that gives 60
                // px, which cropShapeFor then receives.
                val cornerRadius = with(LocalDensity.current) { 20.dp.toPx() }
                val sourceImage = cropViewModel.sourceImage.collectAsState()
                val navArguments = remember { NavControllerArguments(controller) }
                // The selected ratio starts at the first enum value. Because it uses
                // rememberSaveable, it survives configuration changes, while isSaving and
                // cropRequested are plain remember and reset to false.
                val aspectRatio = rememberSaveable { mutableStateOf(CropAspectRatio.values().first()) }
                val isSaving = remember { mutableStateOf(false) }
                val cropRequested = remember { mutableStateOf(false) }
                // derivedStateOf recomputes the shape only when aspectRatio.value changes.
                // cornerRadius is captured when the state is first created, so a later density
                // change keeps the old radius.
                val cropShape = remember { derivedStateOf { cropShapeFor(aspectRatio.value, cornerRadius) } }
                val cropStyle = remember {
                    // The style and its CropColors values are read once and reused on every
                    // recomposition.
                    CropStyle(false, 1f, CropColors.overlay, CropColors.handle, CropColors.background)
                }

                // handleEvents starts once when this branch enters composition and is cancelled
                // when it leaves. It receives the isSaving MutableState itself, so the view model
                // can change the overlay flag directly.
                LaunchedEffect(Unit) {
                    cropViewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
                }

                // The overlay is composed before the crop content rather than replacing it, so
                // both stay in the tree while saving.
                if (isSaving.value) {
                    LoadingOverlay(messageRes = 2131951704)
                }

                // A null source image is passed as null instead of being wrapped, so the holder
                // exists only once an image has arrived.
                val image = sourceImage.value
                // The callbacks passed here store a newly chosen ratio in the saved state,
                // navigate up, raise both flags, and forward a cropped result to onImageCropped
                // together with the cropRequested state.
                com.bumptech.glide.c_2.f(
                    if (image != null) ObjectHolder(image) else null,
                    aspectRatios,
                    aspectRatio.value,
                    cropStyle,
                    cropShape.value,
                    cropRequested.value,
                    rememberLazyListState(),
                    { aspectRatio.value = it },
                    controller::navigateUp,
                    {
                        // Both flags are raised together. The overlay appears, and the true
                        // cropRequested value is passed to f on the next recomposition;
                        // onImageCropped gets the same state object.
                        isSaving.value = true
                        cropRequested.value = true
                    },
                    { cropped -> cropViewModel.onImageCropped(cropped, cropRequested) },
                )
            }
            1 -> {
                TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "filters_screen")
                val filtersViewModel = hiltViewModel<FiltersViewModel>()
                val toastViewModel = hiltViewModel<ToasterViewModel>()
                val listState = rememberLazyListState()
                val originalImage = filtersViewModel.originalImage.collectAsState()
                val filteredImage = filtersViewModel.filteredImage.collectAsState()
                val selectedFilterIndex = filtersViewModel.selectedFilterIndex.collectAsState()
                // The progress flow is wrapped with the argument 2. collectAsState reports 0f
                // until the first emission.
                val progress = ProgressFlow(2, filtersViewModel.progress).collectAsState(0f)
                val isProcessing = filtersViewModel.isProcessing.collectAsState()
                val navArguments = remember { NavControllerArguments(controller) }
                val isSaving = remember { mutableStateOf(false) }

                LaunchedEffect(Unit) {
                    filtersViewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
                }

                if (isSaving.value) {
                    LoadingOverlay(messageRes = 2131951704)
                }

                // The three images and the progress are passed as lambdas, so their state is read
                // where FiltersToolScreen calls them rather than in this branch.
                FiltersToolScreen(
                    { originalImage.value },
                    { filteredImage.value },
                    { progress.value },
                    isProcessing.value,
                    selectedFilterIndex.value,
                    listState,
                    filtersViewModel::createFilteredThumbnailImage,
                    { filter -> filtersViewModel.selectFilter(filter, controller) },
                )
            }
            2 -> {
                val optionsViewModel = hiltViewModel<OptionsViewModel>()
                // The navigator is created once per composition of this branch and is passed with
                // the controller to each selection.
                val navigator = remember { OptionsNavigator(controller) }
                OptionsScreen(
                    showBackButton = false,
                    state = optionsViewModel.state,
                    showTitle = true,
                    onOptionSelected = { option ->
                        optionsViewModel.onOptionSelected(option, navigator, controller)
                    },
                )
            }
            3 -> {
                // Confirming goes through the remembered ConfirmationNavigator, while dismissing
                // simply navigates up.
                val navigator = remember { ConfirmationNavigator(controller) }
                w1_2.e(
                    title = stringResource(2131951658),
                    message = stringResource(2131951655),
                    confirmText = stringResource(2131951657),
                    dismissText = stringResource(2131951656),
                    onDismiss = controller::navigateUp,
                    onConfirm = { navigator.confirm(controller) },
                )
            }
            4 -> {
                val previewViewModel = hiltViewModel<ImagePreviewViewModel>()
                // The image state is read inside the lambda, so a new image does not recompose
                // this branch itself.
                val image = previewViewModel.image.collectAsState()
                ImagePreviewScreen(
                    controller::navigateUp,
                    { image.value },
                    { previewViewModel.onAction(it) },
                )
            }
            5 -> {
                val toolsViewModel = hiltViewModel<EditingToolsViewModel>()
                // With delegation, tools is read here, so a change recomposes the branch and
                // builds a new ObjectHolder around the current list.
                val tools by toolsViewModel.tools.collectAsState()
                EditingToolsScreen(
                    ObjectHolder(tools),
                    { tool -> toolsViewModel.openTool(tool, controller) },
                )
            }
            6 -> {
                val statusViewModel = hiltViewModel<StatusViewModel>()
                // The branch follows redeemStateFlow. Each change of state recomposes it and
                // selects the matching call below.
                val state by statusViewModel.redeemStateFlow.collectAsState()
                when (state) {
                    // REDEEM and LOADING make the same call. Only the loading flag differs, and it
                    // is true just for LOADING.
                    StatusState.REDEEM, StatusState.LOADING -> {
                        com.bumptech.glide.d_2.k(
                            2131231336,
                            2131952246,
                            null,
                            true,
                            Color.White,
                            2131952244,
                            state == StatusState.LOADING,
                            { statusViewModel.onAction(it) },
                        )
                    }
                    // On SUCCESS the loading flag is false. The callback ignores its argument and
                    // navigates up instead of forwarding to onAction.
                    StatusState.SUCCESS -> {
                        com.bumptech.glide.d_2.k(
                            2131231337,
                            2131952249,
                            2131952248,
                            false,
                            ThemeColors.accent,
                            2131952247,
                            false,
                            { _ -> controller.navigateUp() },
                        )
                    }
                }
            }
            7 -> {
                val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
                TrackScreenView(analyticsViewModel, "colorize_yes_no_screen")
                val navigator = remember { ColorizePromptNavigator(controller) }
                // Both answers go through this one lambda, so the navigator always gets the
                // controller along with the boolean.
                val onAnswer: (Boolean) -> Unit = { colorize -> navigator.onAnswer(colorize, controller) }
                ColorizePromptScreen(
                    {
                        // The answer is tracked before navigator.onAnswer runs, so the event is
                        // sent before any navigation it causes.
                        analyticsViewModel.trackColorizeAnswer(true)
                        onAnswer(true)
                    },
                    {
                        analyticsViewModel.trackColorizeAnswer(false)
                        onAnswer(false)
                    },
                )
            }
            8 -> {
                // This error destination passes only a confirm action, which navigates up; no
                // dismiss text or handler is given.
                TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "face_size_error_screen")
                w1_2.e(
                    title = stringResource(2131951885),
                    message = stringResource(2131951884),
                    confirmText = stringResource(2131952121),
                    onConfirm = controller::navigateUp,
                )
            }
            9 -> {
                // The context is captured during composition so the confirm lambda can open
                // settings later, when the user acts.
                val context = LocalContext.current
                w1_2.e(
                    icon = 2131231207,
                    title = stringResource(2131951894),
                    message = stringResource(2131951893),
                    confirmText = stringResource(2131951892),
                    onConfirm = { AppUtils.openSettings(context) },
                )
            }
            10 -> {
                val context = LocalContext.current
                // Built once from this back stack entry, so later changes to the entry's arguments
                // are not read again.
                val issueArguments = remember { IssueArguments(currentNavEntry) }
                // Until resolve writes to these states, the first frames show these default
                // message and confirm texts. A confirm tapped before then reports IssueType.Other.
                val messageRes = remember { mutableIntStateOf(2131951931) }
                val confirmRes = remember { mutableIntStateOf(2131951930) }
                val issueType = remember { mutableStateOf(IssueType.Other) }

                // Resolves the issue type and its texts from the entry arguments.
                LaunchedEffect(Unit) {
                    issueArguments.resolve(issueType, messageRes, confirmRes)
                }

                w1_2.e(
                    icon = 2131231207,
                    title = stringResource(2131951934),
                    message = stringResource(messageRes.intValue),
                    confirmText = stringResource(confirmRes.intValue),
                    dismissText = stringResource(2131951733),
                    onDismiss = controller::navigateUp,
                    onConfirm = { AppUtils.reportIssue(context, controller, issueType.value) },
                )
            }
            11 -> renderPermissionDeniedScreen(currentNavEntry, controller)
            12 -> {
                val messageArguments = remember { MessageArguments(currentNavEntry) }
                val navigator = remember { MessageNavigator(controller) }
                // A missing title argument falls back to the same resource used for the confirm
                // text below. A missing message falls back to its own default.
                val title = messageArguments.stringArgument("title") ?: stringResource(2131952251)
                val message = messageArguments.stringArgument("message") ?: stringResource(2131952250)
                w1_2.e(
                    icon = 2131231207,
                    title = title,
                    message = message,
                    confirmText = stringResource(2131952251),
                    onConfirm = { navigator.close(messageArguments, controller) },
                )
            }
            13 -> renderBrightenScreen(currentNavEntry, controller)
            14 -> renderEnhanceCancelScreen(currentNavEntry, controller)
            15 -> renderColorizeScreen(currentNavEntry, controller)
            16 -> renderContrastScreen(currentNavEntry, controller)
            else -> {
                val context = LocalContext.current
                val consentViewModel = hiltViewModel<ConsentViewModel>()
                // The HTML text is resolved and converted only once. Each link tap inside it is
                // forwarded to onLinkClicked with the context.
                val message = remember {
                    htmlToAnnotatedString(context.getString(2131952266)) { link ->
                        consentViewModel.onLinkClicked(context, link)
                    }
                }
                // This is the only call here that sets font sizes, 16 sp for the title and 13 sp
                // for the message.
                w1_2.e(
                    title = stringResource(2131952268),
                    titleFontSize = 16.sp,
                    message = message,
                    messageFontSize = 13.sp,
                    confirmText = stringResource(2131952267),
                    dismissText = stringResource(2131951733),
                    onDismiss = { consentViewModel.decline(controller) },
                    onConfirm = { consentViewModel.accept(controller) },
                )
            }
        }
    }

    @Composable
    private fun renderPermissionDeniedScreen(
        currentNavEntry: NavBackStackEntry,
        controller: NavigationController,
    ) {
        val context = LocalContext.current
        TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "permission_denied_screen")
        // The message is converted from HTML with a null link handler. It is not remembered, so it
        // is converted again on every recomposition.
        w1_2.e(
            icon = 2131231207,
            title = stringResource(2131952131),
            message = htmlToAnnotatedString(stringResource(2131952130), null),
            confirmText = stringResource(2131952129),
            dismissText = stringResource(2131951733),
            onDismiss = controller::navigateUp,
            onConfirm = { AppUtils.openAppSettings(context, controller) },
        )
    }

    @Composable
    private fun renderBrightenScreen(
        currentNavEntry: NavBackStackEntry,
        controller: NavigationController,
    ) {
        TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "brighten_screen")
        val viewModel = hiltViewModel<BrightenViewModel>()
        val toastViewModel = hiltViewModel<ToasterViewModel>()

        // The preview image and intensity are collected separately and passed as lambdas, so
        // BrightenToolScreen reads each one where it needs it.
        val previewImage = viewModel.previewImage.collectAsState()
        val intensity = viewModel.intensity.collectAsState()

        val navArguments = remember { NavControllerArguments(controller) }
        val isSaving = remember { mutableStateOf(false) }

        // The same once-per-entry event handling as the crop and filters branches. The view model
        // controls isSaving through the MutableState it receives.
        LaunchedEffect(Unit) {
            viewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
        }

        if (isSaving.value) {
            LoadingOverlay(messageRes = 2131951704)
        }

        // The slider reports to setIntensity, back navigates up, and finishing calls finishTool,
        // which is expected to drive isSaving through handleEvents.
        BrightenToolScreen(
            { previewImage.value },
            { intensity.value },
            viewModel::setIntensity,
            controller::navigateUp,
            viewModel::finishTool,
        )
    }

    @Composable
    private fun renderEnhanceCancelScreen(
        currentNavEntry: NavBackStackEntry,
        controller: NavigationController,
    ) {
        val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
        TrackScreenView(analyticsViewModel, "enhance_cancel_screen")

        // Built once from the controller. Both dialog buttons below use this same instance.
        val editToolArguments = remember { EditToolArguments(controller) }

        // Here dismissing does not navigate up. It continues enhancing, while confirming cancels;
        // both receive the analytics view model so the choice can be recorded.
        w1_2.e(
            title = stringResource(2131951802),
            message = stringResource(2131951799),
            confirmText = stringResource(2131951801),
            dismissText = stringResource(2131951800),
            icon = 2131231207,
            onDismiss = { editToolArguments.continueEnhancing(analyticsViewModel, controller) },
            onConfirm = { editToolArguments.cancelEnhancing(analyticsViewModel, controller) },
        )
    }

    @Composable
    private fun renderColorizeScreen(
        currentNavEntry: NavBackStackEntry,
        controller: NavigationController,
    ) {
        val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
        TrackScreenView(analyticsViewModel, "colorize_screen")
        val viewModel = hiltViewModel<ColorizeImageViewModel>()
        val toastViewModel = hiltViewModel<ToasterViewModel>()

        val uiState = viewModel.uiState.collectAsState()
        // The status starts as null, so no overlay shows until handleEvents writes a
        // ColorizeStatus.
        val status = remember { mutableStateOf<ColorizeStatus?>(null) }
        val navArguments = remember { NavControllerArguments(controller) }

        // Unlike the other tool screens, handleEvents also receives the analytics view model, and
        // it gets a status holder instead of a boolean flag.
        LaunchedEffect(Unit) {
            viewModel.handleEvents(analyticsViewModel, toastViewModel, controller, navArguments, status)
        }

        // Colorizing and Saving show different overlay messages. Every other value, null included,
        // shows nothing.
        when (status.value) {
            ColorizeStatus.Colorizing -> LoadingOverlay(messageRes = 2131951779)
            ColorizeStatus.Saving -> LoadingOverlay(messageRes = 2131951704)
            else -> {}
        }

        ColorizeToolScreen(
            { uiState.value.originalImage },
            { uiState.value.colorizedImage },
            { analyticsViewModel.trackColorizeClosed(controller) },
            viewModel::applyColorization,
        )
    }

    @Composable
    private fun renderContrastScreen(
        currentNavEntry: NavBackStackEntry,
        controller: NavigationController,
    ) {
        TrackScreenView(hiltViewModel<AnalyticsViewModel>(), "contrast_screen")
        val viewModel = hiltViewModel<ContrastViewModel>()
        val toastViewModel = hiltViewModel<ToasterViewModel>()

        // The preview and intensity follow the same pattern as the brighten screen, and the same
        // isSaving handling as the other tool screens.
        val previewImage = viewModel.previewImage.collectAsState()
        val intensity = viewModel.intensity.collectAsState()

        val navArguments = remember { NavControllerArguments(controller) }
        val isSaving = remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            viewModel.handleEvents(navArguments, controller, toastViewModel, isSaving)
        }

        if (isSaving.value) {
            LoadingOverlay(messageRes = 2131951704)
        }

        // The only tool screen given an explicit range: ContrastViewModel.intensityRange is
        // wrapped in a new ValueHolder on each recomposition.
        ContrastToolScreen(
            { previewImage.value },
            { intensity.value },
            ValueHolder(ContrastViewModel.intensityRange),
            viewModel::setIntensity,
            controller::navigateUp,
            viewModel::finishTool,
        )
    }
}
