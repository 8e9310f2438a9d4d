/*
 * Runs one of thirty unrelated suspend tasks, chosen by an integer index, against a single untyped
 * argument that each task casts to the type it needs. The launcher calls invoke with a scope and a
 * completion, and invoke starts run as an uninterpreted coroutine. Run then branches on
 * blockIndex, casts the argument, and does the work: frame extraction, animation, token fetching,
 * analytics setup, onboarding page building, session notification, performance classing,
 * navigation or scrolling. No state is shared between tasks beyond what the argument object holds,
 * and an index matching no case falls through to a delayed repository refresh.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import app.analytics.eventOf
import app.analytics.eventWithParams
import app.avatars.jobs.MainRepository
import app.callbacks.IndexedCallback
import app.camera.TaskSuspendLambda
import app.coroutine.IndexedFlowCollector
import app.coroutine.ItemCollector
import app.dispatch.DispatchSuspendBlock
import app.dispatch.IndexedSuspendLambda
import app.ui.animation.AnimationStateHolder as SuspendActionLambda
import app.experiments.AgeQuestionVariant
import app.face.mnn.VisionConfig
import app.ui.compose.BoostResultHolder as HomeBoostViewModel
import app.home.PlayerPool
import app.home.PlayerPoolAction
import integrity.IntegrityTokenAuthenticator
import integrity.IntegrityTokenInterceptor
import app.layout.GridLayoutResult
import app.mescreen.pager.Owner
import app.ui.compose.BoostResultHolder.ResultNavigator as Navigator
import app.navigation.ResultDestination
import app.navigation4.NavDestinationSender
import app.pages.PageHolder
import app.pages.PageHolder2
import app.performance.PerformanceHolder
import app.performance.model.PerformanceClass
import app.performance.model.PerformanceScores
import app.ui.compose.PresetThemeHolder as MainViewModel
import repository.AiAvatarsRepository
import app.preload.PhotoPreloader
import app.preload.VideoPreloadViewModel
import app.share.ShareViewModel
import app.startup.NavHostHolder
import app.startup2.StartupInitializer
import app.args.SavedStateArgs as SavedStateHolder
import app.theme.genderFilterOf
import app.ui.animation.DispatcherHolder
import app.ui.input.PointerInputNode
import app.ui.lists.LazyListHolder
import app.ui.state.CollectedItems
import tap.photo.boost.restoration.MainActivity as PermanentFileSaver
import navigation.navigateTo
import remoteconfig.dataSource
import app.util.resource.rawUri
import app.util.shared.PropertySource as TaggedHolder
import app.video.FrameExtractionBlock
import app.walkthrough.WalkthroughViewModel
import app.work.ArgumentsHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import questionnaire.BeforeAfterPage
import questionnaire.Extra
import questionnaire.ImagePage
import questionnaire.ImagePageKind
import questionnaire.PageModel
import questionnaire.QuestionPage
import questionnaire.QuestionType
import questionnaire.RevealAnimation
import questionnaire.VideoPage
import java.util.Objects

/**
 * Runs one of the suspended blocks selected by blockIndex.
 */
