/*
 * Supplies the composable content for the activity's navigation host in two modes. Any mode other
 * than 0 wraps a mode-0 instance, built with the same activity and route, inside AppTheme. Mode 0
 * collects the performance class, remembers four callbacks, and passes them with the navigator and
 * route to u1_2.g. Each remembered value sits in its own replace group, and the group keys and
 * their order must stay the same between recompositions so the stored values line up with the
 * right reads.
 */
package app.navigation

import app.performance.PerformanceClass
import com.google.android.gms.internal.measurement.u1_2
import lambdas.ComposableLambdas
import runtime.Composer
import runtime.Composers
import snapshots.FlowStates
import tap.photo.boost.restoration.MainActivity
import ui.theme.AppTheme

class NavigatorHostContent(
    val activity: MainActivity,
    val route: String,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the changed bits equal 2 and the composer allows skipping, the group is
                // skipped and nothing below runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The flow is collected as state starting from getPerformanceClass(), so the
                    // first composition already has a value and later emissions recompose this
                    // content.
                    val performanceClassState = FlowStates.collectAsState(
                        activity.performanceConfig.performanceClassFlow,
                        activity.performanceConfig.getPerformanceClass(),
                        composer,
                        0
                    )
                    val navigator = activity.navigator
                    // Only PerformanceClass.HIGH counts as high performance; every other class
                    // passes false.
                    val highPerformance = performanceClassState.value == PerformanceClass.HIGH
                    val redirectionsListener = activity.intentHandlerRedirectionsListener
                    val empty = Composers.EMPTY

                    // Each callback is remembered and only recreated when its owner changes.
                    composer.startReplaceGroup(-313578534)
                    // The intent listener depends on redirectionsListener, so a new listener
                    // instance yields a new method reference, and a remembered value equal to
                    // Composers.EMPTY marks a slot not yet filled.
                    val listenerChanged = composer.changedInstance(redirectionsListener)
                    var intentListener = composer.rememberedValue()
                    if (listenerChanged || intentListener === empty) {
                        intentListener = redirectionsListener::onListenForRedirections
                        composer.updateRememberedValue(intentListener)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(-313586380)
                    val analyticsSourceChanged = composer.changedInstance(activity)
                    var analyticsSourceFlow = composer.rememberedValue()
                    if (analyticsSourceChanged || analyticsSourceFlow === empty) {
                        // The three providers differ only by index 0, 1 and 2, and each is rebuilt
                        // only when the activity instance changes.
                        analyticsSourceFlow = MainActivityLazyProvider(activity, 0)
                        composer.updateRememberedValue(analyticsSourceFlow)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(-313582701)
                    val editedImageChanged = composer.changedInstance(activity)
                    var editedImageFlow = composer.rememberedValue()
                    if (editedImageChanged || editedImageFlow === empty) {
                        editedImageFlow = MainActivityLazyProvider(activity, 1)
                        composer.updateRememberedValue(editedImageFlow)
                    }
                    composer.end(false)

                    composer.startReplaceGroup(-313575363)
                    val blendProviderChanged = composer.changedInstance(activity)
                    var blendProviderFlow = composer.rememberedValue()
                    if (blendProviderChanged || blendProviderFlow === empty) {
                        blendProviderFlow = MainActivityLazyProvider(activity, 2)
                        composer.updateRememberedValue(blendProviderFlow)
                    }
                    composer.end(false)

                    // highPerformance is read from the collected state on every pass, so a change
                    // of performance class recomposes this call with the new flag.
                    u1_2.g(
                        navigator,
                        route,
                        analyticsSourceFlow as Function0<*>,
                        editedImageFlow as Function0<*>,
                        intentListener as Function2<*, *, *>,
                        blendProviderFlow as Function0<*>,
                        highPerformance,
                        composer,
                        0
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The mode-0 content is passed through rememberComposableLambda as the theme's
                    // content, so the theme surrounds the whole navigation host.
                    AppTheme.wrap(
                        null,
                        ComposableLambdas.rememberComposableLambda(
                            1288819111,
                            NavigatorHostContent(activity, route, 0),
                            composer
                        ),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
