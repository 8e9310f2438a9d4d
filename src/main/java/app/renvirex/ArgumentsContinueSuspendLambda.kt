/*
 * Runs a continue-click flow in one of two forms, picked by kind. Both public constructors store
 * their arguments in the same untyped slots (args, viewModel, context, photoTool, callback), so
 * create and invokeSuspend must cast each slot back to the type its constructor put there. invoke
 * builds a new instance through create and runs invokeSuspend on it at once with Unit. Neither
 * branch does anything unless showFlag currently holds true.
 */
package app.renvirex

import app.dispatch.i1_2
import app.dispatch.o3_2
import ads2.AdManager
import analytics.AnalyticsTracker
import android.content.Context
import app.camera.DestinationContent
import events.logEvent
import app.home.HomeViewModel
import app.home2.HomeScreen
import photoviewmodel.MainViewModel
import ui.model.PresetKind
import toast.ToastViewModel

/**
 * Handles the continue click of the arguments screen; [kind] 0 continues through
 * [DestinationContent], any other value through [HomeScreen].
 */
class ArgumentsContinueSuspendLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val showFlag: i1_2<*>,
    @JvmField val durationState: i1_2<*>,
    @JvmField val valueState: i1_2<*>,
    @JvmField val args: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val context: Any?,
    @JvmField val callback: e.k,
    @JvmField val photoTool: Any?,
    @JvmField val exportLauncher: ToastViewModel,
    completion: kn.a_2<*>?
) : mn.j_2(2, completion as kn.a_2<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 constructor. Its slots line up by name: destinationContent goes to args and photoTool
     * to photoTool.
     */
    constructor(
        analytics: AnalyticsTracker,
        showFlag: i1_2<*>,
        durationState: i1_2<*>,
        valueState: i1_2<*>,
        destinationContent: DestinationContent,
        mainViewModel: MainViewModel,
        context: Context,
        callback: e.k,
        photoTool: o3_2<*>,
        exportLauncher: ToastViewModel,
        completion: kn.a_2<*>?
    ) : this(
        0,
        analytics,
        showFlag,
        durationState,
        valueState,
        destinationContent,
        mainViewModel,
        context,
        callback,
        photoTool,
        exportLauncher,
        completion
    )

    /**
     * Kind 1 constructor. Its slots do not match the names: homeViewModel goes to args, homeScreen
     * to viewModel, launcher to context and adManager to photoTool, while callback stays in
     * callback.
     */
    constructor(
        analytics: AnalyticsTracker,
        showFlag: i1_2<*>,
        homeViewModel: HomeViewModel,
        homeScreen: HomeScreen,
        callback: e.k,
        launcher: e.k,
        durationState: i1_2<*>,
        valueState: i1_2<*>,
        exportLauncher: ToastViewModel,
        adManager: AdManager,
        completion: kn.a_2<*>?
    ) : this(
        1,
        analytics,
        showFlag,
        durationState,
        valueState,
        homeViewModel,
        homeScreen,
        launcher,
        callback,
        adManager,
        exportLauncher,
        completion
    )

    /**
     * Copies every captured value into a new instance bound to completion, using the constructor
     * for this kind. value is ignored, and any kind other than 0 takes the kind 1 path.
     */
    override fun create(value: Any?, completion: kn.a_2<*>): kn.a_2<Unit> {
        when (this.kind) {
            0 -> {
                return ArgumentsContinueSuspendLambda(
                    this.analytics,
                    this.showFlag,
                    this.durationState,
                    this.valueState,
                    this.args as DestinationContent,
                    this.viewModel as MainViewModel,
                    this.context as Context,
                    this.callback,
                    this.photoTool as o3_2<*>,
                    this.exportLauncher,
                    completion
                )
            }
            else -> {
                return ArgumentsContinueSuspendLambda(
                    this.analytics,
                    this.showFlag,
                    this.args as HomeViewModel,
                    this.viewModel as HomeScreen,
                    this.callback,
                    this.context as e.k,
                    this.durationState,
                    this.valueState,
                    this.exportLauncher,
                    this.photoTool as AdManager,
                    completion
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be an oq.z_2 and p2 a kn.a_2, or the casts throw. The new instance, not this
        // one, runs the body.
        return (create(p1 as oq.z_2, p2 as kn.a_2<*>) as ArgumentsContinueSuspendLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                qr.d_2.D0(result)
                // A null or false showFlag ends the call with Unit and logs nothing.
                if ((this.showFlag.value as Boolean?) == true) {
                    // Both durationState and valueState must hold values. For example, a chosen
                    // preset with a null duration returns before onContinueClicked runs and before
                    // the event is logged.
                    val durationMs = this.durationState.value as Long? ?: return Unit
                    val preset = this.valueState.value as PresetKind? ?: return Unit
                    DestinationContent.onContinueClicked(
                        this.args as DestinationContent,
                        this.viewModel as MainViewModel,
                        this.context as Context,
                        this.callback,
                        this.durationState,
                        this.valueState,
                        this.photoTool as o3_2<*>,
                        this.exportLauncher,
                        durationMs,
                        preset
                    )
                    // Logged only after onContinueClicked returns, so an exception there skips it;
                    // the kind 1 branch logs first.
                    analytics.logEvent("ArgumentsFromPhotoExamples_CONTINUE_CLICKED")
                }
            }

            else -> {
                qr.d_2.D0(result)
                if ((this.showFlag.value as Boolean?) == true) {
                    // Same event name as kind 0, but logged before forwarding and with no null
                    // check on duration or preset. The state holders themselves are handed over.
                    analytics.logEvent("ArgumentsFromPhotoExamples_CONTINUE_CLICKED")
                    HomeScreen.onContinueClicked(
                        this.args as HomeViewModel,
                        this.viewModel as HomeScreen,
                        this.callback,
                        this.context as e.k,
                        this.durationState,
                        this.valueState,
                        this.exportLauncher,
                        this.photoTool as AdManager
                    )
                }
            }
        }
        return Unit
    }
}
