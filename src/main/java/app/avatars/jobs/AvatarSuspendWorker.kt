package app.avatars.jobs

import ads2.AdManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ads.placement.AdPlacement
import ai.avatars.couple.TalneRixViewModel
import app.mivovia.edit.MivoViaDirections
import app.billing.SubscriptionHolder
import app.bitmap3.SuspendLambdaCase
import androidx.compose.foundation.MutatePriority
import app.compose.ui.ComposableFunction
import app.content.actions.ParamHolder
import dao.PresetThemeDao as PresetLoader
import app.content.model.PresetThemeEntity
import app.content.model.ServiceType
import app.contrast.edit.ContrastImageViewModel
import app.contrast.edit.ContrastLoadLambda
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastEvent.LoadFailed as FinishError
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastEvent.FinishSuccess
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastEvent.ShowProgress
import app.coroutine.ThumbnailLoadAction
import app.coroutines.DispatchingCollector
import app.coroutines.EntryComposableProvider
import ri.DataConverter
import app.dispatch.MediaRouteState
import app.dispatch.SuspendActionLambda
import app.dispatch4.EventDispatcher
import app.events2.ExamplesViewModel
import app.sheet.PresetRepository
import home.sections.ThemeWithPresets
import app.input.InputBlocker
import app.input.InputBlockerImpl
import app.layout.ItemList
import app.loader.TransformationRequest
import billing.BillingHolder
import app.zenrono.ImageUtils
import app.prefs.IntPreference
import app.billing3.ProductIdsLoader
import app.saving.ImageSaverOwner
import app.session.SessionConfig
import app.storage.PrefsHolder
import app.support.ComposeHelpers
import app.transform.TransformationManager
import ui.model.PresetTool
import ui.model.PresetUiModel
import app.usage.UsageCounter
import app.work.ArgumentsHelper
import com.google.firebase.messaging.w_2
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several screens: [kind] selects the action,
 * [receiver] and [argument] are the values it works on.
 */
