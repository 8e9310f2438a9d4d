/*
 * Handles result-screen callbacks. It ignores any Callback that is not a BaseActionScope, then
 * branches on five action objects. Most branches don't show UI directly. They set shared
 * MutableState flags such as showPaywall and shareRequested, or hand an action to
 * navigator.runIfAvailable. Save, share and prompt-edit also pass a route built by AppUtils to
 * MiscUtils.launchInLifecycle with the DialogHost.
 */
package app.mivovia

import android.content.Context
import androidx.core.content.FileProvider
import app.mivovia.flow.MivoViaTransformViewModel
import app.common.AppUtils
import app.gallery.TransformationSaveViewModel
import app.pricing.SwitchAction
import app.tls.ConfigUtils
import app.ui.util.MiscUtils
import arguments.AiVideoDestinationNavArguments
import arguments.ResultArguments
import dialog.DialogHost
import events.Callback
import navigation.NavigationController
import permissions.PermissionState
import share.ShareIntentBuilder
import state.IntState
import state.MutableState
import tap.photo.boost.restoration.R

class MivoViaResultIntentHandler(
    private val analytics: DialogHost,
    private val navigator: MivoViaTransformViewModel,
    private val context: Context,
    private val args: AiVideoDestinationNavArguments,
    private val viewModel: NavigationController,
    private val credits: IntState,

    private val showPaywall: MutableState<Boolean>,
    private val promptLocked: MutableState<Boolean>,
    private val transformationController: PermissionState,
    private val saveViewModel: TransformationSaveViewModel,
    private val shareRequested: MutableState<Boolean>,
    private val resources: MivoViaNavEntry,
    private val dialogState: MutableState<Boolean>,
    private val resultArgs: ResultArguments,
) : (Callback) -> Unit {
    override fun invoke(intent: Callback) {
        // The when has no else branch, so other BaseActionScope values fall through and do
        // nothing.
        if (intent !is BaseActionScope) return

        when (intent) {
            BackClick -> {
                // A credit count of 0 or below, for example intValue 0, sets showPaywall instead
                // of navigating up.
                if (credits.intValue < 1) {
                    showPaywall.value = true
                } else {
                    viewModel.navigateUp()
                }
            }

            SaveClick -> {
                MiscUtils.launchInLifecycle(analytics, AppUtils.toSimpleRoute("video_result_save"))

                // When the prompt is locked, video generation starts. Otherwise only the
                // shareRequested flag is raised, for observers of that state.
                if (promptLocked.value) {
                    MivoViaNavEntry.startVideoGeneration(
                        transformationController,
                        saveViewModel,
                        args
                    )
                } else {
                    shareRequested.value = true
                }
            }

            EditPromptClick -> {
                MiscUtils.launchInLifecycle(
                    analytics,
                    AppUtils.toNavigationRouteWith(
                        "prompt_edit",
                        "prompt_locked" to !promptLocked.value
                    )
                )
                navigator.runIfAvailable(
                    MivoViaConfirmAction(
                        resources,
                        promptLocked, dialogState, 0
                    )
                )
            }

            ShareClick -> {

                MiscUtils.launchInLifecycle(analytics, AppUtils.toSimpleRoute("video_result_share"))

                // This throw happens outside the try below, so a missing videoUri propagates out
                // of invoke and is not caught.
                val contentUri = ConfigUtils.getUri(
                    args,
                    "videoUri"
                ) ?: throw IllegalArgumentException("AiVideoDestinationNavArguments videoUri should not be null")

                try {
                    // The package name is used as the FileProvider authority. getUriForFile throws
                    // IllegalArgumentException for files outside the provider's configured paths,
                    // and the catch below handles that.
                    val fileProviderAuthority = FileProvider.getUriForFile(
                        context,
                        context.packageName, AppUtils.uriToFile(contentUri)
                    )

                    val shareIntent = ShareIntentBuilder(context)
                    shareIntent.intent.setType("video/*")
                    shareIntent.addStream(fileProviderAuthority)
                    shareIntent.startChooser()

                } catch (e: Throwable) {
                    // Any failure in file conversion, URI lookup or the chooser is logged and
                    // shown as the unable_to_share_video message.
                    e.printStackTrace()
                    navigator.messages.show(R.string.unable_to_share_video)
                }
            }

            MivoViaViewModel -> {
                navigator.runIfAvailable(SwitchAction(analytics, resultArgs, args, viewModel, 2))
            }
        }
    }
}
