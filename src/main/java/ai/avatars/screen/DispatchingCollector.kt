/*
 * Implements a single FlowCollector whose behaviour is chosen by the integer kind, with target and
 * arg holding whatever objects that branch casts them to. Some kinds act as flow operators:
 * forwarding with a side effect, skipping the first value, take-while, first-match, recording
 * downstream failures, and sending START on the first subscriber. The other kinds route a UI or
 * data value into Compose state, view models, dialogs or navigation. Every value enters through
 * emit, which dispatches on kind, casts its inputs, and then updates state, launches a coroutine
 * or forwards to a downstream collector. Kinds 13 and 14 end collection by throwing
 * AbortFlowException with this collector as its owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.avatars.screen

import ai.avatars.couple.TalneRixViewModel
import android.content.Context
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.mivovia.MivoViaNavEntry
import app.coroutines.EnhancedImagesViewModel
import app.colorize.Result
import app.common.AppUtils
import app.context.AppUtils6
import app.ui.misc.DialogHost
import app.encoding.UriEncoder
import app.home.HomeScreenEntry
import app.list.ListState
import app.navigation.NavigationHost
import app.navigation4.NavDestinationSender
import app.photo.ImageUtils
import app.routing.AppUtils2
import app.settings.LanguageCode
import app.settings.PreferenceKeys
import app.sheet.SheetCommand
import app.sheet.Sink
import app.ui.util.MiscUtils
import com.google.android.gms.internal.ads.Sh_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * kind selects the branch of emit, and target and arg are untyped and reinterpreted per kind. The
 * two secondary constructors fix kind to 15 and 14 and place their arguments in the order those
 * branches expect. The primary constructor accepts any kind, and every value outside 0..19 falls
 * through to the final set-matching branch.
 */
class DispatchingCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : FlowCollector<Any?> {

    // runs the action on each value, then passes the value on
    constructor(lib: FlowCollector<Any?>, obj: suspend (Any?) -> Unit) : this(15, lib, obj)

    // stores the first value the predicate accepts, then aborts the flow
    constructor(obj: suspend (Any?) -> Boolean, lib: Ref.ObjectRef<Any?>) : this(14, obj, lib)

    // sends START once, on the first positive subscriber count
    @Suppress("UNCHECKED_CAST")
    suspend fun onSubscriptionCount(count: Int) {
        // Zero or negative counts never start sharing.
        if (count <= 0) {
            return
        }
        val started = target as Ref.BooleanRef
        // The Ref.BooleanRef is shared state, so START is sent at most once per flag even if the
        // count drops to 0 and rises again. For example, counts 0, 1, 0, 2 send START only on the
        // 1.
        if (started.element) {
            return
        }
        started.element = true
        val collector = arg as FlowCollector<Any?>
        collector.emit(SharingCommand.START)
    }