class AvatarSuspendWorker(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Dispatches on kind and casts receiver and argument to the types that branch expects, so a
     * mismatched pair fails with ClassCastException before any work is done. Kinds 0 and 2 return
     * lists, kinds 13 to 15 return whatever their block returns, and the other branches return
     * Unit once their work or collection has finished.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val mainRepository = receiver as MainRepository
                val loader: PresetLoader = mainRepository.presetThemeDao
                val presetId = (argument as PresetTool).id
                // Kind 0 runs two lookups: it first selects theme rows for the preset tool's id
                // through themesByTool, then loads the full themes for the ids those rows carry.
                val rows: List<PresetThemeEntity> = DataConverter.performQuery(
                    loader.database,
                    true,
                    false,
                    { loader.themesByTool(it, presetId) },
                )
                val ids = rows.map { it.id }
                // An empty first result skips the second query, so a tool with no themes yields an
                // empty summary list rather than a lookup with no ids.
                val themes: List<ThemeWithPresets> =
                    if (ids.isEmpty()) emptyList()
                    else loader.loadPresetThemesByIds(ids)
                // Each loaded theme becomes a summary built with the repository's translations
                // provider, in the order loadPresetThemesByIds returns them.
                return themes.map {
                    ComposeHelpers.toProfileSummary(it, mainRepository.translationsRemoteValueProvider)
                }
            }
            1 -> {
                val function = argument as () -> Unit
                // The finally block runs the callback whether refresh returns, throws or is
                // cancelled; any exception still propagates after the callback has run.
                try {
                    (receiver as SubscriptionHolder).refresh()
                    return Unit
                } finally {
                    function()
                }
            }
            2 -> {
                val billing = receiver as BillingHolder
                // Both product loads start concurrently in the caller's scope, one with type 1 and
                // one with type 0, and awaitAll throws as soon as either of them fails.
                val deferreds = arrayOf(
                    scope.async { ProductIdsLoader(1, billing).load() as List<*> },
                    scope.async { ProductIdsLoader(0, billing).load() as List<*> },
                )
                // flatten keeps the deferreds' order, so type 1 products come first: for example,
                // [a, b] and [c] give [a, b, c].
                return awaitAll(*deferreds).flatten()
            }
            3 -> {
                val viewModel = receiver as ContrastImageViewModel
                val events = viewModel.eventChannel
                // Progress is sent before any check, so the screen shows it even on the
                // zero-intensity shortcut below.
                events.send(ShowProgress)
                try {
                    // Only an intensity exactly equal to zero skips processing and reports the
                    // original image uri as the result; a value such as 0.01 still runs the load
                    // lambda.
                    if ((viewModel.intensityFlow.state.value as Number).toFloat() == 0.0f) {
                        val args = viewModel.contrastImageArguments
                        // A missing uri throws inside the try, so the Throwable handler below
                        // turns it into a FinishError event.
                        val uri = ArgumentsHelper.getUri(args, "image")
                            ?: throw IllegalArgumentException("ContrastImageArgumentsViewModel imageUri is null")
                        events.send(FinishSuccess(uri))
                        return Unit
                    }
                    // The load work runs on the view model's IO dispatcher; any events that report
                    // its result come from ContrastLoadLambda, not from this branch.
                    withContext(viewModel.ioDispatcher, ContrastLoadLambda(viewModel, 1))
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Any other failure ends the screen with an error event.
                    events.send(FinishError)
                    return Unit
                }
            }
            4 -> {
                val directions = receiver as MivoViaDirections
                val set = argument as Set<app.content.model.SavedContentEntity>
                val paramHolder = directions.params as ParamHolder
                // The set is saved through the params holder on the caller's context before the
                // dispatched action starts, so that action runs after the save.
                paramHolder.saveAll(set)
                withContext(directions.dispatcher as CoroutineDispatcher, SuspendActionLambda(25, directions))
                return Unit
            }
            5 -> {
                val host = receiver as InputBlocker
                val repository = argument as PresetRepository
                // While input is blocked, the sheet is shown with PreventUserInput; the second
                // check then dismisses it only if it is visible and blocking has ended.
                if ((host as InputBlockerImpl).isBlocking()) {
                    repository.show(MutatePriority.PreventUserInput)
                }
                if (repository.isVisible && !(host as InputBlockerImpl).isBlocking()) {
                    repository.dismiss()
                }
                return Unit
            }
            6 -> {
                val viewModel = receiver as TalneRixViewModel
                val context = argument as Context
                // Kinds 6 to 9 suspend in collect until the flow completes or the coroutine is
                // cancelled, so their Unit is returned only after collection ends.
                viewModel.contextEvents.collect(DispatchingCollector(19, viewModel, context))
                return Unit
            }
            7 -> {
                val viewModel = receiver as TalneRixViewModel
                val provider = argument as EntryComposableProvider
                viewModel.entryEvents.collect(EventDispatcher(provider, 24))
                return Unit
            }
            8 -> {
                val viewModel = receiver as TalneRixViewModel
                val adManager = argument as AdManager
                viewModel.adEvents.collect(DispatchingCollector(20, adManager, viewModel))
                return Unit
            }
            9 -> {
                val viewModel = receiver as TalneRixViewModel
                // Kind 9 follows the status flow of one queued request; kind 10 launches it with
                // the id returned by queueTransformation, which must be a String for this cast.
                val flow = viewModel.transformations.createStatusFlow(argument as String)
                flow.collect(EventDispatcher(viewModel, 25))
                return Unit
            }
            10 -> {
                val presetUi = argument as PresetUiModel
                val id = presetUi.id
                val viewModel = receiver as TalneRixViewModel
                // A user who is neither premium nor has free usage left only gets a paywall
                // request; nothing is counted, no ad is requested and nothing is queued.
                if ((!viewModel.premiumManager.isPremium()) && (!viewModel.freeUsage.isAvailable())) {
                    viewModel.paywallRequests.send(true)
                    return Unit
                }
                val uiEvents = viewModel.adRequests
                val ads = viewModel.adsConfig
                val usage = viewModel.usageTracker
                val counter = usage.usageCounter as UsageCounter
                // The counter is initialized before its preference is read.
                counter.initialize()
                val resolution = counter.preference as IntPreference
                // Number of the generation about to start today.
                val count =
                    (resolution.prefs as SharedPreferences).getInt(resolution.key as String, 0) + 1
                val firstUsage =
                    ((usage.firstUsageStore as PrefsHolder).store as w_2).a
                        .getLong("ai_avatars_first_usage_timestamp", 0L)
                // Ads are only shown on the day of first usage.
                if (firstUsage == 0L ||
                    ImageUtils.isSameDay(
                        Calendar.getInstance().apply { timeInMillis = firstUsage },
                        Calendar.getInstance(),
                    )
                ) {
                    // Count 1 uses the first-in-day placement and count 3 uses the third-in-day
                    // placement if those are enabled; any other count, or a disabled one of these,
                    // falls through to the delayed placement if that is enabled.
                    if (count == 1 && ads.isEnabled(AdPlacement.AI_AVATAR_FIRST_IN_DAY)) {
                        uiEvents.send(AdPlacement.AI_AVATAR_FIRST_IN_DAY)
                    } else if (count == 3 && ads.isEnabled(AdPlacement.AI_AVATAR_THIRD_IN_DAY)) {
                        uiEvents.send(AdPlacement.AI_AVATAR_THIRD_IN_DAY)
                    } else if (ads.isEnabled(AdPlacement.AI_AVATAR_DELAYED)) {
                        uiEvents.send(AdPlacement.AI_AVATAR_DELAYED)
                    }
                }
                val details = viewModel.presetsRepository.purgeNewerThan(id)
                // A null preset result is treated as non-premium.
                val isPremium = details?.isPremium ?: false
                // A null style image gives an empty list rather than a list holding null.
                val list: List<Uri> = listOfNotNull(viewModel.styleImageUri)
                val presetModel = ArgumentsHelper.getString(viewModel.arguments, "presetModel")
                // A missing or unrecognised presetModel argument falls back to the single DreamO
                // service type.
                val serviceType = when (presetModel) {
                    "seedream-grid" -> ServiceType.SEEDREAM_GRID
                    "gpt-image" -> ServiceType.GPT_IMAGE
                    "pulid" -> ServiceType.AI_AVATARS_PULID
                    else -> ServiceType.AI_AVATARS_DREAMO_SINGLE
                }
                val uri = viewModel.firstImageUri
                val uri1 = viewModel.secondImageUri
                val hasFaceImage = viewModel.faceImage != null
                val title = viewModel.selectedStyle()?.name
                val request = TransformationRequest(
                    null,
                    serviceType,
                    uri,
                    uri1,
                    list,
                    isPremium,
                    hasFaceImage,
                    true,
                    id,
                    presetUi.categoryId,
                    presetUi.title,
                    title,
                    presetUi.outputCount,
                    presetUi.prompt,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
                val requestId = TransformationManager.queueTransformation(viewModel.transformations, request)
                // Any earlier generation job is cancelled before the new one replaces it, so this
                // path leaves at most one status collector on the view model.
                viewModel.generationJob?.cancel(null)
                // The job runs in viewModelScope rather than the caller's scope, so status
                // collection continues after this invoke returns.
                viewModel.generationJob = viewModel.viewModelScope.launch {
                    AvatarSuspendWorker(9, viewModel, requestId).invoke(this)
                }
                return Unit
            }
            11 -> {
                val itemList = receiver as ItemList
                val state = argument as MediaRouteState
                // -1 means nothing is selected; the list scrolls only to a real selection that
                // differs from the owner's current one.
                if (state.selectedIndex() != -1 &&
                    state.selectedIndex() != (itemList.owner.state as MediaRouteState).selectedIndex()
                ) {
                    itemList.scrollTo(state.selectedIndex())
                    return Unit
                }
                return Unit
            }
            12 -> {
                val saver = (receiver as ImageSaverOwner).imageSaver()
                val fn = argument as ComposableFunction
                // saver.kind selects the load lambda: 0 uses ThumbnailLoadAction variant 3, 1 uses
                // SuspendLambdaCase and any other value uses variant 4. All of them run on the
                // saver's dispatcher, and their results are discarded.
                when (saver.kind) {
                    0 -> withContext(saver.dispatcher, ThumbnailLoadAction(saver, fn, 3) as suspend CoroutineScope.() -> Any?)
                    1 -> withContext(saver.dispatcher, SuspendLambdaCase(saver, fn, null, 21) as suspend CoroutineScope.() -> Any?)
                    else -> withContext(saver.dispatcher, ThumbnailLoadAction(saver, fn, 4) as suspend CoroutineScope.() -> Any?)
                }
                return Unit
            }
            13 -> {
                // Kinds 13 and 15 pass the argument unchanged; kind 14 passes the ObjectRef's
                // element as it stands at call time.
                val block = receiver as suspend (Any?) -> Any?
                return block(argument)
            }
            14 -> {
                val block = receiver as suspend (Any?) -> Any?
                return block((argument as Ref.ObjectRef<*>).element)
            }
            15 -> {
                val block = receiver as suspend (Any?) -> Any?
                return block(argument)
            }
            16 -> {
                val config = argument as SessionConfig
                // Only the argument is used: the status requested with true is stored in
                // lastResult.
                val result = SessionConfig.requestStatus(config, true)
                config.lastResult = result
                return Unit
            }
            else -> {
                // Every kind not matched above lands here, including negative ones; the receiver
                // is ignored and the argument must be an ExamplesViewModel.
                val viewModel = argument as ExamplesViewModel
                val args = viewModel.arguments
                val repository = viewModel.repository
                // A missing presetId throws before any state is assigned, so the view model keeps
                // its previous values.
                val presetId = ArgumentsHelper.getLong(args, "presetId")
                    ?: throw IllegalArgumentException(
                        "TalneRixCoupleSelectionArgumentsViewModel presetId should not be null",
                    )
                viewModel.preset = repository.purgeOlderThan(presetId)
                // The cover state follows the loaded preset and is set to null when no preset is
                // found.
                viewModel.coverState.value = viewModel.preset?.coverUrl
                viewModel.firstImageState.value = ArgumentsHelper.getUri(args, "first_image_uri")
                viewModel.secondImageState.value = ArgumentsHelper.getUri(args, "second_image_uri")
                return Unit
            }
        }
    }
}
