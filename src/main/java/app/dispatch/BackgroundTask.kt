/*
 * Runs one of 30 background actions picked by an integer selector over up to four captured values.
 * Either constructor fixes the selector and arguments, and invoke() casts them to the types that
 * branch needs. Some branches hand the values to a library lambda by name. Others drive app
 * navigation, ad gating, purchases, analytics, network callbacks, resource release or a
 * transactional work-progress write. Every branch returns Unit except the library branches, which
 * return the library lambda's result, and the progress branch, which returns null.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.viewModelScope
import ads2.AdManager
import ads2.AdType
import app.ai.packwaiting.ScreenDestination as AiScreenDestination
import app.aiimage.AiImageDirections
import app.aiimage.AiImageViewModel
import app.argsreader.ArgumentReader
import app.arguments.SavedArguments
import app.avatars.nav.TalneRixNavigator
import app.binders.BoundAction
import app.callbacks.libraryLambda
import app.callbacks.runLibraryLambda
import app.ai.packwaiting.ScreenDestination
import app.collection.GalleryViewModel
import app.collection.SelectAllAction
import app.commands.ActionCommand
import app.connection.ConnectionType
import app.constraints.NetworkConstraints
import app.context.ContextUtils
import app.coroutines.EnhancedImagesViewModel
import app.coroutines.EntryComposableProvider
import app.coroutines.ImageCommandTask
import app.coroutines.ToolSelectionTask
import app.navigation.DestinationSpec
import app.dispatch7.SwitchedFunction
import app.ads3.EnhanceViewModel
import app.enhance.ui.ScreenDestinationRenderer
import app.errors.UnhandledCaseException
import app.events.Events
import app.gate.NetworkCheckState
import app.gate.RetryAction
import app.holders.DialogDestinationHolder
import app.home2.HomeScreen
import app.integrity.result.IntegrityErrorType
import app.launch.CoroutineLauncher
import app.nav.MediaItem
import app.nav.Navigator
import app.nav.navigateTo
import app.navigation.destination.DestinationConfig
import app.navigation.args.NavControllerHolder
import app.navigation4.NavDestinationSender as NavigationChannel
import app.network.ConstraintNetworkCallback
import app.compose.ui.UiHelpers
import app.placement.AdPlacement
import app.pools.ResourcePool
import app.preview.nav.BackStackEntryArguments
import app.progress.WorkSpecUpdater
import app.prompt.PromptSanitizer
import app.permissions.PermissionRequester as PermissionPrompt
import purchase.PurchaseViewModel
import app.purchaseflow.PurchaseTask
import camera.zoom.PurchaseNavigator
import app.release.Releasable
import app.gl.BitmapRenderTarget
import app.reporting.Reporting
import app.resources.ResourceHandle
import app.routing.Routes
import app.saving.ObjectStateHolder
import app.selection.SelectionContext
import app.state3.MutableStateHolder
import app.tool.intent.ToolItem
import app.tracking.EventTracker
import navigation.RouteHolder as BackgroundStateHolder
import app.walkthrough.WalkthroughViewModel
import app.work.WorkData
import app.work.WorkLogger
import app.work.WorkState
import app.workmodel.WorkProgress
import app.wrappers.ActionWrapper
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The selector picks the branch at invoke time, so each call site must supply arguments in the
 * exact order and types that branch casts them to. A wrong type fails only when invoked, with a
 * ClassCastException.
 */
class BackgroundTask : () -> Any? {
    @JvmField
    val selector: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    /** The fourth value of the movable-content branch (kind 0): the content reference it inserts. */
    private var fourthArg: Any? = null

    /** The movable-content branch (kind 0) over the composer, its change list, slot reader and content reference (library types). */
    constructor(
        firstArg: Composer,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
    ) {
        this.selector = 0
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * The general constructor for every branch but the movable-content one, which needs a fourth
     * value. The fourth argument stays null here.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, selector: Int) {
        this.selector = selector
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Runs one of several background actions, chosen by [selector].
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // The composer's insert of guarded movable content: it swaps the composer's private change list,
                // reader and overrides, so the library's own lambda runs over the four captured values.
                return libraryLambda(
                    "androidx.compose.runtime.ComposerImpl",
                    "insertMovableContentGuarded\$lambda\$41\$lambda\$40\$lambda\$34\$lambda\$33",
                    firstArg, secondArg, thirdArg, fourthArg,
                )
            }

