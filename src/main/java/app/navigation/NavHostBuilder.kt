/*
 * Acts as one of three callbacks chosen by mode: mode 0 builds the navigation graph, mode 1 fills
 * a lazy list with preset items, and any other mode reports a photo-permission answer to
 * analytics. The five-argument constructor sets every field for modes 0 and 1, while the
 * four-argument one fixes mode 2 for the permission path. invoke casts input and each field to the
 * types its branch expects, so the field values must match the mode they were built with. In mode
 * 0 each graph from extra becomes a nested NavGraphBuilder, and its specs are added to it as
 * dialog, animated or overlay destinations before handler runs.
 */
package app.navigation

import ai.avatars.couple.ItemKeyProvider
import ai.avatars.screen.PresetListItemContent
import analytics.AnalyticsTracker
import app.AppGlobals
import app.common.AppUtils
import app.navigation.animated.AnimatedDestination
import app.navigation.graphs.NavHostGraph as DestinationDescriptor
import app.navigation.destinations.NavDestinationSpec
import app.navigation.dialog.DialogDestination
import app.navigation.overlay.OverlayDestination
import app.navigation3.NavEntryContent as DestinationEntryContent
import app.navigation3.SystemBarsStyler as NavEntryContent
import app.screens.DestinationContent
import app.screens.PhotoPermissionHandler
import app.actions.ListItemAccessor
import app.ui.adapters.ListItemKeyAccessor
import app.navigation.NavHostCalls as MiscUtils
import dialognav.DialogDestinationBuilder
import dialognav.DialogNavigator
import dialogwindow.DialogOptions
import lambdas.ComposableLambda
import lazylist.LazyListScope
import navigation.NavController
import navigation.NavGraphBuilder
import overlaynav.OverlayDestinationBuilder
import overlaynav.OverlayNavigator
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import java.util.Objects

