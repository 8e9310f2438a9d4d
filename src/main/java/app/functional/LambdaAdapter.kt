/*
 * Acts as a single-argument function whose body is picked by kind, with target holding the
 * captured object that each body casts and uses. invoke switches on kind and casts p0 and target
 * to the types that branch needs. Most branches return Unit, but some return a string, a view, a
 * packed offset, null or the result of a call. kind and target must match the branch or the casts
 * throw ClassCastException, and any kind outside 0 to 23 falls through to the config-handler
 * branch. The secondary constructor fixes kind 3, so a no-argument function can be used as a
 * one-argument one.
 */
package app.functional

import actions.ActionContext
import analytics.AnalyticsEvents
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.lifecycle.T_2
import animation.AnimatedValue
import awaiting.ResponseAwaiter
import app.billing7.PurchaseModel
import boxes.ValueBox
import clipboard.ClipboardCopier
import codes.CodeViewModel
import codes.SubmitCodeBlock
import com.google.android.gms.internal.play_billing.u1_2
import config.Config
import config.ConfigHandler
import coroutines.Launcher
import dialogs.ChoiceDialog
import effects.DisposeAction
import eventlog.EventModel
import graphics.LayerScope
import home.HomeModel
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import media.MediaItem
import navigation.NavigationOptions
import navigation.Navigator
import paywall.PaywallModel
import paywall.PurchaseCompletion
import pending.PendingPurchaseStore
import permissions.PermissionLambdas
import reporting.Reporter
import responses.Response
import routes.Destination
import routing.RoutingLambdas
import runtime.ValueState
import screenlog.ScreenEvent
import screenlog.ScreenRecord
import screentracking.Loggers
import screentracking.ScreenStack
import screentracking.TrackingConfig
import sql.SqlDatabase
import storage.DatabaseHolder
import subscription.SubscriptionCompletion
import subscription.SubscriptionModel
import tasks.CallableTask
import units.PackedOffset
import viewer.ViewerModel
import viewerstate.Updated

// Each kind selects one bundled lambda body; target is the value it captured.
class LambdaAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {
    constructor(function: Function0<*>) : this(3, function)