            1 -> {
                val state = firstArg as MutableValueState
                val handles = secondArg as NavControllerHolder
                val navigator = thirdArg as Navigator

                // A null URI leaves both the saved arguments and the back stack untouched.
                val uri = state.value as Uri?
                if (uri != null) {
                    // The URI is saved as a string before popping, so the screen underneath can
                    // read it under this key.
                    SavedArguments.putString(handles, "ArgumentsFromPackCamera_IMAGE_URI", uri.toString())

                    navigator.popBackStack()
                }
                return Unit
            }

            2 -> {
                val viewModel = firstArg as EnhanceViewModel
                val adManager = secondArg as AdManager
                val function = thirdArg as () -> Any?

                val preferences = viewModel.adPlacementProvider
                val placement = AdPlacement.BEFORE_ENHANCE
                // With the ad shown, the continuation reaches the ad manager only through the two
                // wrappers. Without it, the continuation runs here directly, so it runs on this
                // path whether or not an ad is shown.
                if (preferences.shouldShowAd(placement)) {
                    adManager.showAd(
                        AdType.INTERSTITIAL,
                        placement,
                        ActionWrapper(4, function),
                        BoundAction(6, viewModel, function),
                    )
                } else {
                    function()
                }
                return Unit
            }

            3 -> {
                val tracker = firstArg as EventTracker
                val renderer = secondArg as ScreenDestinationRenderer
                val item = thirdArg as MediaItem

                // The event is tracked before the renderer shows the item, so it is logged even if
                // showing fails.
                Reporting.track(tracker, Events.fromName("enhance_plus_pro"))
                renderer.show(item, false)
                return Unit
            }

            4 -> {
                // The stack trace of a failed change-list operation (the anchor, the slot writer, the operation's
                // error context): it reads the slot writer's internal groups, so the library's own lambda runs.
                return libraryLambda(
                    "androidx.compose.runtime.changelist.OperationKt",
                    "attachComposeStackTrace\$lambda\$1",
                    firstArg, secondArg, thirdArg,
                )
            }

            5 -> {
                // The pager's interval content over the latest content and page count: its class is internal to
                // the library, so the library's own lambda builds it.
                return libraryLambda(
                    "androidx.compose.foundation.pager.LazyLayoutPagerKt",
                    "rememberPagerItemProviderLambda\$lambda\$10\$lambda\$8",
                    firstArg, secondArg, thirdArg,
                )
            }

            6 -> {
                val viewModel = firstArg as EnhancedImagesViewModel
                val command = secondArg as ActionCommand

                // Both image branches share one pattern: the ad gate comes first, and only then
                // the image command or tool selection, wrapped as the task to run afterwards.
                EntryComposableProvider.showAdThen(viewModel, thirdArg as AdManager, ImageCommandTask(viewModel, command, 0))
                return Unit
            }

            7 -> {
                val viewModel = firstArg as EnhancedImagesViewModel
                val tool = secondArg as ToolItem
                EntryComposableProvider.showAdThen(viewModel, thirdArg as AdManager, ToolSelectionTask(viewModel, tool, 3))
                return Unit
            }

            8 -> {
                val viewModel = firstArg as EnhancedImagesViewModel
                val navigator = secondArg as Navigator

                val provider = thirdArg as EntryComposableProvider

                // With no before-image there is nothing to confirm, so the screen simply closes.
                // Otherwise the exit dialog destination opens instead.
                if (viewModel.beforeImageUri == null) {
                    navigator.popBackStack()
                } else {
                    Routes.navigate(
                        (provider.controller as DialogDestinationHolder).channel as NavigationChannel,
                        "EnhancedImagesOnExitDestination",
                    )
                }
                return Unit
            }

