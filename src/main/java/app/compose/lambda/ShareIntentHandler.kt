/*
 * Routes UI intents for two screens through one single-argument lambda, with kind fixed by the
 * chosen constructor. Kind 0 handles avatar-screen intents: navigate up, pick a primary or
 * secondary image, or hand a generation start to a limit check. Kind 1 handles share-screen
 * intents. It first logs share and save analytics, then closes, saves, opens enhancement or a
 * premium dialog by subscription tier, or builds an image share intent. The six untyped fields
 * hold different objects per kind, and each branch casts them back.
 */
package app.compose.lambda

import activity.ResultLauncher
import analytics.AnalyticsTracker
import analyticsutil.AnalyticsLogging
import android.content.Context
import android.content.Intent
import avatars.AvatarsViewModel
import com.google.android.gms.internal.ads.Sh_2
import dialogs.PremiumDialogAction
import events.AnalyticsEvents
import generation.StartGenerationAction
import images.SavedImage
import messages.Toaster
import mvi.UiIntent
import navhost.NavController
import navutil.Navigation
import premium.PremiumStatus
import routes.RouteBuilder
import routing.RouteNavigator
import runtime.MutableValue
import shareintents.CloseIntent
import shareintents.EnhanceIntent
import shareintents.FacebookShareIntent
import shareintents.InstagramShareIntent
import shareintents.SaveIntent
import shareintents.ShareScreenIntent
import shareintents.SystemShareIntent
import shareintents.TargetedShareIntent
import shareintents.WhatsAppShareIntent
import sharing.ShareBuilder
import subscription.SubscriptionTier

class ShareIntentHandler : (Any?) -> Any? {

    /**
     * Set to 0 by the avatars constructor and 1 by the share constructor; any other value would
     * run the share branch, but neither constructor sets one.
     */
    private val kind: Int

    private val context: Context
    private val resultLauncher: ResultLauncher
    /**
     * For kind 0, navigator, viewModel, settings, launcher, imageSource and owner hold the
     * NavController, AvatarsViewModel, ScreenActions and the owner, onboarding and premium states.
     * For kind 1 they hold the tracker, close action, save action, ScreenActions, saved image and
     * toaster.
     */
    private val navigator: Any?
    private val viewModel: Any?
    private val settings: Any?
    private val launcher: Any?
    private val imageSource: Any?
    private val owner: Any?

    // Avatars screen intents
    constructor(
        navigator: NavController,
        primaryAction: AvatarsViewModel,
        screen: ScreenActions,
        context: Context,
        resultLauncher: ResultLauncher,
        owner: MutableValue<*>,
        onboarding: MutableValue<*>,
        premium: MutableValue<*>) {

        // The casts in the kind 0 branch rely on this mapping: owner goes to launcher, onboarding
        // to imageSource and premium to owner.
        kind = 0
        this.navigator = navigator
        this.viewModel = primaryAction
        this.settings = screen
        this.context = context
        this.resultLauncher = resultLauncher
        this.launcher = owner
        this.imageSource = onboarding
        this.owner = premium
    }

    // Share screen intents
    constructor(
        owner: AnalyticsTracker,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        context: Context,
        screen: ScreenActions,
        resultLauncher: ResultLauncher,
        onboarding: SavedImage,
        toaster: Toaster) {

        // The casts in the kind 1 branch rely on this mapping: the tracker goes to navigator,
        // screen to launcher, onboarding to imageSource and toaster to owner.
        kind = 1
        this.navigator = owner
        this.viewModel = primaryAction
        this.settings = secondaryAction
        this.context = context
        this.launcher = screen
        this.resultLauncher = resultLauncher
        this.imageSource = onboarding
        this.owner = toaster
    }