    /**
     * Only the kinds that read p0 cast it; kinds such as 1, 7, 10, 16 and 22 ignore it.
     */
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                val projection = p0 as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, rendered as *; an OUT projection whose
                // type text is String renders as out String.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> type
                        KVariance.IN -> "in $type"
                        KVariance.OUT -> "out $type"
                    }
                }
            }
            1 -> {
                val window = target as Window
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE,
                )
                // After marking the window secure, this branch returns a DisposeAction built from
                // 5 and the same window.
                DisposeAction(5, window)
            }
            2 -> {
                val options = p0 as NavigationOptions
                options.singleTop = true
                // The box must hold a Destination, whose route becomes the popUpTo target, with
                // RoutingLambdas(19) passed alongside.
                options.popUpTo(((target as ValueBox).value as Destination).route(), RoutingLambdas(19))
                Unit
            }
            // Used by the Function0 constructor: p0 is ignored and the wrapped function's result
            // is returned.
            3 -> (target as Function0<*>).invoke()
            4 -> {
                val item = p0 as MediaItem
                val model = target as ViewerModel
                // Current is set before the state update, so the update is made with the new item
                // already in place.
                model.current = item
                model.state.update(null, Updated)
                Unit
            }
            5 -> {
                // Only an explicit false picks the negative action; true and null both run the
                // positive one, and a missing action is skipped.
                val isFalse = (p0 as Boolean?) == false
                val dialog = target as ChoiceDialog
                if (!isFalse) {
                    dialog.positiveAction?.invoke()
                } else {
                    dialog.negativeAction?.invoke()
                }
                Unit
            }
            6 -> {
                val key = p0 as String
                val string = (target as Bundle).getString(key)
                var encoded: String? = null
                // A missing key leaves encoded null; a present value is URI-encoded before it is
                // passed, with the key and "=", to u1_2.g, whose result is returned.
                if (string != null) {
                    encoded = Uri.encode(string)!!
                }
                u1_2.g(key, "=", encoded)
            }
            7 -> {
                // x in the high 32 bits, 0 in the low 32 bits
                val packed =
                    (((target as ValueState<*>).value as Number).toInt().toLong() shl 32) or (0L and 0xffffffffL)
                // Example: a value of 5 packs to 5 shl 32 = 21474836480, while a negative int
                // sign-extends, so -1 packs to 0xFFFFFFFF00000000.
                PackedOffset(packed)
            }
            8 -> {
                val eventModel = p0 as EventModel
                val copier = target as ClipboardCopier
                // The copied text comes from the event model under the fixed clip label "label",
                // and a message resource is shown once the clip is set.
                val data = ClipData.newPlainText("label", eventModel.copyText())
                copier.clipboard.setPrimaryClip(data)
                copier.messenger.show(2131952272)
                Unit
            }
            9 -> {
                val code = p0 as String?
                if (code != null) {
                    val viewModel = target as CodeViewModel
                    // A null code does nothing; otherwise the submit block is launched through
                    // Launcher, with T_2.j of the view model as the first argument.
                    Launcher.launch(T_2.j(viewModel), null, null, SubmitCodeBlock(viewModel, code, null), 3)
                }
                Unit
            }
            10 -> {
                (target as Navigator).navigateBack()
                Unit
            }
            11 -> {
                val scope = p0 as LayerScope
                // The animated value must be a Number, and its current value is passed to the
                // layer scope as a float.
                scope.applyValue(((target as AnimatedValue<*>).current() as Number).toFloat())
                Unit
            }
            12 -> {
                val context = p0 as Context
                // Builds a video view that fills the width and wraps its height, loads the target
                // URI into it and wraps it in a full-size RelativeLayout, which is returned.
                val view = VideoView(context)
                view.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.suspend()
                view.pause()
                view.setVideoURI(target as Uri)
                view.setOnPreparedListener(video.PreparedListener(view))
                val layout = RelativeLayout(context)
                layout.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layout.addView(view)
                // addView has already converted the plain params to RelativeLayout params, which
                // is why this cast succeeds; assigning them back applies the horizontal centering
                // rule.
                val params = view.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                view.layoutParams = params
                layout
            }
            13 -> {
                val purchaseModel = p0 as PurchaseModel
                val model = target as PaywallModel
                // Progress is cleared, and the token is stored with the first product id (null for
                // an empty list) before any reporting.
                model.progress.set(false)
                val purchaseToken = purchaseModel.purchaseToken
                val productId = purchaseModel.products.getOrNull(0)
                val tokenStore = model.tokenStore
                tokenStore.token = purchaseToken
                tokenStore.productId = productId
                val tracker = model.tracker
                // tracker pairs a Reporter in first with a PendingPurchaseStore in second.
                val pendingStore = tracker.second as PendingPurchaseStore
                val pending = pendingStore.pending
                if (pending != null) {
                    // Clearing pending first means each pending purchase is reported at most once.
                    pendingStore.pending = null
                    val map = LinkedHashMap<String, Any?>()
                    map["sku"] = pending.sku
                    map["purchase_token"] = purchaseModel.purchaseToken
                    map["order_id"] = purchaseModel.orderId
                    map["duration"] = pending.duration
                    map["trial"] = pending.trial
                    val fromWelcome = pending.fromWelcome
                    val reporter = tracker.first as Reporter
                    // Welcome purchases report only the welcome event and then payment_complete.
                    // Other purchases report the once-per-session event for both session
                    // locations, or else the enhance-limit event when enhanceLimit is set. They
                    // then report payment_complete_inner, with location added and, for max
                    // purchases, type, followed by payment_complete.
                    if (fromWelcome) {
                        map["location"] = "welcome"
                        reporter.report(AnalyticsEvents.event("payment_complete_welcome", map))
                    } else {
                        val location = pending.location
                        if (location != "one_per_session" && location != "max_one_per_session") {
                            if (pending.enhanceLimit) {
                                reporter.report(AnalyticsEvents.event("payment_complete_enhance_limit", map))
                            }
                        } else {
                            reporter.report(AnalyticsEvents.event("payment_complete_once_per_session", map))
                        }
                        map["location"] = location
                        if (pending.isMax) {
                            map["type"] = "max"
                        }
                        reporter.report(AnalyticsEvents.event("payment_complete_inner", map))
                    }
                    reporter.report(AnalyticsEvents.event("payment_complete", map))
                }
                // The completion coroutine is launched whether or not a pending purchase was
                // found.
                Launcher.launch(model.scope, null, null, PurchaseCompletion(model, purchaseModel, null), 3)
                Unit
            }
            // Renders a collection element, printing a placeholder instead of the collection
            // itself so that a collection containing itself does not recurse.
            14 -> if (p0 === target) "(this Collection)" else p0.toString()
            15 -> {
                val entry = p0 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value each get the same self-reference placeholder, joined as key=value.
                val keyed = builder.append(if (key === target) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyed.append(if (value !== target) value.toString() else "(this Map)").toString()
            }
            16 -> {
                (target as HomeModel).shownState.update(null, true)
                Unit
            }
            17 -> {
                val response = p0 as Response?
                val awaiter = target as ResponseAwaiter
                // Only a call that finds no stored response records one and resumes the
                // continuation; once a non-null response is stored, later calls change nothing.
                if (awaiter.response == null) {
                    awaiter.response = response
                    awaiter.continuation.resume(Result.success(Unit))
                }
                Unit
            }
            18 -> {
                val purchaseModel = p0 as PurchaseModel
                // Stores the token and product id the same way as kind 13, but without clearing
                // progress or reporting analytics.
                val model = target as SubscriptionModel
                val purchaseToken = purchaseModel.purchaseToken
                val productId = purchaseModel.products.getOrNull(0)
                val tokenStore = model.tokenStore
                tokenStore.token = purchaseToken
                tokenStore.productId = productId
                Launcher.launch(model.scope, null, null, SubscriptionCompletion(model, purchaseModel, null), 3)
                Unit
            }
            19 -> {
                val event = p0 as ScreenEvent?
                val actionContext = target as ActionContext
                if (event != null) {
                    Loggers.named("compose")
                }
                val record = actionContext.record as ScreenRecord
                val type = record.type
                // Type 10, or disabled tracking, marks the record handled at once; otherwise a
                // null event leaves the record untouched.
                if (type != 10 && TrackingConfig.enabled) {
                    if (event != null) {
                        record.event = event
                        val details = event.details
                        // Types 0, 1 and 6 take handled from allowsDefault. Types 2 to 5 set
                        // handled only when their matching allow flag is true, type 11 always sets
                        // it, and otherwise handled keeps its earlier value. Any other type only
                        // gets the event stored.
                        if (type != 0 && type != 1 && type != 6) {
                            if (type == 4 || type == 5 || type == 2 || type == 3 || type == 11) {
                                record.event = event
                                if (type == 2 && details.allowsTypeTwo) {
                                    record.handled = true
                                } else if (type == 3 && details.allowsTypeThree) {
                                    record.handled = true
                                } else if (type == 4 && details.allowsTypeFour) {
                                    record.handled = true
                                } else if (type == 5 && details.allowsTypeFive) {
                                    record.handled = true
                                } else if (type == 11) {
                                    record.handled = true
                                }
                            }
                        } else {
                            record.handled = details.allowsDefault()
                        }
                        val currentType = record.type
                        // This needs more than one screen on the stack, and only a type-11 earlier
                        // record is changed; its event is cleared as well.
                        if (currentType == 4 || currentType == 5 || currentType == 2 || currentType == 3) {
                            val stack = actionContext.stack as ScreenStack
                            val screens = stack.screens
                            if (screens != null && screens.size > 1) {
                                // the record before the current one inherits its handled state
                                val previous = u1_2.c(2, stack.screens) as ScreenRecord
                                if (previous.type == 11) {
                                    previous.event = null
                                    previous.handled = record.handled
                                }
                            }
                        }
                        record.toString()
                        try {
                            Loggers.named("screenAction")
                            val actionType = record.type
                            when (actionType) {
                                0, 1, 2, 3, 4, 5, 6, 10, 11, 12 -> {}
                                else -> actionType.toString()
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    record.handled = true
                }
                // This branch always returns null rather than Unit.
                null
            }
            20 -> {
                val options = p0 as NavigationOptions
                // Pops back to the fixed PermissionsRationaleGraph route, with
                // PermissionLambdas(6) passed alongside.
                options.popUpTo("PermissionsRationaleGraph", PermissionLambdas(6))
                Unit
            }
            21 -> {
                val value = p0 as String
                (target as ArrayList<Any?>).add(value)
                Unit
            }
            // Runs the task and returns whatever call produces.
            22 -> (target as CallableTask).call()
            23 -> {
                (target as DatabaseHolder).database = p0 as SqlDatabase
                Unit
            }
            else -> (target as ConfigHandler).handle(p0 as Config)
        }
}
