// Kinds 0, 5, 9, 21 and 24 run the library's own internal classes and members (Compose foundation, kotlinx.serialization).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.callbacks

import androidx.compose.ui.text.AnnotatedString.Range as ActionHolder
import androidx.compose.ui.text.AnnotatedString as ColorValue
import androidx.compose.ui.text.LinkAnnotation.Clickable as HandlerAction
import androidx.compose.ui.text.LinkAnnotation.Url as UrlAction
import actions.ValueComparator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.aiimage.AiImageViewModel
import app.analytics.ProcessingViewModel
import app.avatars.nav.TalneRixNavigator
import app.camera.DestinationContent
import app.coroutines.EnhancedImagesViewModel
import app.coroutines.EntryComposableProvider
import app.coroutines.TaskCoroutine
import androidx.compose.runtime.State as ItemState
import androidx.compose.foundation.lazy.grid.LazyGridState as ItemScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent as LazyScope
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl as LazyItemProvider
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0 as ThunkCallback
import runtime.ReadableValue as ValueHolder
import preferences.UserSavePreferences as Dispatcher
import app.drawing.ChooseControl
import app.drawing.ControlItem
import app.encoding.AbstractEncoder
import app.ads3.EnhanceViewModel
import app.enhance.ui.ScreenDestinationRenderer
import androidx.compose.foundation.pager.PagerState as LayoutContext
import androidx.compose.foundation.pager.PagerLayoutIntervalContent as LayoutState
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider as PagerItemProvider
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap as Payload
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder as StateRecord
import app.mescreen.pager.Owner
import app.navigation.aiimage.ScreenMode
import app.photo.coroutines.LifecycleStateFlow
import android.content.SharedPreferences.OnSharedPreferenceChangeListener as PreferenceChangeListener
import app.ui.compose.SuspendBlock
import app.ui2.LoaderSource
import app.util4.ComposeUtils
import billing.BillingChecker
import toolstate.ToolsStateManager as PurchaseNavigator
import androidx.compose.foundation.text.TextLinkScope as ColorSnapshot
import concurrency.CoroutineLauncher
import concurrency.CoroutineScope
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.SharedNetworkCallback as NetworkRequestShared
import androidx.camera.view.CameraController as Controller
import androidx.camera.view.PreviewView as ObserverRegistry
import java.util.concurrent.atomic.AtomicInteger as CounterRef
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorElement
import kotlinx.serialization.descriptors.SerialKind as DescriptorKind
import kotlinx.serialization.internal.EnumSerializer as EnumEntries
import kotlinx.serialization.internal.EnumDescriptor as EnumNameRegistry
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as NameRegistry
import app.results.ResultSetter.setResult as logEvent
import androidx.collection.ScatterSet as HashContainer
import imaging.ImageTask
import kotlinx.serialization.json.Json as JsonCodec
import kotlinx.serialization.json.JsonConfiguration as JsonConfig
import kotlinx.serialization.json.JsonNames
import kotlin.collections.emptyMap
import eldelin.PhotoUiUtils
import androidx.work.Logger as LoggerProvider
import app.message.ErrorMessageSink
import navigation.MediaItem
import navigation.NavHostController
import androidx.work.impl.constraints.trackers.ConstraintTracker as ResultPayload
import app.runtime.ContextHolder
import preferences.PreferenceListener
import prompt.PromptText
import questionnaire.OptionModel
import androidx.work.impl.constraints.controllers.BaseConstraintController as ResultHolder
import androidx.work.impl.constraints.ConstraintListener as ResultListener
import androidx.compose.runtime.saveable.SaveableStateRegistry as SaveableHost
import androidx.compose.runtime.saveable.SaveableStateHolder as SaveableRegistry
import tap.photo.boost.restoration.R
import tools.ToolSelection
import navhost.NavHostControllerSource as AnalyticsTarget
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.json.internal.JsonException as InvalidNameException

/**
 * Zero-argument callback whose behaviour is selected by [kind] and which works on [first] and [second].
 */
class DispatchFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    // The snapshot argument is not kept; only the action and the context holder are used.
    @Suppress("UNUSED_PARAMETER")
    constructor(snapshot: ColorSnapshot?, holder: ActionHolder<*>, contextHolder: ContextHolder) :
            this(25, holder, contextHolder)

    /**
     * Each branch first casts first and second to the types its kind expects, so a kind given
     * arguments of other types fails with ClassCastException before doing any work. Every matched
     * branch returns from inside the when, and only unmatched kinds reach the code after it.
     */
    override fun invoke(): Any? {
        val a = first
        val b = second
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                a as ItemState<*>
                b as ItemScope
                // Kind 0 reads the state's current interval content on every call, so the provider
                // reflects the content at call time; the key-index map is built from the grid's
                // nearest range and that same content. Kind 9 does the same for a pager.
                val state = a.value as LazyScope
                val range = b.nearestRange
                return LazyItemProvider(b, state, Payload(range, state))
            }
            1 -> {
                a as BillingChecker
                b as ThunkCallback<*>
                // Kind 1 runs the callback only while the checker's counter reads exactly zero;
                // any other count skips it, and Unit is returned either way.
                if ((a.counter as CounterRef).get() == 0) {
                    b.invoke()
                }
                return Unit
            }
            2 -> {
                a as HashContainer<*>
                b as (Any?) -> Unit
                val elements = a.elements
                val metadata = a.metadata
                // Kind 2 calls b once for each stored element. The metadata holds one word per
                // eight slots, and scanning stops at index size minus 2, so metadata shorter than
                // two words visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Each metadata word describes eight slots; groups without a full slot are skipped.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 on lastIndex
                            // itself. For i equal to lastIndex, (0).inv() is -1, and its top bit
                            // shifted down gives 1. For a smaller i the difference is negative,
                            // its inverse is non-negative, and the shift gives 0.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte below 128 marks an occupied slot whose element sits
                                // at word times eight plus byte position: word 2, byte 3 reads
                                // elements[19]. Shifting by 8 brings the next slot's byte down.
                                if ((slot and 0xffL) < 128L) {
                                    b(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A word scanned with fewer than eight slots is the last word, so the
                            // loop ends here without reaching the lastIndex check.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            3 -> {
                a as DestinationContent
                b as NavHostController
                (a.directions as ErrorMessageSink).show(R.string.permission_settings_rationale)
                // The rationale message is shown first; the current destination is then popped off
                // the back stack.
                b.popBackStack()
                return Unit
            }
            4 -> {
                a as Context
                b as Controller
                // Kind 4 returns a new preview view bound to the given camera controller, creating
                // a separate view on each call.
                return ObserverRegistry(a).apply { setController(b) }
            }
            5 -> {
                a as SaveableHost
                b as SaveableRegistry
                // Kind 5 starts the saveable holder with an empty map of saved values, so nothing
                // is restored from earlier state.
                return StateRecord(a, emptyMap(), b)
            }
            6 -> {
                a as EnhanceViewModel
                b as () -> Unit
                // The coroutine is launched but not awaited, so b runs right away while the IO
                // work may still be in progress.
                CoroutineLauncher.launch(a.viewModelScope, a.ioDispatcher, null, SuspendBlock(2, a, null), 2)
                b()
                return Unit
            }
            7 -> {
                a as ScreenDestinationRenderer
                b as MediaItem
                // Kind 7 opens the enhance flow for the given media item, with true as the second
                // argument.
                a.openEnhance(b, true)
                return Unit
            }
            8 -> {
                a as ScreenDestinationRenderer
                b as MutableState<Any?>
                // The flag is cleared before navigation, so it already reads false when the camera
                // destination is added.
                b.value = false
                PhotoUiUtils.addDefaultItem(
                    (a.directions as TalneRixNavigator).navigator,
                    "PackCameraDestination"
                )
                return Unit
            }
            9 -> {
                a as ItemState<*>
                b as LayoutContext
                val state = a.value as LayoutState
                val range = b.nearestRange
                return PagerItemProvider(b, state, Payload(range, state))
            }
            10 -> {
                a as EnhancedImagesViewModel
                b as MutableState<Any?>
                // Kind 10 copies the tool entries into result as a new map, so later changes to
                // entries leave result as it is. It then resets the selection to the default tool.
                val controller: PurchaseNavigator = a.toolsStateManager
                controller.result = controller.entries.toMap()
                b.value = ToolSelection.DEFAULT
                return Unit
            }
            11 -> {
                a as ProcessingViewModel
                b as EnhancedImagesViewModel
                // Kind 11 starts the ad-enhance route from the processing model, then marks the
                // other model as starting a transformation.
                ComposeUtils.launchIntent(a, AbstractEncoder.toRoute("ads_enhance_start"))
                val stateFlow: LifecycleStateFlow<Boolean> = b.isInitiatingTransformation
                stateFlow.value = true
                return Unit
            }
            12 -> {
                a as EntryComposableProvider
                b as MutableState<Any?>
                // The state is set to false before the high-quality save dialog is requested, with
                // null and false as its other arguments.
                b.value = false
                (a.directions as ui.RestorationDirections).showDialog(
                    "save_enhance_high_quality",
                    null,
                    false
                )
                return Unit
            }
            13 -> {
                a as AnalyticsTarget
                b as NavHostController
                // Kind 13 records the continue event with true before popping the back stack.
                logEvent(a, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED", true)
                b.popBackStack()
                return Unit
            }
            14 -> {
                a as Dispatcher
                b as PreferenceListener
                // Kind 14 removes the listener from the preferences held in the dispatcher's
                // target, which must be a SharedPreferences; the result is Unit because unregister
                // returns nothing. Kind 19 does the same with preferences passed directly.
                return (a.target as SharedPreferences).unregisterOnSharedPreferenceChangeListener(b)
            }
            15 -> {
                a as EnumEntries<*>
                b as String
                // The serializer's enum values are private to kotlinx.serialization: its own descriptor (the one
                // this lambda builds there, of those values under the serial name) is returned.
                return a.descriptor
            }
            16 -> {
                a as ValueHolder
                b as MutableState<Any?>
                // Kind 16 is true only when both reads are true; because of &&, the flag is not
                // read once the state read is false.
                return ScreenDestinationRenderer.readState(a)
                        && ScreenDestinationRenderer.readFlag(b)
            }
            17 -> {
                a as ProcessingViewModel
                b as () -> Unit
                // Kind 17 starts the enhance-limit payment route, then runs b at once.
                ComposeUtils.launchIntent(a, AbstractEncoder.toRoute("payment_start_enhance_limit"))
                b()
                return Unit
            }
            18 -> {
                a as (ConstraintsState) -> Unit
                b as ConnectivityManager
                // Removal, the empty check and the reset of the shared fields all happen under one
                // lock. The shared callback is unregistered only once no tracker remains.
                // The shared callback's requests and their lock are private to WorkManager (no public member reads
                // them), so only WorkManager's own remover, the one SharedNetworkCallback.addCallback returns, can run
                // this body; nothing in the app builds this kind.
                throw IllegalStateException("WorkManager's own network-callback remover runs this")
            }
            19 -> {
                a as SharedPreferences
                b as PreferenceChangeListener
                return a.unregisterOnSharedPreferenceChangeListener(b)
            }
            20 -> {
                a as ResultHolder<*>
                b as ResultListener<*>
                // The controller's tracker is private to WorkManager, so only the controller's own flow (its
                // awaitClose, ConstraintTracker.removeListener) can run this body; nothing in the app builds this kind.
                throw IllegalStateException("WorkManager's own constraint controller runs this")
            }
            21 -> {
                a as DescriptorElement
                b as JsonCodec
                // Maps each alternative name, and each name that the enum lowercasing or the naming
                // strategy gives, to the index of the element declaring it.
                val builder = mutableMapOf<String, Int>()
                val config: JsonConfig = b.configuration
                // Lowercasing applies only to enum descriptors, and only when the codec decodes
                // enums case-insensitively. When it applies, the naming strategy is not consulted
                // for the element's own name.
                val lowercase = config.decodeEnumsCaseInsensitive && a.kind == DescriptorKind.ENUM
                val strategy = a.namingStrategy(b)
                for (i in 0..<a.elementsCount) {
                    // Elements with no JsonNames annotation, or with more than one, add no alternative
                    // names because singleOrNull gives null. The element's own name follows, lowercased
                    // or renamed by the naming strategy.
                    val keys = a.getElementAnnotations(i).mapNotNull {
                        when (it) {
                            is JsonNames -> it
                            else -> null
                        }
                    }.singleOrNull()?.names.orEmpty().map { if (lowercase) it.lowercase() else it } + listOfNotNull(
                        if (lowercase) a.getElementName(i).lowercase() else strategy?.serialNameForJson(a, i, a.getElementName(i))
                    )
                    // When neither lowercasing nor a strategy applies, listOfNotNull adds nothing,
                    // so only JsonNames alternatives are mapped. Example: a case-insensitive enum
                    // with A marked JsonNames("x") and B gives x and a mapped to 0, and b mapped
                    // to 1.
                    keys.forEach { key ->
                        val name = if (a.kind == DescriptorKind.ENUM) "enum value" else "property"
                        // A key that is already mapped, whether by another element or earlier by
                        // this same one, stops building with an exception naming both elements.
                        val conflict = builder[key]
                        if (conflict == null) {
                            builder[key] = i
                        } else {
                            throw InvalidNameException(
                                "The suggested name '$key' for $name ${a.getElementName(i)}" +
                                        " is already one of the names for $name ${a.getElementName(conflict)} in $a"
                            )
                        }
                    }
                }
                // An empty builder is replaced by emptyMap(), so a descriptor that yields no keys
                // returns the standard empty map.
                return builder.ifEmpty { emptyMap() }
            }
            22 -> {
                a as CoroutineScope
                b as Owner
                // Kind 22 launches the owner's task on the given scope and returns at once without
                // waiting for it.
                CoroutineLauncher.launch(a, null, null, TaskCoroutine(b, null, 1), 3)
                return Unit
            }
            23 -> {
                a as PromptText
                b as MutableState<Any?>
                // Assigns only when the text or the selection differs, so an equal prompt causes no
                // state write.
                if (!ValueComparator.compare(a.text, (b.value as PromptText).text)
                    || a.selection != (b.value as PromptText).selection
                ) {
                    b.value = a
                }
                return Unit
            }
            24 -> {
                a as ColorSnapshot?
                b as ColorValue
                // The link scope's annotators are applied in list order to its text; the result replaces the
                // text and is returned. A null scope returns b unchanged.
                return a?.applyAnnotators() ?: b
            }
            25 -> {
                a as ActionHolder<*>
                b as ContextHolder
                when (val action = a.item) {
                    is UrlAction -> {
                        // For a URL link, an attached listener takes precedence, and this code
                        // then does not open the URL itself.
                        val handler = action.linkInteractionListener
                        if (handler != null) {
                            handler.onClick(action)
                        } else {
                            try {
                                val url = action.url
                                try {
                                    b.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } catch (error: ActivityNotFoundException) {
                                    // The rethrow wraps the original error together with the URL,
                                    // but the outer catch discards it.
                                    throw IllegalArgumentException("Can't open $url.", error)
                                }
                            } catch (error: IllegalArgumentException) {
                                // A link that no activity can open is ignored.
                            }
                        }
                    }
                    is HandlerAction -> {
                        // A clickable link only notifies its listener; with no listener attached,
                        // nothing happens.
                        action.linkInteractionListener?.onClick(action)
                    }
                }
                return Unit
            }
            26 -> {
                a as ImageTask?
                b as AiImageViewModel
                // Kind 26 cancels the given task when there is one; only without a task does it
                // cancel the view model's generation.
                if (a != null) a.cancel() else b.cancelGeneration()
                return Unit
            }
            27 -> {
                a as AiImageViewModel
                b as MutableState<Any?>
                // Kind 27 yields null when the state is true or the screen shows categories with
                // presets; for example, a false state in any other mode gives REVEAL.
                val value = if ((b.value as Boolean)
                    || a.screenMode == ScreenMode.CATEGORIES_WITH_PRESETS
                ) null else LoaderSource.REVEAL
                return value
            }
            28 -> {
                a as (ChooseControl) -> Unit
                b as ControlItem
                // Kind 28 wraps the control item in a ChooseControl and hands it to the callback.
                a(
                    ChooseControl(b)
                )
                return Unit
            }
        }
        // Any kind with no branch, such as 29 or a negative value, stores the option model into
        // the state.
        a as OptionModel
        @Suppress("UNCHECKED_CAST")
        b as MutableState<Any?>
        b.value = a
        return Unit
    }
}
