/*
 * Routes one callback argument to one of four behaviours chosen by variant, reading its
 * collaborators from six untyped slots whose meaning depends on that variant. Variant 0 turns a
 * settings entry into navigation, an external activity, a consent or ad tool, or a dialog flag.
 * Variant 1 advances or finishes onboarding and records answers. Variant 2 gates a transformation
 * on premium status or a free-use count, and any other variant places measured children. The two
 * secondary constructors fill the slots in the order invoke casts them, so constructor order and
 * the casts in invoke must change together.
 */
package app.recharge.ui

import actions.FallbackAction
import ads.AdInspectorListener
import analytics.AnalyticsHandler
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.w0_2
import app.settings.SettingsEntryAction
import app.settings.SettingsViewModel
import appnav.AppNavigationHolder
import appnav.SettingsTask
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentFormCallback
import coroutines.TaskScope
import coroutines.launchTask
import deviceactions.findActivity
import deviceactions.openStoreListing
import editor.EditorViewModel
import errors.UnhandledCaseException
import events.event
import events.eventWith
import freeedit.FreeEditHost
import freetransform.FreeTransformationTask
import intents.ScreenIntent
import kotlin.jvm.internal.c0_2
import nav.AppNavigator
import navext.navigate
import navhost.RouteController
import onboarding.OnboardingViewModel
import onboardingintents.AnswerSelected
import onboardingintents.ContinueClicked
import onboardingintents.OnboardingIntent
import pager.PageState
import pager.RememberedPageState
import pagertasks.ScrollToPageTask
import paywall.PaywallRoutes
import paywall.buildPaywallRoute
import questions.OnboardingQuestion
import rowcolumn.PlacementRef
import rowcolumn.placeChild
import runtime.MutableStateValue
import runtime.StateValue
import screens.ScreenRoutes
import tap.photo.boost.restoration.R
import tracking.track
import transform.TransformationTask

/**
 * Single-argument callback used in several screens; [variant] selects the behaviour:
 * 0 handles settings entries, 1 handles onboarding intents, 2 starts a transformation,
 * and any other value places measured children.
 */
class SettingsActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val variant: Int,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments into the slots read by variant 1: analytics to first, the pager state
     * to second, onFinish to third, the scope to fourth, the screen variant to fifth and the view
     * model to sixth.
     */
    constructor(
        pagerState: RememberedPageState,
        onFinish: Function0<*>,
        scope: TaskScope,
        onboardingViewModel: OnboardingViewModel,
        analytics: AnalyticsHandler,
        screenVariant: MutableStateValue,
    ) : this(analytics, pagerState, onFinish, scope, screenVariant, onboardingViewModel, 1)

    /**
     * Every branch returns Unit; a slot holding another type than its branch expects fails with a
     * ClassCastException at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        var index = 0
        when (variant) {
            0 -> {
                val analytics = first as AnalyticsHandler
                val viewModel = second as SettingsViewModel
                val links = viewModel.links
                val context = third as Context
                val navigator = (fourth as AppNavigationHolder).navigator as AppNavigator
                val isPremium = fifth as StateValue
                val showDialog = sixth as MutableStateValue
                // Dispatch is on the enum ordinal, so reordering SettingsEntryAction constants
                // changes which branch each entry runs; an ordinal above 12 throws
                // UnhandledCaseException.
                val action = arg as SettingsEntryAction
                when (action.ordinal) {
                    // Premium users reach subscription management and others the paywall; the
                    // premium flag is read from its state at click time.
                    0 -> if (isPremium.value as Boolean) {
                        track(analytics, event("manage_subscription"))
                        // Web subscriptions open an external dashboard through a chooser, and
                        // runCatching discards any failure to start it, so an unhandled intent
                        // simply does nothing.
                        if (viewModel.hasWebSubscription) {
                            val uri = Uri.parse("https://dashboard.zotlo.com/user/login")
                            runCatching {
                                context.startActivity(
                                    Intent.createChooser(
                                        Intent("android.intent.action.VIEW", uri),
                                        context.getString(R.string.open_with),
                                    ),
                                )
                            }
                        } else {
                            // Unlike the chooser branches, this starts the store subscriptions
                            // page directly and runs FallbackAction(1) only on
                            // ActivityNotFoundException; other exceptions propagate.
                            val onCantHandleAction = FallbackAction(1)
                            val intent = Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/account/subscriptions"),
                            )
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No app can open the subscriptions page.
                                onCantHandleAction.invoke()
                            }
                        }
                    } else {
                        // The paywall route is built with "settings" as its source, and navigation
                        // happens before upgrade_now is tracked.
                        navigate(
                            navigator.controller as RouteController,
                            buildPaywallRoute(navigator.paywallRoutes as PaywallRoutes, "settings", null, false, null, 14),
                        )
                        track(analytics, event("upgrade_now"))
                    }
                    1 -> navigate(navigator.controller as RouteController, (navigator.screenRoutes as ScreenRoutes).route())
                    2 -> {
                        // The privacy and terms addresses come from the view model's links at
                        // click time; launch failures are swallowed by runCatching, as in the
                        // other chooser branches.
                        val uri = Uri.parse(links.privacyPolicyUrl())
                        runCatching {
                            context.startActivity(
                                Intent.createChooser(
                                    Intent("android.intent.action.VIEW", uri),
                                    context.getString(R.string.open_with),
                                ),
                            )
                        }
                    }
                    3 -> {
                        val uri = Uri.parse(links.termsOfUseUrl())
                        runCatching {
                            context.startActivity(
                                Intent.createChooser(
                                    Intent("android.intent.action.VIEW", uri),
                                    context.getString(R.string.open_with),
                                ),
                            )
                        }
                    }
                    4 -> {
                        // Uses a fixed address and the settings_web_link string as chooser title
                        // instead of open_with.
                        val uri = Uri.parse("https://photo-app.example/")
                        runCatching {
                            context.startActivity(
                                Intent.createChooser(
                                    Intent("android.intent.action.VIEW", uri),
                                    context.getString(R.string.settings_web_link),
                                ),
                            )
                        }
                    }
                    5 -> {
                        // The recipient comes from remote config under support_email; the body is
                        // filled with the OS release, the device maker, brand and model, and the
                        // app version name and code.
                        val supportEmail = viewModel.remoteConfigRepository.remoteConfig.getString("support_email")
                        val subject = context.getString(R.string.contact_us_mail_subject)
                        val body = viewModel.appContext.getString(
                            R.string.contact_us_mail_body,
                            Build.VERSION.RELEASE,
                            "${Build.MANUFACTURER}(${Build.BRAND}) ${Build.MODEL}",
                            "${viewModel.versionName} (${viewModel.versionCode})",
                        )
                        // Recipient and query are built separately and joined as strings: the
                        // opaque builder yields mailto:<recipient> and the second builder, holding
                        // only parameters, yields ?subject=...&body=..., both values
                        // percent-encoded by appendQueryParameter, so the parsed URI is
                        // mailto:<recipient>?subject=...&body=....
                        val builder = Uri.Builder()
                        builder.scheme("mailto")
                        builder.opaquePart(supportEmail)
                        val queryBuilder = Uri.Builder()
                        queryBuilder.appendQueryParameter("subject", subject)
                        queryBuilder.appendQueryParameter("body", body)
                        val uri = Uri.parse("$builder$queryBuilder")
                        // SENDTO with a mailto URI limits the chooser to apps that handle that
                        // scheme.
                        val intent = Intent("android.intent.action.SENDTO", uri)
                        runCatching {
                            context.startActivity(
                                Intent.createChooser(
                                    intent,
                                    context.getString(R.string.contact_us_mail_chooser_title),
                                ),
                            )
                        }
                    }
                    6 -> openStoreListing(context)
                    7 -> {
                        // The privacy options form needs an activity, so one is found from the
                        // context; ConsentFormCallback gets the view model's consent manager to
                        // receive the form's result.
                        val activity = findActivity(context)
                        val consentManager = viewModel.consentManager
                        val listener = ConsentFormCallback(consentManager, 0)
                        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
                    }
                    // Starts SettingsTask(9, viewModel, null) through launchTask with the view
                    // model's ioDispatcher; the handler returns without waiting for it.
                    8 -> launchTask(w0_2.h(viewModel), viewModel.ioDispatcher, null, SettingsTask(9, viewModel, null), 2)
                    // Only raises the flag; whatever observes showDialog is what shows the dialog.
                    9 -> showDialog.value = true
                    // Entries 10 and 12 navigate to fixed destination names, and 11 opens the ad
                    // inspector with AdInspectorListener(11).
                    10 -> navigate(navigator.controller as RouteController, "QAAnalyticsEventsDestination")
                    11 -> MobileAds.openAdInspector(context, AdInspectorListener(11))
                    12 -> navigate(navigator.controller as RouteController, "DevOptionsScreenDestination")
                    else -> throw UnhandledCaseException(0)
                }
                return Unit
            }
            // Any ScreenIntent that is not an OnboardingIntent is ignored and yields Unit; an
            // OnboardingIntent other than ContinueClicked or AnswerSelected throws
            // UnhandledCaseException.
            1 -> {
                val pagerState = second as PageState
                val onFinish = third as Function0<*>
                val scope = fourth as TaskScope
                val onboardingViewModel = sixth as OnboardingViewModel
                val analytics = first as AnalyticsHandler
                val screenVariant = fifth as StateValue
                val intent = arg as ScreenIntent
                val result: Unit
                if (intent !is OnboardingIntent) {
                    result = Unit
                } else {
                    if (intent is ContinueClicked) {
                        // Continuing from the last page calls onFinish, otherwise a
                        // ScrollToPageTask is launched on the scope; with 4 pages, page 3 finishes
                        // and pages 0 to 2 scroll.
                        if (intent.page == pagerState.pageCount() - 1) {
                            onFinish.invoke()
                        } else {
                            launchTask(scope, null, null, ScrollToPageTask(pagerState, intent, null, 12), 3)
                        }
                    } else {
                        if (intent !is AnswerSelected) {
                            throw UnhandledCaseException(0)
                        }
                        val question = intent.question
                        val value = intent.value
                        // Ordinal 0 stores the answer through selectGender and 1 through
                        // selectAge; other questions store nothing here but are still tracked
                        // below.
                        when (question.ordinal) {
                            0 -> onboardingViewModel.selectGender(value)
                            1 -> onboardingViewModel.selectAge(value)
                        }
                        val eventName = intent.eventName
                        // screen_variant is added only when the flow name is main_flow and the
                        // question is GENDER, AGE or PURPOSE; every other answer is tracked with
                        // just its value.
                        track(
                            analytics,
                            if ((onboardingViewModel.flowName.value as String?) == "main_flow" &&
                                listOf(
                                    OnboardingQuestion.GENDER,
                                    OnboardingQuestion.AGE,
                                    OnboardingQuestion.PURPOSE,
                                ).contains(question)
                            ) {
                                eventWith(
                                    eventName,
                                    "value" to value,
                                    "screen_variant" to (screenVariant.value as String?),
                                )
                            } else {
                                eventWith(eventName, "value" to value)
                            },
                        )
                    }
                    result = Unit
                }
                return result
            }
            2 -> {
                // The premium map is checked first, so an id present in both maps follows the
                // premium rules, and an id in neither map does nothing.
                val editorViewModel = first as EditorViewModel
                val premiumLauncher = editorViewModel.premiumLauncher
                val host = second as FreeEditHost
                val premiumTransformations = fifth as StateValue
                val paywallVisible = sixth as MutableStateValue
                val freeTransformations = third as StateValue
                val limitReached = fourth as MutableStateValue
                val transformationId = arg as String
                if ((premiumTransformations.value as Map<*, *>).containsKey(transformationId)) {
                    // Premium users run the transformation on the premium launcher's scope; others
                    // only get the paywall flag set.
                    if (premiumLauncher.isPremium()) {
                        launchTask(
                            premiumLauncher.scope,
                            null,
                            null,
                            TransformationTask(premiumLauncher, transformationId, null, 2),
                            3,
                        )
                    } else {
                        EditorViewModel.updateFlag(paywallVisible, true)
                    }
                } else if ((freeTransformations.value as Map<*, *>).containsKey(transformationId)) {
                    // The free transformation launches only while usageCounter.count() is below 1;
                    // at a count of 1 or more the limit flag is set instead.
                    if (editorViewModel.usageCounter.count() < 1) {
                        val freeLauncher = host.launcher
                        launchTask(
                            freeLauncher.scope,
                            null,
                            null,
                            FreeTransformationTask(freeLauncher, transformationId, null, 1),
                            3,
                        )
                    } else {
                        limitReached.value = true
                    }
                }
                return Unit
            }
            else -> {
                // Placement branch: receives the placement scope and places each placeable with
                // the measurable at the same index, the measure scope's layout direction, the a
                // values of both offset holders and the alignment reference's value.
                @Suppress("UNCHECKED_CAST")
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope: IntrinsicMeasureScope = third as MeasureScope
                val firstOffset = fourth as c0_2
                val secondOffset = fifth as c0_2
                val alignmentRef = sixth as PlacementRef
                val placementScope = arg as Placeable.PlacementScope
                val count = placeables.size
                var measurableIndex = 0
                // index starts at 0 at the top of invoke and advances with measurableIndex, so
                // measurables needs at least as many entries as placeables, and each placeable
                // slot must be filled because it is cast to non-null Placeable.
                while (index < count) {
                    val placeable = placeables[index] as Placeable
                    placeChild(
                        placementScope,
                        placeable,
                        measurables[measurableIndex] as Measurable,
                        measureScope.layoutDirection,
                        firstOffset.a,
                        secondOffset.a,
                        alignmentRef.value,
                    )
                    index++
                    measurableIndex++
                }
                return Unit
            }
        }
    }

    /**
     * Maps its arguments into the slots read by variant 2: free transformations to third, the
     * limit flag to fourth, premium transformations to fifth and the paywall flag to sixth.
     */
    constructor(
        editorViewModel: EditorViewModel,
        host: FreeEditHost,
        premiumTransformations: StateValue,
        paywallVisible: MutableStateValue,
        freeTransformations: StateValue,
        limitReached: MutableStateValue,
    ) : this(editorViewModel, host, freeTransformations, limitReached, premiumTransformations, paywallVisible, 2)
}