class SuspendBlock(
    private val blockIndex: Int,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the launchers take: [run] is the coroutine's body. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run(); Unit }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Returns the chosen task's own result, which is a token for 4 and 5, the collect result for 9
     * and 11, the block's value for 16, and Unit elsewhere, though invoke drops it. Each branch
     * casts argument without a check, so an argument of the wrong type for its index throws
     * ClassCastException at the cast, before any work starts.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {
        // Any index outside 0..28, including a negative one, goes to the else branch at the end.
        return when (blockIndex) {
            0 -> {
                // Extracts the video frames; an empty result clears them, and loading always ends.
                val loader = argument as CountedItem
                val cacheState = loader.state

                // Ten null placeholders are shown, and the loading flag is raised before
                // extraction starts, so observers see the loading state at once.
                cacheState.update {
                    it.copy(
                        frames = List(10) { null },
                        isLoadingFrames = true
                    )
                }

                // The try/finally makes sure that isLoadingFrames returns to false even when
                // extraction throws or the coroutine is cancelled.
                try {
                    // Extraction runs on the IO dispatcher and suspends this task until it returns
                    // a list.
                    val loadedFrames = withContext(
                        Dispatchers.IO,
                        FrameExtractionBlock(
                            loader.originalDurationMs,
                            loader.context,
                            loader.videoUri,
                            IndexedCallback(loader, 5),
                            null
                        ) as suspend CoroutineScope.() -> List<*>
                    )

                    // Only the empty case writes frames here. A non-empty result leaves the frames
                    // field as it stood after the placeholders, apart from any change made by the
                    // callback passed in.
                    if (loadedFrames.isEmpty()) {
                        cacheState.update { current ->
                            current.copy(frames = emptyList())
                        }
                    }
                } finally {
                    cacheState.update { current ->
                        current.copy(isLoadingFrames = false)
                    }
                }
                Unit
            }
            1 -> {
                // Springs the animation state back to 0.
                val state = argument as SuspendActionLambda
                // The cast assumes that the holder's state animates a single Float, so it uses
                // AnimationVector1D.
                val videoAState = state.animationState as AnimationState<Float, AnimationVector1D>

                // This suspends until the spring settles within 0.5 of 0 or the coroutine is
                // cancelled. With sequentialAnimation true, the spring starts from the state's
                // current value and velocity, not from rest.
                videoAState.animateTo(
                    0f,
                    spring(stiffness = 400f, visibilityThreshold = 0.5f),
                    sequentialAnimation = true
                )
                Unit
            }
            // Index 2 does nothing and completes at once.
            2 -> Unit
            3 -> {
                val loader = argument as PhotoPreloader
                // This suspends until load returns, and any exception it throws fails this
                // coroutine.
                loader.load()
                Unit
            }
            4 -> {
                // Returns the fetched integrity token.
                val authenticator = argument as IntegrityTokenAuthenticator
                // This suspends until the authenticator yields a token, and its value becomes
                // run's result.
                authenticator.fetchIntegrityToken()
            }
            5 -> {
                // Returns the integrity token from the provider.
                val interceptor = argument as IntegrityTokenInterceptor
                interceptor.integrityTokenProvider.checkIntegrity()
            }
            6 -> {
                // Block 5 of TaskSuspendLambda runs on the main dispatcher with the same argument,
                // and its result is discarded.
                withContext(
                    Dispatchers.Main,
                    TaskSuspendLambda(5, argument, null) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            7 -> {
                // Sets mixpanel mode light/full, sends it to analytics, and adds it to shared properties.
                val executor = argument as StartupInitializer

                // Waiting for remote config initialization first means getBoolean reads the
                // fetched values, not only the defaults.
                executor.firebaseRemoteConfigInitializeListener.initialized.await()

                val settings = executor.mixPanelRemoteValueProvider
                var fullEnabled = false
                // A missing or failing config read is swallowed, so fullEnabled stays false and
                // the mode falls back to "light".
                try {
                    fullEnabled = settings.remoteConfig.getBoolean("android_mixpanel_full_enabled")
                } catch (_: Throwable) {
                }
                val mixpanelMode = if (fullEnabled) "full" else "light"

                // The mode string is passed first and the property name second, so the user
                // property "is_light_mixpanel" is set to "light" or "full".
                executor.analyticsProvider.setUserProperty(mixpanelMode, "is_light_mixpanel")
                val superProperties = executor.superProperties
                // Locked super properties are left untouched, while the user property above is set
                // either way.
                if (!superProperties.locked) {
                    // MutableStateFlow.update may run this lambda more than once on contention, so
                    // it builds a fresh map copy each time and never mutates the current map.
                    superProperties.properties.update { current ->
                        val updated = current.toMutableMap()
                        updated["is_light_mixpanel"] = mixpanelMode
                        updated
                    }
                }
                Unit
            }
            8 -> {
                val holder = argument as SavedStateHolder
                // coroutineScope waits for the block and any children it launches, and a failure
                // in them is rethrown here.
                coroutineScope(androidx.lifecycle.r_2(26, holder, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            9 -> {
                // Collects the channel's events into a new list.
                val holder = argument as NavDestinationSender
                // Each run starts a fresh list, so items collected by earlier runs are not kept.
                val snapshotList = CollectedItems()
                // Collection suspends until the flow completes, and collect's result is returned
                // from run.
                holder.flow.collect(ItemCollector(3, snapshotList, holder))
            }
            10 -> {
                // Resolves the age question variant once, then builds the onboarding pages.
                val viewModel = argument as WalkthroughViewModel

                val ageVariantState = viewModel.ageQuestionVariant
                val resolver = viewModel.onboardingAgeQuestionAbTestProvider
                val welcomeGenderState = viewModel.showAgeQuestion
                // This is read once at the start. When the welcome video was already shown,
                // resolution is skipped and the pages use the stored showAgeQuestion and
                // ageQuestionVariant values.
                val isWelcomeVideoShown = viewModel.welcomeVideoShown.value

                if (!isWelcomeVideoShown) {
                    // The wait comes before the variant lazies are first read below.
                    viewModel.firebaseRemoteConfigInitializeListener.initialized.await()

                    // Reports the variant as a user property only once
                    if (!resolver.isVariantResolved) {
                        resolver.analyticsProvider.setUserProperty(resolver.secondaryVariantLazy.value as String, "onboarding_age_ab_variant")
                        resolver.isVariantResolved = true
                    }
                    // Only VARIANT_A enables the age question. Any other variant stores false,
                    // which later drops the age page.
                    val isWelcomeYes = resolver.variantLazy.value == AgeQuestionVariant.VARIANT_A
                    welcomeGenderState.value = isWelcomeYes

                    if (!resolver.isVariantResolved) {
                        resolver.analyticsProvider.setUserProperty(resolver.secondaryVariantLazy.value as String, "onboarding_age_ab_variant")
                        resolver.isVariantResolved = true
                    }
                    ageVariantState.value = resolver.secondaryVariantLazy.value as String
                }

                // These are read back from the states, so the same values are used whether they
                // were just resolved or carried over from before.
                val isWelcomeYes = welcomeGenderState.value
                val ageVariant = ageVariantState.value
                val pageFactory = viewModel
                val context = pageFactory.context as Context

                // The avatars flow ignores both the age variant and the age flag and always has
                // five pages.
                val pages: List<PageModel> = when {
                    pageFactory.onboardingTypeProvider.isAvatarsOnboarding -> {

                        // The true flag here and the false flag on the default welcome page are
                        // the only difference in how the two welcome VideoPages are built, apart
                        // from their media, title and event.
                        val fmFeatureWelcome = VideoPage(
                            rawUri(context, tap.photo.boost.restoration.R.raw.video_welcome_cpp_avatars),
                            tap.photo.boost.restoration.R.string.walkthrough_ai_avatars_1_title,
                            true,
                            eventOf("cpp_onboarding_welcome_shown")
                        )

                        val fmFeatureSelectGender = QuestionPage(
                            QuestionType.GENDER,
                            "cpp_onboarding_gender_selected",
                            eventWithParams("onboarding_question_gender", "flow" to "avatars_cpp")
                        )

                        val fmFeatureVibe = QuestionPage(
                            QuestionType.VIBE,
                            "cpp_onboarding_category_selected",
                            eventOf("onboarding_question_vibe")
                        )

                        // FM-Feature Screen 1
                        val fmFeatureScreen1 = ImagePage(
                            ImagePageKind.SEE_YOURSELF,
                            tap.photo.boost.restoration.R.string.walkthrough_ai_avatars_2_title,
                            tap.photo.boost.restoration.R.string.walkthrough_ai_avatars_2_info,
                            eventOf("cpp_onboarding_screen_1_viewed")
                        )

                        // FM-Feature Screen 2
                        val fmFeatureScreen2 = ImagePage(
                            ImagePageKind.ENDLESS_POSSIBILITIES,
                            tap.photo.boost.restoration.R.string.walkthrough_ai_avatars_3_title,
                            tap.photo.boost.restoration.R.string.walkthrough_ai_avatars_3_info,
                            eventOf("cpp_onboarding_screen_2_viewed")
                        )
                        listOf<PageModel>(
                            fmFeatureWelcome,
                            fmFeatureSelectGender,
                            fmFeatureVibe,
                            fmFeatureScreen1,
                            fmFeatureScreen2
                        )

                    }
                    else -> {
                        // The default flow has six or seven pages. With isWelcomeYes true the
                        // order is welcome, three before/after screens, gender, age, purpose,
                        // which is seven. With false the age page is null and is filtered out,
                        // leaving six.
                        val origWelcome = VideoPage(
                            rawUri(
                                context,
                                tap.photo.boost.restoration.R.raw.video_welcome
                            ),
                            tap.photo.boost.restoration.R.string.walkthrough_photo_enhancement_in_one_tap,
                            false,
                            eventOf("onboarding_video")
                        )

                        val origScreen1 = BeforeAfterPage(
                            tap.photo.boost.restoration.R.drawable.fix_damaged_photos_before,
                            tap.photo.boost.restoration.R.drawable.fix_damaged_photos_after,
                            tap.photo.boost.restoration.R.string.walkthrough_tag_enhance,
                            tap.photo.boost.restoration.R.string.walkthrough_fix_damaged_photos,
                            RevealAnimation.REVEAL_END_ON_CENTER,
                            null,
                            eventOf("onboarding_first"),
                            128
                        )

                        val origScreen2 = BeforeAfterPage(
                            tap.photo.boost.restoration.R.drawable.restore_color_to_old_memories_before,
                            tap.photo.boost.restoration.R.drawable.restore_color_to_old_memories_after,
                            tap.photo.boost.restoration.R.string.walkthrough_tag_colorize,
                            tap.photo.boost.restoration.R.string.walkthrough_restore_color_to_old_memories,
                            RevealAnimation.TUTORIAL,
                            null,
                            eventOf("onboarding_second"),
                            208
                        )

                        val origScreen3 = BeforeAfterPage(
                            tap.photo.boost.restoration.R.drawable.increase_detail_quality_before,
                            tap.photo.boost.restoration.R.drawable.increase_detail_quality_after,
                            tap.photo.boost.restoration.R.string.walkthrough_tag_upscale,
                            tap.photo.boost.restoration.R.string.walkthrough_blurry_to_insta_worthy,
                            RevealAnimation.TUTORIAL,
                            Extra(),
                            eventOf("onboarding_third"),
                            80
                        )

                        // ageVariant is attached to the gender, age and purpose events, so every
                        // question event in this flow carries the resolved screen variant.
                        val origGender = QuestionPage(
                            QuestionType.GENDER,
                            "onboarding_select_gender",
                            eventWithParams(
                                "onboarding_question_gender",
                                "flow" to "main_flow",
                                "screen_variant" to ageVariant
                            )
                        )

                        val origAge = when {
                            isWelcomeYes -> {
                                QuestionPage(
                                    QuestionType.AGE,
                                    "onboarding_select_age",
                                    eventWithParams(
                                        "onboarding_question_age",
                                        "screen_variant" to ageVariant
                                    )
                                )
                            }
                            else -> null
                        }
                        val origPurpose = QuestionPage(
                            QuestionType.PURPOSE,
                            "onboarding_select_purpose",
                            eventWithParams(
                                "onboarding_question_purpose",
                                "screen_variant" to ageVariant
                            )
                        )
                        // filterNotNull removes only the optional age page. Every other entry is
                        // always non-null.
                        listOf<PageModel?>(
                            origWelcome,
                            origScreen1, origScreen2, origScreen3,
                            origGender, origAge, origPurpose
                        ).filterNotNull()

                    }
                }

                // The page list is published only after it is fully built, so observers never see
                // a partial list.
                viewModel.pages.value = pages
                Unit
            }
            11 -> {
                val state = argument as TaggedHolder
                // This suspends for as long as the properties flow emits, and it returns collect's
                // result when the flow completes.
                state.properties.collect(IndexedFlowCollector(state, 5))
            }
            12 -> {
                // Runs the node's pointer input handler on the node itself.
                val node = argument as PointerInputNode
                with(node.eventHandler) { node.invoke() }
                Unit
            }
            13 -> {
                val holder = argument as DispatcherHolder
                // progress jumps straight to 1 without animating.
                holder.progress.snapTo(1f)
                Unit
            }
            14 -> {
                val result = argument as GridLayoutResult
                // This is like index 11 but uses collector index 7 on the layout result's updates.
                // Its result is discarded in favour of Unit.
                result.updates.collect(IndexedFlowCollector(result, 7))
                Unit
            }
            15 -> {
                // Passes the new session id to every registered sessions subscriber.
                val currentSessionId = argument as String
                // An empty subscriber map means that nothing is notified and nothing is logged.
                val sessionControllers = FirebaseSessionsDependencies.getRegisteredSubscribers() as Map<*, *>

                for (sessionController in sessionControllers.values as Iterable<SessionSubscriber>) {
                    // A new SessionDetails is built for each subscriber, and each one carries the
                    // same session id.
                    val details = SessionSubscriber.SessionDetails(currentSessionId)
                    val message = "App Quality Sessions session changed: $details"
                    // The debug line is written only when the FirebaseCrashlytics tag is loggable
                    // at DEBUG level.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }

                    // The subscriber's store writes the id under its lock, and only when it
                    // differs from the one it holds.
                    sessionController.onSessionChanged(details)

                    Log.d("SessionLifecycleClient", "Notified ${SessionSubscriber.Name.CRASHLYTICS} of new session $currentSessionId")
                }
                Unit
            }
            16 -> {
                // The work runs on the config's own IO dispatcher, and the value of block 11
                // becomes run's result.
                val visionConfig = argument as VisionConfig
                withContext(
                    visionConfig.ioDispatcher,
                    TaskSuspendLambda(11, visionConfig, null) as suspend CoroutineScope.() -> Any?
                )
            }
            17 -> {
                // Loads the preset theme and adapts it to the user's gender.
                val viewModel = argument as MainViewModel
                val repository = viewModel.themeRepository

                // A missing themeId throws IllegalArgumentException, which fails the coroutine and
                // leaves theme unchanged.
                val id = ArgumentsHelper.getLong(viewModel.arguments, "themeId")
                    ?: throw IllegalArgumentException("PresetThemeArgumentsViewModel themeId should not be null")
                val theme = repository.getTheme(id)
                // An unknown id yields a null theme, which is published as null, and the gender
                // lookup is skipped.
                val filteredTheme = if (theme == null) {
                    null
                } else {
                    val userGender = viewModel.genderProvider.currentGender()
                    val genderFilter = genderFilterOf(userGender)
                    // With no gender filter for the user's gender, the theme is used unfiltered.
                    if (genderFilter == null) theme else AiAvatarsRepository.themeForGender(theme, genderFilter)
                }
                viewModel.theme.value = filteredTheme
                Unit
            }
            18 -> {
                val viewModel = argument as ShareViewModel
                // Block 12 of IndexedSuspendLambda runs on the IO dispatcher for the share view
                // model, and its result is dropped.
                withContext(
                    Dispatchers.IO,
                    IndexedSuspendLambda(12, viewModel, null) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            19 -> {
                // Uses the stored performance class or calculates and stores a new one, then reports it to Crashlytics.
                val holder = argument as PerformanceHolder
                val coordinator = holder.storage

                val storedName = coordinator.w().getString("performance_class", null)
                // A stored name that matches no enum entry, or that is absent, gives null, so the
                // class is calculated again.
                val storedClass = PerformanceClass.entries.firstOrNull { it.name == storedName }
                val i1 = coordinator.w().getInt("calculation_version", -1)

                val performanceClass: PerformanceClass
                val scores: PerformanceScores?
                if (storedClass != null && i1 == 1174) {
                    performanceClass = storedClass
                    scores = null
                } else {
                    // Scoring runs on the holder's dispatcher through block 14.
                    val calculated = withContext(
                        holder.dispatcher,
                        TaskSuspendLambda(14, holder, null) as suspend CoroutineScope.() -> PerformanceScores
                    )
                    val score = calculated.finalScore
                    // The bands are half-open. A score of 30 is LOW, 45 and 74 are AVERAGE, and 75
                    // or more is HIGH.
                    performanceClass = if (score >= 0 && score < 45) {
                        PerformanceClass.LOW
                    } else if (45 <= score && score < 75) {
                        PerformanceClass.AVERAGE
                    } else {
                        PerformanceClass.HIGH
                    }
                    // The scores are serialized with the coordinator's Json so they can be stored
                    // next to the class.
                    val serializedScores = (coordinator.e as Json).encodeToString(PerformanceScores.serializer(), calculated)
                    val editor = coordinator.w().edit()
                    editor.putString("performance_class", performanceClass.name)
                    editor.putString("performance_scores", serializedScores)
                    editor.putInt("calculation_version", 1174)
                    // apply writes asynchronously, so the new class is published below without
                    // waiting for the disk write.
                    editor.apply()
                    scores = calculated
                }

                holder.performanceClassState.value = performanceClass
                // When scores were not just calculated, describe gets the result of
                // coordinator.x() instead.
                val performanceInfo = holder.describe(scores ?: coordinator.x())
                // Both custom keys are set on every run, whether the class was cached or
                // calculated.
                FirebaseCrashlytics.getInstance().setCustomKey("device_performance_info", performanceInfo)
                FirebaseCrashlytics.getInstance().setCustomKey("device_performance_class", performanceClass.name)
                Unit
            }
            20 -> {
                val viewModel = argument as VideoPreloadViewModel
                // This suspends until preload returns.
                viewModel.preload()
                Unit
            }
            21 -> {
                // Navigates to the force-update screen when the remote minimum version is above this build.
                val file = argument as PermanentFileSaver
                val applicationScope = file.firebaseRemoteConfigInitializeListener

                // The && short-circuits, so the min version code is read only after the data
                // source await yields true. For example, a remote value of 1175 navigates, while
                // 1174 or lower does nothing.
                if (applicationScope.dataSource.await() &&
                    1174L < file.minVersionCodeRemoteValueProvider.remoteValue.getLong("android_min_version_code")
                ) {
                    file.navigator.navigateTo(file.forceUpdateDestination.route)
                }
                Unit
            }
            22 -> {
                val host = argument as NavHostHolder
                val scope = host.scheduler
                // The host and block index 8 are wrapped in a DispatchSuspendBlock and handed to
                // the scheduler with the value 1.
                scope.execute(1, DispatchSuspendBlock(8, host, null))
                Unit
            }
            // Index 23 does nothing and completes at once.
            23 -> Unit
            24 -> {
                // Waits 400ms, then runs the pool action if a release is still pending.
                val pool = argument as PlayerPool
                // The flag is checked only after the delay, so a request cleared within those
                // 400ms causes no update.
                delay(400L)

                if (pool.refreshRequested.get()) {
                    pool.updatePlayers(PlayerPoolAction(pool))
                }
                Unit
            }
            25 -> {
                // Navigates to the results screen, or shows an error when no user is returned.
                val viewModel = argument as HomeBoostViewModel
                // This suspends until the repository returns, and a null user is the only error
                // path here.
                val userType = viewModel.userRepository.fetchUser()

                if (userType != null) {
                    (viewModel.navigation.navigator as Navigator).events.post(ResultDestination)
                }
                else {
                    viewModel.messages.show(tap.photo.boost.restoration.R.string.error_occurred_try_again)
                }
                Unit
            }
            26 -> {
                o1.y0_2.q1(argument as o1.y0_2)
                Unit
            }
            27 -> {
                // Jumps close to the start when far down the list, then scrolls to the first item.
                val holder = argument as LazyListHolder
                val localMediaStore = holder.state

                // An empty list has nothing to scroll to, so the block returns early.
                val totalSteps = localMediaStore.layoutInfo().totalCount
                if (totalSteps <= 0) {
                    return Unit
                }

                // The jump target is capped at 4, or at the item count when that is smaller. For
                // example, with 20 items at index 12 it jumps to 4 and then animates to 0. At
                // index 3 it only animates, and with 2 items at index 2 it also only animates,
                // since 2 is not above 2.
                val itemCountToLoad = minOf(4, totalSteps)
                if (localMediaStore.position.index.get() > itemCountToLoad) {
                    Owner.scrollTo(localMediaStore, itemCountToLoad)
                }

                // The animated scroll always runs, so the list ends at item 0.
                Owner.animateScrollTo(localMediaStore, 0)
                Unit
            }
            28 -> {
                val holder = argument as PageHolder
                // The refresh finishes before the signal is sent, so receivers of refreshed see
                // refreshed data.
                holder.userRepository.refresh(true)
                // true is sent as the signal after the refresh.
                holder.refreshed.send(true)
                Unit
            }
            else -> {
                // The fallback waits 32 seconds before refreshing. If the argument is not a
                // PageHolder2, the cast fails only after that wait.
                delay(32000L)
                (argument as PageHolder2).userRepository.refresh(true)
                Unit
            }
        }
    }
}