    /**
     * Each branch casts value, target and arg to the types its kind expects. A collector built
     * with mismatched objects therefore fails with ClassCastException on its first emission, not
     * at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A false value is ignored, so binding happens only on true.
                val env = value as Boolean
                if (env) {
                    // The context is unwrapped before it reaches bindActivity.
                    val res = AppUtils6.unwrapContext(arg as Context)
                    val vm = target as TalneRixViewModel
                    vm.bindActivity(res)
                }
                return
            }
            1 -> {
                val direct = value as Interaction
                // Enter, focus and press events are added to the cache. Their matching end events
                // remove the start event they refer to, so the cache holds only interactions still
                // in progress.
                val obj = direct is HoverInteraction.Enter ||
                    direct is FocusInteraction.Focus ||
                    direct is PressInteraction.Press
                val caches = target as s.C_2
                if (obj) {
                    caches.a(direct)
                } else {
                    if (direct is HoverInteraction.Exit) {
                        caches.i(direct.enter)
                    } else {
                        if (direct is FocusInteraction.Unfocus) {
                            caches.i(direct.focus)
                        } else {
                            if (direct is PressInteraction.Release) {
                                caches.i(direct.press)
                            } else {
                                // Other interaction types, such as drags, leave the cache
                                // unchanged, but the flags below are still recomputed and pushed.
                                if (direct is PressInteraction.Cancel) {
                                    caches.i(direct.press)
                                }
                            }
                        }
                    }
                }
                // The flags are rebuilt from scratch over the first caches.b entries of caches.a
                // on every event, not updated incrementally. For example, an active hover plus an
                // active press gives 2 or 4 = 6, and after the press is released only 2 remains.
                val mappings = caches.a
                val enums = caches.b
                var handlers = 0
                // focus = 1, hover = 2, press = 4
                var flags = 0
                val events = arg as L.Z_2
                while (handlers < enums) {
                    val interaction = mappings[handlers] as Interaction
                    if (interaction is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (interaction is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (interaction is PressInteraction.Press) {
                        flags = flags or 4
                    }
                    handlers++
                }
                // The flags are pushed on every interaction, even when the result is the same as
                // before.
                events.b.g(flags)
                return
            }
            2 -> {
                val pass = value as Boolean
                if (pass) {
                    // The state flag is set to true before the paywall is opened, and a false
                    // value does nothing.
                    val svc = arg as MutableState<Boolean>
                    svc.value = true
                    val navigation = target as HomeScreenEntry
                    navigation.paywall.open("ai_style")
                }
                return
            }
            3 -> {
                // The value is written to the state and then read back. The state therefore holds
                // the new step even when it lies outside 0..5, in which case nothing is launched.
                val isBusy = (value as Number).toInt()
                val actions = arg as MutableIntState
                actions.intValue = isBusy
                val dialogHost = target as DialogHost
                var parts = actions.intValue
                // Each step from 0 to 5 maps to exactly one onboarding name. For example, step 4
                // launches the gender question and step 6 launches nothing.
                if (parts == 0) {
                    MiscUtils.launchInLifecycle(dialogHost, AppUtils.describeInputType("onboarding_video"))
                    return
                } else if (parts == 1) {
                    MiscUtils.launchInLifecycle(dialogHost, AppUtils.describeInputType("onboarding_first"))
                    return
                } else if (parts == 2) {
                    MiscUtils.launchInLifecycle(dialogHost, AppUtils.describeInputType("onboarding_second"))
                    return
                } else if (parts == 3) {
                    MiscUtils.launchInLifecycle(dialogHost, AppUtils.describeInputType("onboarding_third"))
                    return
                } else if (parts == 4) {
                    MiscUtils.launchInLifecycle(dialogHost,
                        AppUtils.describeInputType("onboarding_question_gender"))
                    return
                } else if (parts == 5) {
                    MiscUtils.launchInLifecycle(dialogHost,
                        AppUtils.describeInputType("onboarding_question_purpose"))
                    return
                }
                return
            }
            4 -> {
                val list = value as List<*>
                val inPage = arg as MutableIntState
                val page = inPage.intValue
                // The page is reset only when the current page is missing from a non-empty list.
                // For example, page 3 with list [0, 1] becomes 0 and the callback runs, while an
                // empty list leaves the page untouched.
                if (!list.contains(page) && list.isNotEmpty()) {
                    val firstPage = (list.first() as Number).toInt()
                    inPage.intValue = firstPage
                    // The callback runs only after the page has been reset.
                    val cb = target as Function0<*>
                    cb.invoke()
                }
                return
            }
            5 -> {
                val size = (value as o0.b_2).a
                // The 0x7fffffff7fffffff mask clears the sign bit of both packed 32-bit halves
                // before the comparison with the constant. The last test compares only the low
                // halves as floats, so a change only in the upper half, or from +0 to -0, is
                // snapped rather than animated.
                val anim = target as v.d_2
                // packed values: unspecified ones are snapped, otherwise animate when the lower 32-bit floats differ
                if (((anim.d() as o0.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (size and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((anim.d() as o0.b_2).a and 0xFFFFFFFFL).toInt()) !=
                    java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())) {
                    val scope = arg as CoroutineScope
                    // The animation runs in the coroutine scope held in arg, whereas the snapped
                    // path sets the value directly without suspending.
                    scope.launch(block = P.D_2(anim, size, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    anim.f(o0.b_2(size))
                }
                return
            }
            6 -> {
                val collector = target as FlowCollector<Any?>
                val values = value as List<Any?>
                // The last list element, or null for an empty list, is emitted whether or not the
                // sheet call succeeds. A failure other than cancellation is rethrown after that
                // emission.
                try {
                    val sheetNavigator = arg as R.i_2
                    sheetNavigator.c.b()
                } catch (e: CancellationException) {
                    collector.emit(values.lastOrNull())
                    return
                } catch (e: Throwable) {
                    collector.emit(values.lastOrNull())
                    throw e
                }
                collector.emit(values.lastOrNull())
                return
            }
            7 -> {
                val languageCode = (value as Preferences)[PreferenceKeys.LANGUAGE_CODE] as String?
                val lang = LanguageCode(languageCode)
                // A new LanguageCode is emitted for every preferences snapshot, including
                // snapshots where only another key changed. A missing key passes null to
                // LanguageCode.
                val collector = target as FlowCollector<Any?>
                collector.emit(lang)
                return
            }
            8 -> {
                val open = value as Boolean
                if (open) {
                    // This follows the same pattern as kind 2: only true sets the flag and
                    // navigates, and the flag is set first.
                    val history = arg as MutableState<Boolean>
                    history.value = true
                    val analyticsVm = target as Analytics
                    analyticsVm.navigate("ai_style")
                }
                return
            }
            9 -> {
                val interaction = value as Interaction
                val state = target as S.a_2
                // Press interactions skip the tracked list below, and state.w decides whether they
                // go to I0 or to x.a.
                if (interaction is PressInteraction) {
                    if (state.w) {
                        state.I0(interaction)
                        return
                    }
                    state.x.a(interaction)
                    return
                }
                var targetLibrary = state.t
                // state.t is created on the first non-press interaction from state.p and state.s,
                // with c built from 0.0f and d an empty list, and is reused after that.
                if (targetLibrary == null) {
                    val item2 = state.s
                    val lowerBound = state.p
                    targetLibrary = B0.x_2(0)
                    targetLibrary.a = lowerBound
                    targetLibrary.b = item2
                    targetLibrary.c = v.e_2.a(0.0f)
                    targetLibrary.d = ArrayList<Any?>()
                    H0.f_2.l(state)
                    state.t = targetLibrary
                }
                // The list works as a stack in which each end event removes its matching start and
                // the last element is the current interaction. Unlisted interaction types return
                // early and leave e unchanged.
                val activeInteractions = targetLibrary.d as ArrayList<Any?>
                if (interaction is HoverInteraction.Enter) {
                    activeInteractions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    activeInteractions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Focus) {
                    activeInteractions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    activeInteractions.remove(interaction.focus)
                } else if (interaction is DragInteraction.Start) {
                    activeInteractions.add(interaction)
                } else if (interaction is DragInteraction.Stop) {
                    activeInteractions.remove(interaction.start)
                } else if (interaction is DragInteraction.Cancel) {
                    activeInteractions.remove(interaction.start)
                } else {
                    return
                }
                // For example, a hover enter followed by a focus makes focus current. A later
                // unfocus makes the hover current again and retargets to dim.c.
                val nextState = activeInteractions.lastOrNull() as Interaction?
                if (targetLibrary.e as Interaction? != nextState) {
                    // A coroutine is launched only when the current interaction actually changes,
                    // so repeated or unrelated events start no animation.
                    val scope2 = arg as CoroutineScope
                    if (nextState != null) {
                        // b is invoked on each change, so the target values are read fresh rather
                        // than cached.
                        val dim = (targetLibrary.b as Function0<*>).invoke() as S.b_2
                        // The target value depends on the interaction that is now current: hover
                        // uses c, focus uses b, drag uses a. Any other interaction yields 0.0f.
                        val float = if (nextState is HoverInteraction.Enter) {
                            dim.c
                        } else if (nextState is FocusInteraction.Focus) {
                            dim.b
                        } else if (nextState is DragInteraction.Start) {
                            dim.a
                        } else {
                            0.0f
                        }
                        // Focus and drag enter over 45 ms with linear easing, while hover and any
                        // other type use S.f_2.a.
                        val tween2: TweenSpec<Float> = if (nextState is HoverInteraction.Enter) {
                            S.f_2.a
                        } else if (nextState is FocusInteraction.Focus) {
                            TweenSpec(durationMillis = 45, easing = LinearEasing)
                        } else if (nextState is DragInteraction.Start) {
                            TweenSpec(durationMillis = 45, easing = LinearEasing)
                        } else {
                            S.f_2.a
                        }
                        scope2.launch(
                            block = S.h_2(targetLibrary, float, tween2, null) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        // The exit animation is chosen from the interaction that was current until
                        // now. Ending a drag takes 150 ms linear, and everything else uses
                        // S.f_2.a.
                        val lastInteraction = targetLibrary.e as Interaction?
                        val tween5: TweenSpec<Float> = if (lastInteraction is HoverInteraction.Enter) {
                            S.f_2.a
                        } else if (lastInteraction is FocusInteraction.Focus) {
                            S.f_2.a
                        } else if (lastInteraction is DragInteraction.Start) {
                            TweenSpec(durationMillis = 150, easing = LinearEasing)
                        } else {
                            S.f_2.a
                        }
                        scope2.launch(
                            block = S.i_2(targetLibrary, tween5, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    // e is updated after the launch, so the next event is compared against the
                    // interaction that just became current.
                    targetLibrary.e = nextState
                    return
                } else {
                    return
                }
            }
            // The target is called as an extension lambda with arg as its receiver and the value
            // as its argument, which lets it emit any number of values downstream.
            10 -> {
                (target as suspend FlowCollector<Any?>.(Any?) -> Unit)
                    .invoke(arg as FlowCollector<Any?>, value)
                return
            }
            11 -> {
                // A downstream failure is stored in the shared ObjectRef before it is rethrown, so
                // the caller can tell the exception came from emission rather than from upstream.
                try {
                    val outRepository = target as FlowCollector<Any?>
                    outRepository.emit(value)
                    return Unit
                } catch (e: Throwable) {
                    val outAi = arg as Ref.ObjectRef<Any?>
                    outAi.element = e
                    throw e
                }
            }
            12 -> {
                // When the counter starts at 0, the first value only increments it and is
                // swallowed, and every later value is forwarded.
                val countHolder = target as Ref.IntRef
                val count = countHolder.element
                if (count >= 1) {
                    val x = arg as FlowCollector<Any?>
                    x.emit(value)
                    return
                } else {
                    countHolder.element = count + 1
                }
                return
            }
            13 -> {
                // Values pass while the predicate holds. The first value that fails it is not
                // emitted and ends collection with AbortFlowException.
                var emitted = false
                val flag = (target as suspend (Any?) -> Boolean).invoke(value)
                if (flag) {
                    val t = arg as FlowCollector<Any?>
                    t.emit(value)
                    emitted = true
                }
                if (!emitted) {
                    throw AbortFlowException(this)
                }
                return
            }
            14 -> {
                // The first value the predicate accepts is stored before the abort, while rejected
                // values are dropped silently. The exception carries this collector, so the
                // catcher can recognise its own abort.
                val bool = (target as suspend (Any?) -> Boolean).invoke(value)
                if (bool) {
                    val arbitration = arg as Ref.ObjectRef<Any?>
                    arbitration.element = value
                    throw AbortFlowException(this)
                }
                return
            }
            15 -> {
                // The action completes before the value is forwarded. If the action throws, the
                // value is never emitted.
                val collector = target as FlowCollector<Any?>
                (arg as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
                return
            }
            16 -> {
                // Subscription counts arrive as boxed numbers and are narrowed to Int before the
                // START check.
                onSubscriptionCount((value as Number).toInt())
                return
            }
            17 -> {
                // The command is forwarded unchanged together with the list state, and all
                // handling lives in the sink.
                val command = value as SheetCommand
                val stateHolder = arg as ListState
                val router = target as Sink
                router.handle(stateHolder, command)
                return
            }
            18 -> {
                // Each back-gesture event opens the gate and copies its progress, which lies in
                // the range 0 to 1, into the float state.
                val chooser = value as BackEventCompat
                val openGate = target as MutableState<Boolean>
                openGate.value = true
                val probability = chooser.progress
                val progress = arg as MutableFloatState
                progress.floatValue = probability
                return
            }
            19 -> {
                val active = value as Result
                val viewModel = target as EnhancedImagesViewModel
                // The busy flag is true only for Ok, so Image and Error results both clear it.
                viewModel.setBusy(active is Result.Ok)
                val namer = arg as MivoViaNavEntry
                if (active is Result.Image) {
                    val testPlayer = namer.navigator as Sh_2
                    val model = active.uri
                    val client = viewModel.blackAndWhiteImage()
                    val encoder = testPlayer.j as UriEncoder
                    // The route arguments are, in order, the encoded source URI and the encoded
                    // black-and-white image.
                    val serverNavigation = arrayOf(
                        ImageUtils.encode(encoder, model),
                        ImageUtils.encode(encoder, client)
                    )
                    val manager = AppUtils2.buildRoute("ColorizeDestination", serverNavigation)
                    NavDestinationSender.navigate(testPlayer.i as NavigationHost, manager)
                    return
                } else if (active is Result.Error) {
                    // An error with a message passes both resource ids, and one without a message
                    // passes nulls. The trailing 8 is passed on as given.
                    val fallback: Pair<Int?, Int?> = if (active.hasMessage) {
                        Pair(2131951814, 2131951811)
                    } else {
                        Pair(null, null)
                    }
                    Sh_2.b(namer.navigator as Sh_2, "COLORIZE", fallback.component1(), fallback.component2(), 8)
                    return
                }
                return
            }
            else -> {
                // Segments are kept in their own spelling when any set element matches them
                // ignoring case. For example, segments Home, home, Feed with the set {HOME} emit
                // {Home, home}, and no match emits nothing.
                val evt = value as Set<String>
                val segments = arg as Array<String>
                val client2 = buildSet {
                    for (port in segments) {
                        for (code3 in evt) {
                            if (port.equals(code3, ignoreCase = true)) {
                                add(port)
                            }
                        }
                    }
                }
                if (client2.isNotEmpty()) {
                    val service = target as FlowCollector<Any?>
                    service.emit(client2)
                }
                return
            }
        }
    }
}
