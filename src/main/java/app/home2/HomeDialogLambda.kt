/*
 * Draws three kinds of home content from one three-argument lambda type, chosen by `variant`.
 * Variant 1 shows a popup background whose dismiss callback acts on uiState and the attempt state,
 * and whose content is a variant-0 instance built from the same fields; variant 0 is the colorize
 * alert with a confirm and a decline callback. Variant 2 applies the padding from its first
 * argument, lays out ConstraintContent with a measurer, scope, set state and tracker each built
 * only when its slot is empty, then adds an action sheet and a popup when ScreenState flags them.
 * Which public constructor made an instance decides which of the per-branch casts succeed.
 */
package app.home2

import app.dispatch.i1_2
import app.beforeafter.UiHelpers
import app.bottomsheet.SheetComponents
import app.camera.ActionRunner
import app.common.CommonUi
import app.composeextras.GroupChanges
import app.composeutil.GroupSteps
import app.constraint.ConstraintContent
import app.constraint.ConstraintInvalidation
import app.constraint.ConstraintMeasurePolicy
import app.constraint.ConstraintSemantics
import app.content.ContentConfig
import app.dialogs.DialogActions
import app.events.EventActions
import app.events.EventCallbacks
import app.events.EventContents
import app.extras.Extras
import app.navigation.Navigator
import app.options.DisplayOptions
import app.popup.Popups
import app.screen.ScreenState
import tap.photo.boost.restoration.R

/**
 * All fields but uiState are typed Any? and cast back in each branch; with the primary constructor
 * private, only the three constructors below decide which concrete type sits in which field.
 */
