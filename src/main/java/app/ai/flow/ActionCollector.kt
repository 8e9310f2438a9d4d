/*
 * A single FlowCollector type hosts several unrelated collection behaviours, picked at
 * construction by an integer and dispatched in emit with one when branch. Each branch casts the
 * three stored slots back to the types it expects, so the slot order must match the kind, and a
 * mismatch surfaces as a ClassCastException on the first emitted value. The secondary constructors
 * wire the slots for kinds 5, 4 and 7, placing the downstream collector first. Several branches
 * forward to a downstream collector, while the others run callbacks, analytics or navigation.
 */
package app.ai.flow

import Va.f_2
import W.X_2
import W.m0_2
import Wa.H_2
import Wa.c_2
import Xa.t_2
import app.actions.NavConfigLambda
import app.zalrito.ZalriToViewModel
import android.content.Context
import android.net.Uri
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.Sh_2
import app.tls.ConfigUtils
import app.heap.ContextUtils
import dialogs.DialogState
import directions.AiStyleDirections
import enhance.EnhanceViewModel
import events.EventFactory
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import launchers.RequestLauncher
import app.navargs.BackStackEntryExportArguments
import navigation.RouteNavigator
import navoptions.NavOptionsLambda
import app.ui.misc.ObjectHolder
import routeargs.AppEventLoggerBase
import routes.ExportRoutes
import routing.RouteUtils
import screens.AiStyleNavHolder
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel
import v.v0_2
import z3.y_2

/**
 * Flow collector whose behaviour is selected by [kind]; [first], [second] and [third]
 * hold the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST")
class ActionCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * The arguments are reordered so that downstream lands in first, the shared flag in second and
     * the predicate in third, which is the layout branch 5 reads.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(downstream, matched, predicate, 5)

    /**
     * Downstream goes into first and the previous-key holder into third, matching what branch 4
     * reads.
     */
    constructor(
        distinctFlow: f_2<*>,
        previousKey: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>
    ) : this(downstream, distinctFlow, previousKey, 4)

    /**
     * The context is stored in first, the value t_2.b derives from it in second, and downstream
     * wrapped in H_2 in third, all for branch 7.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext
    ) : this(emitContext, t_2.b(emitContext), H_2(downstream, null), 7)

    /**
     * Any kind outside 0 to 8, including negative values, falls through to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Re-runs the query whenever the observed tables change
                val downstream = first as FlowCollector<Any?>
                downstream.emit(d_2.M(second as y_2, true, false, third as (Any?) -> Any?))
            }

            1 -> {
                // The emitted value is treated as a position, so an index that is out of range or
                // a null list gives a null item instead of throwing.
                val index = (value as Number).toInt()
                val selectedItem = (first as List<AiPresetModel>?)?.getOrNull(index)
                val items = second as ObjectHolder<*>?

                val selectedCategory = (items?.value as List<AiPresetThemeModel>?)
                    ?.firstOrNull { it.items?.contains(selectedItem) == true }

                // When no theme's items contain the selected preset, the callback is not invoked
                // and the value is dropped.
                if (selectedCategory != null) {
                    (third as (AiPresetThemeModel) -> Unit).invoke(selectedCategory)
                }
            }

            2 -> {
                // The emitted flag chooses which holder's callback runs, and both callbacks
                // receive the same DialogState.
                val isSet = value as Boolean
                val router = first as DialogState
                if (isSet) {
                    ((second as X_2<*>).value as (DialogState) -> Unit).invoke(router)
                } else {
                    ((third as X_2<*>).value as (DialogState) -> Unit).invoke(router)
                }
            }

            3 -> {
                val image = value as Uri
                val videoBuilder = first as ZalriToViewModel

                // Logging and saving happen before the saved URI is read, so they have already run
                // if that URI is null and the !! throws.
                val event = EventFactory.create("ai_styles_save", "style_name" to "anime")
                videoBuilder.analytics.logEvent(event)
                videoBuilder.firstSavePreferences.store.save()

                val savedUri = videoBuilder.savedImageUri!!
                val highQuality = (third as X_2<*>).value as Boolean
                val directions = (second as AiStyleNavHolder).directions as AiStyleDirections
                // The route takes the saved URI as its first argument and the emitted URI as its
                // second, tagged "AI_STYLE", with the remaining five optional arguments left null.
                val route = (directions.routes as ExportRoutes).buildExportedRoute(
                    savedUri,
                    image,
                    "AI_STYLE",
                    highQuality,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                (directions.navigator as RouteNavigator).navigate(route, NavOptionsLambda(11))
            }

            4 -> {
                // Passes a value on only when it differs from the previous one
                val previousKey = third as Ref.ObjectRef<Any?>
                // The holder keeps state between emits, so every collection needs its own
                // ObjectRef.
                val key = previousKey.element
                // The identity check against c_2.b lets a value through whenever the stored key is
                // that object. Otherwise equals decides: a previous 3 followed by 3 is skipped,
                // and a following 4 is forwarded and stored.
                if (key === c_2.b || key != value) {
                    previousKey.element = value
                    (first as FlowCollector<Any?>).emit(value)
                }
            }

            5 -> {
                // Drops values until the predicate first returns false
                val matched = second as Ref.BooleanRef
                // Once the flag is set, the predicate is never called again. With the predicate x
                // < 3 and inputs 1, 2, 5, 1, only 5 and 1 are forwarded.
                if (matched.element) {
                    (first as FlowCollector<Any?>).emit(value)
                    return
                }
                if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    (first as FlowCollector<Any?>).emit(value)
                }
            }

            6 -> {
                // Launches the request only once
                val launched = third as X_2<Boolean>
                if (!launched.value) {
                    // The flag is set before the request is built, so a later emit cannot launch a
                    // second request, even if building or launching throws.
                    launched.value = true
                    val request = ContextUtils.buildRequest(second as Context)
                    (first as RequestLauncher).launch(request)
                }
            }

            7 -> {
                c_2.c(first as CoroutineContext, value, second!!, third as H_2)
            }

            8 -> {
                val image = value as Uri
                val highQuality = (third as X_2<*>).value as Boolean
                // The analytics model name is read from the back-stack arguments and sent as the
                // last route argument, after the URI, "ENHANCE" and the quality flag.
                val filter = ConfigUtils.getStringArgument(
                    second as BackStackEntryExportArguments,
                    "enhance_model_analytics"
                )
                val exportSender = (first as EnhanceViewModel).exportSender as Sh_2
                val routes = exportSender.d as ExportRoutes

                val route = RouteUtils.buildRoute(
                    "OnPhotoExportedToStorageDestination",
                    AppEventLoggerBase.toUriArgument(routes, image),
                    AppEventLoggerBase.toStringArgument(routes, "ENHANCE"),
                    AppEventLoggerBase.toBooleanArgument(routes, highQuality),
                    AppEventLoggerBase.toStringArgument(routes, filter)
                )
                (exportSender.i as RouteNavigator).navigate(route, NavConfigLambda(25))
            }

            else -> {
                // A false value stores false without calling the setter, and only true runs it.
                val newValue = if (value as Boolean) {
                    val setter = (third as X_2<*>).value as (Any?, Any?) -> Any?
                    val target = second as v0_2
                    // The setter's result must be a Boolean, or the cast fails before anything is
                    // stored in first.
                    setter.invoke(target.a.V0(), target.d.value) as Boolean
                } else {
                    false
                }
                (first as m0_2<Boolean>).value = newValue
            }
        }
    }
}