            9 -> {
                // Bring-into-view's rectangle of a child in the responder node's coordinates (the node, the child's
                // coordinates, its rectangle): it reads the node's private layout state, so the library's own lambda runs.
                return libraryLambda(
                    "androidx.compose.foundation.relocation.BringIntoViewResponderNode",
                    "bringIntoView\$lambda\$1",
                    firstArg, secondArg, thirdArg,
                )
            }

            10 -> {
                val viewModel = firstArg as PurchaseViewModel
                val context = secondArg as Context
                val weeklySelected = thirdArg as MutableValueState
                val activity = ContextUtils.findActivity(context)
                val productId =
                    if (ScreenDestinationRenderer.readFlag(weeklySelected)) {
                        viewModel.weeklyProductId
                    } else {
                        viewModel.yearlyProductId
                    }

                // Billing progress is marked true before the purchase task is launched on the view
                // model's scope and IO dispatcher, so the UI shows progress while the launch is
                // pending.
                viewModel.billingProgress.update(true)
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    viewModel.ioDispatcher,
                    null,
                    PurchaseTask(viewModel, productId, activity, null, 20),
                    2,
                )
                return Unit
            }

            11 -> {
                val registered = firstArg as Ref.BooleanRef
                val manager = secondArg as ConnectivityManager
                val callback = thirdArg as ConstraintNetworkCallback
                // The callback is unregistered only when the flag records that it was registered.
                // ConnectivityManager throws IllegalArgumentException for a callback it does not
                // hold.
                if (registered.element) {
                    WorkLogger.get().debug(
                        NetworkConstraints.TAG,
                        "NetworkRequestConstraintController unregister callback",
                    )
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }

            12 -> {
                val viewModel = firstArg as AiImageViewModel
                val dialogVisible = secondArg as MutableValueState
                val promptState = thirdArg as MutableValueState

                // The dialog closes first, then blocked words from the remote list are stripped
                // from the prompt.
                dialogVisible.value = false
                val input = promptState.value as String
                val newPrompt = PromptSanitizer.removeBlockedWords(
                    input,
                    viewModel.nsfwWordsRemoteValueProvider.currentValue(),
                )
                // The sanitized prompt goes to both the UI state and the view model before the
                // change is announced, so both agree when onPromptChanged runs.
                promptState.value = newPrompt
                viewModel.prompt = newPrompt
                viewModel.onPromptChanged()
                return Unit
            }

            13 -> {
                val imageState = firstArg as ValueState
                val viewModel = secondArg as AiImageViewModel
                val saver = thirdArg as ObjectStateHolder

                // With no image URI, neither the analytics event nor the save happens.
                val uri = imageState.value as Uri?
                if (uri != null) {
                    // Seven selection-context values become the event's parameters. For example, a
                    // map of seven entries becomes seven key-value pairs spread into the event.
                    val map = buildMap<String, Any?> {
                        put("section_name", SelectionContext.sectionName)
                        put("section_position", SelectionContext.sectionPosition)
                        put("feature_type", SelectionContext.featureType)
                        put("item_name", SelectionContext.itemName)
                        put("item_position", SelectionContext.itemPosition)
                        put("total_items", SelectionContext.totalItems)
                        put("origin", SelectionContext.origin)
                    }
                    val analytics = viewModel.analytics
                    val pairs = map.toList().toTypedArray()
                    analytics.log(Events.withParams("ai_image_save", *pairs))
                    // The image is saved only after the event is logged.
                    saver.saveTransformedImage("ai_image", uri)
                }
                return Unit
            }

            14 -> {
                EntryComposableProvider.handleExit(
                    firstArg as Navigator,
                    secondArg as EntryComposableProvider,
                    thirdArg as MutableValueState,
                )
                return Unit
            }

            15 -> {
                val events = firstArg as MutableStateHolder
                val networkCheck = secondArg as NetworkCheckState
                val provider = thirdArg as EntryComposableProvider

                // The update is posted before the connection check, so it happens whether the
                // purchase screen opens or the retry flow launches.
                events.update(Unit)

                // Any connection type but NONE opens the purchase screen. With no connection, the
                // retry request goes to the network-check launcher instead.
                if (ContextUtils.connectionType(networkCheck.context) != ConnectionType.NONE) {
                    PurchaseNavigator.open(provider.controller as AiImageDirections)
                } else {
                    UiHelpers.launch(networkCheck.launcher, RetryAction(networkCheck.request, 0))
                }
                return Unit
            }

            16 -> {
                // The render target, handle and pool are released in this list order.
                listOf<Releasable>(
                    firstArg as BitmapRenderTarget,
                    secondArg as ResourceHandle,
                    thirdArg as ResourcePool,
                ).forEach {
                    it.release()
                }
                return Unit
            }

            17 -> {
                // The frame clock's cancellation of a frame awaiter (the awaiter, the clock, the awaiters' version):
                // it reads the clock's private pending count, so the library's own lambda runs.
                return runLibraryLambda(
                    "androidx.compose.runtime.BroadcastFrameClock\$withFrameNanos\$2\$2",
                    null,
                    firstArg, secondArg, thirdArg,
                )
            }

            18 -> {
                val navigator = firstArg as Navigator
                val renderer = secondArg as ScreenDestinationRenderer
                val dialogVisible = thirdArg as MutableValueState

                // The dialog is hidden and this screen popped before the pack camera destination
                // is pushed, so the camera lands on the stack where this screen was.
                dialogVisible.value = false
                navigator.popBackStack()
                Routes.navigate((renderer.avatarsNavigation as TalneRixNavigator).channel, "PackCameraDestination")
                return Unit
            }

            19 -> {
                val updater = firstArg as WorkSpecUpdater
                val id = secondArg as UUID
                val data = thirdArg as WorkData

                // The string form of the ID is both the work-spec lookup key and the progress
                // row's key.
                val idString = id.toString()
                val tag = WorkSpecUpdater.TAG

                WorkLogger.get().debug(tag, "Updating progress for $id ($data)")
                val workDatabase = updater.workDatabase

                // The lookup, the insert and the success mark all run in one transaction, and the
                // finally block ends it on every path.
                workDatabase.beginTransaction()
                try {
                    // A missing work spec throws inside the transaction. The catch logs it and
                    // rethrows, and since success was never marked, the transaction is not
                    // committed.
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(idString)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.",
                        )

                    // Progress is stored only for running work. For any other state a warning is
                    // logged, but the transaction is still marked successful, with nothing
                    // written.
                    if (workSpec.state == WorkState.RUNNING) {
                        val progress = WorkProgress(idString, data)
                        val progressDao = workDatabase.workProgressDao()
                        progressDao.insert(progress)
                    } else {
                        WorkLogger.get().warning(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($idString) is not in a RUNNING state.",
                        )
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    WorkLogger.get().error(
                        tag,
                        "Error updating Worker progress",
                        e,
                    )
                    throw e
                } finally {
                    workDatabase.endTransaction()
                }
                // This branch returns null where the others return Unit.
                return null
            }

            20 -> {
                val dialogVisible = firstArg as MutableValueState
                val navigator = secondArg as Navigator
                val renderer = thirdArg as ScreenDestinationRenderer
                // The dialog is hidden before navigating to the route built from the renderer's
                // destination configuration.
                dialogVisible.value = false
                Navigator.navigateTo(navigator, (renderer.destinations as DestinationConfig).route())
                return Unit
            }

            21 -> {
                val gallery = firstArg as GalleryViewModel
                val prompt = secondArg as PermissionPrompt?
                val pendingAction = thirdArg as MutableValueState

                // The select-all action is stored in the pending state whether or not a permission
                // prompt exists. With no prompt it runs at once. With one, only the prompt is
                // launched here.
                val action = SelectAllAction(gallery, 0)
                pendingAction.value = action
                if (prompt != null) {
                    prompt.launch()
                } else {
                    action.invoke()
                }
                return Unit
            }

            22 -> {
                val context = firstArg as Context
                val navigator = secondArg as Navigator
                // The error type's ordinal picks the remedy. Ordinal 2 opens the add-account
                // settings screen. Ordinals 0, 1 and 3 open the Google Play services listing in
                // the Play Store app. Any other ordinal throws before the pop.
                val ordinal = ((thirdArg as MutableValueState).value as IntegrityErrorType).ordinal
                when (ordinal) {
                    // runCatching discards any failure to start the activity, such as no activity
                    // handling the intent, so the pop below still runs.
                    2 -> runCatching {
                        val intent = Intent("android.settings.ADD_ACCOUNT_SETTINGS")
                        context.startActivity(intent)
                    }

                    0, 1, 3 -> runCatching {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=com.google.android.gms")
                            setPackage("com.android.vending")
                            context.startActivity(this)
                        }
                    }

                    else -> throw UnhandledCaseException(0)
                }

                navigator.popBackStack()
                return Unit
            }

            23 -> {
                val walkthrough = firstArg as WalkthroughViewModel
                val context = secondArg as Context
                val destination = thirdArg as ScreenDestination

                val activity = ContextUtils.findActivity(context)
                // The completion function captures the destination and the view model. It is built
                // before the flow starts so the flow can call it when the walkthrough ends.
                val onComplete = SwitchedFunction(
                    7,
                    destination,
                    walkthrough,
                )
                walkthrough.flow.start(activity, onComplete)
                return Unit
            }

            24 -> {
                val events = firstArg as MutableStateHolder
                val networkCheck = secondArg as NetworkCheckState
                val destination = thirdArg as AiScreenDestination

                // This is the same gate as the earlier purchase branch, but the purchase screen
                // opens through the destination's navigator rather than the provider's controller.
                events.update(Unit)

                if (ContextUtils.connectionType(networkCheck.context) != ConnectionType.NONE) {
                    PurchaseNavigator.open(destination.navigator as NavigationChannel)
                } else {
                    UiHelpers.launch(networkCheck.launcher, RetryAction(networkCheck.request, 0))
                }
                return Unit
            }

            25 -> {
                val function = firstArg as (String) -> Any?
                val text = secondArg as String

                val function1 = thirdArg as () -> Any?
                function(text)
                function1()
                return Unit
            }

            26 -> {
                val destination = firstArg as AiScreenDestination
                val dialogVisible = secondArg as MutableValueState
                val started = thirdArg as MutableValueState

                // The dialog is hidden and the started flag set before the AI video feature opens.
                dialogVisible.value = false
                started.value = true
                destination.open("ai_video")
                return Unit
            }

            27 -> {
                val arguments = firstArg as BackStackEntryArguments
                val navigator = secondArg as Navigator

                val provider = thirdArg as EntryComposableProvider

                // Entries opened from image preview just pop back. Any other value, including a
                // missing one, navigates to the background state's destination route.
                if (ArgumentReader.readString(arguments, "transformationAnalyticsName") == "image_preview") {
                    navigator.popBackStack()
                } else {
                    val state = provider.backgroundState as BackgroundStateHolder
                    (state.channel as NavigationChannel).navigate(
                        (state.destination as DestinationConfig).route(),
                        app.r8.n0_2(state, 8),
                    )
                }
                return Unit
            }

            28 -> {
                val home = firstArg as HomeScreen
                val uri = secondArg as Uri
                val argument = thirdArg as String
                val navigation = home.navigation
                // The destination spec combines the URI, the argument and a fixed home toolbar
                // origin.
                Routes.navigate(navigation.channel as NavigationChannel, DestinationSpec.create(uri, argument, "home_toolbar"))
                return Unit
            }

            else -> {
                // Every selector not matched above, not only 29, lands here with these casts.
                val home = firstArg as HomeScreen
                val dialogVisible = secondArg as MutableValueState
                val selection = thirdArg as MutableValueState

                // The dialog is hidden and the selection cleared before the colorize feature
                // opens.
                dialogVisible.value = false
                selection.value = null
                home.featureLauncher.open("colorize_home")
                return Unit
            }
        }
    }
}
