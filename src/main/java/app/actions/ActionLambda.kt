/*
 * One function object whose mode picks among three jobs: filling a lazy row of photo items,
 * reacting to a tapped settings entry, and checking the daily free-enhance limit before starting
 * an enhance. The five untyped constructor slots are cast to different types in each mode, and so
 * is the invoke argument. The caller must therefore pass them in exactly the order that mode reads
 * them. Settings entries mostly end in an external Intent, an in-app route, or a call into the ads
 * or consent libraries.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import app.R
import app.analytics.AnalyticsTracker
import app.analytics.Events
import app.analytics.TrackerExtensions
import app.common.AppUtils
import app.remoteconfig2.RemoteConfigHolder
import app.consent.ConsentFormListener
import cropimage.ListItem
import app.editor.EnhanceStartAction
import app.ads3.EnhanceViewModel
import app.navargs.EditToolRequest
import app.navigation.BaseNavigationController
import app.navigation.RouteNavigation
import app.navigation.RouteNavigator
import app.paywall.PaywallRoutes
import app.render.DeferredAction
import app.screens.AdInspectorListener
import app.screens.ScreenActions
import app.screens.ScreenNavigation
import app.settings.SettingsItem
import settings2.SettingsViewModel
import app.text.StringHelpers
import app.ui.compose.ComposableBlock
import app.ui.lazy.LazyItemsScope
import app.ui.lazy.LazyRowState
import app.ui.misc.ValueHolder
import app.vpn.VpnRoutes
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/**
 * The slots change meaning per mode. For example, first is a ValueHolder of the item list in mode
 * 0, an AnalyticsTracker in mode 1 and ScreenActions in the last mode. A mismatch fails with
 * ClassCastException at invoke time, not at construction.
 */