    override fun invoke(it: Any?): Any? {
        when(kind) {

            0 -> {
                val intent = it as UiIntent
                // Intents of any other UiIntent type are ignored.
                if (intent !is AvatarsIntent) {
                    return Unit
                }
                when(intent) {
                    NavigateUpIntent -> (navigator as NavController).navigateUp()
                    // The primary and secondary picks differ only in the final boolean, which is
                    // true for the primary pick.
                    PrimaryPickIntent -> ScreenActions.pickImage(
                        viewModel as AvatarsViewModel,
                        settings as ScreenActions,
                        context,
                        resultLauncher,
                        launcher as MutableValue<*>,
                        true)
                    SecondaryPickIntent -> ScreenActions.pickImage(
                        viewModel as AvatarsViewModel,
                        settings as ScreenActions,
                        context,
                        resultLauncher,
                        launcher as MutableValue<*>,
                        false)
                    ContinueIntent -> {
                        val avatarsViewModel = viewModel as AvatarsViewModel
                        // This action is only handed over as the first of four callbacks to
                        // checkLimit; the other three are the navigator's limit-dialog references.
                        val onAvailable = StartGenerationAction(
                            settings as ScreenActions,
                            avatarsViewModel,
                            imageSource as MutableValue<*>,
                            owner as MutableValue<*>,
                            1)
                        val appNavigator = avatarsViewModel.navigator
                        avatarsViewModel.limitChecker.checkLimit(
                            onAvailable,
                            appNavigator::navigateToTalneRixFreeLimitDialog,
                            appNavigator::navigateToTalneRixLitePremiumLimitDialog,
                            appNavigator::navigateToTalneRixSuperPremiumLimitDialog)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            else -> {
                val intent = it as UiIntent
                // Analytics are logged before any action runs, so a SaveIntent is logged as
                // save_done and then saved. A TargetedShareIntent adds its target as the share
                // event's parameter.
                when(intent) {
                    is TargetedShareIntent -> AnalyticsLogging.log(
                        navigator as AnalyticsTracker,
                        AnalyticsEvents.withParams("share", mapOf(
                            "target" to intent.target())))
                    is SaveIntent -> AnalyticsLogging.log(
                        navigator as AnalyticsTracker,
                        AnalyticsEvents.named("save_done"))
                    else -> Unit
                }

                // An intent that is not a ShareScreenIntent fails this cast with
                // ClassCastException, even after being logged above.
                when(intent as ShareScreenIntent) {
                    CloseIntent -> (viewModel as Function0<*>).invoke()
                    SaveIntent -> (settings as Function0<*>).invoke()
                    EnhanceIntent -> {
                        val screen = launcher as ScreenActions
                        val toaster = owner as Toaster
                        // Only tier NONE goes to c_2.f0 with a premium dialog action; every other
                        // tier builds the enhance route and navigates to it.
                        when(PremiumStatus.tierOf(context)) {
                            SubscriptionTier.NONE -> {
                                com.bumptech.glide.c_2.f0(resultLauncher, PremiumDialogAction(toaster, 4))
                            }

                            else -> {
                                // The screen's delegate must be an Sh_2 here, and its o and i are
                                // cast to RouteBuilder and RouteNavigator.
                                val delegate = screen.delegate as Sh_2
                                val route = RouteBuilder.build(
                                    delegate.o as RouteBuilder, 0, "enhance", "share", null, 19)
                                Navigation.navigate(delegate.i as RouteNavigator, route)
                            }
                        }
                    }
                    is FacebookShareIntent -> {
                        val toaster = owner as Toaster
                        // resolveUri runs outside the try, so a failure there skips the toast
                        // fallback.
                        val uri = (imageSource as SavedImage).resolveUri()
                        try {
                            val builder = ShareBuilder(context)
                            (builder.shareIntent as Intent).setType("image/*")
                            builder.addStream(uri)
                            builder.buildIntent().setPackage("com.facebook.katana")
                            builder.startChooser()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            toaster.show(2131952296)
                        }
                    }
                    is InstagramShareIntent -> {
                        val toaster = owner as Toaster
                        // Same sequence as the branch above, with a different package and toast
                        // message.
                        val uri = (imageSource as SavedImage).resolveUri()
                        try {
                            val builder = ShareBuilder(context)
                            (builder.shareIntent as Intent).setType("image/*")
                            builder.addStream(uri)
                            builder.buildIntent().setPackage("com.instagram.android")
                            builder.startChooser()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            toaster.show(2131952298)
                        }
                    }
                    is WhatsAppShareIntent -> {
                        val toaster = owner as Toaster
                        // Same sequence again, with its own package and toast message.
                        val uri = (imageSource as SavedImage).resolveUri()
                        try {
                            val builder = ShareBuilder(context)
                            (builder.shareIntent as Intent).setType("image/*")
                            builder.addStream(uri)
                            builder.buildIntent().setPackage("com.whatsapp")
                            builder.startChooser()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            toaster.show(2131952308)
                        }
                    }
                    is SystemShareIntent -> {
                        // Unlike the three branches above, this sets no package, so the chooser is
                        // not pinned, and a failure shows a long toast.
                        val toaster = owner as Toaster
                        val uri = (imageSource as SavedImage).resolveUri()
                        try {
                            val builder = ShareBuilder(context)
                            (builder.shareIntent as Intent).setType("image/*")
                            builder.addStream(uri)
                            builder.startChooser()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            toaster.showLong(2131952297)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
