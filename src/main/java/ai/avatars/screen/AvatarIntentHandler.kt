/*
 * Turns screen intents into UI reactions for one of two screens, chosen by which constructor built
 * the handler: the result-screen constructor sets variant 0 and the landing constructor sets
 * variant 1. Both constructors fill one shared set of fields, so invoke must cast each field back
 * to the type its variant stored there. Each call takes one intent, branches on its type and
 * returns Unit. Intents outside the variant's family are ignored, while unhandled members of the
 * family reach a throw of m9.n_2(0).
 */
package ai.avatars.screen

import W.X_2
import android.content.Context
import androidx.lifecycle.a0_2
import data.AvatarRepository
import generation.StartGenerationAction
import landing.CreateAvatarsIntent
import landing.LandingBackIntent
import landing.LandingIntent
import messages.MessagePresenter
import mvi.UiIntent
import settings.SaveSettings
import viewmodels.LandingViewModel
import viewmodels.ResultViewModel

class AvatarIntentHandler : Function1<Any?, Any?> {

    /**
     * Read only by invoke, where 0 selects the result-screen branch and every other value selects
     * the landing branch.
     */
    @JvmField val variant: Int
    @JvmField val viewModel: a0_2

    // The landing variant keeps its own dependencies in these untyped slots.
    @JvmField val saveSettings: Any
    /**
     * Holds an EventLogger for variant 0 and a Context for variant 1; onSave, offerShown and
     * offerDialogVisible are overloaded the same way, so a cast made in the wrong branch throws
     * ClassCastException.
     */
    @JvmField val eventLogger: Any
    @JvmField val onSave: Any
    @JvmField val navController: o3.C_2
    @JvmField val exitDialogVisible: X_2<Boolean>
    @JvmField val firstSaveDialogVisible: X_2<Boolean>
    @JvmField val offerShown: Any
    @JvmField val offerDialogVisible: Any

    constructor(
        viewModel: ResultViewModel,
        saveSettings: SaveSettings,
        eventLogger: EventLogger,
        onSave: Function0<Unit>,
        navController: o3.C_2,
        exitDialogVisible: X_2<Boolean>,
        firstSaveDialogVisible: X_2<Boolean>,
        offerShown: X_2<Boolean>,
        offerDialogVisible: X_2<Boolean>,
    ) {
        variant = 0
        this.viewModel = viewModel
        this.saveSettings = saveSettings
        this.eventLogger = eventLogger
        this.onSave = onSave
        this.navController = navController
        this.exitDialogVisible = exitDialogVisible
        this.firstSaveDialogVisible = firstSaveDialogVisible
        this.offerShown = offerShown
        this.offerDialogVisible = offerDialogVisible
    }

    constructor(
        navController: o3.C_2,
        viewModel: LandingViewModel,
        repository: AvatarRepository,
        context: Context,
        firstLauncher: d.h_2<*, *>,
        secondLauncher: d.h_2<*, *>,
        exitDialogVisible: X_2<Boolean>,
        firstSaveDialogVisible: X_2<Boolean>,
        messagePresenter: MessagePresenter,
    ) {
        variant = 1
        this.navController = navController
        this.viewModel = viewModel
        // Slots are filled by position, not by meaning: repository goes into saveSettings, context
        // into eventLogger, the two launchers into onSave and offerShown, and the presenter into
        // offerDialogVisible.
        this.saveSettings = repository
        this.eventLogger = context
        this.onSave = firstLauncher
        this.offerShown = secondLauncher
        this.exitDialogVisible = exitDialogVisible
        this.firstSaveDialogVisible = firstSaveDialogVisible
        this.offerDialogVisible = messagePresenter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? {
        when (variant) {
            0 -> {
                val intent = o1 as UiIntent
                if (intent is ResultScreenIntent) {
                    val viewModel = this.viewModel as ResultViewModel
                    if (intent == BackClickedIntent) {
                        // An unsaved result shows the exit dialog instead of leaving; the
                        // navController call runs only once isSaved is true.
                        if (!viewModel.isSaved) {
                            exitDialogVisible.value = true
                        } else {
                            navController.n()
                        }
                    } else if (intent is ItemSelectedIntent) {
                        viewModel.onItemSelected(intent.item, false)
                    } else {
                        if (intent != SaveClickedIntent) {
                            throw m9.n_2(0)
                        }
                        val settings = saveSettings as SaveSettings
                        // The first-save prompt needs all three conditions: a stored
                        // SAVE_COUNT_KEY of 0 (an absent key also reads 0), no active
                        // subscription, and the remote flag set. The checks run left to right and
                        // stop at the first false. If the prompt is skipped, the offer dialog
                        // opens only while offerShown is false and offerEnabled is true; otherwise
                        // onSave runs. Example: a count of 0 with an active subscription skips the
                        // prompt, and an offer not yet shown with the offer enabled then opens the
                        // offer dialog.
                        if (settings.storage.preferences.getInt("SAVE_COUNT_KEY", 0) == 0 &&
                            !settings.subscription.isActive() &&
                            settings.remoteConfig.firstSavePromptEnabled.value as Boolean
                        ) {
                            // On this path only the dialog flag and the first_save log happen;
                            // neither the offer dialog nor onSave runs on this click.
                            firstSaveDialogVisible.value = true
                            (eventLogger as EventLogger).log("first_save")
                        } else if (!((offerShown as X_2<*>).value as Boolean) && settings.offerEnabled) {
                            (offerDialogVisible as X_2<Boolean>).value = true
                        } else {
                            (onSave as Function0<*>).invoke()
                        }
                    }
                }
            }
            else -> {
                val intent = o1 as UiIntent
                if (intent is LandingIntent) {
                    if (intent == LandingBackIntent) {
                        navController.n()
                    } else {
                        // Any LandingIntent other than the back and create intents reaches the
                        // throw.
                        if (intent !is CreateAvatarsIntent) {
                            throw m9.n_2(0)
                        }
                        val viewModel = this.viewModel as LandingViewModel
                        // The action bundling every landing dependency is built before the limit
                        // check, whether or not checkLimit later runs it.
                        val onAvailable = StartGenerationAction(
                            intent,
                            saveSettings as AvatarRepository,
                            viewModel,
                            eventLogger as Context,
                            onSave as d.h_2<*, *>,
                            offerShown as d.h_2<*, *>,
                            exitDialogVisible,
                            firstSaveDialogVisible,
                            offerDialogVisible as MessagePresenter,
                        )
                        val navigator = viewModel.navigator
                        // checkLimit receives the action first and three navigator references
                        // after it; the choice of which one runs is made inside checkLimit.
                        viewModel.limitChecker.checkLimit(
                            onAvailable,
                            navigator::navigateToTalneRixFreeLimitDialog,
                            navigator::navigateToTalneRixLitePremiumLimitDialog,
                            navigator::navigateToTalneRixSuperPremiumLimitDialog,
                        )
                    }
                }
            }
        }
        // Every path that does not throw returns Unit.
        return Unit
    }
}