@Suppress("UNCHECKED_CAST")
class NavHostBuilder : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 builds the graph, 1 builds the preset list, and any other
     * value handles the permission result.
     */
    val mode: Int
    /**
     * Holds the NavController in mode 0 and the preset list, which may be null, in mode 1; on the
     * permission path it holds the permission handler, which invoke does not read.
     */
    val subject: Any?
    val flag: Boolean
    /**
     * Holds a Function0 that runs after all graphs are added in mode 0, the preset click callback
     * in mode 1, or the AnalyticsTracker for permission events.
     */
    val handler: Any?
    val extra: Any?

    constructor(
        permissionHandler: PhotoPermissionHandler,
        flag: Boolean,
        tracker: AnalyticsTracker,
        onResult: Function0<*>
    ) {
        // Mode 2 falls through to the else branch of invoke, where flag picks between the two
        // event-name families and the value returned by onResult becomes invoke's result.
        mode = 2
        subject = permissionHandler
        this.flag = flag
        handler = tracker
        extra = onResult
    }

    constructor(subject: Any?, extra: Any?, flag: Boolean, handler: Function<*>?, mode: Int) {
        this.mode = mode
        this.subject = subject
        this.extra = extra
        this.flag = flag
        this.handler = handler
    }

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0: input is the host graph builder, and extra is called once per invoke to
                // get the graphs, each keyed by its descriptor and paired with its set of
                // destination specs.
                val navHostBuilder = input as NavGraphBuilder
                val navigationGraphs =
                    (extra as Function0<*>).invoke() as Map<DestinationDescriptor, Set<NavDestinationSpec>>
                val navController = subject as NavController
                for ((descriptor, specs) in navigationGraphs) {
                    val logger = AppGlobals.logger
                    descriptor.route()
                    val startDestination = descriptor.startDestination()
                    val destinationNames = specs.map {
                        val destinationRoute = it.destination().route()
                        "$it = $destinationRoute"
                    }
                    Objects.toString(startDestination)
                    destinationNames.toString()
                    logger.debug()
                    // Each descriptor gets its own nested graph, which uses the start
                    // destination's route as its start and the descriptor's own route as the graph
                    // route.
                    val subGraphBuilder = NavGraphBuilder(
                        navHostBuilder.provider,
                        descriptor.startDestination().route(),
                        descriptor.route()
                    )
                    for (spec in specs) {
                        val destination = spec.destination()
                        val provider = subGraphBuilder.provider
                        // A spec whose destination is not a dialog, animated or overlay
                        // destination is not added to the graph.
                        if (destination is DialogDestination) {
                            val dialog = spec.destination() as DialogDestination
                            val destinationRoute = dialog.route()
                            val dialogArguments = dialog.arguments()
                            val dialogDeepLinks = dialog.deepLinks()
                            // Dialog options come from destinationIndex: index 1 uses
                            // DialogOptions(3), indices 5, 6, 8 and 10 use (true, true, false),
                            // and any other index, for example 2, uses all false.
                            val dialogOptions = when (dialog.destinationIndex) {
                                1 -> DialogOptions(3)
                                5, 6, 8, 10 -> DialogOptions(true, true, false)
                                else -> DialogOptions(false, false, false)
                            }
                            val content = ComposableLambda(
                                -41945229,
                                DestinationContent(4, spec, navController),
                                true
                            )
                            // The builder is bound to the DialogNavigator taken from the nested
                            // graph's provider, which is the host builder's provider.
                            val dialogNavigator = provider.getNavigator(DialogNavigator::class.java) as DialogNavigator
                            val builder = DialogDestinationBuilder(dialogNavigator, destinationRoute, dialogOptions, content)
                            // Arguments are stored by name, so a later argument with the same name
                            // replaces an earlier one, while deep links are appended in order.
                            for (argument in dialogArguments) {
                                builder.arguments[argument.name] = argument.argument
                            }
                            for (deepLink in dialogDeepLinks) {
                                builder.deepLinks.add(deepLink)
                            }
                            subGraphBuilder.addDestination(builder)
                        } else if (destination is AnimatedDestination) {
                            val animated = spec.destination()
                            // flag decides whether animated destinations get their four
                            // transitions. When flag is false, the else branch adds the same route
                            // with null transitions and a different content wrapper.
                            if (animated is AnimatedDestination && flag) {
                                val destinationRoute = animated.route()
                                val destinationArguments = animated.arguments()
                                val destinationDeepLinks = animated.deepLinks()
                                val enterTransition = animated.enterTransition()
                                val exitTransition = animated.exitTransition()
                                val popEnterTransition = animated.popEnterTransition()
                                val popExitTransition = animated.popExitTransition()
                                val content = NavEntryContent(navController, spec, animated)
                                MiscUtils.addComposableDestination(
                                    subGraphBuilder,
                                    destinationRoute,
                                    destinationArguments,
                                    destinationDeepLinks,
                                    enterTransition,
                                    exitTransition,
                                    popEnterTransition,
                                    popExitTransition,
                                    ComposableLambda(167834674, content, true),
                                    128
                                )
                            } else {
                                val destinationRoute = animated.route()
                                val destinationArguments = animated.arguments()
                                val destinationDeepLinks = animated.deepLinks()
                                val content = DestinationEntryContent(spec, navController, 1)
                                MiscUtils.addComposableDestination(
                                    subGraphBuilder,
                                    destinationRoute,
                                    destinationArguments,
                                    destinationDeepLinks,
                                    null,
                                    null,
                                    null,
                                    null,
                                    ComposableLambda(1361223753, content, true),
                                    248
                                )
                            }
                        } else if (destination is OverlayDestination) {
                            // Overlay destinations follow the same path as dialogs, but they use
                            // the OverlayNavigator and take no window options.
                            val overlay = spec.destination()
                            val destinationRoute = overlay.route()
                            val overlayArguments = overlay.arguments()
                            val overlayDeepLinks = overlay.deepLinks()
                            val content = ComposableLambda(
                                887238400,
                                DestinationEntryContent(spec, navController, 0),
                                true
                            )
                            val overlayNavigator = provider.getNavigator(OverlayNavigator::class.java) as OverlayNavigator
                            val builder = OverlayDestinationBuilder(overlayNavigator, destinationRoute, content)
                            for (argument in overlayArguments) {
                                builder.arguments[argument.name] = argument.argument
                            }
                            for (deepLink in overlayDeepLinks) {
                                builder.deepLinks.add(deepLink)
                            }
                            subGraphBuilder.addDestination(builder)
                        }
                    }
                    // Each descriptor adds exactly one nested graph, inside the loop, and handler
                    // runs only once, after the whole loop has finished.
                    navHostBuilder.addDestination(subGraphBuilder)
                }
                (handler as Function0<*>).invoke()
                return Unit
            }

            1 -> {
                // Mode 1: a null preset list is treated as empty, so count is 0 and no items are
                // emitted.
                val scope = input as LazyListScope
                val presets = subject as List<*>? ?: emptyList<Any?>()
                val keyProvider = ItemKeyProvider(2)
                val count = presets.size
                val key = ListItemKeyAccessor(18, keyProvider, presets)
                val contentType = ListItemAccessor(4, presets)
                val enabled = flag
                // handler is the click callback and extra is the selected preset, which may be
                // null; flag is passed on as the enabled state of every item.
                val onPresetClick = handler as Function1<*, *>
                val selectedPreset = extra as AiPresetModel?
                val content = PresetListItemContent(presets as List<AiPresetModel>, selectedPreset, enabled, onPresetClick as kotlin.jvm.functions.Function1<ai.avatars.screen.OnPresetSelected, Unit>)
                // One item is emitted per preset, and both the key and the content type are
                // computed from the same presets list.
                scope.items(count, key, contentType, ComposableLambda(-632812321, content, true))
                return Unit
            }

            else -> {
                // On the permission path, input is the grant result and flag picks the event
                // family. For example, granted false with flag true sends photo_access_denied, and
                // granted true with flag false sends user_photo_access_allow.
                val granted = input as Boolean
                val tracker = handler as AnalyticsTracker
                if (granted) {
                    if (flag) {
                        MiscUtils.trackEvent(tracker, AppUtils.simpleEvent("photo_access_allow"))
                    } else {
                        MiscUtils.trackEvent(tracker, AppUtils.simpleEvent("user_photo_access_allow"))
                    }
                } else {
                    if (flag) {
                        MiscUtils.trackEvent(tracker, AppUtils.simpleEvent("photo_access_denied"))
                    } else {
                        MiscUtils.trackEvent(tracker, AppUtils.simpleEvent("user_photo_access_denied"))
                    }
                }
                // The event is tracked before onResult runs, and whatever onResult returns is
                // passed back as the result of this call.
                return (extra as Function0<*>).invoke()
            }
        }
    }
}