class HomeDialogLambda private constructor(
    // 0 renders the last-attempt dialog, 1 its popup background, 2 the padded screen content
    val variant: Int,
    val uiState: i1_2,
    val showDialog: Any?,
    val navigator: Any?,
    val actionRunner: Any?,
    val dialogOwner: Any?,
    val callbacks: Any?,
    val formatter: Any?,
    val bottomBar: Any?,
    val dialogFactory: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 1; it differs from the variant-0 constructor only in parameter order
     * (showDialog second here, navigator second there), and that order alone picks the overload.
     */
    constructor(
        uiState: i1_2,
        showDialog: i1_2,
        navigator: Navigator,
        actionRunner: ActionRunner,
        dialogOwner: DialogOwner,
        callbacks: i1_2,
        formatter: e.k,
        bottomBar: e.k,
        dialogFactory: Extras
    ) : this(1, uiState, showDialog, navigator, actionRunner, dialogOwner, callbacks, formatter, bottomBar, dialogFactory)

    /**
     * Builds variant 0; the variant-1 branch calls this with its own fields, so the dialog and its
     * popup share the same state objects.
     */
    constructor(
        uiState: i1_2,
        navigator: Navigator,
        actionRunner: ActionRunner,
        dialogOwner: DialogOwner,
        showDialog: i1_2,
        formatter: e.k,
        bottomBar: e.k,
        dialogFactory: Extras,
        callbacks: i1_2
    ) : this(0, uiState, showDialog, navigator, actionRunner, dialogOwner, callbacks, formatter, bottomBar, dialogFactory)

    /**
     * Builds variant 2 and reuses the fields for other types: showDialog holds the ScreenState,
     * callbacks the event function, navigator a t3.t_2, actionRunner a Set, dialogOwner a t3.l_2,
     * formatter the ContentConfig, bottomBar the DisplayOptions and dialogFactory the close
     * function.
     */
    constructor(
        showDialog: ScreenState,
        callbacks: Function1<*, *>,
        navigator: t3.t_2,
        actionRunner: Set<*>,
        uiState: i1_2,
        dialogOwner: t3.l_2,
        formatter: ContentConfig,
        bottomBar: DisplayOptions,
        dialogFactory: Function0<*>
    ) : this(2, uiState, showDialog, navigator, actionRunner, dialogOwner, callbacks, formatter, bottomBar, dialogFactory)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val attemptState = showDialog as i1_2
                val runner = actionRunner as ActionRunner
                val nav = navigator as Navigator
                p1 as x1.s_2
                val composer = p2 as a3.w_2
                val flags = (p3 as Number).toInt()
                val owner = dialogOwner as DialogOwner
                // Worked example: flags 16 gives 16 and 0x11 equal to 16, so when composer.B() is
                // true only composer.S() runs and no dialog is built; flags 17 gives 17 and always
                // takes the rendering path.
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val title = CommonUi.stringResource(R.string.home_colorize_last_attempt_dialog_title, composer)
                    val message = CommonUi.stringResource(R.string.home_colorize_last_attempt_dialog_message, composer)
                    val positiveText = CommonUi.stringResource(R.string.home_colorize_last_attempt_dialog_positive_button, composer)
                    val negativeText = CommonUi.stringResource(R.string.home_colorize_last_attempt_dialog_negative_button, composer)
                    composer.Y(-1224400529)
                    // The confirm action captures eight values and any change among them rebuilds
                    // it; the casts inside these checks run first, so a field holding a wrong type
                    // throws here, before any callback exists.
                    val colorizeChanged = (composer.f(uiState) or composer.h(nav) or composer.h(runner) or
                        composer.h(owner) or composer.f(attemptState) or composer.h(formatter as e.k) or
                        composer.h(bottomBar as e.k) or composer.h(dialogFactory as Extras))
                    val launcher = formatter as e.k
                    val secondLauncher = bottomBar as e.k
                    val callbackState = callbacks as i1_2
                    val extras = dialogFactory as Extras
                    var rememberedColorize = composer.M()
                    val empty = a3.q_2.a
                    if (colorizeChanged || rememberedColorize === empty) {
                        rememberedColorize = ColorizeConfirmAction(uiState, nav, owner, launcher, secondLauncher, callbackState, attemptState, extras, runner)
                        composer.j0(rememberedColorize)
                    }
                    val onColorize = rememberedColorize as Function0<*>
                    // Decline depends on uiState, checked through GroupChanges.endAndCheckChanged,
                    // and on owner; it is built as a3.r_2 with code 29.
                    val declineChanged = GroupChanges.endAndCheckChanged(composer, false, -1746271574, uiState) or composer.h(owner)
                    var rememberedDecline = composer.M()
                    if (declineChanged || rememberedDecline === empty) {
                        rememberedDecline = a3.r_2(owner, uiState, callbackState, 29)
                        composer.j0(rememberedDecline)
                    }
                    val onDecline = rememberedDecline as Function0<*>
                    composer.p(false)
                    // Unlike the delete dialog, no icon is passed here; onColorize and onDecline
                    // go in that order into the two callback positions.
                    UiHelpers.SimpleAlertDialog(
                        false, null, null, title, 0L, message, 0L, null, positiveText, null, negativeText, 0L, false,
                        onColorize, onDecline, null, composer, 0, 0, 39639
                    )
                }
                return Unit
            }
            1 -> {
                p1 as n1.y_2
                val composer = p2 as a3.w_2
                composer.Y(-1633490746)
                // Dismissal is keyed on uiState alone and builds DialogActions with code 7 over
                // uiState and the attempt state.
                val stateChanged = composer.f(uiState)
                val attemptState = showDialog as i1_2
                var rememberedDismiss = composer.M()
                if (stateChanged || rememberedDismiss === a3.q_2.a) {
                    rememberedDismiss = DialogActions(uiState, attemptState, 7)
                    composer.j0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                composer.p(false)
                // The content is a fresh variant-0 instance; every field is cast back to its
                // concrete type first, so this branch works only on an instance built by the
                // variant-1 constructor.
                Popups.PopupBackgroundComponent(
                    onDismiss,
                    i3.s_2.d(
                        -388158669,
                        HomeDialogLambda(
                            uiState,
                            navigator as Navigator,
                            actionRunner as ActionRunner,
                            dialogOwner as DialogOwner,
                            showDialog as i1_2,
                            formatter as e.k,
                            bottomBar as e.k,
                            dialogFactory as Extras,
                            callbacks as i1_2
                        ),
                        composer
                    ),
                    composer,
                    48,
                    0
                )
                return Unit
            }
            else -> {
                val padding = p1 as x1.f1_2
                val composer = p2 as a3.w_2
                val flags = (p3 as Number).toInt()
                val screenState = showDialog as ScreenState
                val onEvent = callbacks as Function1<*, *>
                val dirty = if ((flags and 6) == 0) flags or (if (composer.f(padding)) 4 else 2) else flags
                // Same skip rule as the grid wrapper, with padding in place of the scope: flags 16
                // with the padding check false gives 18 and may skip, while the check true gives
                // 20, and 20 and 0x13 is 16, so it renders.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.S()
                } else {
                    val scrollModifier = r1.n_2.v(x1.d_2.u(x1.p1_2.c, padding), r1.n_2.s(composer))
                    val textState = navigator as t3.t_2
                    val selection = actionRunner as Set<*>
                    val layoutState = dialogOwner as t3.l_2
                    val contentConfig = formatter as ContentConfig
                    val displayOptions = bottomBar as DisplayOptions
                    val onClose = dialogFactory as Function0<*>
                    val boxPolicy = x1.p_2.d(o3.c_2.a, false)
                    val compoundKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, scrollModifier)
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    // Whether composer.S is true selects composer.k(nodeFactory) or composer.m0();
                    // either way the same five a3.l_2 calls follow, pairing boxPolicy, localMap,
                    // compoundKey and the materialized modifier with o4.g_2 entries.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, boxPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    a3.l_2.y(composer, compoundKey, o4.g_2.f)
                    a3.l_2.D(composer, o4.g_2.g)
                    a3.l_2.I(composer, materialized, o4.g_2.c)
                    val layoutModifier = x1.d_2.x(x1.p1_2.d(o3.m_2.a, 1.0f), 16f, 0.0f, 2)
                    composer.Y(-1003410150)
                    composer.Y(212064437)
                    composer.p(false)
                    // Density is read on every pass but only reaches the measurer when that is
                    // first created; a later density value does not rebuild it.
                    val density = composer.j(p4.g1_2.h) as l5.c_2
                    var rememberedMeasurer = composer.M()
                    val empty = a3.q_2.a
                    if (rememberedMeasurer === empty) {
                        rememberedMeasurer = r5.q_2(density)
                        composer.j0(rememberedMeasurer)
                    }
                    val measurer = rememberedMeasurer as r5.q_2
                    // The scope, remeasure flag, set state and tracker have no change checks: each
                    // is made once, when its slot reads back `empty`, and the order matters
                    // because r5.m_2 wraps the scope made here.
                    var rememberedScope = composer.M()
                    if (rememberedScope === empty) {
                        rememberedScope = r5.k()
                        composer.j0(rememberedScope)
                    }
                    val constraintScope = rememberedScope as r5.k
                    var rememberedFlag = composer.M()
                    if (rememberedFlag === empty) {
                        rememberedFlag = a3.l_2.A(false)
                        composer.j0(rememberedFlag)
                    }
                    val remeasureRequested = rememberedFlag as i1_2
                    var rememberedSetState = composer.M()
                    if (rememberedSetState === empty) {
                        rememberedSetState = r5.m_2(constraintScope)
                        composer.j0(rememberedSetState)
                    }
                    val constraintSetState = rememberedSetState as r5.m_2
                    var rememberedTracker = composer.M()
                    if (rememberedTracker === empty) {
                        a3.l_2.B()
                        val tracker = a3.t1_2(Unit, a3.i_2.d)
                        composer.j0(tracker)
                        rememberedTracker = tracker
                    }
                    val contentTracker = rememberedTracker as i1_2
                    // The policy is rebuilt when the measurer check or the composer.d check
                    // reports a change, and it ties together the tracker, measurer, set state and
                    // remeasure flag made above.
                    val policyChanged = composer.h(measurer) or composer.d(257)
                    var rememberedPolicy = composer.M()
                    if (policyChanged || rememberedPolicy === empty) {
                        rememberedPolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSetState, remeasureRequested, 0)
                        composer.j0(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as m4.v0_2
                    var rememberedInvalidation = composer.M()
                    if (rememberedInvalidation === empty) {
                        // The invalidation callback shares remeasureRequested and
                        // constraintSetState with the measure policy, so both act on the same flag
                        // and set state.
                        rememberedInvalidation = ConstraintInvalidation(remeasureRequested, constraintSetState, 0)
                        composer.j0(rememberedInvalidation)
                    }
                    val onInvalidate = rememberedInvalidation as Function0<*>
                    val measurerChanged = composer.h(measurer)
                    var rememberedSemantics = composer.M()
                    if (measurerChanged || rememberedSemantics === empty) {
                        rememberedSemantics = ConstraintSemantics(measurer, 0)
                        composer.j0(rememberedSemantics)
                    }
                    // The layout receives layoutModifier wrapped with the semantics function,
                    // ConstraintContent holding the tracker, scope, onInvalidate and all screen
                    // data, and the measure policy.
                    m4.b0_2.a(
                        w4.p_2.a(layoutModifier, false, rememberedSemantics as Function1<*, *>),
                        i3.s_2.d(
                            1200550679,
                            ConstraintContent(
                                contentTracker, constraintScope, onInvalidate, textState, screenState, selection,
                                onEvent, uiState, layoutState, contentConfig, displayOptions, onClose
                            ),
                            composer
                        ),
                        measurePolicy,
                        composer,
                        48
                    )
                    composer.p(false)
                    composer.p(true)
                    // This composer.Y and the composer.p(false) after the sheet block run on both
                    // outcomes of isSheetVisible, while the popup block makes both calls inside
                    // its own if.
                    composer.Y(-1877079065)
                    // The sheet and popup checks are independent, so when both flags are true the
                    // action sheet and the popup background render in the same pass, sheet first.
                    if (screenState.isSheetVisible) {
                        val sheet = screenState.sheet
                        composer.Y(5004770)
                        val eventChanged = composer.f(onEvent)
                        var rememberedSheetEvent = composer.M()
                        // Both sheet callbacks wrap onEvent alone, EventCallbacks with code 1 and
                        // EventActions with code 6, and are rebuilt only when onEvent changes.
                        if (eventChanged || rememberedSheetEvent === empty) {
                            rememberedSheetEvent = EventCallbacks(1, onEvent)
                            composer.j0(rememberedSheetEvent)
                        }
                        val onSheetEvent = rememberedSheetEvent as Function1<*, *>
                        val dismissChanged = GroupSteps.restartGroupChanged(5004770, composer, onEvent, false)
                        var rememberedSheetDismiss = composer.M()
                        if (dismissChanged || rememberedSheetDismiss === empty) {
                            rememberedSheetDismiss = EventActions(6, onEvent)
                            composer.j0(rememberedSheetDismiss)
                        }
                        val onSheetDismiss = rememberedSheetDismiss as Function0<*>
                        composer.p(false)
                        SheetComponents.ActionSheet(sheet, onSheetEvent, onSheetDismiss, composer, 0)
                    }
                    composer.p(false)
                    if (screenState.isPopupVisible) {
                        composer.Y(5004770)
                        val eventChanged = composer.f(onEvent)
                        var rememberedPopupDismiss = composer.M()
                        if (eventChanged || rememberedPopupDismiss === empty) {
                            // Code 7 here against 6 for the sheet's dismiss; the popup content is
                            // EventContents with code 3 over the same onEvent.
                            rememberedPopupDismiss = EventActions(7, onEvent)
                            composer.j0(rememberedPopupDismiss)
                        }
                        val onPopupDismiss = rememberedPopupDismiss as Function0<*>
                        composer.p(false)
                        Popups.PopupBackgroundComponent(
                            onPopupDismiss,
                            i3.s_2.d(-62924626, EventContents(3, onEvent), composer),
                            composer,
                            48,
                            0
                        )
                    }
                }
                return Unit
            }
        }
    }
}