internal class ActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = value as LazyItemsScope
                val items = (first as ValueHolder).value as List<*>
                // ContextReducer mode 0 returns the ListItem itself for an index, and that reducer
                // is handed to ItemKeyLambda.
                val keyOf = ContextReducer(0)
                val size = items.size
                val key = ItemKeyLambda(0, keyOf, items)
                val contentType = ItemContentTypeLambda(0, items)
                val coroutineScope = fourth as CoroutineScope
                val onItemSelected = fifth as Function1<*, *>
                val selectedItem = second as ListItem
                val listState = third as LazyRowState
                val itemContent = PhotoItemContent(items, selectedItem, listState, coroutineScope, onItemSelected)
                // Registers one entry per list element, all drawn by the single PhotoItemContent
                // wrapped in ComposableBlock. That content holds the list, the current selection,
                // the row state, the scope and the selection callback.
                scope.items(size, key, contentType, ComposableBlock(-1091073711, itemContent, true))
            }
            1 -> {
                val tracker = first as AnalyticsTracker
                val settings = second as SettingsViewModel
                val context = third as Context
                val actions = fourth as ScreenActions
                @Suppress("UNCHECKED_CAST")
                val isSubscribed = fifth as MutableState<Boolean>
                val settingsSectionEntryAction = value as SettingsItem
                when (settingsSectionEntryAction) {
                    SettingsItem.MANAGE_SUBSCRIPTION -> run {
                        // Subscribers are sent to where their plan is managed. Everyone else gets
                        // the paywall route tagged settings, and upgrade_now is tracked after that
                        // navigation call.
                        if (isSubscribed.value) {
                            TrackerExtensions.track(tracker, Events.named("manage_subscription"))
                            // Web subscriptions open a web account page through a chooser, and any
                            // failure to start it is swallowed. return@run leaves only this run
                            // block, so the store path below is skipped.
                            if (settings.isWebSubscription) {
                                val uri: Uri = Uri.parse("https://dashboard.zotlo.com/user/login")
                                try {
                                    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), context.getString(2131952122)))
                                } catch (_: Throwable) {
                                }
                                return@run
                            }
                            // Only an ActivityNotFoundException reaches this callback; other
                            // exceptions from startActivity propagate to the caller.
                            val onCantHandleAction = ActionCallback(18)
                            val uri: Uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            try {
                                context.startActivity(intent)
                            } catch (_: ActivityNotFoundException) {
                                onCantHandleAction.invoke()
                            }
                            return@run
                        }
                        val navigation = actions.navigation as ScreenNavigation
                        val route = (navigation.paywallRoutes as PaywallRoutes).route("settings")
                        RouteNavigation.navigate(navigation.navigator as RouteNavigator, route)
                        TrackerExtensions.track(tracker, Events.named("upgrade_now"))
                    }
                    SettingsItem.VPN -> run {
                        val navigation = actions.navigation as ScreenNavigation
                        val route = (navigation.vpnRoutes as VpnRoutes).route()
                        RouteNavigation.navigate(navigation.navigator as RouteNavigator, route)
                    }
                    SettingsItem.TERMS_OF_SERVICE -> run {
                        // The base_domain value is read from remote config on each tap, so the
                        // link follows whatever the holder returns at that moment.
                        val baseDomain = (settings.links.configHolder as RemoteConfigHolder).config.getString("base_domain")
                        val uri: Uri = Uri.parse("https://" + baseDomain + "/terms-of-service-general")
                        try {
                            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), context.getString(2131952122)))
                        } catch (_: Throwable) {
                        }
                    }
                    SettingsItem.PRIVACY_POLICY -> run {
                        val uri: Uri = Uri.parse(settings.links.policyUrl())
                        try {
                            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), context.getString(2131952122)))
                        } catch (_: Throwable) {
                        }
                    }
                    SettingsItem.ABOUT -> run {
                        val uri: Uri = Uri.parse("https://photo-app.example/")
                        try {
                            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), context.getString(R.string.setting_btn_about)))
                        } catch (_: Throwable) {
                        }
                    }
                    SettingsItem.CONTACT_SUPPORT -> run {
                        val supportEmail = settings.remoteConfig.config.getString("support_email")
                        val subject = context.getString(2131951764)
                        // The template is filled with the OS release, a device string shaped as
                        // manufacturer(brand) model, and the version name plus " (" joined by
                        // StringHelpers with the version code and ")".
                        val body = AppUtils.applicationOf(settings).getString(
                            2131951762,
                            Build.VERSION.RELEASE,
                            Build.MANUFACTURER + "(" + Build.BRAND + ") " + Build.MODEL,
                            StringHelpers.appendWithSuffix(
                                StringBuilder().append(settings.appVersionName).append(" ("),
                                settings.appVersionCode,
                                ")",
                            ),
                        )
                        val builder = Uri.Builder()
                        builder.scheme("mailto")
                        // The support address from remote config becomes the opaque part, giving a
                        // mailto URI that carries no path.
                        builder.opaquePart(supportEmail)
                        val queryBuilder = Uri.Builder()
                        // appendQueryParameter percent-encodes both values, so spaces and line
                        // breaks in the subject or body stay intact inside the URI.
                        queryBuilder.appendQueryParameter("subject", subject)
                        queryBuilder.appendQueryParameter("body", body)
                        // The query builder renders as "?subject=...&body=..." after the mailto address
                        val uri: Uri = Uri.parse("" + builder + queryBuilder)
                        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                        // mail addresses.
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        try {
                            context.startActivity(Intent.createChooser(intent, context.getString(2131951763)))
                        } catch (_: Throwable) {
                        }
                    }
                    SettingsItem.RATE_APP -> AppUtils.openStoreListing(context)
                    SettingsItem.PRIVACY_OPTIONS -> run {
                        val activity = AppUtils.findActivity(context)
                        val consentManager = settings.consentManager
                        // The privacy options form needs the Activity found from this Context. The
                        // listener receives the form's dismissal and holds the consent manager.
                        UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentFormListener(consentManager, 0))
                    }
                    SettingsItem.QA_ANALYTICS_EVENTS -> RouteNavigation.navigate(
                        (actions.navigation as ScreenNavigation).navigator as RouteNavigator,
                        "QAAnalyticsEventsDestination",
                    )
                    // The listener is called when the ad inspector closes or fails to open.
                    SettingsItem.AD_INSPECTOR -> MobileAds.openAdInspector(context, AdInspectorListener(0))
                    SettingsItem.DEV_OPTIONS -> RouteNavigation.navigate(
                        (actions.navigation as ScreenNavigation).navigator as RouteNavigator,
                        "DevOptionsScreenDestination",
                    )
                }
            }
            else -> {
                // Here the Boolean value is forwarded to EnhanceStartAction. The slots hold
                // actions, nav controller, view model, context and request in that order.
                val isSharedUpdate = value as Boolean
                val viewModel = third as EnhanceViewModel
                val request = fifth as EditToolRequest
                val context = fourth as Context
                val actions = first as ScreenActions
                // Both outcomes are built up front, but only one is invoked per call: this one
                // when enhancing may go ahead, and DeferredAction below when today's allowance is
                // used up.
                val onEnhanceAvailable = EnhanceStartAction(1, viewModel, context, actions, request, isSharedUpdate)
                val navController = second as BaseNavigationController
                val onLimitReached = DeferredAction(22, actions, navController)
                // Premium users skip the limit check entirely.
                if (!viewModel.subscription.isPremium()) {
                    val limitPrefs = viewModel.freeLimitPrefs
                    val usedTimeMs = limitPrefs.prefs.getLong("FREE_ENHANCE_USED_TIME_MS_KEY", 0L)
                    // A stored time of 0 means no free enhance has been recorded, so the user
                    // proceeds.
                    val lastUsedTime: Long? = if (usedTimeMs == 0L) null else usedTimeMs
                    if (lastUsedTime != null) {
                        val lastUsed = Calendar.getInstance()
                        lastUsed.timeInMillis = lastUsedTime
                        val now = Calendar.getInstance()
                        // Use on an earlier calendar day no longer counts; only same-day use is
                        // compared with the limit, and the stored count is not changed here.
                        if (AppUtils.isSameDay(lastUsed, now)) {
                            val usedCount = limitPrefs.prefs.getInt("FREE_ENHANCE_USED_COUNT_KEY", 0)
                            val limit = viewModel.enhanceLimit.value
                            // 0 and -1 mean no configured limit; 50 is used then
                            if (usedCount >= (if (limit != 0L && limit != -1L) limit.toInt() else 50)) {
                                // Example: a limit of 3 with 3 uses today logs
                                // enhance_limit_reached with allowed 3 and runs the limit action,
                                // while 2 uses start the enhance. The Long limit is cut to Int for
                                // both the check and the logged value.
                                val event = Events.withParams(
                                    "enhance_limit_reached",
                                    mapOf("allowed" to (if (limit != 0L && limit != -1L) limit.toInt() else 50)),
                                )
                                viewModel.analytics.log(event)
                                onLimitReached.invoke()
                            } else {
                                onEnhanceAvailable.invoke()
                            }
                        } else {
                            onEnhanceAvailable.invoke()
                        }
                    } else {
                        onEnhanceAvailable.invoke()
                    }
                } else {
                    onEnhanceAvailable.invoke()
                }
            }
        }
        return Unit
    }
}
